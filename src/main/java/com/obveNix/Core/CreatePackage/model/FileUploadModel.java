package com.obveNix.Core.CreatePackage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a delivery file upload: the stored attachment.
 */
public class FileUploadModel {

    @SerializedName("data")
    @Expose
    private Attachment_ data;

    public Attachment_ getData() {
        return data;
    }
}
