package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to an order timeline request: the status code and the timeline.
 */
public class TimelineSuccessModel {

    /**
     * Primitive int, so a reply without "status" reads as 0, not null.
     */
    @SerializedName("status")
    @Expose
    private int status;
    /**
     * Null when the reply has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private DataTime data;

    public int getStatus() {
        return status;
    }

    public DataTime getData() {
        return data;
    }
}
