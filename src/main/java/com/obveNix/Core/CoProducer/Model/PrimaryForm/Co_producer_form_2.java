package com.obveNix.Core.CoProducer.Model.PrimaryForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * All getter and setter about the secondary form's response
 */

public class Co_producer_form_2 {

    /**
     * Same keys as the primary form class, so both forms deserialize from objects with an
     * identical shape.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("submitted")
    @Expose
    private Boolean submitted;

    /**
     * Get Status for the secondary form
     *
     * @return the current status for the secondary form
     */
    public Integer getStatus() {
        // Returns null rather than zero when the key is absent from the response.
        return status;
    }

    /**
     * Get whether submitted or not for the secondary form
     *
     * @return true or false
     */
    public Boolean getSubmitted() {
        // Boxed Boolean; callers that unbox must handle null when "submitted" is missing.
        return submitted;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubmitted(Boolean submitted) {
        this.submitted = submitted;
    }
}
