package com.obveNix.Core.CoProducer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for a payment order of the caller's commitment to a project.
 */
public class OrderRequest {

    @SerializedName("movie")
    @Expose
    private Integer movie;

    public OrderRequest(Integer movie) {
        this.movie = movie;
    }
}
