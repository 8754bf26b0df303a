package com.obveNix.Core.CoProducer.Model.PrimaryForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * All getter and setter about the primary form's response
 */

public class Co_producer_form_1 {

    /**
     * The JSON key names in SerializedName must match the server response; renaming a field here
     * is safe, changing the key is not.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("submitted")
    @Expose
    private Boolean submitted;

    /**
     * Get Status for the primary form
     *
     * @return the current status for the primary form
     */
    public Integer getStatus() {
        // Boxed Integer, so this is null when the response omits "status".
        return status;
    }

    /**
     * Get whether submitted or not
     *
     * @return true or false
     */
    public Boolean getSubmitted() {
        return submitted;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubmitted(Boolean submitted) {
        this.submitted = submitted;
    }
}
