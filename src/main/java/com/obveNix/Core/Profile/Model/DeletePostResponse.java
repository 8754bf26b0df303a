package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to deleting a post: the status code.
 */
public class DeletePostResponse {

    @SerializedName("status")
    @Expose
    private int status;

    /**
     * 0 when the reply has no status field.
     */
    public int getStatus() {
        return status;
    }
}
