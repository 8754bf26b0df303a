/*
 * Screen-side contract the presenter drives: showProgress before each request, then hideProgress
 * followed by one result method. retrofitError never receives null from the presenter, which
 * substitutes an empty string.
 */
package com.obveNix.Core.Notification;

import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Notification.Model.NotificationModel;

public interface NotificationView {
    void showProgress(String msg);
    void hideProgress();
    void onResponseSuccess(NotificationModel results);
    void onResponseSuccess(String message);
    void onFeedSuccess(Results feedDetails);
    void onResponseFailure(String message);
    void retrofitError(String message);
}
