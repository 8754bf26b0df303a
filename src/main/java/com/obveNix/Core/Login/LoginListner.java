/*
 * Outcomes a request reports: a session model, a server message, server error text, or a transport
 * failure.
 */
package com.obveNix.Core.Login;

import com.obveNix.Core.SignUp.Model.SignUpModel;

public interface LoginListner {

    void onResponseSuccess(SignUpModel obj);

    void onResponseSuccess(String message);

    void onResponseFailure(String message);

    void retrofitError(String message);
}
