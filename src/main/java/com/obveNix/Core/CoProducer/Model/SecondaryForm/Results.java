/*
 * One id and title pair read by Gson; id is a primitive int, so an item with no "id" key reads as
 * 0.
 */
package com.obveNix.Core.CoProducer.Model.SecondaryForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One genre.
 */
public class Results {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
