/*
 * Gson data holder for one picture record: image strings in three sizes, flags for moderation and
 * for whether it is a cover or profile picture, raw timestamps and an owner value. All fields
 * carry @Expose, and the getters and setters pass values through with no conversion.
 */
package com.obveNix.Core.Discover.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, Integer or Boolean, all serializable themselves, so writing an instance
 * with Java serialization depends on no other class.
 */
public class ProfilePic implements Serializable {

    @Expose
    @SerializedName("admin_notes")
    private String adminNotes;
    /**
     * The Boolean flags are wrappers and stay null when their key is absent. Unboxing them, as in
     * if (pic.getHidden()), throws NullPointerException for such records.
     */
    @Expose
    @SerializedName("blacklist")
    private Boolean blacklist;
    @Expose
    @SerializedName("content_type_id")
    private Integer contentTypeId;
    /**
     * Kept as the raw server string. Unlike Participant.getCreated, nothing here parses or formats
     * it.
     */
    @Expose
    @SerializedName("created")
    private String created;
    @Expose
    @SerializedName("hidden")
    private Boolean hidden;
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * The full image and its large and small thumbnails are three separate strings, and any of
     * them may be null on its own.
     */
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("image_large_thumbnail")
    private String imageLargeThumbnail;
    @Expose
    @SerializedName("image_small_thumbnail")
    private String imageSmallThumbnail;
    /**
     * Three more nullable Boolean flags, decoded the same way as blacklist and hidden.
     */
    @Expose
    @SerializedName("is_adult_content")
    private Boolean isAdultContent;
    @Expose
    @SerializedName("is_cover_pic")
    private Boolean isCoverPic;
    @Expose
    @SerializedName("is_profile_pic")
    private Boolean isProfilePic;
    @Expose
    @SerializedName("modified")
    private String modified;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * Holds a plain Integer from the JSON, not a nested user object like the User fields of other
     * models in this package.
     */
    @Expose
    @SerializedName("user")
    private Integer user;

    public String getAdminNotes() {
        return adminNotes;
    }

    public Boolean getBlacklist() {
        return blacklist;
    }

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

    public String getImage() {
        return image;
    }

    public String getImageLargeThumbnail() {
        return imageLargeThumbnail;
    }

    public String getImageSmallThumbnail() {
        return imageSmallThumbnail;
    }

    public Boolean getIsAdultContent() {
        return isAdultContent;
    }

    public Boolean getIsCoverPic() {
        return isCoverPic;
    }

    public Boolean getIsProfilePic() {
        return isProfilePic;
    }

    public String getModified() {
        return modified;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUser() {
        return user;
    }

    public void setAdminNotes(String adminNotes) {
        this.adminNotes = adminNotes;
    }

    public void setBlacklist(Boolean blacklist) {
        this.blacklist = blacklist;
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

    public void setIsAdultContent(Boolean isAdultContent) {
        this.isAdultContent = isAdultContent;
    }

    public void setIsCoverPic(Boolean isCoverPic) {
        this.isCoverPic = isCoverPic;
    }

    public void setIsProfilePic(Boolean isProfilePic) {
        this.isProfilePic = isProfilePic;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(Integer user) {
        this.user = user;
    }

}
