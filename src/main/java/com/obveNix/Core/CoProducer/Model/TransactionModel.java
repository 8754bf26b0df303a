package com.obveNix.Core.CoProducer.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of a finished payment: the payment order, Checkout's payment id and signature.
 */
public class TransactionModel {

    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("payment_id")
    @Expose
    private String paymentId;
    @SerializedName("signature")
    @Expose
    private String signature;

    /**
     * All three values go out unchanged under order_id, payment_id and signature. Nothing here
     * checks or trims them.
     */
    public TransactionModel(String orderId, String paymentId, String signature) {
        this.orderId = orderId;
        this.paymentId = paymentId;
        this.signature = signature;
    }
}
