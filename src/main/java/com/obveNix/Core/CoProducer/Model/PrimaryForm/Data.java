package com.obveNix.Core.CoProducer.Model.PrimaryForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * All getter and setter about the data received in the response
 */

public class Data {

    /**
     * Field names mirror the JSON keys exactly; either form object may be null if the server
     * leaves it out.
     */
    @SerializedName("co_producer_form_1")
    @Expose
    private Co_producer_form_1 co_producer_form_1;
    @SerializedName("co_producer_form_2")
    @Expose
    private Co_producer_form_2 co_producer_form_2;

    /**
     * Get the primary form class details
     *
     * @return {@link Co_producer_form_1} class instance
     */
    public Co_producer_form_1 getCo_producer_form_1() {
        // May be null, so check before reading status or submitted.
        return co_producer_form_1;
    }

    /**
     * Get the secondary form class details
     *
     * @return {@link Co_producer_form_2} class instance
     */
    public Co_producer_form_2 getCo_producer_form_2() {
        // May be null when the response has no secondary form entry.
        return co_producer_form_2;
    }

    public void setCo_producer_form_1(Co_producer_form_1 co_producer_form_1) {
        this.co_producer_form_1 = co_producer_form_1;
    }

    public void setCo_producer_form_2(Co_producer_form_2 co_producer_form_2) {
        this.co_producer_form_2 = co_producer_form_2;
    }
}
