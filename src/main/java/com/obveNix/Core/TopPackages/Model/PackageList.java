/*
 * Gson data model for one package post in the top packages list: id, price and payment type as
 * strings, banner and user display text, tags, attached media and the post author. TopPostsAdapter
 * reads the post title, the first attachment's thumbnail and mime type, and the author's name,
 * picture and verified flag from it. Every field is a plain mutable value with a getter and
 * setter, mapped to the JSON key named in its annotation.
 */
package com.obveNix.Core.TopPackages.Model;

import com.obveNix.Core.PackageDetail.User;
import com.obveNix.Core.Profile.Model.Attachment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PackageList {

    @SerializedName("_id")
    @Expose
    private String _id;
    @SerializedName("paymentType")
    @Expose
    private String paymentType;
    /**
     * Kept as a String exactly as the JSON delivers it; no numeric parsing happens here.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("userDesc")
    @Expose
    private String userDesc;
    @SerializedName("userTitle")
    @Expose
    private String userTitle;
    @SerializedName("userSubTitle")
    @Expose
    private String userSubTitle;
    @SerializedName("userAvthar")
    @Expose
    private String userAvthar;
    @SerializedName("bannerTitle")
    @Expose
    private String bannerTitle;
    @SerializedName("bannerDesc")
    @Expose
    private String bannerDesc;
    @SerializedName("bannerCover")
    @Expose
    private String bannerCover;
    /**
     * Left null rather than empty when the JSON has no tags key, so callers must check before
     * iterating.
     */
    @SerializedName("tags")
    @Expose
    private List<String> tags = null;
    /**
     * Verification flag of the listing itself; the adapter takes its verified badge from the
     * author's flag instead, through getPostAuthor.
     */
    @SerializedName("accountVerified")
    @Expose
    private Boolean accountVerified;
    @SerializedName("postTitle")
    @Expose
    private String postTitle;
    @SerializedName("packageId")
    @Expose
    private String packageId;
    /**
     * Starts as an empty list so a post with no attachment key does not yield null, since Gson
     * builds the object through the implicit no-argument constructor, which runs this initializer
     * before the JSON is read. The adapter reads index 0 of this list for the thumbnail and mime
     * type.
     */
    @SerializedName("attachment")
    @Expose
    private List<Attachment> attachment = new ArrayList<>();

    /**
     * Defaults to an empty User for the same reason, so the adapter's author name and picture
     * lookups have an object to call even when postAuthor is absent.
     */
    @SerializedName("postAuthor")
    @Expose
    private User postAuthor = new User();


    public Boolean getAccountVerified() {
        return accountVerified;
    }

    public List<Attachment> getAttachment() {
        return attachment;
    }

    public String getBannerCover() {
        return bannerCover;
    }

    public String getBannerDesc() {
        return bannerDesc;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public User getPostAuthor() {
        return postAuthor;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public String getPrice() {
        return price;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getUserAvthar() {
        return userAvthar;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public String getUserSubTitle() {
        return userSubTitle;
    }

    public String getUserTitle() {
        return userTitle;
    }

    /**
     * Getter named after the raw "_id" key rather than a bean-style name.
     */
    public String get_id() {
        return _id;
    }

    public void setAccountVerified(Boolean accountVerified) {
        this.accountVerified = accountVerified;
    }

    public void setAttachment(List<Attachment> attachment) {
        this.attachment = attachment;
    }

    public void setBannerCover(String bannerCover) {
        this.bannerCover = bannerCover;
    }

    public void setBannerDesc(String bannerDesc) {
        this.bannerDesc = bannerDesc;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPostAuthor(User postAuthor) {
        this.postAuthor = postAuthor;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setUserAvthar(String userAvthar) {
        this.userAvthar = userAvthar;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public void setUserSubTitle(String userSubTitle) {
        this.userSubTitle = userSubTitle;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
