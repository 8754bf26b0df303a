/*
 * Holds whether the talent hunt section is complete and which field names remain unfilled, each
 * name kept as a plain string.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Talent_hunt {

    @Expose
    @SerializedName("completed")
    private Boolean completed;
    @Expose
    @SerializedName("unfilled_fields")
    private List<String> unfilled_fields;

    public Boolean getCompleted() {
        return completed;
    }

    /**
     * Returns the raw List type, so callers get unchecked access to the string list.
     */
    public List getUnfilled_fields() {
        return unfilled_fields;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    public void setUnfilled_fields(List unfilled_fields) {
        this.unfilled_fields = unfilled_fields;
    }
}
