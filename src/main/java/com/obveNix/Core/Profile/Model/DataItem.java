/*
 * Maps one likes record of a post: its id, the post id, the __v number, and the likes as LikesItem
 * entries.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataItem {

    @SerializedName("postId")
    private String postId;

    /**
     * A primitive int, so a missing __v reads 0, while DataLike's boxed v reads null.
     */
    @SerializedName("__v")
    private int V;

    @SerializedName("_id")
    private String id;

    /**
     * Null when the key is missing; an empty JSON array gives an empty list.
     */
    @SerializedName("likes")
    private List<LikesItem> likes;

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getPostId() {
        return postId;
    }

    public void setV(int V) {
        this.V = V;
    }

    public int getV() {
        return V;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setLikes(List<LikesItem> likes) {
        this.likes = likes;
    }

    public List<LikesItem> getLikes() {
        return likes;
    }
}
