/*
 * Maps a post's likes record from the same keys as DataItem (_id, postId, __v and likes), but with
 * a boxed version number and Like entries.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataLike {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("postId")
    @Expose
    private String postId;
    @SerializedName("__v")
    @Expose
    private Integer v;
    /**
     * Initialised to null and replaced only when the JSON has a likes key, so getLikes can return
     * null.
     */
    @SerializedName("likes")
    @Expose
    private List<Like> likes = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public Integer getV() {
        return v;
    }

    public void setV(Integer v) {
        this.v = v;
    }

    public List<Like> getLikes() {
        return likes;
    }

    public void setLikes(List<Like> likes) {
        this.likes = likes;
    }

}
