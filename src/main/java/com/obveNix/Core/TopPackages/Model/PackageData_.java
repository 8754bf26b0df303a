/*
 * Gson data model for one page of package results: the PackageList entries under "list", a total
 * under "count" and the neighbouring page numbers under "next" and "prev". All four stay null when
 * their key is absent from the JSON.
 */
package com.obveNix.Core.TopPackages.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageData_ {

    @SerializedName("list")
    @Expose
    private List<PackageList> list = null;
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("next")
    @Expose
    private Integer next;
    @SerializedName("prev")
    @Expose
    private Integer prev;

    public Integer getCount() {
        return count;
    }

    public List<PackageList> getList() {
        return list;
    }

    public Integer getNext() {
        return next;
    }

    public Integer getPrev() {
        return prev;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setList(List<PackageList> list) {
        this.list = list;
    }

    public void setNext(Integer next) {
        this.next = next;
    }

    /**
     * Takes a primitive int, so unlike the other setters this one cannot store null into prev.
     */
    public void setPrev(int page) {
        this.prev = page;
    }
}
