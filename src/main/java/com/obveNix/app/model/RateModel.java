/*
 * Rating of an activity, sent or read by Gson under the keys activity, rating and id.
 */
package com.obveNix.app.model;

import com.google.gson.annotations.SerializedName;

public class RateModel {

    @SerializedName("activity")
    int activity;

    @SerializedName("rating")
    float rating;

    @SerializedName("id")
    int id;

    public RateModel(int activity, float rating, int id) {
        this.activity = activity;
        this.rating = rating;
        this.id = id;
    }

    public int getActivty() {
        return activity;
    }

    public int getId() {
        return id;
    }

    public float getRating() {
        return rating;
    }

    /**
     * Leaves id at Java's default of 0. Gson writes primitive fields, so the JSON built from this
     * object still carries an id of 0.
     */
    public RateModel(int activty, float rating) {
        this.activity = activty;
        this.rating = rating;
    }
}
