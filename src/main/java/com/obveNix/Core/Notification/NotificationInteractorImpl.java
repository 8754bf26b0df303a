package com.obveNix.Core.Notification;

import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Notification.Model.NotificationModel;
import com.obveNix.Core.Notification.Model.NotificationReadModel;
import com.obveNix.Webservice.RetroClientService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Notification requests, each enqueued and answered through the listener. A reply without a body
 * is the server's error path, whose "detail" becomes the failure text.
 */
public class NotificationInteractorImpl implements NotificationInteractor {

    private static String errorDetail(ResponseBody errorBody) {
        try {
            return new JSONObject(errorBody.string()).getString("detail");
        } catch (JSONException | IOException | NullPointerException e) {
            e.printStackTrace();
            return "Something went wrong";
        }
    }

    @Override
    public void getNotifications(NotificationListner notificationCallback, int pageNumber) {
        RetroClientService.getService().getNotifications(pageNumber).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    notificationCallback.onResponseSuccess(new Gson().fromJson(response.body(), NotificationModel.class));
                } else {
                    notificationCallback.onResponseFailure(errorDetail(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                notificationCallback.onResponseFailure("Please check the internet connection.");
            }
        });
    }

    /**
     * id is the feed item's number.
     */
    @Override
    public void getFeedDetails(NotificationListner notificationListner, String id) {
        RetroClientService.getService().getRatedActivityDetails(Integer.parseInt(id)).enqueue(new Callback<Results>() {
            @Override
            public void onResponse(Call<Results> call, Response<Results> response) {
                if (response.body() != null) {
                    notificationListner.onFeedSuccess(response.body());
                } else {
                    notificationListner.onResponseFailure(errorDetail(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<Results> call, Throwable t) {
                notificationListner.onResponseFailure("Please check the internet connection.");
            }
        });
    }

    /**
     * A read mark is told with the fixed tag "read".
     */
    private Callback<JsonObject> readCallback(NotificationListner notificationCallback) {
        return new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    notificationCallback.onResponseSuccess("read");
                } else {
                    notificationCallback.onResponseFailure(errorDetail(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                notificationCallback.onResponseFailure("Please check the internet connection.");
            }
        };
    }

    @Override
    public void readNotification(NotificationReadModel notificationReadModel, NotificationListner notificationCallback) {
        RetroClientService.getService().readNotification(notificationReadModel).enqueue(readCallback(notificationCallback));
    }

    @Override
    public void readNotificationInspir(String day, NotificationListner notificationCallback) {
        RetroClientService.getService().readNotificationInspir(day).enqueue(readCallback(notificationCallback));
    }
}
