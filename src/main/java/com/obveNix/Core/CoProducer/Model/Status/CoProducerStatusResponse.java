package com.obveNix.Core.CoProducer.Model.Status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The state of the user's co-producer forms and payment.
 */
public class CoProducerStatusResponse {

    /**
     * Null when the body has no "detail"; check before reading it.
     */
    @SerializedName("detail")
    @Expose
    private Detail detail;

    public Detail getDetail() {
        return detail;
    }
}
