/*
 * Gson model for the discover page's banner block: the "list" array becomes BannerList entries, or
 * null when the answer lacks it.
 */
package com.obveNix.Core.TopPackages.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The banners of the discover page.
 */
public class Banner {

    @SerializedName("list")
    @Expose
    private List<BannerList> list;

    public List<BannerList> getList() {
        return list;
    }
}
