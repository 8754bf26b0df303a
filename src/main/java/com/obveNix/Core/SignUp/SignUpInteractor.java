/*
 * Contract for the layer that runs each sign-up, social sign-up, mobile verification and OTP
 * resend request, reporting the outcome to the given SignUpListner.
 */
package com.obveNix.Core.SignUp;

/**
 * The Interface SignUpInteractor.
 */
public interface SignUpInteractor {
    void userSignUp(SignUpModel signUpModel, SignUpListner listener);
    void userGoogleSignUp(SocialSignUpModel socialSignUpModel, SignUpListner listener);
    void userFacebookSignUp(SocialSignUpModel socialSignUpModel, SignUpListner listener);
    void verifyMobile(OtpCredentials otpCredentials, SignUpListner listener);
    void resendOtp(OtpCredentials otpCredentials, SignUpListner listener);
}
