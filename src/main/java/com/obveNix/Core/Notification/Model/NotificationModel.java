/*
 * Gson wrapper whose page sits under the top-level "data" key; it is null if that key is absent.
 */
package com.obveNix.Core.Notification.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A page of the user's notifications.
 */
public class NotificationModel {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
