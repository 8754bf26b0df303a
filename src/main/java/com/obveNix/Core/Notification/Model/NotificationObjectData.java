/*
 * Gson-mapped detail object embedded in a notification, holding an id, title, raised percentage,
 * target amount, a thumbnail image and a days-left count. The numbers use boxed types, so each
 * getter returns null when its key is absent, and only the thumbnail getter substitutes a default.
 */
package com.obveNix.Core.Notification.Model;

import com.obveNix.Core.Discover.Model.ThumbnailImage;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationObjectData {

    /**
     * Expose affects only a Gson instance built to exclude fields without it; otherwise every
     * annotated field here is mapped the same way.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("amount_raised_percent")
    @Expose
    private Double amountRaisedPercent;
    @SerializedName("amount_target")
    @Expose
    private Integer amountTarget;
    @SerializedName("thumbnail_image")
    @Expose
    private ThumbnailImage thumbnailImage;
    /**
     * The blank line does not detach these annotations; they still apply to the field below.
     */
    @SerializedName("num_of_days_left_to_release")
    @Expose

    private Integer numOfDaysLeftToRelease;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Double getAmountRaisedPercent() {
        return amountRaisedPercent;
    }

    public void setAmountRaisedPercent(Double amountRaisedPercent) {
        this.amountRaisedPercent = amountRaisedPercent;
    }

    public Integer getAmountTarget() {
        return amountTarget;
    }

    public void setAmountTarget(Integer amountTarget) {
        this.amountTarget = amountTarget;
    }

    /**
     * Returns a new empty ThumbnailImage on each call when none was parsed, without storing it, so
     * changes made to that returned object are lost on the next call.
     */
    public ThumbnailImage getThumbnailImage() {
        if (thumbnailImage == null) {
            return new ThumbnailImage();
        }
        return thumbnailImage;
    }

    public void setThumbnailImage(ThumbnailImage thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public Integer getNumOfDaysLeftToRelease() {
        return numOfDaysLeftToRelease;
    }

    public void setNumOfDaysLeftToRelease(Integer numOfDaysLeftToRelease) {
        this.numOfDaysLeftToRelease = numOfDaysLeftToRelease;
    }
}
