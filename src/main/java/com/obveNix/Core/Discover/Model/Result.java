/*
 * Maps one contest's JSON: id is a primitive int, so an absent id reads as 0, while title and the
 * participants list stay null when their keys are missing from the response.
 */
package com.obveNix.Core.Discover.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One contest of the discover page with its first entries.
 */
public class Result {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("participants")
    @Expose
    private List<Participant> participants;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<Participant> getParticipants() {
        return participants;
    }
}
