package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The comment just added to a post.
 */
public class PostComments {

    @SerializedName("comment")
    @Expose
    private Comments comment;

    /**
     * Null when the reply has no comment object.
     */
    public Comments getComment() {
        return comment;
    }
}
