/*
 * Gson wrapper pairing a postId string with a comment, where the comments key holds a single
 * Comment object despite its plural name; a JSON array there makes Gson throw.
 */
package com.obveNix.Core.CuratorPackage.model;

import com.google.gson.annotations.SerializedName;

public class PostCommentRes {

    @SerializedName("comments")
    private Comment mComments;
    @SerializedName("postId")
    private String mPostId;

    public Comment getComments() {
        return mComments;
    }

    public String getPostId() {
        return mPostId;
    }

    public void setComments(Comment comments) {
        mComments = comments;
    }

    public void setPostId(String postId) {
        mPostId = postId;
    }

}
