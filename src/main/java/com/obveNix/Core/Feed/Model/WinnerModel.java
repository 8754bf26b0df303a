package com.obveNix.Core.Feed.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The winners of a contest shown on the feed.
 */
public class WinnerModel {

    /**
     * Null, not empty, when the response has no "results" key.
     */
    @SerializedName("results")
    @Expose
    private ArrayList<WinnerResult> results;

    public ArrayList<WinnerResult> getResults() {
        return results;
    }
}
