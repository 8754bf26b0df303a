/*
 * One wallet transaction as parsed from JSON by Gson and shown by WalletAdapter. Title, amount,
 * "timeStamp" and "transactionType" drive each row. The type's exact value "debit" or "credit"
 * decides the amount's color and label. Setters allow building or changing an item in code.
 */
package com.obveNix.Core.Wallet.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ListWalletItem {

    /**
     * The adapter parses this value with convertTime's ISO-8601 pattern, so other formats display
     * as blank.
     */
    @SerializedName("timeStamp")
    private String mDate;
    @SerializedName("image")
    private String mImage;
    @SerializedName("packagePayType")
    private String mPaymentType;
    /**
     * Boxed Long, so it stays null when the JSON lacks "amount". The adapter appends it after the
     * rupee sign.
     */
    @SerializedName("amount")
    private Long mPrice;
    @SerializedName("status")
    private Long mStatus;
    @SerializedName("title")
    private String mTitle;
    /**
     * Compared case-sensitively against "debit" and "credit" when binding a row.
     */
    @SerializedName("transactionType")
    private String mTransactionType;
    @SerializedName("_id")
    private String m_id;
    @SerializedName("purchaseId")
    private String purchaseId;

    public String getDate() {
        return mDate;
    }

    public String getImage() {
        return mImage;
    }

    public String getPaymentType() {
        return mPaymentType;
    }

    public Long getPrice() {
        return mPrice;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public Long getStatus() {
        return mStatus;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getTransactionType() {
        return mTransactionType;
    }

    public String get_id() {
        return m_id;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public void setPaymentType(String paymentType) {
        mPaymentType = paymentType;
    }

    public void setPrice(Long price) {
        mPrice = price;
    }

    public void setStatus(Long status) {
        mStatus = status;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTransactionType(String transactionType) {
        mTransactionType = transactionType;
    }

    public void set_id(String sId) {
        m_id = sId;
    }
}
