package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A page of followers or following users.
 */
public class FollowListResponseModel {

    @SerializedName("data")
    @Expose
    private DataFollow data;

    /**
     * Null when the reply has no data object.
     */
    public DataFollow getData() {
        return data;
    }
}
