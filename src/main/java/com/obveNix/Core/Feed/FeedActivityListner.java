/*
 * Callback contract from the interactor to the presenter. The interactor reports each finished
 * request through one typed success method or through onResponseFailure, and
 * FeedActivityPresenterImpl implements this interface and forwards each call to its view.
 */
package com.obveNix.Core.Feed;

import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Feed.Model.WinnerModel;

import org.json.JSONObject;

public interface FeedActivityListner {

    void onFeedSuccess(FeedModel feedModel);

    void onLikedFeedSuccess(FeedModel feedModel);

    void onResponseFailure(String message);

    void retrofitError(String message);

    void hideProgress();

    void showProgress(String message);

    void onPostSuccess(String message);

    void onWinnersSuccess(WinnerModel model);

    void onRatedResponseSuccess(FeedModel feedModel);

    void onFollowSuccess(JSONObject jsonObject);

    void onLikeSuccess(JSONObject jsonObject);

    void onRatingSuccess(Results results);
}
