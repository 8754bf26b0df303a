/*
 * Gson model of a listed user that is read-only through getters; the _id key maps to id.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One user in a followers, following or people-search list.
 */
public class FollowList {

    /**
     * Each of these strings is null when the server omits its key, so display code must allow for
     * a missing name or image.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("nickName")
    @Expose
    private String nickName;
    @SerializedName("userDp")
    @Expose
    private String userDp;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserDp() {
        return userDp;
    }
}
