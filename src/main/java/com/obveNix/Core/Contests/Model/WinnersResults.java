/*
 * Gson model that groups the Winners sharing one position.
 */
package com.obveNix.Core.Contests.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WinnersResults {

    @SerializedName("position")
    @Expose
    private Integer position;
    @SerializedName("winners")
    @Expose
    private ArrayList<Winners> winners = null;

    public Integer getPosition() {
        return position;
    }

    /**
     * Returns null when the JSON leaves out winners; WinnersListAdapter counts a null list as zero
     * rows.
     */
    public ArrayList<Winners> getWinners() {
        return winners;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setWinners(ArrayList<Winners> winners) {
        this.winners = winners;
    }

}
