package com.obveNix.Core.SignUp.Model;

/**
 * Neither setter stores its argument, so an instance carries no email or code. When serialized by
 * Gson it produces an empty object.
 */
public class EmailOTPModel {
    public void setEmail(String junk_email) {
    }

    public void setCode(String emailOTP) {
    }
}
