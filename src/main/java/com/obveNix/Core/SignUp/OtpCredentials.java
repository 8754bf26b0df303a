/*
 * Plain carrier for the phone number and, for verification only, the code handed to
 * SignUpPresenter.
 */
package com.obveNix.Core.SignUp;

public class OtpCredentials {
    public String phone;
    /**
     * Left null on resend requests; set only by verifyOtp.
     */
    public String code;
}
