/*
 * Pairs a rating string, mapped to the JSON key "clap", with an integer activity value, and Gson
 * maps it in both directions.
 */
package com.obveNix.Core.Feed.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RateModel implements Serializable
{
    @SerializedName("clap")
    String rating;
    @SerializedName("activity")
    int activity;

    public int getActivty() {
        return activity;
    }

    public void setActivty(int activity) {
        this.activity = activity;
    }

    /**
     * The class has no no-argument constructor, so Gson creates instances without running either
     * constructor; absent keys then leave rating null and activity 0.
     */
    public RateModel(int activity, String rating, int feedback_id) {
        this.activity = activity;
        this.rating = rating;

    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public RateModel(int activity, String rating) {
        this.activity = activity;
        this.rating = rating;
    }

}
