/*
 * Gson data holder for four strings keyed default, high, low and mid, each mapped through its
 * @SerializedName; the getters and setters pass values through unchanged.
 */
package com.obveNix.Core.Discover.Model;

import com.google.gson.annotations.SerializedName;

public class PlayBack {

    /**
     * The key default is a Java keyword, hence the m-prefixed field name.
     */
    @SerializedName("default")
    private String mDefault;
    @SerializedName("high")
    private String mHigh;
    @SerializedName("low")
    private String mLow;
    @SerializedName("mid")
    private String mMid;

    public String getDefault() {
        return mDefault;
    }

    public String getHigh() {
        return mHigh;
    }

    public String getLow() {
        return mLow;
    }

    public String getMid() {
        return mMid;
    }

    public void setDefault(String newDefault) {
        mDefault = newDefault;
    }

    public void setHigh(String high) {
        mHigh = high;
    }

    public void setLow(String low) {
        mLow = low;
    }

    public void setMid(String mid) {
        mMid = mid;
    }

}
