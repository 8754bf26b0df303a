package com.obveNix.Core.Feed.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of feed items: the total count, the next page's URL (null on the last page) and the
 * items.
 */
public class FeedModel {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("next")
    @Expose
    private String next;
    @SerializedName("results")
    @Expose
    private List<Results> results;

    public Integer getCount() {
        return count;
    }

    public String getNext() {
        return next;
    }

    public List<Results> getResults() {
        return results;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getResults().
     */
    public void setResults(List<Results> results) {
        this.results = results;
    }
}
