/*
 * Gson model that is read-only through getters, with each field mapped to its server key, for
 * example _id to id. read is a primitive, so a notification without that key reads as unread.
 */
package com.obveNix.Core.Notification.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification: its type, message, time, read flag and the package or user it is about.
 */
public class ListItem {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("read")
    @Expose
    private boolean read;
    /**
     * Null when the notification comes without an extra object.
     */
    @SerializedName("extra")
    @Expose
    private Extra extra;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getCreated() {
        return created;
    }

    public boolean isRead() {
        return read;
    }

    public Extra getExtra() {
        return extra;
    }
}
