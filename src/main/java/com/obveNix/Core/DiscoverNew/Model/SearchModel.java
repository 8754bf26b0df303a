/*
 * Top-level envelope of a search response decoded by Gson, carrying a code string, a nested Data_
 * payload with users and tags, and an Integer status; any field missing from the JSON stays null.
 */
package com.obveNix.Core.DiscoverNew.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchModel {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("data")
    @Expose
    private Data_ data;
    @SerializedName("status")
    @Expose
    private Integer status;

    public String getCode() {
        return code;
    }

    public Data_ getData() {
        return data;
    }

    public Integer getStatus() {
        return status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(Data_ data) {
        this.data = data;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
