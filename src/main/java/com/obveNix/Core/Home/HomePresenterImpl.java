/*
 * Sits between a HomeView and a HomeInteractorImpl that it creates itself. It passes token
 * requests to the interactor with itself as listener, then relays the listener results back to the
 * view.
 */
package com.obveNix.Core.Home;

import java.util.ArrayList;

public class HomePresenterImpl implements HomePresenter, HomeListner {

    HomeView view;
    HomeInteractor interactor;

    public HomePresenterImpl(HomeView view) {
        this.view = view;
        interactor = new HomeInteractorImpl();
    }

    @Override
    public void sendFCMToken(FCMModel fcmModel) {
        // hideProgress, not showProgress, is called before the request starts.
        view.hideProgress();
        interactor.sendFCMToken(fcmModel,this);
    }

    @Override
    public void onFCMResponseFailure(String message) {
        view.hideProgress();
        view.onFCMResponseFailure(message);
    }

    @Override
    public void onFCMResponseSuccess(String message) {
        view.hideProgress();
        view.onFCMResponseSuccess(message);

    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onResponseFailure(String message) {
        // The interactor's message is dropped; the view always receives the fixed text "failure".
        view.onResponseFailure("failure");
    }

    @Override
    public void retrofitError(String message) {

    }

    @Override
    public void onResponseSuccess(ArrayList<HomeModel> list) {
        // Forwards the list unchanged to the view's onHomeResponseSuccess.
        view.onHomeResponseSuccess(list);

    }


}
