/*
 * current is a primitive int, so a missing key reads as 0, while next is an Integer that stays
 * null when the JSON has no next value; results holds the section's contests as Result objects.
 */
package com.obveNix.Core.Discover.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The contests section of the discover page.
 */
public class Contests {

    @SerializedName("current")
    @Expose
    private int current;
    @SerializedName("next")
    @Expose
    private Integer next;
    @SerializedName("results")
    @Expose
    private List<Result> results;

    public int getCurrent() {
        return current;
    }

    public Integer getNext() {
        return next;
    }

    public List<Result> getResults() {
        return results;
    }
}
