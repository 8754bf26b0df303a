/*
 * Wraps the list found under the media_links key, so in the JSON the links sit one level inside an
 * object.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Social_media_links {

    @Expose
    @SerializedName("media_links")
    private List<Media_links> media_links;

    public List<Media_links> getMedia_links() {
        return media_links;
    }

    public void setMedia_links(List<Media_links> media_links) {
        this.media_links = media_links;
    }
}
