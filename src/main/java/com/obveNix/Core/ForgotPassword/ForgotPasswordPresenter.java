/*
 * Reset-flow actions a screen can ask for; each takes one model, and the result comes back through
 * the screen's ForgotPasswordView.
 */
package com.obveNix.Core.ForgotPassword;

public interface ForgotPasswordPresenter {
    void forgotPwdEmailSend(ForgotPasswordModel forgotPasswordModel);
    void forgotPwdMobileSend(ForgotPasswordModel forgotPasswordModel);
    void verifyOtpEmail(ForgotPasswordModel forgotPasswordModel);
    void verifyOtp(ForgotPasswordModel forgotPasswordModel);
    void changePassword(ForgotPasswordModel forgotPasswordModel);
    void changePasswordEmail(ForgotPasswordModel forgotPasswordModel);
}
