/*
 * Sign-up actions a screen can ask for: email, Google and Facebook sign-up, mobile verification
 * and OTP resend.
 */
package com.obveNix.Core.SignUp;

/**
 * The Interface SignUpPresenter.
 */
public interface SignUpPresenter {
    void userSignUp(SignUpModel signUpModel);

    void userGoogleSignUp(SocialSignUpModel socialSignUpModel);

    void userFacebookSignUp(SocialSignUpModel socialSignUpModel);

    void verifyMobile(OtpCredentials otpCredentials);

    void resendOtp(OtpCredentials otpCredentials);
}
