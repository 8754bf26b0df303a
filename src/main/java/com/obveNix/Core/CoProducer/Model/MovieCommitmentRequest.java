package com.obveNix.Core.CoProducer.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of a commitment: the project, the amount and whether other investors see it.
 */
public class MovieCommitmentRequest {

    @SerializedName("movie")
    private final int movie;
    @SerializedName("amount")
    private final long amount;
    @SerializedName("visible_to_investors")
    private final boolean visibleToInvestors;

    public MovieCommitmentRequest(int movie, long amount, boolean visibleToInvestors) {
        this.movie = movie;
        this.amount = amount;
        this.visibleToInvestors = visibleToInvestors;
    }
}
