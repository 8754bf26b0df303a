/*
 * One titled category from the fullList array. Gson fills its id, its title and its nested list of
 * ListItem entries, and the getters return them as stored.
 */
package com.obveNix.Core.Movie.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FullListItem {
    @SerializedName("catId")
    private String catId;
    @SerializedName("list")
    private List<ListItem> list;
    @SerializedName("title")
    private String title;

    public String getCatId() {
        return catId;
    }

    public List<ListItem> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }
}
