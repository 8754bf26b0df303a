/*
 * Sits between the feed screen and the network layer. Each request method first shows a progress
 * indicator on the view, then hands the work to the interactor with itself as listener. When the
 * interactor reports back, the matching listener method forwards the result to the view and then
 * hides progress, so content is updated before the indicator goes. Requests are not tracked, so
 * overlapping calls each show progress and the first reply to arrive calls hideProgress.
 */
package com.obveNix.Core.Feed;

import com.obveNix.Core.Feed.Model.FeedCredentials;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.RateModel;
import com.obveNix.Core.Feed.Model.ReportAbuseModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Feed.Model.WinnerModel;

import org.json.JSONObject;

public class FeedActivityPresenterImpl implements FeedActivityPresenter, FeedActivityListner {
    FeedActivityView view;
    FeedActivityInteractor interactor;

    public FeedActivityPresenterImpl(FeedActivityView view) {
        this.view = view;
        // Created here, so each presenter owns its own interactor, and using another
        // implementation means changing this line.
        interactor = new FeedActivityInteractorImpl();
    }

    @Override
    public void getFeedDetails(String feedID) {
        // Progress is shown before the request is enqueued, and the reply is always asynchronous,
        // so the indicator appears before any result.
        view.showProgress("Loading...");
        interactor.getFeedDetails(feedID, this);
    }

    @Override
    public void getLikedFeedDetails(int userID, boolean own, int page) {
        view.showProgress("Loading...");
        interactor.getMyLikedVideos(userID, own, page, this);
    }

    @Override
    public void getUserRatedPosts(int userID) {
        view.showProgress("Loading...");
        interactor.getUserRatedPosts(userID, this);
    }

    @Override
    public void getWinnerList(int contestID) {
        // Only this call passes "Loading" without the trailing dots.
        view.showProgress("Loading");
        interactor.getWinnersList(contestID, this);
    }

    @Override
    public void getmyActivityDetails(boolean own, int userID) {
        view.showProgress("Loading...");
        interactor.getmyActivityDetails(own, userID, this);
    }

    @Override
    public void likeFeed(FeedCredentials credentials) {
        view.showProgress("Loading...");
        interactor.likeFeed(credentials, this);
    }

    @Override
    public void postMediaUrl(FeedCredentials credentials) {
        view.showProgress("Loading...");
        interactor.postMediaUrl(credentials, this);
    }

    @Override
    public void updateUserStatus(FeedCredentials credentials) {
        view.showProgress("Loading...");
        interactor.updateUserStatus(credentials, this);
    }

    @Override
    public void updateRating(RateModel model) {
        view.showProgress("Loading...");
        interactor.updateRating(model, this);
    }

    @Override
    public void reportAbuse(ReportAbuseModel model) {
        view.showProgress("Loading...");
        interactor.reportAbuse(model, this);
    }

    @Override
    public void getFeedDetails(int feedID, int page) {
        view.showProgress("Loading...");
        interactor.getFeedDetails(feedID, page, this);
    }

    @Override
    public void likeFeed(Integer feedID, String user) {
        view.showProgress("Loading...");
        interactor.likeFeed(feedID, user, this);
    }

    @Override
    public void deletePost(int postID) {
        view.showProgress("Loading...");
        interactor.deletePost(postID, this);
    }

    @Override
    public void feedUnlike(String feedID, String userID) {
        view.showProgress("Loading...");
        interactor.feedUnlike(feedID, userID, this);
    }

    @Override
    public void followUser(String userID) {
        view.showProgress("Loading...");
        interactor.followUser(userID, this);
    }

    @Override
    public void rateFeed(RateModel rateModel) {
        view.showProgress("Loading...");
        interactor.rateFeed(rateModel, this);
    }

    @Override
    public void onFeedSuccess(FeedModel feedModel) {
        // The view is updated first and the indicator hidden second, and most handlers below
        // follow this order.
        view.onFeedSuccess(feedModel);
        view.hideProgress();
    }

    @Override
    public void onLikedFeedSuccess(FeedModel feedModel) {
        view.onFeedSuccess(feedModel);
        view.hideProgress();
    }

    @Override
    public void onResponseFailure(String message) {
        // message may be a server "detail" text or one of the interactor's fixed fallbacks, and
        // the view cannot tell which.
        view.onResponseFailure(message);
        view.hideProgress();
    }

    @Override
    public void retrofitError(String message) {
        // Progress is always hidden, a null message is passed on as an empty one. This is the only
        // handler that hides progress before notifying the view.
        view.hideProgress();
        if (message != null) {
            view.retrofitError(message);
        } else {
            view.retrofitError("");
        }
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void onPostSuccess(String message) {
        // message is the action tag the interactor chose, such as "delete", "like" or "report",
        // and the view decides what to do from it.
        view.onPostSuccess(message);
        view.hideProgress();
    }

    @Override
    public void onWinnersSuccess(WinnerModel model) {
        view.onWinnerSuccess(model);
        view.hideProgress();
    }

    @Override
    public void onRatedResponseSuccess(FeedModel feedModel) {
        view.onRatedResponseSuccess(feedModel);
        view.hideProgress();
    }

    @Override
    public void onFollowSuccess(JSONObject jsonObject) {
        // jsonObject is null when the interactor could not parse the reply again, and it is
        // forwarded unchanged.
        view.onFollowSuccess(jsonObject);
        view.hideProgress();
    }

    @Override
    public void onLikeSuccess(JSONObject jsonObject) {
        // Like onFollowSuccess, this passes on a possibly null jsonObject as it is.
        view.onLikeSuccess(jsonObject);
        view.hideProgress();
    }

    @Override
    public void onRatingSuccess(Results results) {
        view.onRatingSuccess(results);
        view.hideProgress();
    }
}
