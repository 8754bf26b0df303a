package com.obveNix.Core.CreatePackage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a delivery file upload: the status, a message and the stored file.
 */
public class FileUploadModel {

    /**
     * A reply without "status" leaves this at 0.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no "data" object.
     */
    @SerializedName("data")
    @Expose
    private Attachment_ data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Attachment_ getData() {
        return data;
    }
}
