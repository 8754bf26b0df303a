package com.obveNix.Core.Notification;

import com.obveNix.Core.Notification.Model.NotificationModel;
import com.obveNix.Core.Notification.Model.NotificationReadModel;
import com.obveNix.Webservice.RetroClientService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Call;

/**
 * Notification requests, each enqueued and answered through the listener. A reply without a body
 * is the server's error path, whose "detail" becomes the failure text.
 */
public class NotificationInteractorImpl implements NotificationInteractor {

    @Override
    public void getNotifications(NotificationListner notificationCallback, int pageNumber) {
        RetroClientService.enqueue(RetroClientService.getService().getNotifications(pageNumber),
                body -> notificationCallback.onResponseSuccess(new Gson().fromJson(body, NotificationModel.class)),
                notificationCallback::onResponseFailure);
    }

    /**
     * id is the feed item's number.
     */
    @Override
    public void getFeedDetails(NotificationListner notificationListner, String id) {
        // parseInt runs before the request: "12" gives 12, while a non-numeric id throws
        // NumberFormatException here.
        RetroClientService.enqueue(RetroClientService.getService().getRatedActivityDetails(Integer.parseInt(id)),
                notificationListner::onFeedSuccess, notificationListner::onResponseFailure);
    }

    /**
     * A read mark is told with the fixed tag "read".
     */
    private static void read(Call<JsonObject> call, NotificationListner notificationCallback) {
        // The reply body is not read; both read calls report the same tag.
        RetroClientService.enqueue(call, body -> notificationCallback.onResponseSuccess("read"),
                notificationCallback::onResponseFailure);
    }

    @Override
    public void readNotification(NotificationReadModel notificationReadModel, NotificationListner notificationCallback) {
        read(RetroClientService.getService().readNotification(notificationReadModel), notificationCallback);
    }

    @Override
    public void readNotificationInspir(String day, NotificationListner notificationCallback) {
        read(RetroClientService.getService().readNotificationInspir(day), notificationCallback);
    }
}
