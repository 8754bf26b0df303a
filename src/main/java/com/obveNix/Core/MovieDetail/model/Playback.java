/*
 * Holds two playback address strings, one under the dash key and one under the hls key. Either may
 * be null when the reply omits it.
 */
package com.obveNix.Core.MovieDetail.model;

import com.google.gson.annotations.SerializedName;

public class Playback {

    @SerializedName("dash")
    private String mDash;
    @SerializedName("hls")
    private String mHls;

    public String getDash() {
        return mDash;
    }

    public String getHls() {
        return mHls;
    }

    public void setDash(String dash) {
        mDash = dash;
    }

    public void setHls(String hls) {
        mHls = hls;
    }

}
