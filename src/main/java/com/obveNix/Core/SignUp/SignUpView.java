/*
 * Callbacks the presenter makes on the screen: sign-up result, two resend results, failure,
 * network error, and progress show and hide.
 */
package com.obveNix.Core.SignUp;

/**
 * The Interface SignUpView
 */
public interface SignUpView {
    void onResponseSuccess(com.obveNix.Core.SignUp.Model.SignUpModel loginResponse);

    void onResendResponseSuccess(String message);

    void onOTPResendResponseSuccess(String message);

    void onResponseFailure(String message);

    void showProgress(String message);

    void hideProgress();

    void retrofitError(String message);
}
