/*
 * Read-only counterpart of SocailLinks, with the same five keys, filled only by Gson and read
 * through getters. A key absent from the reply leaves its getter returning null, so callers check
 * before they use a value.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user's links elsewhere, as read with the profile ("socailLinks", as the API spells it).
 */
public class SocailLink {

    /**
     * Kept as the raw string the server sent; nothing here checks that it is a URL.
     */
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("youtube")
    @Expose
    private String youtube;
    @SerializedName("linkedin")
    @Expose
    private String linkedin;
    @SerializedName("instagram")
    @Expose
    private String instagram;
    @SerializedName("facebook")
    @Expose
    private String facebook;

    public String getWebsite() {
        return website;
    }

    public String getYoutube() {
        return youtube;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getFacebook() {
        return facebook;
    }
}
