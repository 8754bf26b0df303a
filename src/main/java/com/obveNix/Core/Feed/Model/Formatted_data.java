/*
 * Carries the formatted content block of a feed entry as Gson reads it: text, type strings, image
 * and video links, contest fields and a nested PlayBack. Most accessors pass fields straight
 * through. A few getters normalise blanks so callers need fewer checks: empty or null image links
 * come back as null, and a null title or data_type comes back as an empty string.
 */
package com.obveNix.Core.Feed.Model;

import com.obveNix.Core.Discover.Model.PlayBack;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Formatted_data implements Serializable {

    /**
     * Gson builds this class through its implicit no-argument constructor, so if the JSON omits
     * url, the literal text "null" set here remains and getUrl returns it unchanged.
     */
    @Expose
    @SerializedName("url")
    private String url = "null";

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("data_type")
    private String data_type;

    @Expose
    @SerializedName("image_small_thumbnail")
    private String image_small_thumbnail;

    @SerializedName("isStream")
    Boolean stream=false;

    /**
     * Returns null for a null or empty image. The default text "null" is neither, so when the key
     * is missing that text comes back as-is.
     */
    public String getImage() {
        if(image!=null && !image.isEmpty())
            return image;
        else{
            return null;
        }
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Defaults to the literal text "null", not a null reference, so getVideo yields null only if
     * the JSON or setVideo supplies one.
     */
    @SerializedName("video")
    String video="null";
    @Expose
    @SerializedName("image")
    private String image = "null";

    public String getUser_media_type() {
        return user_media_type;
    }

    public void setUser_media_type(String user_media_type) {
        this.user_media_type = user_media_type;
    }

    @Expose
    @SerializedName("user_media_type")
    private String user_media_type;

    @Expose
    @SerializedName("brief_description")
    private String brief_description;

    @Expose
    @SerializedName("complete_description")
    private String complete_description;

    @Expose
    @SerializedName("image_large_thumbnail")
    private String image_large_thumbnail;

    @SerializedName("contest_id")
    private Integer contestId;

    @SerializedName("contest_file_type")
    private String contestFileType;

    @SerializedName("playback")
    private PlayBack playBack;

    public String getBrief_description() {
        return brief_description;
    }

    public void setBrief_description(String brief_description) {
        this.brief_description = brief_description;
    }

    public String getComplete_description() {
        return complete_description;
    }

    public void setComplete_description(String complete_description) {
        this.complete_description = complete_description;
    }

    /**
     * Same blank rule as getImage: an empty string from the server reads as no thumbnail.
     */
    public String getImage_large_thumbnail() {
        if(image_large_thumbnail!=null && !image_large_thumbnail.isEmpty())
            return image_large_thumbnail;
        else{
            return null;
        }
    }

    public void setImage_large_thumbnail(String image_large_thumbnail) {
        this.image_large_thumbnail = image_large_thumbnail;
    }
    public Integer getContestId() {
        return contestId;
    }

    public void setContestId(Integer contestId) {
        this.contestId = contestId;
    }

    public String getContestFileType() {
        return contestFileType;
    }

    public void setContestFileType(String contestFileType) {
        this.contestFileType = contestFileType;
    }

    public String getUrl() {
        return url;

    }

    public PlayBack getPlayBack() {
        return playBack;
    }

    public void setPlayBack(PlayBack playBack) {
        this.playBack = playBack;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Null becomes "", so an absent title and an empty one look the same to callers.
     */
    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Null becomes "", so a call such as getData_type().equals(x) cannot throw on a missing type.
     */
    public String getData_type() {
        return data_type == null ? "" : data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getImage_small_thumbnail() {
        return image_small_thumbnail;
    }

    public void setImage_small_thumbnail(String image_small_thumbnail) {
        this.image_small_thumbnail = image_small_thumbnail;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public Boolean getStream() {
        return stream;
    }

    public void setStream(Boolean stream) {
        this.stream = stream;
    }
}
