package com.obveNix.Core.CoProducer.Model.Status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * All getter and setter about the detailed response with all status
 */
public class Detail {

    /**
     * Each of the three sections may be null if its key is missing from the response.
     */
    @SerializedName("co_producer_form_1")
    @Expose
    private Co_producer_form_1 co_producer_form_1;
    @SerializedName("co_producer_form_2")
    @Expose
    private Co_producer_form_2 co_producer_form_2;
    /**
     * Payment maps its JSON key "exists" to the field named submitted.
     */
    @SerializedName("payment")
    @Expose
    private Payment payment;

    /**
     * Get the primary form class details
     *
     * @return {@link Co_producer_form_1} class instance
     */
    public Co_producer_form_1 getCo_producer_form_1() {
        // Check for null before reading status or submitted.
        return co_producer_form_1;
    }

    /**
     * Get the secondary form class details
     *
     * @return {@link Co_producer_form_2} class instance
     */
    public Co_producer_form_2 getCo_producer_form_2() {
        // Null when the response has no secondary form section.
        return co_producer_form_2;
    }

    /**
     * Get the payment form class details
     *
     * @return {@link Payment} class instance
     */
    public Payment getPayment() {
        // Null when the response carries no payment section.
        return payment;
    }

    public void setCo_producer_form_1(Co_producer_form_1 co_producer_form_1) {
        this.co_producer_form_1 = co_producer_form_1;
    }

    public void setCo_producer_form_2(Co_producer_form_2 co_producer_form_2) {
        this.co_producer_form_2 = co_producer_form_2;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }
}
