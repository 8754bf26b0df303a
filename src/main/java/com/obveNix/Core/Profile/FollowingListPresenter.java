package com.obveNix.Core.Profile;

/*
 * Presenter for follow actions and follow lists.
 */

public interface FollowingListPresenter {
    /**
     * Both list methods take a page number for paging through results.
     */
    void getFollowersList(String user_id, int page_no);
    void getFollowList(String fav,int page_no);
    void followUser(String fav);
}
