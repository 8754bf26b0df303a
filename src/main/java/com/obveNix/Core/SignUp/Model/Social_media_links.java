/*
 * Gson-mapped wrapper whose one field turns the JSON array media_links into a list of Media_links
 * entries; Detail holds it as social_media_links.
 */
package com.obveNix.Core.SignUp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Social_media_links {

    @SerializedName("media_links")
    @Expose
    private List<Media_links> media_links;

    public List<Media_links> getMedia_links()
    {
        return media_links;
    }

    public void setMedia_links(List<Media_links> media_links)
    {
        this.media_links = media_links;
    }

}
