/*
 * Write-only twin of SocailLink, used for sending: the caller fills the five links through setters
 * and Gson writes them under the same keys. A field that is never set stays null, and a default
 * Gson instance leaves null fields out of the JSON it writes unless it is configured to serialize
 * nulls.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user's links elsewhere, as sent with a profile update.
 */
public class SocailLinks {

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

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    public void setLinkedin(String linkedin) {
        this.linkedin = linkedin;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }
}
