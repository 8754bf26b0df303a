/*
 * Mutable Gson model of a single comment: content, edit flag, time, _id and the author as a
 * PostAuthor from the Profile model, with setters so callers can build or adjust instances after
 * parsing.
 */
package com.obveNix.Core.CuratorPackage.model;

import com.obveNix.Core.Profile.Model.PostAuthor;
import com.google.gson.annotations.SerializedName;

public class Comment {


    @SerializedName("content")
    private String mContent;
    /**
     * Boxed Boolean stays null when isEdited is missing, so check it before unboxing in a
     * condition.
     */
    @SerializedName("isEdited")
    private Boolean mIsEdited;
    /**
     * time is kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("time")
    private String mTime;
    @SerializedName("user")
    private PostAuthor mUser;
    @SerializedName("_id")
    private String m_id;

    public String getContent() {
        return mContent;
    }

    public Boolean getIsEdited() {
        return mIsEdited;
    }

    public String getTime() {
        return mTime;
    }

    public PostAuthor getUser() {
        return mUser;
    }

    public String get_id() {
        return m_id;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setIsEdited(Boolean isEdited) {
        mIsEdited = isEdited;
    }

    public void setTime(String time) {
        mTime = time;
    }

    public void setUser(PostAuthor user) {
        mUser = user;
    }

    public void set_id(String _id) {
        m_id = _id;
    }

}
