package com.obveNix.Core.CoProducer.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for a payment order: the project committed to.
 */
public class OrderRequest {

    @SerializedName("movie")
    private final int movie;

    public OrderRequest(int movie) {
        this.movie = movie;
    }
}
