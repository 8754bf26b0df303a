/*
 * Keeps the ApiInterface passed to its constructor; no calls are made through it here.
 */
package com.obveNix.app.authentication;

import com.obveNix.app.networking.ApiInterface;

public class AuthenticationRepository {
    ApiInterface apiInterface;
    public AuthenticationRepository(ApiInterface apiInterface){
        this.apiInterface = apiInterface;
    }
}
