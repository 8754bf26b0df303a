/*
 * Gson model of one banner, filled from its JSON keys; a field stays null when its key is missing.
 */
package com.obveNix.Core.TopPackages.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One banner: its image, text and the package or user it opens.
 */
public class BannerList {

    /**
     * Filled from the "_id" key, not "id", so a rename on either side breaks the mapping.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("text")
    @Expose
    private String text;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }
}
