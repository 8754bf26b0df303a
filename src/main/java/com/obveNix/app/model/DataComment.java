/*
 * One page of comments from a paged reply: the comment list, the page number and a next value,
 * filled by Gson from their JSON keys.
 */
package com.obveNix.app.model;

import com.obveNix.Core.Profile.Model.Comments;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataComment {

    /**
     * Both paging values are boxed Integers, so keys missing from the JSON read as null, not 0.
     */
    @SerializedName("next")
    @Expose
    private Integer next;
    @SerializedName("page")
    @Expose
    private Integer page;
    @SerializedName("list")
    @Expose
    private List<Comments> list = null;

    public List<Comments> getCommentList() {
        return list;
    }

    public Integer getNext() {
        return next;
    }

    public Integer getPage() {
        return page;
    }

    public void setList(List<Comments> list) {
        this.list = list;
    }

    public void setNext(Integer next) {
        this.next = next;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

}
