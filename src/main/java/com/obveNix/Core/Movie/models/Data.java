/*
 * Gson target for a reply body that holds two lists, banners and fullList. A key missing from the
 * JSON leaves its list null.
 */
package com.obveNix.Core.Movie.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("banners")
    private List<BannersItem> banners;
    @SerializedName("fullList")
    private List<FullListItem> fullList;

    public List<BannersItem> getBanners() {
        return banners;
    }

    public List<FullListItem> getFullList() {
        return fullList;
    }
}
