/*
 * Describes a user attached to a feed entry or a winner record, as Gson reads it: id, names,
 * verification flag, points, profile link and picture fields, gender and nickname. Most string
 * fields start as "", so a missing key yields an empty string. Several getters add their own
 * fallbacks: names and nickname turn null into "", points turn null into "0", and the profile
 * picture URL turns empty into null.
 */
package com.obveNix.Core.Feed.Model;

import com.obveNix.Core.Discover.Model.ProfilePic;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User
{
    /**
     * Kept as a String, so compare it with equals; Gson reads a numeric JSON id as its text, e.g.
     * 42 becomes "42".
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("full_name")
    private String full_name="";

    /**
     * Boxed, so it is null when the key is missing and unboxing it without a check throws.
     */
    @Expose
    @SerializedName("account_verified")
    private Boolean account_verified;

    @Expose
    @SerializedName("total_points")
    private String totalPoints="";

    @Expose
    @SerializedName("shareable_url")
    private String shareable_url="";

    @Expose
    @SerializedName("last_name")
    private String last_name="";

    @Expose
    @SerializedName("first_name")
    private String first_name="";

    @Expose
    @SerializedName("profile_pic_url")
    private String profile_pic_url="";

    @Expose
    @SerializedName("profile_pic")
    private ProfilePic profile_pic;

    @Expose
    @SerializedName("profile_pic_url_small_thumbnail")
    private String profile_pic_url_small_thumbnail="";

    @Expose
    @SerializedName("gender")
    private Integer gender;

    @Expose
    @SerializedName("nickname")
    private String nickname="";

    /**
     * Null becomes "", which covers an explicit JSON null that replaced the field's default.
     */
    public String getFull_name() {
        return full_name == null ? "" : full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public Boolean getAccount_verified() {
        return account_verified;
    }

    public void setAccount_verified(Boolean account_verified) {
        this.account_verified = account_verified;
    }

    public String getShareable_url() {
        return shareable_url;
    }

    public void setShareable_url(String shareable_url) {
        this.shareable_url = shareable_url;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    /**
     * Returns null for a null or empty URL, so the default "" set on the field also comes back as
     * null and one null check covers both cases.
     */
    public String getProfile_pic_url() {
        if(profile_pic_url!=null && !profile_pic_url.isEmpty())
            return profile_pic_url;
        else{
            return null;
        }
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

    public ProfilePic getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(ProfilePic profile_pic) {
        this.profile_pic = profile_pic;
    }

    public String getProfile_pic_url_small_thumbnail() {
        return profile_pic_url_small_thumbnail;
    }

    public void setProfile_pic_url_small_thumbnail(String profile_pic_url_small_thumbnail) {
        this.profile_pic_url_small_thumbnail = profile_pic_url_small_thumbnail;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Same null-to-"" rule as getFull_name.
     */
    public String getNickname() {
        return nickname==null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Null becomes "0", while appending "" leaves a non-null value unchanged. A missing key
     * therefore gives "" and an explicit JSON null gives "0".
     */
    public String getTotalPoints() {
        if (totalPoints==null)
            return "0";
        return totalPoints+"";
    }

    public void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }
}
