/*
 * Has the same three string fields and JSON keys as Creator (image, name and permaLink), so either
 * type can parse the same object. Gson leaves a field null when its key is missing.
 */
package com.obveNix.Core.MovieDetail.model;

import com.google.gson.annotations.SerializedName;

public class Director {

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
