/*
 * Gson model with mimeType as its only settable field. Each string stays null when its key is
 * missing.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A file attached to a post: its link, thumbnail and MIME type.
 */
public class Attachment {

    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("thumb")
    @Expose
    private String thumb;
    @SerializedName("mimeType")
    @Expose
    private String mimeType;
    /**
     * A second link, read from the file_url key, kept apart from url.
     */
    @SerializedName("file_url")
    @Expose
    private String file_url;

    public String getUrl() {
        return url;
    }

    public String getThumb() {
        return thumb;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getFile_url() {
        return file_url;
    }
}
