/*
 * Top-level Gson result for the discover screen, gathering five sections of the response (banners,
 * contests, debutants, movies and users) into one object that callers read through its getters.
 */
package com.obveNix.Core.Discover.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DiscoverModel {

    @SerializedName("contest-banners")
    @Expose
    private ArrayList<DiscoverBanner> contestBanners = null;
    @SerializedName("contests")
    @Expose
    private Contests contests;
    /**
     * Elements of the debutants key are decoded as Participant, not as this package's Debutant
     * class.
     */
    @SerializedName("debutants")
    @Expose
    private ArrayList<Participant> debutants = null;
    @SerializedName("movies")
    @Expose
    private ArrayList<Movie> movies = null;
    /**
     * Unlike the other lists, this starts as an empty list, so getUsers returns a non-null list
     * when the key is absent, though an explicit JSON null still replaces it. It also uses the
     * app-wide User type instead of this package's.
     */
    @SerializedName("users")
    @Expose
    private ArrayList<com.obveNix.app.model.User> users = new ArrayList<>();

    public ArrayList<DiscoverBanner> getContestBanners() {
        return contestBanners;
    }

    public Contests getContests() {
        return contests;
    }

    public ArrayList<Participant> getDebutants() {
        return debutants;
    }

    public ArrayList<Movie> getMovies() {
        return movies;
    }

    public ArrayList<com.obveNix.app.model.User> getUsers() {
        return users;
    }

    public void setContestBanners(ArrayList<DiscoverBanner> contestBanners) {
        this.contestBanners = contestBanners;
    }

    public void setContests(Contests contests) {
        this.contests = contests;
    }

    public void setDebutants(ArrayList<Participant> debutants) {
        this.debutants = debutants;
    }

    public void setMovies(ArrayList<Movie> movies) {
        this.movies = movies;
    }

    public void setUsers(ArrayList<com.obveNix.app.model.User> users) {
        this.users = users;
    }
}
