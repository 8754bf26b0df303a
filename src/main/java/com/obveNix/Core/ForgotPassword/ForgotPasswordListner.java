/*
 * Callbacks through which an interactor reports progress and the outcome of a reset-flow request.
 */
package com.obveNix.Core.ForgotPassword;

public interface ForgotPasswordListner {
    void showProgress(String message);

    void hideProgress();

    void onResponseFailure(String message);

    void onResponseSuccess(String message);
    
    void retrofitError(String message);
}
