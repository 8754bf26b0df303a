/*
 * Actions the view triggers; the implementation shows progress, then hands each request to the
 * interactor, with results returning through NotificationListner.
 */
package com.obveNix.Core.Notification;

import com.obveNix.Core.Notification.Model.NotificationReadModel;

public interface NotificationPresenter {
    void getNotifications(int page);
    void readNotification(NotificationReadModel notificationReadModel);
    void readNotificationInspir(String notID);
    void getFeedDetails(String feedID);
}
