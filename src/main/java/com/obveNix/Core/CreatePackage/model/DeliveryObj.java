/*
 * Gson binding for the delivery details nested inside ExtrasPackage: a description and a list of
 * Attachment_ entries. Both fields carry @Expose, which has an effect only when the Gson instance
 * is built to exclude fields that lack it.
 */
package com.obveNix.Core.CreatePackage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryObj {

    @SerializedName("attachment")
    @Expose
    private List<Attachment_> attachment = null;
    @SerializedName("description")
    @Expose
    private String description;

    public List<Attachment_> getAttachment() {
        return attachment;
    }

    public void setAttachment(List<Attachment_> attachment) {
        this.attachment = attachment;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
