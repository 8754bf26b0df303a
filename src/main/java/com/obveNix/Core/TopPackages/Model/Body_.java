package com.obveNix.Core.TopPackages.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One section of the discover page: its type ("package", "user" or "posts"), title and items.
 */
public class Body_ {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Items of every section type parse as PackageList, so fields a type does not send stay null.
     */
    @SerializedName("list")
    @Expose
    private List<PackageList> list;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<PackageList> getList() {
        return list;
    }
}
