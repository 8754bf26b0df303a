package com.obveNix.Core.CoProducer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of a commitment to a project: the project, the amount and whether other investors
 * see it.
 */
public class MovieCommitmentRequest {

    @SerializedName("movie")
    @Expose
    private int movie;
    @SerializedName("amount")
    @Expose
    private long amount;
    @SerializedName("visible_to_investors")
    @Expose
    private boolean visibleToInvestors;

    /**
     * No checks here: a zero or negative amount, or any project id, is sent as given.
     */
    public MovieCommitmentRequest(int movie, long amount, boolean visibleToInvestors) {
        this.movie = movie;
        this.amount = amount;
        this.visibleToInvestors = visibleToInvestors;
    }
}
