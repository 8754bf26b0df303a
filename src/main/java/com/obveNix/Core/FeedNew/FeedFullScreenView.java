/*
 * Callbacks a full-screen feed screen implements to learn about progress and the outcome of feed,
 * rating, winner, follow, like and post requests; messages arrive as strings and replies as parsed
 * models.
 */
package com.obveNix.Core.FeedNew;

import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Feed.Model.WinnerModel;

import org.json.JSONObject;

public interface FeedFullScreenView {
    public void showProgress(String message);

    public void hideProgress();

    void retrofitError(String message);

    public void onResponseFailure(String response);

    void onRatingSuccess(Results ratedResults);

    void onRatedResponseSuccess(FeedModel response);

    public void onWinnerSuccess(WinnerModel response);

    void onPostSuccess(String message);

    void onFollowSuccess(JSONObject response);

    void onLikeSuccess(JSONObject response);

    void onFeedSuccess(FeedModel response);


}
