package com.obveNix.Core.Login;

import com.obveNix.Core.SignUp.Model.SignUpModel;

/**
 * Callbacks of the log in and deactivation requests.
 */
public interface LoginView {

    void showProgress(String message);

    void hideProgress();

    /**
     * The session of a successful log in.
     */
    void onResponseSuccess(SignUpModel response);

    /**
     * The server's message for a deactivated account.
     */
    void onResponseSuccess(String response);

    /**
     * The server's error text, or a fixed fallback when it could not be read.
     */
    void onResponseFailure(String message);

    /**
     * No HTTP answer came; the message may be null.
     */
    void retrofitError(String message);
}
