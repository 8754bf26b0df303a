/*
 * Profile of a user as read from JSON by Gson, with two getters that normalise missing values. A
 * null full name reads as an empty string, and a null or empty picture URL reads as null. Every
 * other getter returns the raw field.
 */
package com.obveNix.app.model;

import com.obveNix.Core.Discover.Model.ProfilePic;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("account_verified")
    @Expose
    private Boolean accountVerified;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("gender")
    @Expose
    private Integer gender;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("nickname")
    @Expose
    private String nickName;
    @SerializedName("profile_pic")
    @Expose
    private ProfilePic profilePic;
    @SerializedName("profile_pic_url")
    @Expose
    private String profilePicUrl;
    @SerializedName("profile_pic_url_large_thumbnail")
    @Expose
    private String profilePicUrlLargeThumbnail;
    @SerializedName("profile_pic_url_small_thumbnail")
    @Expose
    private String profilePicUrlSmallThumbnail;
    @SerializedName("shareable_url")
    @Expose
    private String shareableUrl;

    public Boolean getAccountVerified() {
        return accountVerified;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Returns an empty string in place of null, so callers can show or join the name without a
     * null check.
     */
    public String getFullName() {
        return fullName == null ? "" : fullName;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNickName() {
        return nickName;
    }

    public ProfilePic getProfilePic() {
        return profilePic;
    }

    /**
     * Callers see a single "no picture" value: null covers both an absent key and an empty string.
     */
    public String getProfilePicUrl() {
        return (profilePicUrl != null && !profilePicUrl.isEmpty()) ? profilePicUrl : null;
    }

    public String getProfilePicUrlLargeThumbnail() {
        return profilePicUrlLargeThumbnail;
    }

    public String getProfilePicUrlSmallThumbnail() {
        return profilePicUrlSmallThumbnail;
    }

    public String getShareableUrl() {
        return shareableUrl;
    }
}
