/*
 * Email sign-up request; userSignUp fills both password fields with one hash.
 */
package com.obveNix.Core.SignUp;

public class SignUpModel {
    public String email;
    public String password1;
    public String password2;
    public String phone;
}
