/*
 * Sits between a LoginView and a LoginInteractorImpl. Each request shows a progress message and
 * then enqueues the call, passing the presenter itself as listener. Each of the four callbacks
 * hides progress and forwards its result to the view the presenter was built with.
 */
package com.obveNix.Core.Login;

import com.obveNix.Core.Settings.DeactivateModel;
import com.obveNix.Core.SignUp.Model.SignUpModel;

public class LoginPresenterImpl implements LoginPresenter, LoginListner {

    LoginView view;
    LoginInteractor interactor;

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
        this.interactor = new LoginInteractorImpl();
    }

    @Override
    public void userLogin(LoginModel loginModel) {
        view.showProgress("Loading.....");
        interactor.userLogin(loginModel, this);
    }

    @Override
    public void deActivateAccount(DeactivateModel deactivateModel) {
        view.showProgress("Loading.....");
        interactor.deActivateAccount(deactivateModel, this);
    }

    @Override
    public void onResponseSuccess(SignUpModel obj) {
        // Progress is hidden before the result is forwarded, so a view that starts another request
        // from its handler gets a fresh spinner that is not closed afterwards.
        view.hideProgress();
        view.onResponseSuccess(obj);
    }

    @Override
    public void onResponseSuccess(String message) {
        view.hideProgress();
        view.onResponseSuccess(message);
    }

    @Override
    public void onResponseFailure(String message) {
        view.hideProgress();
        view.onResponseFailure(message);
    }

    @Override
    public void retrofitError(String message) {
        view.hideProgress();
        view.retrofitError(message);
    }
}
