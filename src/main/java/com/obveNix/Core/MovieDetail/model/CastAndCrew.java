/*
 * Holds one titled group of entries parsed by Gson. The JSON key list fills listCrew with
 * CastCrewItem objects, while col, title and type are copied as they arrive. Each field stays null
 * when its key is absent, and col is a boxed Integer for the same reason.
 */
package com.obveNix.Core.MovieDetail.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CastAndCrew {

    @SerializedName("col")
    private Integer col;
    @SerializedName("list")
    private List<CastCrewItem> listCrew;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;

    public Integer getCol() {
        return col;
    }

    public List<CastCrewItem> getListCrew() {
        return listCrew;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCol(Integer col) {
        this.col = col;
    }

    public void setListCrew(List<CastCrewItem> listCrew) {
        this.listCrew = listCrew;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

}
