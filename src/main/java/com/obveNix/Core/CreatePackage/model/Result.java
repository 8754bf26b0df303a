/*
 * Gson binding for one package as it arrives in the create and list replies. It holds the
 * package's own fields (title, description, price, currency, payment type, category, limits and
 * timestamps), order counters, a share URL, a nested PackageCreator, and an ExtrasPackage under
 * "extra" that in turn nests a DeliveryObj. All values pass straight through the accessors with no
 * checks or conversion.
 */
package com.obveNix.Core.CreatePackage.model;

import com.obveNix.Core.CuratorPackage.model.PackageCreator;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("askShippingAddress")
    private Boolean mAskShippingAddress;
    @SerializedName("attachment")
    private String mAttachment;
    @SerializedName("createdAt")
    private String mCreatedAt;

    @SerializedName("description")
    private String description;

    @SerializedName("status")
    private Long mStatus;
    @SerializedName("currency")
    private String mCurrency;

    @SerializedName("isLimited")
    private Boolean mIsLimited;
    @SerializedName("limitedNumber")
    private Long mLimitedNumber;
    @SerializedName("packageCategory")
    private String mPackageCategory;
    @SerializedName("paymentType")
    private String mPaymentType;
    @SerializedName("planId")
    private String mPlanId;
    @SerializedName("price")
    private Long mPrice;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("updatedAt")
    private String mUpdatedAt;
    @SerializedName("user")
    private String mUser;
    @SerializedName("__v")
    private Long m_V;

    @SerializedName("_id")
    private String m_id;

    @SerializedName("shareUrl")
    private String shareUrl;

    @SerializedName("availableOrders")
    private Long availableOrders;

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("packageCreator")
    private PackageCreator packageCreator;

    /**
     * These accessors sit above the packageId field declaration; Java allows this, and Gson maps
     * by field, so the order has no effect.
     */
    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    @SerializedName("packageId")
    private String packageId;

    @SerializedName("totalOrders")
    private Long totalOrders;
    @SerializedName("newOrders")
    private Long newOrders;
    @SerializedName("totalTenure")
    private Long totalTenure;

    @SerializedName("extra")
    private ExtrasPackage extra;

    // Order counts default to zero when the response omits them
    public Result() {
        // OrderInfo uses -1 as its default instead, so code reading counts from both types sees
        // different values for a missing key.
        availableOrders = 0L;
        newOrders = 0L;
        totalOrders = 0L;
    }

    public Long getAvailableOrders() {
        return availableOrders;
    }

    public void setAvailableOrders(Long availableOrders) {
        this.availableOrders = availableOrders;
    }

    public PackageCreator getPackageCreator() {
        return packageCreator;
    }

    public void setPackageCreator(PackageCreator packageCreator) {
        this.packageCreator = packageCreator;
    }

    public Boolean getAskShippingAddress() {
        return mAskShippingAddress;
    }

    public void setAskShippingAddress(Boolean askShippingAddress) {
        mAskShippingAddress = askShippingAddress;
    }

    public String getAttachment() {
        return mAttachment;
    }

    public void setAttachment(String attachment) {
        mAttachment = attachment;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        mCreatedAt = createdAt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getStatus() {
        return mStatus;
    }

    public void setStatus(Long status) {
        mStatus = status;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    public Boolean getIsLimited() {
        return mIsLimited;
    }

    public void setIsLimited(Boolean isLimited) {
        mIsLimited = isLimited;
    }

    public Long getLimitedNumber() {
        return mLimitedNumber;
    }

    public void setLimitedNumber(Long limitedNumber) {
        mLimitedNumber = limitedNumber;
    }

    public String getPackageCategory() {
        return mPackageCategory;
    }

    public void setPackageCategory(String packageCategory) {
        mPackageCategory = packageCategory;
    }

    public String getPaymentType() {
        return mPaymentType;
    }

    public void setPaymentType(String paymentType) {
        mPaymentType = paymentType;
    }

    public String getPlanId() {
        return mPlanId;
    }

    public void setPlanId(String planId) {
        mPlanId = planId;
    }

    public Long getPrice() {
        return mPrice;
    }

    public void setPrice(Long price) {
        mPrice = price;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        mUpdatedAt = updatedAt;
    }

    public String getUser() {
        return mUser;
    }

    public void setUser(String user) {
        mUser = user;
    }

    public Long get_V() {
        return m_V;
    }

    public void set_V(Long _V) {
        m_V = _V;
    }

    public String get_id() {
        return m_id;
    }

    public void set_id(String _id) {
        m_id = _id;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Returns 0 rather than null when the key was absent, because of the constructor default.
     */
    public Long getTotalOrders() {
        return totalOrders;
    }

    public void setTotalOrders(Long totalOrders) {
        this.totalOrders = totalOrders;
    }

    public ExtrasPackage getExtra() {
        return extra;
    }

    public void setExtra(ExtrasPackage extra) {
        this.extra = extra;
    }

    public Long getNewOrders() {
        return newOrders;
    }

    public void setNewOrders(Long newOrders) {
        this.newOrders = newOrders;
    }

    public Long getTotalTenure() {
        return totalTenure;
    }

    public void setTotalTenure(Long totalTenure) {
        this.totalTenure = totalTenure;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
