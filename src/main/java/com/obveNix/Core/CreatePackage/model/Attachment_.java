package com.obveNix.Core.CreatePackage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One delivery attachment of a package: the uploaded file's address, type, thumbnail and name.
 */
public class Attachment_ {

    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("mimeType")
    @Expose
    private String mimeType;
    @SerializedName("thumb")
    @Expose
    private String thumb;
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
