package com.obveNix.Core.CoProducer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of a commitment to a project: the project, the amount and whether the
 * committer shows among the project's investors.
 */
public class MovieCommitmentRequest {

    @SerializedName("movie")
    @Expose
    private Integer movie;
    @SerializedName("amount")
    @Expose
    private Long amount;
    @SerializedName("is_visible")
    @Expose
    private Boolean isVisible;

    public MovieCommitmentRequest(Integer movie, Long amount, Boolean isVisible) {
        this.movie = movie;
        this.amount = amount;
        this.isVisible = isVisible;
    }
}
