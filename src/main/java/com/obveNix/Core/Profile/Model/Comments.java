/*
 * Holds one comment as Gson reads it: its text, id, edited flag and time string, plus the posting
 * user as a nested UserComment. Each field is null when its key is absent.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comments {

    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("_id")
    @Expose
    private String id;

    /**
     * Returns the boxed isEdited value, which is null rather than false when the key is missing.
     */
    public Boolean getIsEdited() {
        return isEdited;
    }

    public void setIsEdited(Boolean isEdited) {
        this.isEdited = isEdited;
    }

    @SerializedName("isEdited")
    @Expose
    private Boolean isEdited;


    /**
     * Kept as the raw string from the server; nothing here parses it into a date.
     */
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("user")
    @Expose
    private UserComment user;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public UserComment getUser() {
        return user;
    }

    public void setUser(UserComment user) {
        this.user = user;
    }

}
