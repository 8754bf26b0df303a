package com.obveNix.Core.FeedNew;

import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Feed.Model.WinnerModel;

import org.json.JSONObject;

/**
 * Callbacks from the interactor to the presenter; each success hook carries the parsed payload for
 * the view.
 */
public interface FullScreenFeedListner
{
  void onResponseFailure(String message);
  void onFeedSuccess(FeedModel feedModel);
  void onRatingSuccess(Results ratings);
  void onFollowSuccess(JSONObject jsonObject);
  void onLikeSuccess(JSONObject jsonObject);
  void onPostSuccess(String s);
  void onWinnersSuccess(WinnerModel winnerModel);
  void showProgress(String loading);
  void hideProgress();
  void onRatedResponseSuccess(FeedModel feedModel);
  /**
   * Used for errors from the network layer; the presenter passes a null message on as an empty one.
   */
  void retrofitError(String message);
}
