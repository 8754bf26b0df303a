/*
 * Public fields filled per request; the input screen sets only email or phone.
 */
package com.obveNix.Core.ForgotPassword;

public class ForgotPasswordModel {
    public String token;
    public String phone;
    public String email;
    public String code;
    public String password1;
    public String password2;
}
