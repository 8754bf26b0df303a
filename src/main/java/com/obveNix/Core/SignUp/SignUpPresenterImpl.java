/*
 * Sits between the screen's SignUpView and a SignUpInteractorImpl it creates itself. Each action
 * tells the view to show progress, then passes the request to the interactor with this presenter
 * as the listener. Each result callback tells the view to hide progress, then forwards the outcome
 * to the matching view method. The listener's own showProgress and hideProgress do nothing, so the
 * interactor cannot drive the view's progress directly.
 */
package com.obveNix.Core.SignUp;

public class SignUpPresenterImpl implements SignUpPresenter, SignUpListner {

    SignUpView view;
    SignUpInteractor interactor;

    public SignUpPresenterImpl(SignUpView view) {
        this.view = view;
        // The interactor is fixed when the presenter is built and is not replaceable afterwards.
        this.interactor = new SignUpInteractorImpl();
    }

    @Override
    public void userSignUp(SignUpModel signUpModel) {
        // Every action shows the same progress text before delegating.
        view.showProgress("Loading.....");
        interactor.userSignUp(signUpModel, this);
    }

    @Override
    public void userGoogleSignUp(SocialSignUpModel socialSignUpModel) {
        view.showProgress("Loading.....");
        interactor.userGoogleSignUp(socialSignUpModel, this);
    }

    @Override
    public void userFacebookSignUp(SocialSignUpModel socialSignUpModel) {
        view.showProgress("Loading.....");
        interactor.userFacebookSignUp(socialSignUpModel, this);
    }

    @Override
    public void verifyMobile(OtpCredentials otpCredentials) {
        view.showProgress("Loading.....");
        interactor.verifyMobile(otpCredentials, this);
    }

    @Override
    public void resendOtp(OtpCredentials otpCredentials) {
        view.showProgress("Loading.....");
        interactor.resendOtp(otpCredentials, this);
    }

    @Override
    public void onResponseFailure(String message) {
        view.hideProgress();
        view.onResponseFailure(message);
    }

    @Override
    public void onResponseSuccess(com.obveNix.Core.SignUp.Model.SignUpModel obj) {
        view.hideProgress();
        view.onResponseSuccess(obj);
    }

    /**
     * Empty, so progress calls from the interactor have no effect on the view.
     */
    @Override
    public void showProgress(String message) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void retrofitError(String message) {
        // Progress is always hidden; a null message is passed on as an empty one.
        view.hideProgress();
        if (message != null) {
            view.retrofitError(message);
        } else {
            view.retrofitError("");
        }
    }

    @Override
    public void onOTPResendResponseSuccess(String message) {
        view.hideProgress();
        view.onOTPResendResponseSuccess(message);
    }

    @Override
    public void onResendResponseSuccess(String message) {
        view.hideProgress();
        view.onResendResponseSuccess(message);
    }


}
