/*
 * Mutable Gson model of customer details, with flat string contact fields and three untyped Object
 * fields; getters and setters mirror each key one to one.
 */
package com.obveNix.Core.CuratorPackage.model;

import com.google.gson.annotations.SerializedName;

public class CustomerDetails {

    /**
     * Declared as Object, so Gson picks the runtime type from the JSON: an object becomes a
     * LinkedTreeMap, a string a String, a number a Double, and null stays null; callers must check
     * with instanceof before casting.
     */
    @SerializedName("billing_address")
    private Object mBillingAddress;
    /**
     * contact and customer_contact, and likewise email and customer_email and name and
     * customer_name, are separate keys; nothing here copies one into the other, so either may be
     * null while the other is set.
     */
    @SerializedName("contact")
    private String mContact;
    @SerializedName("customer_contact")
    private String mCustomerContact;
    @SerializedName("customer_email")
    private String mCustomerEmail;
    @SerializedName("customer_name")
    private String mCustomerName;
    @SerializedName("email")
    private String mEmail;
    /**
     * Also untyped, so the same runtime-type rules as billing_address apply.
     */
    @SerializedName("gstin")
    private Object mGstin;
    @SerializedName("id")
    private String mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("shipping_address")
    private Object mShippingAddress;

    public Object getBillingAddress() {
        return mBillingAddress;
    }

    public String getContact() {
        return mContact;
    }

    public String getCustomerContact() {
        return mCustomerContact;
    }

    public String getCustomerEmail() {
        return mCustomerEmail;
    }

    public String getCustomerName() {
        return mCustomerName;
    }

    public String getEmail() {
        return mEmail;
    }

    public Object getGstin() {
        return mGstin;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public Object getShippingAddress() {
        return mShippingAddress;
    }

    public void setBillingAddress(Object billingAddress) {
        mBillingAddress = billingAddress;
    }

    public void setContact(String contact) {
        mContact = contact;
    }

    public void setCustomerContact(String customerContact) {
        mCustomerContact = customerContact;
    }

    public void setCustomerEmail(String customerEmail) {
        mCustomerEmail = customerEmail;
    }

    public void setCustomerName(String customerName) {
        mCustomerName = customerName;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public void setGstin(Object gstin) {
        mGstin = gstin;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setShippingAddress(Object shippingAddress) {
        mShippingAddress = shippingAddress;
    }

}
