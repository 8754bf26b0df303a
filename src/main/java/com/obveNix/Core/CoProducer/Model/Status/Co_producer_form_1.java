package com.obveNix.Core.CoProducer.Model.Status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * All getter and setter about the primary form's response among all
 */

public class Co_producer_form_1 {

    /**
     * The key must stay "status" to match the status response JSON.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("submitted")
    @Expose
    private Boolean submitted;

    /**
     * Get the status for the primary form
     *
     * @return the status for the primary form
     */
    public Integer getStatus() {
        // Boxed, so null when the server omits the value.
        return status;
    }

    /**
     * Get whether the primary form is submitted or not
     *
     * @return true or false
     */
    public Boolean getSubmitted() {
        // May be null; unboxing it without a check throws a NullPointerException.
        return submitted;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubmitted(Boolean submitted) {
        this.submitted = submitted;
    }
}
