/*
 * Requests the presenter exposes to discover screens; no listener is passed here. The paged
 * discover overload takes page before featured, the reverse of the interactor's order.
 */
package com.obveNix.Core.Discover;

public interface DiscoverPresenter {
    void getDiscoverDetails(boolean featured);

    void getDiscoverDetails(int page, boolean featured);

    void likeDiscover(Integer discoverId, String userId);


    void getDiscoverDetails(String category, String sortOrder);

    void getAllDebutParticipations(int page, String search);

    void getAllMovies(int page, String search);

    void getAllContestParticipations(int activityId, int page, String search);

    void getFeedDetails(int page, String cursor);

    void followUser(String userId);
}
