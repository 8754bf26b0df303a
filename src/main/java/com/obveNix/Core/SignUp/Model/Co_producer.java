/*
 * Gson-mapped completion record for one section: a completed flag and the keys of fields still
 * unfilled, taken from the JSON keys completed and unfilled_fields.
 */
package com.obveNix.Core.SignUp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Co_producer {

    /**
     * Boxed, so a missing key leaves null; test it with Boolean.TRUE.equals rather than unboxing
     * it.
     */
    @SerializedName("completed")
    @Expose
    private Boolean completed;
    @SerializedName("unfilled_fields")
    @Expose
    private List<String> unfilled_fields;

    public Boolean getCompleted() {
        return completed;
    }

    public List<String> getUnfilled_fields() {
        return unfilled_fields;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    public void setUnfilled_fields(List<String> unfilled_fields) {
        this.unfilled_fields = unfilled_fields;
    }
}
