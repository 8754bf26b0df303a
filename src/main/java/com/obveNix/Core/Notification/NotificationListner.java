/*
 * Callbacks that the interactor reports request results through; NotificationPresenterImpl
 * implements them and forwards each result to the view. The two onResponseSuccess overloads are
 * told apart only by argument type.
 */
package com.obveNix.Core.Notification;

import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Notification.Model.NotificationModel;

public interface NotificationListner {
    void showProgress(String msg);
    void hideProgress();
    void onResponseSuccess(NotificationModel results);
    void onResponseSuccess(String message);
    void onFeedSuccess(Results feedDetails);
    void onResponseFailure(String message);
    void retrofitError(String message);
}
