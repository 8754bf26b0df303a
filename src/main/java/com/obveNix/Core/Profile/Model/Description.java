package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user's short and long self-description ("shot" and "long", as the API spells them).
 */
public class Description {

    @SerializedName("shot")
    @Expose
    private String shot;
    /**
     * long is a Java keyword, so the field is mLong under the JSON key "long".
     */
    @SerializedName("long")
    @Expose
    private String mLong;

    public String getShot() {
        return shot;
    }

    public void setShot(String shot) {
        this.shot = shot;
    }

    public String getLong() {
        return mLong;
    }

    public void setLong(String mLong) {
        this.mLong = mLong;
    }
}
