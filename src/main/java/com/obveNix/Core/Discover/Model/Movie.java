/*
 * Gson data holder for one movie card, carrying funding figures, days until release, a title and a
 * nested thumbnail object. Only the thumbnail getter does more than return its field.
 */
package com.obveNix.Core.Discover.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Movie {

    /**
     * The percentage is a Double and the target a Long, so fractional progress is kept and large
     * targets fit. Both are null if their key is absent.
     */
    @SerializedName("amount_raised_percent")
    @Expose
    private Double amountRaisedPercent;
    @SerializedName("amount_target")
    @Expose
    private Long amountTarget;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("num_of_days_left_to_release")
    @Expose
    private Integer numOfDaysLeftToRelease;
    @SerializedName("thumbnail_image")
    @Expose
    private ThumbnailImage thumbnailImage;
    @SerializedName("title")
    @Expose
    private String title;

    public Double getAmountRaisedPercent() {
        return amountRaisedPercent;
    }

    public Long getAmountTarget() {
        return amountTarget;
    }

    public Integer getId() {
        return id;
    }

    public Integer getNumOfDaysLeftToRelease() {
        return numOfDaysLeftToRelease;
    }

    /**
     * A missing thumbnail yields a fresh empty ThumbnailImage on every call instead of null. It is
     * not stored, so changes made to it are lost and two calls return different objects.
     */
    public ThumbnailImage getThumbnailImage() {
        return thumbnailImage==null?new ThumbnailImage():thumbnailImage;
    }

    public String getTitle() {
        return title;
    }

    public void setAmountRaisedPercent(Double amountRaisedPercent) {
        this.amountRaisedPercent = amountRaisedPercent;
    }

    public void setAmountTarget(Long amountTarget) {
        this.amountTarget = amountTarget;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNumOfDaysLeftToRelease(Integer numOfDaysLeftToRelease) {
        this.numOfDaysLeftToRelease = numOfDaysLeftToRelease;
    }

    public void setThumbnailImage(ThumbnailImage thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
