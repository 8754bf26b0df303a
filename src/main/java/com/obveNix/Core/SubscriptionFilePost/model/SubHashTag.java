/*
 * Gson model that wraps the server's "data" object for post hashtags; getData returns null when
 * the answer lacks that key.
 */
package com.obveNix.Core.SubscriptionFilePost.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The hashtags offered for a post.
 */
public class SubHashTag {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
