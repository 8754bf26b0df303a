package com.obveNix.Core.CoProducer.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body reporting Checkout's payment for an order.
 */
public class TransactionModel {

    @SerializedName("order_id")
    private final String orderId;
    @SerializedName("payment_id")
    private final String paymentId;
    @SerializedName("signature")
    private final String signature;

    public TransactionModel(String orderId, String paymentId, String signature) {
        this.orderId = orderId;
        this.paymentId = paymentId;
        this.signature = signature;
    }
}
