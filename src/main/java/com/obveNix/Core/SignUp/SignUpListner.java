package com.obveNix.Core.SignUp;

/**
 * Callbacks the interactor uses to report results back to the presenter.
 */
public interface SignUpListner {
    /**
     * On Response Success
     * @param obj
     */
    void onResponseSuccess(com.obveNix.Core.SignUp.Model.SignUpModel obj);

    /**
     * On resend response success
     * @param message
     */
    void onResendResponseSuccess(String message);

    /**
     * On OTP resend response success
     * @param message
     */
    void onOTPResendResponseSuccess(String message);

    /**
     * On Response Failure
     * @param message
     */
    void onResponseFailure(String message);

    /**
     * Show Progress Indicator
     * @param message
     */
    void showProgress(String message);

    /**
     * Hide Progress Indicator
     */
    void hideProgress();

    /**
     * RetroFit error
     * @param message
     */
    void retrofitError(String message);


}
