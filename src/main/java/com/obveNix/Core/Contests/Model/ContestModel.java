/*
 * A page of contests as Gson reads it: the total count, the next page's address and the contests,
 * the last of these under the JSON key "results". Count is boxed, so a missing key stays null.
 */
package com.obveNix.Core.Contests.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of contests.
 */
public class ContestModel {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("next")
    @Expose
    private String next;
    @SerializedName("results")
    @Expose
    private ArrayList<ContestResult> contestResults;

    public Integer getCount() {
        return count;
    }

    public String getNext() {
        return next;
    }

    public ArrayList<ContestResult> getContestResults() {
        return contestResults;
    }
}
