package com.obveNix.Core.CoProducer.Model.Status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * All getter and setter about the secondary form's response among all
 */

public class Co_producer_form_2 {

    /**
     * Shares its JSON keys with the primary form class in this package.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("submitted")
    @Expose
    private Boolean submitted;

    /**
     * Get the status for the secondary form
     *
     * @return the status for the secondary form
     */
    public Integer getStatus() {
        // Null rather than zero when the key is missing from the response.
        return status;
    }

    /**
     * Get whether the secondary form is submitted or not
     *
     * @return true or false
     */
    public Boolean getSubmitted() {
        // Null when "submitted" is absent, so check before unboxing.
        return submitted;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubmitted(Boolean submitted) {
        this.submitted = submitted;
    }
}
