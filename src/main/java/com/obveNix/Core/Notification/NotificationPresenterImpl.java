/*
 * Presenter sitting between the notification screen and the interactor: each request method shows
 * a progress message on the view and starts the interactor call with itself as the listener. Each
 * result callback hides progress and then forwards the value to the same-named view method, so
 * progress stays visible until one callback arrives.
 */
package com.obveNix.Core.Notification;

import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Notification.Model.NotificationModel;
import com.obveNix.Core.Notification.Model.NotificationReadModel;

public class NotificationPresenterImpl implements NotificationPresenter, NotificationListner {
    NotificationView view;
    NotificationInteractor interactor;

    public NotificationPresenterImpl(NotificationView view) {
        this.view = view;
        // Creates its own interactor, so this presenter cannot be given a different one.
        this.interactor = new NotificationInteractorImpl();
    }

    @Override
    public void getFeedDetails(String feedID) {
        // Progress is shown before the call so that a callback arriving right away still hides it
        // afterwards.
        view.showProgress("Loading..");
        interactor.getFeedDetails(this, feedID);
    }

    @Override
    public void getNotifications(int page) {
        view.showProgress("Loading..");
        interactor.getNotifications(this, page);
    }

    @Override
    public void onFeedSuccess(Results feedDetails) {
        view.hideProgress();
        view.onFeedSuccess(feedDetails);
    }

    @Override
    public void onResponseFailure(String message) {
        view.hideProgress();
        view.onResponseFailure(message);
    }

    @Override
    public void onResponseSuccess(String message) {
        view.hideProgress();
        view.onResponseSuccess(message);
    }

    /**
     * Left empty because the presenter shows progress itself before each request; interactor calls
     * to this do not reach the view.
     */
    @Override
    public void showProgress(String msg) {

    }

    /**
     * Likewise empty; each result callback below hides progress on the view itself.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void readNotification(NotificationReadModel notificationReadModel) {
        view.showProgress("Loading..");
        interactor.readNotification(notificationReadModel, this);
    }

    @Override
    public void readNotificationInspir(String notID) {
        view.showProgress("Loading..");
        interactor.readNotificationInspir(notID, this);
    }

    /**
     * Progress is always hidden; a null message is passed on as an empty one.
     */
    @Override
    public void retrofitError(String message) {
        view.hideProgress();
        if (message != null) {
            view.retrofitError(message);
        } else {
            view.retrofitError("");
        }

    }

    @Override
    public void onResponseSuccess(NotificationModel results) {
        view.hideProgress();
        view.onResponseSuccess(results);
    }
}
