/*
 * Connects a DiscoverView screen to a DiscoverInteractorImpl and acts as that interactor's
 * listener. Most request methods first change the view's progress state and then hand the call to
 * the interactor, passing this object so results come back through the on* callbacks. Each
 * callback hides progress and, for the success cases, passes the received model or JSON on to the
 * same view. The view reference is held for the presenter's whole life and is used in both
 * directions.
 */
package com.obveNix.Core.Discover;

import com.obveNix.Core.CoProducer.Model.GetAllProjects.GetAllProjectResponse;
import com.obveNix.Core.Discover.Model.DiscoverModel;
import com.obveNix.Core.Discover.Model.ViewAllModel;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.google.gson.Gson;

import org.json.JSONObject;

public class DiscoverPresenterImpl implements DiscoverPresenter, DiscoverListener {
    DiscoverView view;
    DiscoverInteractor interactor;

    /**
     * The interactor is always a new DiscoverInteractorImpl, so each presenter owns its own
     * interactor instance.
     */
    public DiscoverPresenterImpl(DiscoverView view) {
        this.view = view;
        interactor = new DiscoverInteractorImpl();
    }

    @Override
    public void followUser(String id) {
        view.showProgress("Loading...");
        interactor.followUser(id, this);
    }

    @Override
    public void getAllContestParticipations(int cuurpage, int page, String searchStr) {
        view.showProgress("Loading");
        interactor.getAllContestParticipations(this, cuurpage, page, searchStr);
    }

    @Override
    public void getAllDebutParticipations(int page, String searchStr) {
        view.showProgress("Loading");
        interactor.getAllDebutParticipations(this, page, searchStr);
    }

    @Override
    public void getAllMovies(int page, String searchStr) {
        view.hideProgress();
        interactor.getAllMovies(this, page, searchStr);
    }

    /**
     * The token is a string; DiscoverSearchActivity passes the next page number here, for example
     * "3" when the current contest page is 2.
     */
    @Override
    public void getDiscoverDetails(String token, String searchStr) {
        view.showProgress("Loading");
        interactor.getDiscoverDetails(this, token, searchStr);
    }

    @Override
    public void getFeedDetails(int itemsToShow, String type) {
        view.hideProgress();
        interactor.getFeedDetails(this, itemsToShow, type);
    }
    @Override
    public void likeDiscover(Integer id, String artBox) {
        view.showProgress("Loading...");
        interactor.likeDiscover(id, artBox, this);
    }

    /**
     * Progress is hidden before the model reaches the view, so the view's own handling runs with
     * the dialog already dismissed.
     */
    @Override
    public void onDiscoverResponseSuccess(DiscoverModel discoverModel) {
        view.hideProgress();
        view.onDiscoverResponseSuccess(discoverModel);

    }

    /**
     * Both error paths only end the progress state; the message does not reach the view.
     */
    @Override
    public void onError(String message) {
        view.hideProgress();
    }

    @Override
    public void onFailure(String message) {
        view.hideProgress();

    }
    @Override
    public void onFeedSuccess(FeedModel feedModel) {
        view.onFeedSuccess(feedModel);
        view.hideProgress();
    }

    @Override
    public void onFollowSuccess(JSONObject message) {
        view.hideProgress();
        view.onFollowSuccess(message);
    }
    @Override
    public void onLikeSuccess(JSONObject msg) {
        view.hideProgress();
        view.onLikeSuccess(msg);
    }

    @Override
    public void onMoviesResponseSuccess(GetAllProjectResponse allProjectResponse) {
        view.hideProgress();
        view.onMoviesResponseSuccess(allProjectResponse);

    }

    @Override
    public void onParticipantsResponseSuccess(ViewAllModel viewAllModel) {
        view.hideProgress();
        new Gson().toJson(viewAllModel);
        view.onParticipantsResponseSuccess(viewAllModel);
    }

    @Override
    public void onPostSuccess(String msg) {
        view.onPostSuccess(msg);
        view.hideProgress();

    }
    @Override
    public void onUnLikeSuccess(String msg) {
        view.hideProgress();
    }
    /**
     * Shows progress, then asks for discover data with only the refresh flag.
     */
    @Override
    public void getDiscoverDetails(boolean isRefresh) {
        view.showProgress("Loading");
        interactor.getDiscoverDetails(this, isRefresh);
    }

    /**
     * Paged variant that leaves the progress state untouched and passes the refresh flag and page
     * number to the interactor.
     */
    @Override
    public void getDiscoverDetails(int currPage, boolean isRefresh) {
        interactor.getDiscoverDetails(this, isRefresh, currPage);
    }

}
