/*
 * Holds one package-detail response that Gson fills from JSON, matching each field to the key in
 * its SerializedName. Most accessors just read or write a field. getCreatedAt and getUpdatedAt
 * instead parse the stored UTC timestamp and return it as day, short month name and year text.
 * When parsing fails, they show the current date.
 */
package com.obveNix.Core.PackageDetail;

import com.obveNix.Core.CreatePackage.model.ExtrasPackage;
import com.obveNix.Core.CreatePackage.model.OrderInfo;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class PackageDetailRes {

    /**
     * Gson matches these exact key strings, including spellings such as parchaseStatus and
     * avalibleOrders. Renaming a Java field is safe, but changing a key breaks the mapping.
     */
    @SerializedName("askShippingAddress")
    private Boolean mAskShippingAddress;
    @SerializedName("attachment")
    private String mAttachment;
    @SerializedName("createdAt")
    private String mCreatedAt;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("isLimited")
    private Boolean mIsLimited;
    @SerializedName("limitedNumber")
    private Long mLimitedNumber;
    @SerializedName("packageCategory")
    private String mPackageCategory;
    @SerializedName("paymentType")
    private String mPaymentType;
    @SerializedName("price")
    private Long mPrice;
    @SerializedName("shareUrl")
    private String mShareUrl;
    @SerializedName("status")
    private Long mStatus;
    @SerializedName("tags")
    private List<String> mTags;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("updatedAt")
    private String mUpdatedAt;
    @SerializedName("user")
    private User mUser;
    @SerializedName("_id")
    private String m_id;
    @SerializedName("totalPosts")
    private Integer totalPosts;
    @SerializedName("totalTenure")
    private Long totalTenure;
    /**
     * A boxed Integer, so a response without this key leaves it null. Unboxing it directly would
     * then throw.
     */
    @SerializedName("parchaseStatus")
    private Integer parchaseStatus;
    /**
     * These two start at 0. A response that leaves out the key keeps 0 rather than null, because
     * the class's default constructor runs the initializers before Gson fills fields.
     */
    @SerializedName("avalibleOrders")
    private Integer availableOrders =0;
    @SerializedName("newOrders")
    private Integer newOrders = 0 ;
    @SerializedName("orderInfo")
    private OrderInfo orderInfo;
    @SerializedName("purchaseId")
    private String purchaseId;
    @SerializedName("extra")
    private ExtrasPackage extra;

    public ExtrasPackage getExtra() {
        return extra;
    }

    public Boolean getAskShippingAddress() {
        return mAskShippingAddress;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public String getAttachment() {
        return mAttachment;
    }

    public Integer getAvailableOrders() {
        return availableOrders;
    }

    /**
     * Returns display text, not the raw stored value. A timestamp shaped like the first pattern,
     * with milliseconds and a trailing Z, parses. One without the milliseconds part throws
     * ParseException, and the result falls back to the current date.
     */
    public String getCreatedAt() {
        SimpleDateFormat df = null;
        try {
            // The trailing 'Z' is a quoted literal, so the zone letter is matched but not applied.
            // The time is read as UTC.
            df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The second pattern, without milliseconds and with a zone field, is used only when
        // building the first formatter threw. It is not tried after a failed parse.
        if (df == null) {
            try {
                df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Starts as the current time and is only replaced by a successful parse. Any
        // ParseException therefore shows today's date instead of an error. Only ParseException is
        // caught here, so other failures propagate.
        Date dateResponse = new Date();
        if (df != null) {
            try {
                dateResponse = df.parse(mCreatedAt);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // This formatter uses the device's default time zone and locale. The shown day can differ
        // from the UTC day parsed: 23:30 UTC viewed at UTC+2 shows the following day. The month
        // abbreviation follows the device language.
        String formattedDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
                .format(dateResponse);

        return "" + formattedDate;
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

    public Integer getNewOrders() {
        return newOrders;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public String getPackageCategory() {
        return mPackageCategory;
    }

    public Integer getParchaseStatus() {
        return parchaseStatus;
    }

    public String getPaymentType() {
        return mPaymentType;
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

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object. It is
     * null when the response had no tags key.
     */
    public List<String> getTags() {
        return mTags;
    }

    public String getTitle() {
        return mTitle;
    }

    public Integer getTotalPosts() {
        return totalPosts;
    }

    public Long getTotalTenure() {
        return totalTenure;
    }

    public String getUpdatedAt() {
        // Runs the same steps as getCreatedAt on mUpdatedAt, with the same current-date fallback.
        // A change to either parsing path should be made in both.
        SimpleDateFormat df = null;
        try {
            df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (df == null) {
            try {
                df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        Date dateResponse = new Date();
        if (df != null) {
            try {
                dateResponse = df.parse(mUpdatedAt);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        String formattedDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
                .format(dateResponse);

        return "" + formattedDate;
    }

    public User getUser() {
        return mUser;
    }

    public String get_id() {
        return m_id;
    }

    public void setAskShippingAddress(Boolean mAskShippingAddress) {
        this.mAskShippingAddress = mAskShippingAddress;
    }

    public void setAttachment(String mAttachment) {
        this.mAttachment = mAttachment;
    }

    public void setAvailableOrders(Integer availableOrders) {
        this.availableOrders = availableOrders;
    }

    /**
     * Takes the raw server timestamp, not the text getCreatedAt returns. Passing that output back
     * in would fail to parse, and the getter would then show the current date.
     */
    public void setCreatedAt(String mCreatedAt) {
        this.mCreatedAt = mCreatedAt;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public void setIsLimited(Boolean mIsLimited) {
        this.mIsLimited = mIsLimited;
    }

    public void setLimitedNumber(Long mLimitedNumber) {
        this.mLimitedNumber = mLimitedNumber;
    }

    public void setNewOrders(Integer newOrders) {
        this.newOrders = newOrders;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setPackageCategory(String mPackageCategory) {
        this.mPackageCategory = mPackageCategory;
    }

    public void setParchaseStatus(Integer parchaseStatus) {
        this.parchaseStatus = parchaseStatus;
    }

    public void setPaymentType(String mPaymentType) {
        this.mPaymentType = mPaymentType;
    }

    public void setPrice(Long mPrice) {
        this.mPrice = mPrice;
    }

    public void setShareUrl(String mShareUrl) {
        this.mShareUrl = mShareUrl;
    }

    public void setStatus(Long mStatus) {
        this.mStatus = mStatus;
    }

    public void setTags(List<String> mTags) {
        this.mTags = mTags;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setTotalPosts(Integer totalPosts) {
        this.totalPosts = totalPosts;
    }

    public void setTotalTenure(Long totalTenure) {
        this.totalTenure = totalTenure;
    }

    /**
     * Like setCreatedAt, this expects the raw timestamp that getUpdatedAt parses.
     */
    public void setUpdatedAt(String mUpdatedAt) {
        this.mUpdatedAt = mUpdatedAt;
    }

    public void setUser(User mUser) {
        this.mUser = mUser;
    }

    public void set_id(String m_id) {
        this.m_id = m_id;
    }

}
