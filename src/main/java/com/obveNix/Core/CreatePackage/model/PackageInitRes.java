/*
 * Gson binding with the same four JSON keys and field types as Data: package categories, payment
 * types, token and user id. Either class can parse the same payload. Every field stays null when
 * its key is absent, because none has an initializer.
 */
package com.obveNix.Core.CreatePackage.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageInitRes {

    @SerializedName("packageCategories")
    private List<PackageCategory> mPackageCategories;
    /**
     * Each PaymentType stores its server "code" value in a field named m_id; see PaymentType.
     */
    @SerializedName("paymentTypes")
    private List<PaymentType> mPaymentTypes;
    @SerializedName("token")
    private String mToken;
    @SerializedName("userId")
    private String mUserId;

    public List<PackageCategory> getPackageCategories() {
        return mPackageCategories;
    }

    public void setPackageCategories(List<PackageCategory> packageCategories) {
        mPackageCategories = packageCategories;
    }

    public List<PaymentType> getPaymentTypes() {
        return mPaymentTypes;
    }

    public void setPaymentTypes(List<PaymentType> paymentTypes) {
        mPaymentTypes = paymentTypes;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

}
