/*
 * Gson fills the list of projects from the "results" key; it stays null when the response has no
 * such key.
 */
package com.obveNix.Core.CoProducer.Model.GetAllProjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of projects.
 */
public class GetAllProjectResponse {

    @SerializedName("results")
    @Expose
    private List<Results> results;

    public List<Results> getResults() {
        return results;
    }
}
