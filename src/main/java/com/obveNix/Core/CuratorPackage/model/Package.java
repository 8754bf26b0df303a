/*
 * Mutable Gson model of a package record: title, description, price and currency, limited-quantity
 * settings, category, payment type, plan id, tags, share link and timestamps, with user kept as a
 * string. Each key maps to one field with a plain getter and setter. Nothing validates or derives
 * values, so related fields such as isLimited and limitedNumber are not kept in agreement.
 */
package com.obveNix.Core.CuratorPackage.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The class shares its simple name with java.lang.Package; code in this package resolves to this
 * class, while code elsewhere must import it explicitly.
 */
public class Package {

    @SerializedName("askShippingAddress")
    private Boolean mAskShippingAddress;
    /**
     * attachment and shareUrl are kept as raw strings; nothing here checks their format.
     */
    @SerializedName("attachment")
    private String mAttachment;
    @SerializedName("createdAt")
    private String mCreatedAt;
    @SerializedName("currency")
    private String mCurrency;
    @SerializedName("description")
    private String mDescription;
    /**
     * Boxed Boolean: null when isLimited is absent, which differs from false;
     * Boolean.TRUE.equals(getIsLimited()) treats null as not limited.
     */
    @SerializedName("isLimited")
    private Boolean mIsLimited;
    /**
     * Read independently of isLimited, so a value may be present even when isLimited is false or
     * null.
     */
    @SerializedName("limitedNumber")
    private Long mLimitedNumber;
    @SerializedName("packageCategory")
    private String mPackageCategory;
    /**
     * paymentType and packageCategory are free strings; no enumeration constrains their values.
     */
    @SerializedName("paymentType")
    private String mPaymentType;
    /**
     * planId is stored as sent, and no link to paymentType is enforced.
     */
    @SerializedName("planId")
    private String mPlanId;
    /**
     * Boxed Long: a JSON 499 parses to 499L, while 499.5 makes Gson throw; the field is null if
     * price is missing.
     */
    @SerializedName("price")
    private Long mPrice;
    @SerializedName("shareUrl")
    private String mShareUrl;
    @SerializedName("status")
    private Long mStatus;
    /**
     * Tags are untyped, so string tags arrive as String and object tags as LinkedTreeMap; the list
     * is returned and stored by reference.
     */
    @SerializedName("tags")
    private List<Object> mTags;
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

    public Boolean getAskShippingAddress() {
        return mAskShippingAddress;
    }

    public String getAttachment() {
        return mAttachment;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public String getDescription() {
        return mDescription;
    }

    public Boolean getIsLimited() {
        return mIsLimited;
    }

    public Long getLimitedNumber() {
        return mLimitedNumber;
    }

    public String getPackageCategory() {
        return mPackageCategory;
    }

    public String getPaymentType() {
        return mPaymentType;
    }

    public String getPlanId() {
        return mPlanId;
    }

    public Long getPrice() {
        return mPrice;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    public Long getStatus() {
        return mStatus;
    }

    public List<Object> getTags() {
        return mTags;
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

    public void setAskShippingAddress(Boolean askShippingAddress) {
        mAskShippingAddress = askShippingAddress;
    }

    public void setAttachment(String attachment) {
        mAttachment = attachment;
    }

    public void setCreatedAt(String createdAt) {
        mCreatedAt = createdAt;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setIsLimited(Boolean isLimited) {
        mIsLimited = isLimited;
    }

    public void setLimitedNumber(Long limitedNumber) {
        mLimitedNumber = limitedNumber;
    }

    public void setPackageCategory(String packageCategory) {
        mPackageCategory = packageCategory;
    }

    public void setPaymentType(String paymentType) {
        mPaymentType = paymentType;
    }

    public void setPlanId(String planId) {
        mPlanId = planId;
    }

    public void setPrice(Long price) {
        mPrice = price;
    }

    public void setShareUrl(String shareUrl) {
        mShareUrl = shareUrl;
    }

    public void setStatus(Long status) {
        mStatus = status;
    }

    public void setTags(List<Object> tags) {
        mTags = tags;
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
