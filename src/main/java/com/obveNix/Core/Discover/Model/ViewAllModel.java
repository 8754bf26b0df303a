/*
 * count is an Integer, so unlike a primitive it is null when the key is absent; next is kept as a
 * plain string and results as a list of Participant entries.
 */
package com.obveNix.Core.Discover.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of contest or debut entries.
 */
public class ViewAllModel {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("next")
    @Expose
    private String next;
    @SerializedName("results")
    @Expose
    private List<Participant> results;

    public Integer getCount() {
        return count;
    }

    public String getNext() {
        return next;
    }

    public List<Participant> getResults() {
        return results;
    }
}
