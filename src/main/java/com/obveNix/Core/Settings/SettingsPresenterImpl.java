/*
 * Connects SettingsView to SettingsInteractorImpl. Each request method shows a "Loading...."
 * progress on the view, then hands itself to the interactor as the listener. When the interactor's
 * callback fires, the matching listener method hides the progress and forwards the result
 * unchanged to the view.
 */
package com.obveNix.Core.Settings;

import com.obveNix.Core.ForgotPassword.ForgotPasswordModel;
import com.obveNix.Core.Profile.Model.BlockedUser;
import com.obveNix.Core.Settings.Model.BlockUserData;
import com.obveNix.app.model.BaseResponse;

public class SettingsPresenterImpl implements SettingsPresenter, SettingsListner {
    SettingsInteractor interactor;
    SettingsView view;

    public SettingsPresenterImpl(SettingsView view) {
        this.view = view;
        // The interactor is created here rather than passed in, so each presenter owns its own
        // instance.
        this.interactor = new SettingsInteractorImpl();
    }

    /**
     * Left empty because progress is driven on the view directly; the interactor's callbacks shown
     * here do not call these three listener hooks.
     */
    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void retrofitError(String error) {

    }

    @Override
    public void changeUserPassword(ForgotPasswordModel model) {
        view.showProgress("Loading....");
        interactor.changeUserPassword(model, this);
    }

    @Override
    public void getBlockedList() {
        view.showProgress("Loading....");
        interactor.getBlockedList(this);
    }

    @Override
    public void logout() {
        view.showProgress("Loading....");
        interactor.logout(this);
    }

    @Override
    public void onResponseSuccess(String msg) {
        view.hideProgress();
        view.onResponseSuccess(msg);
    }

    @Override
    public void onResponseSuccess(BaseResponse<BlockUserData> baseResponse) {
        view.hideProgress();
        view.onResponseSuccess(baseResponse);
    }

    @Override
    public void onBlockSuccess(BaseResponse<BlockedUser> msg) {
        view.hideProgress();
        view.onBlockSuccess(msg);
    }

    @Override
    public void onResponseFailure(String msg) {
        view.hideProgress();
        view.onResponseFailure(msg);
    }

    @Override
    public void unBlockUser(String id) {
        view.showProgress("Loading....");
        interactor.unBlockUser(id, this);
    }
}
