/*
 * Gson model with one boxed flag: completed is null, not false, when the server omits it.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Profile completion of the profile section.
 */
public class Profile {

    @SerializedName("completed")
    @Expose
    private Boolean completed;

    public Boolean getCompleted() {
        return completed;
    }
}
