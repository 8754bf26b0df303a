package com.obveNix.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the feed: its entries and the address of the next page, null on the last one.
 */
public class FeedModel {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("next")
    @Expose
    private String next;
    @SerializedName("previous")
    @Expose
    private String previous;
    /**
     * results is null, not empty, when the key is missing or null, so check it before iterating.
     * count is likewise null then.
     */
    @SerializedName("results")
    @Expose
    private List<Results> results;

    public Integer getCount() {
        return count;
    }

    public String getNext() {
        return next;
    }

    public String getPrevious() {
        return previous;
    }

    public List<Results> getResults() {
        return results;
    }
}
