/*
 * Describes one series in MovieDetailData's series list, with its description, id, title and an
 * ordered list of Episode objects that Gson fills from the episodes key. The id is a String, which
 * matches Episode but not the Long id of MovieDetailData.
 */
package com.obveNix.Core.MovieDetail.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Series {

    @SerializedName("description")
    private String mDescription;
    @SerializedName("episodes")
    private List<Episode> mEpisodes;
    @SerializedName("id")
    private String mId;
    @SerializedName("title")
    private String mTitle;

    public String getDescription() {
        return mDescription;
    }

    public List<Episode> getEpisodes() {
        return mEpisodes;
    }

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setEpisodes(List<Episode> episodes) {
        mEpisodes = episodes;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

}
