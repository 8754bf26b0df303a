/*
 * Holds a user profile that Gson reads from JSON, and because the class is Serializable it can
 * also go through Java serialization. The getters return fields as stored, except getNickname,
 * which turns null into an empty string, and getProfilePicUrl, which turns an empty string into
 * null. Setters store values without checks.
 */
package com.obveNix.Core.Discover.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {

    /**
     * Filled from the account_verified key and starts as false, so JSON without that key leaves it
     * false when Gson builds the object through the no-argument constructor.
     */
    @SerializedName("account_verified")
    @Expose
    private boolean account_user = false;

    /**
     * Typed as Object, so it holds whatever JSON type arrives. Under Gson's default handling a
     * number becomes a Double and a string becomes a String, so callers must check the type before
     * using it.
     */
    @SerializedName("debut_year")
    @Expose
    private Object debutYear;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("nickname")
    @Expose
    private String nickname;
    /**
     * Java serialization of a User also writes profilePic and debutYear, so the objects held in
     * them must be Serializable at run time or writing the User fails.
     */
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

    public Object getDebutYear() {
        return debutYear;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Never returns null: a missing nickname reads as "", so callers can use string methods on the
     * result directly.
     */
    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public ProfilePic getProfilePic() {
        return profilePic;
    }

    /**
     * Null and "" both come back as null, the opposite of what getNickname does. The thumbnail URL
     * getters below return the raw value.
     */
    public String getProfilePicUrl() {
        if (profilePicUrl == null || profilePicUrl.isEmpty()) {
            return null;
        }
        return profilePicUrl;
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

    public boolean isAccount_user() {
        return account_user;
    }

    public void setAccount_user(boolean account_user) {
        this.account_user = account_user;
    }

    public void setDebutYear(Object debutYear) {
        this.debutYear = debutYear;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProfilePic(ProfilePic profilePic) {
        this.profilePic = profilePic;
    }

    public void setProfilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }

    public void setProfilePicUrlLargeThumbnail(String profilePicUrlLargeThumbnail) {
        this.profilePicUrlLargeThumbnail = profilePicUrlLargeThumbnail;
    }

    public void setProfilePicUrlSmallThumbnail(String profilePicUrlSmallThumbnail) {
        this.profilePicUrlSmallThumbnail = profilePicUrlSmallThumbnail;
    }

    public void setShareableUrl(String shareableUrl) {
        this.shareableUrl = shareableUrl;
    }
}
