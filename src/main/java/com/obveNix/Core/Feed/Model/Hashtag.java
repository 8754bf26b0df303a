package com.obveNix.Core.Feed.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The hashtags offered for a video upload.
 */
public class Hashtag {

    /**
     * The upload screen prefixes each tag with "#", both when showing it and when inserting it.
     */
    @SerializedName("tag")
    @Expose
    private List<String> tag;

    public List<String> getTag() {
        return tag;
    }
}
