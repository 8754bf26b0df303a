package com.obveNix.Core.CoProducer.Model.PrimaryForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A class which let access the response received from the server to handle getting the details of current status
 */

public class PrimaryFormResponse {

    /**
     * Data and detail may each be absent, leaving the matching field null.
     */
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("detail")
    @Expose
    private String detail;

    /**
     * Get the overall data class details from the response
     *
     * @return {@link Data} class instance
     */
    public Data getData() {
        // Null when the response carries only a detail message.
        return data;
    }

    /**
     * Get the response string
     *
     * @return the response String
     */
    public String getDetail() {
        // Null when the response has no "detail" key.
        return detail;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
