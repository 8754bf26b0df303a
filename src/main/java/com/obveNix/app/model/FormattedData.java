/*
 * Gson model for the type-specific part of a feed entry, read only through its getters. Each field
 * takes the JSON key named in its @SerializedName, and a key missing from the reply leaves the
 * field null, so any getter may return null.
 */
package com.obveNix.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The type-specific part of a feed entry: what kind of item it is and the text, media and
 * thumbnail it shows.
 */
public class FormattedData {

    /**
     * Kept as a raw string; nothing here checks it against a fixed set of kinds.
     */
    @SerializedName("data_type")
    @Expose
    private String dataType;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("brief_description")
    @Expose
    private String briefDescription;
    @SerializedName("complete_description")
    @Expose
    private String completeDescription;
    @SerializedName("image_large_thumbnail")
    @Expose
    private String imageLargeThumbnail;
    @SerializedName("contest_file_type")
    @Expose
    private String contestFileType;
    @SerializedName("user_media_type")
    @Expose
    private String userMediaType;

    public String getDataType() {
        return dataType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getBriefDescription() {
        return briefDescription;
    }

    public String getCompleteDescription() {
        return completeDescription;
    }

    /**
     * ItemFeedUserVideoBindingImpl hands this URL to BindingAdapters.setGlide for the feed image.
     */
    public String getImageLargeThumbnail() {
        return imageLargeThumbnail;
    }

    public String getContestFileType() {
        return contestFileType;
    }

    public String getUserMediaType() {
        return userMediaType;
    }
}
