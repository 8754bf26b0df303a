/*
 * Declares the data calls behind the discover screens: movies, discover sections, feed, likes,
 * unlikes, follows, and contest and debut participations. Every method takes a DiscoverListener to
 * report back to, and the paged calls take a page number.
 */
package com.obveNix.Core.Discover;

public interface DiscoverInteractor {
    void getAllMovies(DiscoverListener listener, int pageNumber, String s);

    /**
     * Three overloads differ only in whether they take a page number or two string arguments.
     */
    void getDiscoverDetails(DiscoverListener listener, boolean runMarketPlace);

    void getDiscoverDetails(DiscoverListener listener, boolean runMarketPlace, int pageNuber);

    void getDiscoverDetails(DiscoverListener listener, String status, String s);

    void getFeedDetails(DiscoverListener listener, int pageNumber, String s);

    void likeDiscover(Integer followStatus, String userId, DiscoverListener listener);

    void discoverUnlike(String friendId, String followStatus, DiscoverListener listener);

    void followUser(String userId, DiscoverListener listener);

    void getAllContestParticipations(DiscoverListener listener, int mUserId, int contestId, String searchKeyword);

    void getAllDebutParticipations(DiscoverListener listener, int pageNumber, String s);
}
