/*
 * Declares the feed operations: fetching activity, liked videos, feed details, winners and rated
 * posts, plus following, liking, unliking, rating, posting media, deleting posts, reporting abuse
 * and updating user status. Each takes a FeedActivityListner as its last parameter.
 */
package com.obveNix.Core.Feed;

import com.obveNix.Core.Feed.Model.FeedCredentials;
import com.obveNix.Core.Feed.Model.RateModel;
import com.obveNix.Core.Feed.Model.ReportAbuseModel;

public interface FeedActivityInteractor {

    void getmyActivityDetails(boolean isRefresh, int page, FeedActivityListner listner);

    void followUser(String id, FeedActivityListner listner);

    void postMediaUrl(FeedCredentials credentials, FeedActivityListner listner);

    void getMyLikedVideos(int userID, boolean own, int page, FeedActivityListner feedactivity);

    /**
     * Overloaded by parameter types: one form takes a single String, the other two ints.
     */
    void getFeedDetails(String s,FeedActivityListner feedactivity);

    void getFeedDetails(int s,int k,FeedActivityListner feedactivity);

    void getWinnersList(int Contestpostid,FeedActivityListner feedactivity);

    /**
     * Also overloaded: a numeric id with a type string, or a FeedCredentials object as declared
     * further down.
     */
    void likeFeed(Integer id,String type, FeedActivityListner feedactivity);

    void getUserRatedPosts(int user_id, FeedActivityListner feedactivity);

    void rateFeed(RateModel model, FeedActivityListner feedactivity);

    void updateRating(RateModel model, FeedActivityListner feedactivity);

    void deletePost(int postId, FeedActivityListner feedactivity);

    /**
     * ReportAbuseModel carries content_type, object_id, reason and block_user, as the report sheet
     * fills it.
     */
    void reportAbuse(ReportAbuseModel model, FeedActivityListner feedactivity);

    void feedUnlike(String id_current, String id_of_owner, FeedActivityListner feedactivity);

    void updateUserStatus(FeedCredentials credentials, FeedActivityListner feedactivity);

    void likeFeed(FeedCredentials credentials,FeedActivityListner feedactivity );


}
