/*
 * Screen-side contract the presenter drives. It shows and hides progress around each request and
 * receives either a typed result or a failure message, and onPostSuccess carries an action tag
 * such as "like" or "report" rather than display text.
 */
package com.obveNix.Core.Feed;

import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Feed.Model.WinnerModel;

import org.json.JSONObject;

public interface FeedActivityView {

    void onFeedSuccess(FeedModel model);

    void onWinnerSuccess(WinnerModel model);

    void onLikeSuccess(JSONObject jsonObject);

    void onPostSuccess(String message);

    void onRatingSuccess(Results results);

    void onResponseFailure(String message);

    void retrofitError(String message);

    void hideProgress();

    void showProgress(String message);

    void onFollowSuccess(JSONObject jsonObject);

    void onRatedResponseSuccess(FeedModel model);
}
