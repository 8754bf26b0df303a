package com.obveNix.Core.Contests.Model;

import com.obveNix.Core.Discover.Model.User;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of the leader board: the ranked users with their points, and the next page's address
 * (null on the last page).
 */
public class LeaderModel {

    @SerializedName("next")
    @Expose
    private String next;
    @SerializedName("results")
    @Expose
    private ArrayList<Leader> results;

    public String getNext() {
        return next;
    }

    public ArrayList<Leader> getResults() {
        return results;
    }

    /**
     * A ranked user.
     */
    public static class Leader {

        /**
         * Nullable. The adapter then shows the row number as the rank.
         */
        @SerializedName("position")
        @Expose
        private Integer position;
        /**
         * Kept as the server's text, not as a number.
         */
        @SerializedName("total_points")
        @Expose
        private String totalPoints;
        /**
         * May be null. The adapter checks it before showing the name and picture.
         */
        @SerializedName("user")
        @Expose
        private User user;

        public Integer getPosition() {
            return position;
        }

        public String getTotalPoints() {
            return totalPoints;
        }

        public User getUser() {
            return user;
        }
    }
}
