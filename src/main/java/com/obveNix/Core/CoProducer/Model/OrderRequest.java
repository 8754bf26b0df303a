package com.obveNix.Core.CoProducer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for a payment order of one's commitment to a project.
 */
public class OrderRequest {

    /**
     * The only field in the body: the project's id.
     */
    @SerializedName("movie")
    @Expose
    private int movie;

    public OrderRequest(int movie) {
        this.movie = movie;
    }
}
