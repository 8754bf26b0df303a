/*
 * Runs follow list and follow requests. Each outcome is reported to the given FollowersListener,
 * and the list calls take a page number.
 */
package com.obveNix.Core.Profile;

public interface FollowingListInteractor {
    void getFollowingList(FollowersListener listener,String user_id, int page_no);
    void getFollowersList(FollowersListener listener,String fav,int page_no);
    void followUser(String fav,FollowersListener listener);

}
