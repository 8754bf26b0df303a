package com.obveNix.Core.Contests.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obveNix.app.model.User;

import java.util.List;

/**
 * A page of the leaderboard: users by their contest points.
 */
public class LeaderModel {

    @SerializedName("next")
    @Expose
    private String next;
    @SerializedName("results")
    @Expose
    private List<Leader> results;

    public String getNext() {
        return next;
    }

    public List<Leader> getResults() {
        return results;
    }

    public static class Leader {

        @SerializedName("position")
        @Expose
        private Integer position;
        @SerializedName("total_points")
        @Expose
        private String totalPoints;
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
