package com.obveNix.Core.TopPackages.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The discover page: banners and package, creator and post sections.
 */
public class NewDiscoverResponse {

    @SerializedName("data")
    @Expose
    private Data__ data;

    /**
     * Null when the answer carries no "data" object.
     */
    public Data__ getData() {
        return data;
    }
}
