/*
 * Gson model for the payment order object that SubscribeResp reads from its "razorPay" key. Gson
 * fills each private field straight from the JSON key in its SerializedName annotation, and the
 * getters and setters only read and write those fields, with no checks. Every field is a boxed or
 * reference type, so any key missing from the JSON leaves its field null. Callers must null-check
 * before unboxing.
 */
package com.obveNix.Core.CuratorPackage.model;

import com.google.gson.annotations.SerializedName;

public class RazorPay {

    /**
     * Stored as a Long, so Gson accepts only whole numbers here; a JSON value with a fractional
     * part makes the whole parse fail.
     */
    @SerializedName("amount")
    private Long mAmount;
    @SerializedName("amount_due")
    private Long mAmountDue;
    @SerializedName("amount_paid")
    private Long mAmountPaid;
    @SerializedName("attempts")
    private Long mAttempts;
    @SerializedName("created_at")
    private Long mCreatedAt;
    @SerializedName("currency")
    private String mCurrency;
    @SerializedName("entity")
    private String mEntity;
    @SerializedName("id")
    private String mId;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value. A JSON null stays
     * null, a string becomes a String, a number a Double and an object a map. Callers must check
     * the type before casting.
     */
    @SerializedName("offer_id")
    private Object mOfferId;
    @SerializedName("receipt")
    private String mReceipt;
    @SerializedName("status")
    private String mStatus;

    public Long getAmount() {
        return mAmount;
    }

    public Long getAmountDue() {
        return mAmountDue;
    }

    public Long getAmountPaid() {
        return mAmountPaid;
    }

    public Long getAttempts() {
        return mAttempts;
    }

    public Long getCreatedAt() {
        return mCreatedAt;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public String getEntity() {
        return mEntity;
    }

    public String getId() {
        return mId;
    }

    public Object getOfferId() {
        return mOfferId;
    }

    public String getReceipt() {
        return mReceipt;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setAmount(Long mAmount) {
        this.mAmount = mAmount;
    }

    public void setAmountDue(Long mAmountDue) {
        this.mAmountDue = mAmountDue;
    }

    public void setAmountPaid(Long mAmountPaid) {
        this.mAmountPaid = mAmountPaid;
    }

    public void setAttempts(Long mAttempts) {
        this.mAttempts = mAttempts;
    }

    public void setCreatedAt(Long mCreatedAt) {
        this.mCreatedAt = mCreatedAt;
    }

    public void setCurrency(String mCurrency) {
        this.mCurrency = mCurrency;
    }

    public void setEntity(String mEntity) {
        this.mEntity = mEntity;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public void setOfferId(Object mOfferId) {
        this.mOfferId = mOfferId;
    }

    public void setReceipt(String mReceipt) {
        this.mReceipt = mReceipt;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

}
