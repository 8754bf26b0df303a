/*
 * Sits between the full-screen feed view and an interactor that it creates itself. Each request
 * method shows a progress message on the view and then hands the call to the interactor, passing
 * this presenter as the callback. Each result callback forwards its data to the view and then
 * hides progress, so the view sees the result before the indicator goes away. The error paths
 * differ in order: retrofitError hides progress first, while onResponseFailure forwards the
 * message first. The view and the interactor are the only state, and both are fixed at
 * construction.
 */
package com.obveNix.Core.FeedNew;

import com.obveNix.Core.Feed.Model.FeedCredentials;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.RateModel;
import com.obveNix.Core.Feed.Model.ReportAbuseModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Feed.Model.WinnerModel;

import org.json.JSONObject;

public class FeedFullscreenPresenterImpl implements FeedNewPresenter, FullScreenFeedListner
{
  /**
   * Receives every progress change and every result; it is set once in the constructor and never
   * replaced.
   */
  FeedFullScreenView view;
  FeedFullScreenInteractor interactor;

  public FeedFullscreenPresenterImpl(FeedFullScreenView view) {
    this.view = view;
    // The interactor is built here rather than passed in, so every presenter talks to its own
    // FeedFullScreenInteractorImpl.
    this.interactor = new FeedFullScreenInteractorImpl();
  }


  @Override
  public void getWinnerList(int contestId) {
    view.showProgress("Loading");
    interactor.getWinnersList(contestId, this);
  }

  @Override
  public void getTrendingFeed(String contestId, String i) {
    System.out.println("@ENTERYES");
    view.showProgress("Loading...");
    interactor.getTrendingFeed(contestId, i, this);
  }

  /**
   * Listener-side progress requests do nothing here; progress is shown by the request methods
   * below and hidden by the result callbacks.
   */
  @Override
  public void showProgress(String loading) {

  }

  @Override
  public void hideProgress() {

  }

  @Override
  public void likeFeed(FeedCredentials feedCredentials) {
    view.showProgress("Loading...");
    interactor.likeFeed(feedCredentials, this);
  }

  @Override
  public void rateFeed(RateModel rateModel) {
    view.showProgress("Loading...");
    interactor.rateFeed(rateModel, this);
  }

  @Override
  public void updateRating(RateModel rateModel) {
    view.showProgress("Loading...");
    interactor.updateRating(rateModel, this);
  }

  @Override
  public void postMediaUrl(FeedCredentials profilePicPostCredentials) {
    view.showProgress(  "Loading..." );
    interactor.postMediaUrl( profilePicPostCredentials,this );
  }

  @Override
  public void followUser(String userId) {
    view.showProgress(  "Loading..." );


    interactor.followUser(userId,this);
  }

  @Override
  public void updateUserStatus(FeedCredentials feedCredentials) {
    view.showProgress(  "Loading..." );
    interactor.updateUserStatus( feedCredentials,this );

  }


  /**
   * Progress is always hidden; a null message is passed on as an empty one.
   */
  @Override
  public void retrofitError(String message)
  {
    view.hideProgress();
    if (message!=null)
    {
      view.retrofitError(message);
    }
    else
    {
      view.retrofitError("");
    }
  }

  /**
   * The three getFeedDetails overloads differ only in their argument types (String, boolean, or
   * two ints), and each goes to the interactor method with the same argument types.
   */
  @Override
  public void getFeedDetails(String postID, String type) {
    System.out.println("@ENTERYES");
    view.showProgress("Loading...");
    interactor.getFeedDetails(postID, type, this);
  }

  @Override
  public void getFeedDetails(String postID, boolean type) {
    view.showProgress("Loading...");
    interactor.getFeedDetails(postID, type, this);
  }

  /**
   * This forwards even a null message and always hides progress afterwards.
   */
  @Override
  public void onResponseFailure(String message) {
    view.onResponseFailure(message);
    view.hideProgress();
  }

  /**
   * Every success callback updates the view before hiding progress, so the content is already in
   * place when the indicator disappears.
   */
  @Override
  public void onFeedSuccess(FeedModel feedModel) {
    view.onFeedSuccess(feedModel);
    view.hideProgress();
  }

  @Override
  public void onRatingSuccess(Results results) {
    view.onRatingSuccess(results);
    view.hideProgress();
  }

  @Override
  public void onFollowSuccess(JSONObject jsonObject) {
    view.onFollowSuccess(jsonObject);
    view.hideProgress();
  }

  @Override
  public void onLikeSuccess(JSONObject jsonObject) {
    view.onLikeSuccess(jsonObject);
    view.hideProgress();
  }

  @Override
  public void onPostSuccess(String s) {
    view.onPostSuccess(s);
    view.hideProgress();
  }

  @Override
  public void onWinnersSuccess(WinnerModel winnerModel) {
    view.onWinnerSuccess(winnerModel);
    view.hideProgress();
  }

  @Override
  public void onRatedResponseSuccess(FeedModel feedModel) {
    view.onRatedResponseSuccess(feedModel);
    view.hideProgress();
  }

  @Override
  public void feedUnlike(String postId, String userId) {
    view.showProgress("Loading...");
    interactor.feedUnlike(postId, userId, this);
  }

  @Override
  public void getUserRatedPosts(int contest) {
    view.showProgress("Loading...");
    interactor.getUserRatedPosts(contest, this);
  }

  @Override
  public void reportAbuse(ReportAbuseModel reportAbuseModel) {
    view.showProgress("Loading...");
    interactor.reportAbuse(reportAbuseModel, this);
  }

  /**
   * Unlike the other requests, this like overload does not call showProgress before reaching the
   * interactor.
   */
  @Override
  public void likeFeed(Integer itemId, String contest) {
    interactor.likeFeed(itemId, contest, this);
  }

  @Override
  public void deletePost(int postId) {
    view.showProgress("Loading...");
    interactor.deletePost(postId, this);
  }

  @Override
  public void getmyActivityDetails(boolean bool, int contest) {
    view.showProgress("Loading...");
    interactor.getmyActivityDetails(bool, contest, this);
  }

  @Override
  public void getFeedDetails(int id, int position) {
    view.showProgress("Loading...");
    interactor.getFeedDetails(id, position, this);


  }

}
