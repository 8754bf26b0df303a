/*
 * Gson model of the user-type list: the "results" array becomes TypeResult entries, and it stays
 * null when the answer lacks it.
 */
package com.obveNix.Core.TypeSelection.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user types to choose from.
 */
public class TypeModel {

    @SerializedName("results")
    @Expose
    private List<TypeResult> results;

    public List<TypeResult> getResults() {
        return results;
    }
}
