/*
 * Describes one episode inside a Series, as parsed by Gson, with its banner, description,
 * duration, id and title. It also holds a nested Playback object carrying the dash and hls
 * strings. The id is a String here, while MovieDetailData uses a Long id, so the two are parsed
 * differently.
 */
package com.obveNix.Core.MovieDetail.model;

import com.google.gson.annotations.SerializedName;

public class Episode {

    @SerializedName("banner")
    private String mBanner;
    @SerializedName("description")
    private String mDescription;
    /**
     * This is a boxed Long so that a missing duration stays null instead of defaulting to zero.
     * Callers must check it for null before unboxing.
     */
    @SerializedName("duration")
    private Long mDuration;
    @SerializedName("id")
    private String mId;
    @SerializedName("playback")
    private Playback mPlayback;
    @SerializedName("title")
    private String mTitle;

    public String getBanner() {
        return mBanner;
    }

    public String getDescription() {
        return mDescription;
    }

    public Long getDuration() {
        return mDuration;
    }

    public String getId() {
        return mId;
    }

    public Playback getPlayback() {
        return mPlayback;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setBanner(String banner) {
        mBanner = banner;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setDuration(Long duration) {
        mDuration = duration;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setPlayback(Playback playback) {
        mPlayback = playback;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

}
