/*
 * Holds one page of a follow list as Gson reads it: the page number, a total, the next page
 * number, and the entries as FollowList items.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataFollow {

    @SerializedName("page")
    @Expose
    private Integer page;
    @SerializedName("total")
    @Expose
    private Integer total;
    /**
     * A boxed Integer, so it is null when the key is missing or sent as null.
     */
    @SerializedName("next")
    @Expose
    private Integer next;
    /**
     * Starts null and stays null when the key is absent, so callers must check before iterating.
     * An empty JSON array gives an empty list instead.
     */
    @SerializedName("list")
    @Expose
    private List<FollowList> list = null;

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getNext() {
        return next;
    }

    public void setNext(Integer next) {
        this.next = next;
    }

    public List<FollowList> getList() {
        return list;
    }

    public void setList(List<FollowList> list) {
        this.list = list;
    }
}
