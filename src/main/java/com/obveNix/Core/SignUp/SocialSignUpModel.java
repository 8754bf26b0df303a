/*
 * Social sign-up request carrying only an access token.
 */
package com.obveNix.Core.SignUp;

public class SocialSignUpModel {
    public String access_token;
}
