/*
 * Holds one banner entry that Gson fills from the keys bannerImage, id and title. A key missing
 * from the JSON leaves its field null, or 0 for id.
 */
package com.obveNix.Core.Movie.models;

import com.google.gson.annotations.SerializedName;

public class BannersItem {
    @SerializedName("bannerImage")
    private String bannerImage;
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;

    public String getBannerImage() {
        return bannerImage;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
