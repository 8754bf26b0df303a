/*
 * Request body naming the notifications to mark as read; the presenter passes it unchanged to the
 * interactor's readNotification.
 */
package com.obveNix.Core.Notification.Model;

public class NotificationReadModel {
    public String[] ids;
}
