/*
 * Gson model of a comment on a post, with the same keys as Comment but typing the author as
 * Profile's UserComment rather than PostAuthor.
 */
package com.obveNix.Core.CuratorPackage.model;

import com.obveNix.Core.Profile.Model.UserComment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentOfpostRes {
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * Boxed Boolean: null when isEdited is absent.
     */
    @SerializedName("isEdited")
    @Expose
    private Boolean isEdited;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("user")
    @Expose
    private UserComment user;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsEdited() {
        return isEdited;
    }

    public String getTime() {
        return time;
    }

    public UserComment getUser() {
        return user;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsEdited(Boolean isEdited) {
        this.isEdited = isEdited;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUser(UserComment user) {
        this.user = user;
    }
}
