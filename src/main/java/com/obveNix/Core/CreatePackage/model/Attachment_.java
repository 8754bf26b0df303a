package com.obveNix.Core.CreatePackage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One delivery attachment of a package: where it is, its type and its file name.
 */
public class Attachment_ {

    /**
     * Gson fills these fields from the matching JSON keys; a missing key leaves the field null.
     */
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("mimeType")
    @Expose
    private String mimeType;
    @SerializedName("name")
    @Expose
    private String name;

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getName() {
        return name;
    }
}
