/*
 * Lists what the full-screen feed screen can ask of its presenter. It can load feeds, post
 * details, winners, rated posts and activity, and it can act on posts and users: like, unlike,
 * rate, update a rating, follow, update a user's status, report, delete and post a media URL.
 */
package com.obveNix.Core.FeedNew;

import com.obveNix.Core.Feed.Model.FeedCredentials;
import com.obveNix.Core.Feed.Model.RateModel;
import com.obveNix.Core.Feed.Model.ReportAbuseModel;

public interface FeedNewPresenter {

  void getTrendingFeed(String contestId, String i);

  void getWinnerList(int contestId);

  void getFeedDetails(String postID, String i);

  void getFeedDetails(String postID, boolean i);

  void likeFeed(FeedCredentials feedCredentials);

  void rateFeed(RateModel rateModel);

  void updateRating(RateModel rateModel);

  void postMediaUrl(FeedCredentials profilePicPostCredentials);

  void followUser(String userId);

  void updateUserStatus(FeedCredentials feedCredentials);

  void feedUnlike(String postId, String userId);

  void getUserRatedPosts(int contest);

  void reportAbuse(ReportAbuseModel reportAbuseModel);

  void likeFeed(Integer itemId, String contest);

  void deletePost(int postId);

  void getmyActivityDetails(boolean bool, int contest);

  void getFeedDetails(int id, int position);
}
