/*
 * Screen callbacks the presenter drives for progress and for the outcome of each reset request.
 */
package com.obveNix.Core.ForgotPassword;

public interface ForgotPasswordView {

    void showProgress(String message);

    void hideProgress();

    void onResponseFailure(String message);

    void onResponseSuccess(String message);
    
    void retrofitError(String message);
}
