package com.obveNix.Core.Feed.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of comments on a feed item: the total count, the next page's URL (null on the last
 * page) and the comments.
 */
public class Comment {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("next")
    @Expose
    private String next;
    /**
     * Declared as ArrayList, so Gson builds an ArrayList; null, not empty, when the response has
     * no "results" key.
     */
    @SerializedName("results")
    @Expose
    private ArrayList<Result> results;

    public Integer getCount() {
        return count;
    }

    public String getNext() {
        return next;
    }

    public ArrayList<Result> getResults() {
        return results;
    }
}
