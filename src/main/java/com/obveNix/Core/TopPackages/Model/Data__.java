/*
 * Gson data model pairing a single Banner with a list of Body_ entries, read from the "banner" and
 * "body" JSON keys; body stays null when its key is missing.
 */
package com.obveNix.Core.TopPackages.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data__ {

    @SerializedName("banner")
    @Expose
    private Banner banner;
    @SerializedName("body")
    @Expose
    private List<Body_> body = null;

    public Banner getBanner() {
        return banner;
    }

    public List<Body_> getBody() {
        return body;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public void setBody(List<Body_> body) {
        this.body = body;
    }
}
