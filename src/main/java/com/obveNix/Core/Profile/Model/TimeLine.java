/*
 * Gson model of one timeline message, filled only from JSON; the nested "user" object is read into
 * a UserTimeLine. Any field may be null when the server leaves its key out.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One message of an order's timeline: who sent it, when, and its text or file.
 */
public class TimeLine {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("attachment")
    @Expose
    private String attachment;
    /**
     * Kept as the server's string; nothing here parses it into a date.
     */
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("user")
    @Expose
    private UserTimeLine user;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getTime() {
        return time;
    }

    public UserTimeLine getUser() {
        return user;
    }
}
