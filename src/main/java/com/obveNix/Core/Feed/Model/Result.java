/*
 * Holds one comment's id, text, creation value and author as Gson reads them; created is kept as
 * the raw string from the JSON, not parsed into a date, and any missing key leaves its field null.
 */
package com.obveNix.Core.Feed.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One comment on a feed item.
 */
public class Result {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("user")
    @Expose
    private User user;

    public Integer getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public String getCreated() {
        return created;
    }

    public User getUser() {
        return user;
    }
}
