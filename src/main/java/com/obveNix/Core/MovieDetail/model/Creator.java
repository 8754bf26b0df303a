/*
 * Holds the image, name and permaLink strings of the creator object in MovieDetailData, filled by
 * Gson from matching JSON keys. A missing key leaves the matching field null.
 */
package com.obveNix.Core.MovieDetail.model;

import com.google.gson.annotations.SerializedName;

public class Creator {

    @SerializedName("image")
    private String mImage;
    @SerializedName("name")
    private String mName;
    @SerializedName("permaLink")
    private String mPermaLink;

    public String getImage() {
        return mImage;
    }

    public String getName() {
        return mName;
    }

    public String getPermaLink() {
        return mPermaLink;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPermaLink(String permaLink) {
        mPermaLink = permaLink;
    }

}
