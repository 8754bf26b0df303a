/*
 * Top-level Gson model for a subscription reply. It groups the order, package, package
 * subscription, payment order and user objects, each parsed from the JSON key in its annotation.
 */
package com.obveNix.Core.CuratorPackage.model;

import com.google.gson.annotations.SerializedName;

public class SubscribeResp {

    @SerializedName("order")
    private Order mOrder;
    @SerializedName("package")
    private Package mPackage;
    @SerializedName("packageSubscription")
    private PackageSubscription mPackageSubscription;
    @SerializedName("razorPay")
    private RazorPay mRazorPay;
    @SerializedName("user")
    private User mUser;

    public Order getOrder() {
        return mOrder;
    }

    public RazorPay getRazorPay() {
        return mRazorPay;
    }

    public User getUser() {
        return mUser;
    }

    /**
     * Unlike the other accessors, these two keep the m prefix (getmPackage, setmPackage). Gson
     * ignores them either way, because it reads and writes the fields directly.
     */
    public Package getmPackage() {
        return mPackage;
    }

    public PackageSubscription getmPackageSubscription() {
        return mPackageSubscription;
    }

    public void setOrder(Order mOrder) {
        this.mOrder = mOrder;
    }

    public void setRazorPay(RazorPay mRazorPay) {
        this.mRazorPay = mRazorPay;
    }

    public void setUser(User mUser) {
        this.mUser = mUser;
    }

    public void setmPackage(Package mPackage) {
        this.mPackage = mPackage;
    }

    public void setmPackageSubscription(PackageSubscription mPackageSubscription) {
        this.mPackageSubscription = mPackageSubscription;
    }

}
