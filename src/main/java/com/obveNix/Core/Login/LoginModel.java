package com.obveNix.Core.Login;

/**
 * Request body for the email / password log in: either email or phone (dial code and number)
 * is set, and the password is hashed as at sign-up.
 */
public class LoginModel {
    public String email;
    /**
     * Dial code and number travel together in this one string.
     */
    public String phone;
    public String password;
}
