package com.obveNix.Core.CoProducer.Model.Status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * All getter and setter about the payment's response among all
 */

public class Payment {

    /**
     * Only the status key matches its field name; the Boolean field below is read from "exists".
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * The JSON key is "exists" although the field is named submitted; renaming the key breaks
     * deserialization.
     */
    @SerializedName("exists")
    @Expose
    private Boolean submitted;

    /**
     * Get the status for the payment form
     *
     * @return the status for the payment form
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * Get whether the payment exists or not
     *
     * @return true or false
     */
    public Boolean getSubmitted() {
        // Returns the value of "exists", or null when that key is missing.
        return submitted;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubmitted(Boolean submitted) {
        this.submitted = submitted;
    }
}
