/*
 * Holds one image record as Gson reads it from JSON, with each field filled from the key named in
 * its SerializedName annotation and left null when that key is absent. Getters return the stored
 * values unchanged, except getImage, which turns an empty string into null. Setters overwrite
 * fields without checks.
 */
package com.obveNix.Core.Discover.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThumbnailImage {
    /**
     * Every field uses a boxed type, so a missing or JSON-null key reads back as null rather than
     * 0 or false, and callers that unbox these need a null check first.
     */
    @SerializedName("content_type_id")
    @Expose
    private Integer contentTypeId;
    /**
     * The created and modified timestamps stay as the raw JSON strings, and nothing here parses
     * them.
     */
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("hidden")
    @Expose
    private Boolean hidden;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("image_large_thumbnail")
    @Expose
    private String imageLargeThumbnail;
    @SerializedName("image_small_thumbnail")
    @Expose
    private String imageSmallThumbnail;
    @SerializedName("is_profile_picture")
    @Expose
    private Boolean isProfilePicture;
    @SerializedName("modified")
    @Expose
    private String modified;
    @SerializedName("movie")
    @Expose
    private Integer movie;
    @SerializedName("title")
    @Expose
    private String title;

    public Integer getContentTypeId() {
        return contentTypeId;
    }

    public String getCreated() {
        return created;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Empty and null both come back as null, so callers test one case: an image of "" returns
     * null, while "a.jpg" returns "a.jpg". The thumbnail getters below do not normalise this way
     * and can return "".
     */
    public String getImage() {
        if (image == null || image.isEmpty()) {
            return null;
        }
        return image;
    }

    public String getImageLargeThumbnail() {
        return imageLargeThumbnail;
    }

    public String getImageSmallThumbnail() {
        return imageSmallThumbnail;
    }

    public Boolean getIsProfilePicture() {
        return isProfilePicture;
    }

    public String getModified() {
        return modified;
    }

    public Integer getMovie() {
        return movie;
    }

    public String getTitle() {
        return title;
    }

    public void setContentTypeId(Integer contentTypeId) {
        this.contentTypeId = contentTypeId;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageLargeThumbnail(String imageLargeThumbnail) {
        this.imageLargeThumbnail = imageLargeThumbnail;
    }

    public void setImageSmallThumbnail(String imageSmallThumbnail) {
        this.imageSmallThumbnail = imageSmallThumbnail;
    }

    public void setIsProfilePicture(Boolean isProfilePicture) {
        this.isProfilePicture = isProfilePicture;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setMovie(Integer movie) {
        this.movie = movie;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
