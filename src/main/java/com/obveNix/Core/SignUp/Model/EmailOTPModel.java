package com.obveNix.Core.SignUp.Model;

/**
 * Request body of the email code calls: the email and, when verifying, the code.
 */
public class EmailOTPModel {
    String email;
    String code;

    public void setEmail(String junk_email) {
        email = junk_email;
    }

    public void setCode(String emailOTP) {
        code = emailOTP;
    }
}
