/*
 * Contract for fetching a page of notifications or a feed item and for marking notifications read,
 * with each result reported to a NotificationListner.
 */
package com.obveNix.Core.Notification;

import com.obveNix.Core.Notification.Model.NotificationReadModel;

public interface NotificationInteractor {

    void getNotifications(NotificationListner notificationCallback, int pageNumber);
    void getFeedDetails(NotificationListner notificationListner,String id);

    void readNotification(NotificationReadModel notificationReadModel, NotificationListner notificationCallback);

    void readNotificationInspir(String day, NotificationListner notificationCallback);

}
