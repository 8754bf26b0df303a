/*
 * Request body for posting a comment: the comment text plus the integer content type and object id
 * that point at the commented item. Gson writes each field under its snake_case key, and by
 * default it leaves out any field that is null.
 */
package com.obveNix.Core.Feed.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostComment
{
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("content_type")
    @Expose
    private Integer contentType;
    @SerializedName("object_id")
    @Expose
    private Integer objectId;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }
}
