/*
 * Describes one profile image record read from JSON: its id, title, image path and thumbnails,
 * reaction counters, flags, admin notes and timestamps. Fields carry only @SerializedName, not
 * @Expose, so a Gson set to exclude fields lacking @Expose would leave every field at its default.
 * Only getters are declared, so values come from deserialization.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.SerializedName;

public class ProfileUrl {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a string becomes String, an
     * object becomes a map, a number becomes Double, and null stays null. Callers must check the
     * type before casting.
     */
    @SerializedName("image_small_thumbnail")
    private Object imageSmallThumbnail;
    @SerializedName("image_large_thumbnail")
    private Object imageLargeThumbnail;
    /**
     * Counts are primitive ints, so a missing key reads as 0.
     */
    @SerializedName("like_count")
    private int likeCount;
    @SerializedName("unlike_count")
    private int unlikeCount;
    @SerializedName("shortlist_count")
    private int shortlistCount;
    @SerializedName("favourite_count")
    private int favouriteCount;
    @SerializedName("is_cover_pic")
    private boolean isCoverPic;
    @SerializedName("is_profile_pic")
    private boolean isProfilePic;
    /**
     * Unlike the other is_ flags this is an int, so the JSON value must be numeric; this class
     * gives no meaning to particular values.
     */
    @SerializedName("is_liked")
    private int isLiked;
    @SerializedName("is_shortlisted")
    private boolean isShortlisted;
    @SerializedName("is_favourited")
    private boolean isFavourited;
    @SerializedName("admin_notes")
    private String adminNotes;
    @SerializedName("is_adult_content")
    private boolean isAdultContent;
    /**
     * Creation and modification times stay as unparsed strings.
     */
    @SerializedName("created")
    private String created;
    @SerializedName("modified")
    private String modified;
    @SerializedName("hidden")
    private boolean hidden;
    @SerializedName("blacklist")
    private boolean blacklist;
    @SerializedName("content_type_id")
    private int contentTypeId;

    public String getAdminNotes() {
        return adminNotes;
    }

    public int getContentTypeId() {
        return contentTypeId;
    }

    public String getCreated() {
        return created;
    }

    public int getFavouriteCount() {
        return favouriteCount;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Object getImageLargeThumbnail() {
        return imageLargeThumbnail;
    }

    public Object getImageSmallThumbnail() {
        return imageSmallThumbnail;
    }

    public int getIsLiked() {
        return isLiked;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getModified() {
        return modified;
    }

    public int getShortlistCount() {
        return shortlistCount;
    }

    public String getTitle() {
        return title;
    }

    public int getUnlikeCount() {
        return unlikeCount;
    }

    public boolean isBlacklist() {
        return blacklist;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isIsAdultContent() {
        return isAdultContent;
    }

    public boolean isIsCoverPic() {
        return isCoverPic;
    }

    public boolean isIsFavourited() {
        return isFavourited;
    }

    public boolean isIsProfilePic() {
        return isProfilePic;
    }

    public boolean isIsShortlisted() {
        return isShortlisted;
    }
}
