/*
 * Gson model of a timeline message's author, read from keys such as "_id" and "accountVerified",
 * with getters only.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user who wrote a timeline message.
 */
public class UserTimeLine {

    @SerializedName("_id")
    @Expose
    private String id;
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
     * A primitive boolean, so a reply without "accountVerified" leaves it false; isVerified
     * returns it under a name that differs from the key.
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

    public boolean isVerified() {
        return accountVerified;
    }
}
