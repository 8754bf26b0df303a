/*
 * Six reset-flow requests the presenter delegates to: send a reset by email or by mobile, verify
 * the code, and change the password, each taking the request model and a listener for the outcome.
 */
package com.obveNix.Core.ForgotPassword;

public interface ForgotPasswordInteractor {
    void forgotPwdEmailSend(ForgotPasswordModel forgotPasswordModel, ForgotPasswordListner listner);
    void forgotPwdMobileSend(ForgotPasswordModel forgotPasswordModel, ForgotPasswordListner listner);
    void verifyOtpEmail(ForgotPasswordModel forgotPasswordModel, ForgotPasswordListner listner);
    void verifyOtp(ForgotPasswordModel forgotPasswordModel, ForgotPasswordListner listner);
    void changePassword(ForgotPasswordModel forgotPasswordModel, ForgotPasswordListner listner);
    void changePasswordEmail(ForgotPasswordModel forgotPasswordModel, ForgotPasswordListner listner);
}
