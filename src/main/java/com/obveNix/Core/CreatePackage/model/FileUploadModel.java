package com.obveNix.Core.CreatePackage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a delivery file upload: the stored file in "data".
 */
public class FileUploadModel {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Attachment_ data;

    public Attachment_ getData() {
        return data;
    }
}
