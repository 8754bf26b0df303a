/*
 * Operations the feed screen can ask for. Most of them start an asynchronous request and return
 * before it completes, with the outcome delivered later to the FeedActivityView. getFeedDetails
 * and likeFeed each have two overloads that reach different endpoints.
 */
package com.obveNix.Core.Feed;

import com.obveNix.Core.Feed.Model.FeedCredentials;
import com.obveNix.Core.Feed.Model.RateModel;
import com.obveNix.Core.Feed.Model.ReportAbuseModel;

public interface FeedActivityPresenter {

    void getFeedDetails(String feedID);

    void getLikedFeedDetails(int userID, boolean own, int page);

    void getUserRatedPosts(int userID);

    void getWinnerList(int contestID);

    void getmyActivityDetails(boolean own, int userID);

    void likeFeed(FeedCredentials credentials);

    void postMediaUrl(FeedCredentials credentials);

    void updateUserStatus(FeedCredentials credentials);

    void updateRating(RateModel model);

    void reportAbuse(ReportAbuseModel model);

    void getFeedDetails(int feedID, int page);

    void likeFeed(Integer feedID, String user);

    void deletePost(int postID);

    void feedUnlike(String feedID, String userID);

    void followUser(String userID);

    void rateFeed(RateModel rateModel);
}
