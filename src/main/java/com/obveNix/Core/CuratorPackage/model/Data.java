/*
 * Gson wrapper that groups an order, a RazorPay payload, a user, a package and a package
 * subscription from one response, each typed by a class of this package. Any section missing from
 * the JSON leaves its getter returning null.
 */
package com.obveNix.Core.CuratorPackage.model;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("order")
    private Order mOrder;
    @SerializedName("razorPay")
    private RazorPay mRazorPay;
    @SerializedName("user")
    private User mUser;

    /**
     * Named mPackage, with getter getmPackage, because package is a Java keyword; the Package type
     * here resolves to this package's class, which shadows java.lang.Package.
     */
    @SerializedName("package")
    private Package mPackage;


    @SerializedName("packageSubscription")
    private PackageSubscription mPackageSubscription;

    public Order getOrder() {
        return mOrder;
    }

    public RazorPay getRazorPay() {
        return mRazorPay;
    }

    public User getUser() {
        return mUser;
    }

    public Package getmPackage() {
        return mPackage;
    }

    public PackageSubscription getmPackageSubscription() {
        return mPackageSubscription;
    }

    public void setOrder(Order order) {
        mOrder = order;
    }

    public void setRazorPay(RazorPay razorPay) {
        mRazorPay = razorPay;
    }

    public void setUser(User user) {
        mUser = user;
    }

    public void setmPackage(Package mPackage) {
        this.mPackage = mPackage;
    }

    public void setmPackageSubscription(PackageSubscription mPackageSubscription) {
        this.mPackageSubscription = mPackageSubscription;
    }
}
