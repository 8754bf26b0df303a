/*
 * One video entry parsed by Gson, with all four values kept as strings. MovieDetailFragment
 * rebuilds one from the JSON in its arguments and hands it to the presenter, which reads only
 * videoId.
 */
package com.obveNix.Core.Movie.models;

import com.google.gson.annotations.SerializedName;

public class ListItem {
    @SerializedName("created")
    private String created;
    @SerializedName("name")
    private String name;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("videoId")
    private String videoId;

    public String getCreated() {
        return created;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVideoId() {
        return videoId;
    }
}
