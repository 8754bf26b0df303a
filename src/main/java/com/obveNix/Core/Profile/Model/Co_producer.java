/*
 * Reports whether a co-producer entry is complete and which fields are still unfilled, as Gson
 * reads them from the keys completed and unfilled_fields. The @Expose marks matter only if Gson is
 * built with excludeFieldsWithoutExposeAnnotation.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Co_producer {

    @SerializedName("completed")
    @Expose
    private Boolean completed;
    @SerializedName("unfilled_fields")
    @Expose
    private List<String> unfilled_fields;

    public Boolean getCompleted() {
        return completed;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    /**
     * Returned as a raw List, whose elements are the Strings Gson read for the declared
     * List<String> field.
     */
    public List getUnfilled_fields() {
        return unfilled_fields;
    }

    public void setUnfilled_fields(List unfilled_fields) {
        this.unfilled_fields = unfilled_fields;
    }

}
