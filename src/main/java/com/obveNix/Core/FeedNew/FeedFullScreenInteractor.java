/*
 * Lists the feed operations a presenter can ask for: loading feeds, winners and rated posts,
 * liking, rating, following, posting, deleting and reporting. Every method returns void, and its
 * result is handed back through the FullScreenFeedListner argument. Several names are overloaded
 * and differ only in their parameter types.
 */
package com.obveNix.Core.FeedNew;

import com.obveNix.Core.Feed.Model.FeedCredentials;
import com.obveNix.Core.Feed.Model.RateModel;
import com.obveNix.Core.Feed.Model.ReportAbuseModel;

public interface FeedFullScreenInteractor {

    void feedUnlike(final String type, final String feedId, final FullScreenFeedListner listener);

    /**
     * Overloads are picked by argument types: two ints, two Strings, or a String with a boolean
     * refresh flag.
     */
    void getFeedDetails(final int contentId, final int feedId, final FullScreenFeedListner listener);

    void getFeedDetails(final String isMy_Rated_Favorite, final String page, final FullScreenFeedListner listener);

    void getFeedDetails(String appName, final boolean refresh, final FullScreenFeedListner listener);

    void getTrendingFeed(final String tagId, final String page, final FullScreenFeedListner listener);

    void getUserRatedPosts(final int type, final FullScreenFeedListner listener);

    void getWinnersList(final int page, final FullScreenFeedListner listener);

    void getmyActivityDetails(final boolean type, final int feedId, final FullScreenFeedListner listener);

    void likeFeed(final FeedCredentials feedCredentials, final FullScreenFeedListner listener);

    /**
     * Takes an object id and content type in place of a FeedCredentials object.
     */
    void likeFeed(final Integer object_id, final String contentType, final FullScreenFeedListner listener);

    void postMediaUrl(final FeedCredentials feedCredentials, final FullScreenFeedListner listener);

    void rateFeed(final RateModel rateModel, final FullScreenFeedListner listener);

    void followUser(final String feedCredentials, final FullScreenFeedListner listener);

    void updateUserStatus(final FeedCredentials feedCredentials, final FullScreenFeedListner listener);

    void deletePost(final int contentId, final FullScreenFeedListner listener);

    /**
     * Receives the model built by the report sheet, holding the content type, object id, reason
     * and block flag.
     */
    void reportAbuse(ReportAbuseModel abuseModel, FullScreenFeedListner listener);

    void updateRating(RateModel rateModel, FullScreenFeedListner listener);
}
