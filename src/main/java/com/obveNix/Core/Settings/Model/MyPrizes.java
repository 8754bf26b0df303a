/*
 * Gson model of one page of prizes: "next" is kept as the server's string and the results as a
 * list of PrizeResult.
 */
package com.obveNix.Core.Settings.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of the user's contest prizes and the sum won.
 */
public class MyPrizes {

    /**
     * A boxed Integer, like totalSum, so either one is null rather than 0 when its key is absent.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("next")
    @Expose
    private String next;
    @SerializedName("results")
    @Expose
    private List<PrizeResult> results;
    @SerializedName("total_sum")
    @Expose
    private Integer totalSum;

    public Integer getCount() {
        return count;
    }

    public String getNext() {
        return next;
    }

    public List<PrizeResult> getResults() {
        return results;
    }

    public Integer getTotalSum() {
        return totalSum;
    }
}
