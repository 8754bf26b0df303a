/*
 * Mutable Gson model of an order record. user and package are held as plain strings, not nested
 * objects, and paymentId is untyped. All fields are boxed or reference types, so each one is null
 * until it is set or parsed.
 */
package com.obveNix.Core.CuratorPackage.model;

import com.google.gson.annotations.SerializedName;

public class Order {

    @SerializedName("createdAt")
    private String mCreatedAt;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("invoiceId")
    private String mInvoiceId;
    @SerializedName("itemId")
    private String mItemId;
    @SerializedName("orderStatus")
    private String mOrderStatus;
    @SerializedName("package")
    private String mPackage;
    /**
     * Declared Object: a JSON string arrives as a String, a number as a Double, and a JSON null or
     * missing key as null, so inspect the runtime type before using it.
     */
    @SerializedName("paymentId")
    private Object mPaymentId;
    /**
     * Boxed Long, null when status is absent; the numeric status and the string orderStatus are
     * separate keys, and nothing here keeps them consistent.
     */
    @SerializedName("status")
    private Long mStatus;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("updatedAt")
    private String mUpdatedAt;
    /**
     * A string here, unlike the nested User in the listing model; Gson fails with a
     * JsonSyntaxException if the JSON holds an object under user.
     */
    @SerializedName("user")
    private String mUser;
    @SerializedName("__v")
    private Long m_V;
    @SerializedName("_id")
    private String m_id;

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getInvoiceId() {
        return mInvoiceId;
    }

    public String getItemId() {
        return mItemId;
    }

    public String getOrderStatus() {
        return mOrderStatus;
    }

    public String getPackage() {
        return mPackage;
    }

    public Object getPaymentId() {
        return mPaymentId;
    }

    public Long getStatus() {
        return mStatus;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public String getUser() {
        return mUser;
    }

    public Long get_V() {
        return m_V;
    }

    public String get_id() {
        return m_id;
    }

    public void setCreatedAt(String createdAt) {
        mCreatedAt = createdAt;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setInvoiceId(String invoiceId) {
        mInvoiceId = invoiceId;
    }

    public void setItemId(String itemId) {
        mItemId = itemId;
    }

    public void setOrderStatus(String orderStatus) {
        mOrderStatus = orderStatus;
    }

    /**
     * The parameter is named packageName because package is a Java keyword.
     */
    public void setPackage(String packageName) {
        mPackage = packageName;
    }

    public void setPaymentId(Object paymentId) {
        mPaymentId = paymentId;
    }

    public void setStatus(Long status) {
        mStatus = status;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setUpdatedAt(String updatedAt) {
        mUpdatedAt = updatedAt;
    }

    public void setUser(String user) {
        mUser = user;
    }

    public void set_V(Long _v) {
        m_V = _v;
    }

    public void set_id(String _id) {
        m_id = _id;
    }

}
