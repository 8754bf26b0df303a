/*
 * Gson reads the "results" list into this package's Results, the id-and-title items, not the
 * project Results of GetAllProjects.
 */
package com.obveNix.Core.CoProducer.Model.SecondaryForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The genres offered in the co-producer form.
 */
public class GenreModelResponse {

    @SerializedName("results")
    @Expose
    private List<Results> results;

    public List<Results> getResults() {
        return results;
    }
}
