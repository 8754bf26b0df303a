/*
 * ViewModel that keeps a mobile number across configuration changes, with a plain getter and
 * setter. On construction it builds a repository on ApiClient's service.
 */
package com.obveNix.app.authentication;

import androidx.lifecycle.ViewModel;

import com.obveNix.app.networking.ApiClient;

public class AuthenticationViewModel extends ViewModel {

    /**
     * Null until setMobileNumber is called.
     */
    private String mobileNumber;
    private AuthenticationRepository repository;

    public AuthenticationViewModel(){
        repository = new AuthenticationRepository(ApiClient.getService());
    }

    public String getMobileNumber(){
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber){
        this.mobileNumber = mobileNumber;
    }

}
