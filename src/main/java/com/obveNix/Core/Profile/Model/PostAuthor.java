/*
 * Gson model of an author that is read-only through getters; the _id key maps to id.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The author of a post or of a package comment.
 */
public class PostAuthor {

    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * The name and image strings are null when their keys are absent.
     */
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("userDp")
    @Expose
    private String userDp;
    /**
     * A primitive, so an author without this key counts as not verified.
     */
    @SerializedName("accountVerified")
    @Expose
    private boolean accountVerified;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUserDp() {
        return userDp;
    }

    public boolean isAccountVerified() {
        return accountVerified;
    }
}
