/*
 * Forwards follow-list and follow requests from a FollowersView to a FollowingListInteractor and
 * passes the results back to the view. The presenter registers itself as the interactor's callback
 * on every request, so all results come back through the FollowersListener methods below. The
 * interactor is always a ProfileInteractorImpl built in the constructor.
 */
package com.obveNix.Core.Profile;

import com.obveNix.Core.Profile.Model.FollowListResponseModel;

import org.json.JSONObject;

/**
 * Presenter for the follow list screen. It shows progress before each request and hides it in
 * every callback.
 */
public class FollowLisPresenterImpl implements FollowingListPresenter, FollowersListener {
    FollowingListInteractor interactor;
    FollowersView view;

    public FollowLisPresenterImpl(FollowersView view) {
        this.view = view;
        this.interactor = new ProfileInteractorImpl();
    }

    @Override
    public void getFollowersList(String user_id, int page_no) {
        view.showProgress("Loading");
        interactor.getFollowersList(this, user_id, page_no);
    }

    @Override
    public void getFollowList(String fav, int page_no) {
        view.showProgress("Loading");
        // Passing this as the listener routes the result to onFollowingListSuccess or to one of
        // the failure callbacks.
        interactor.getFollowingList(this,fav,page_no);
    }

    @Override
    public void followUser(String fav) {
        view.showProgress("Loading");
        interactor.followUser(fav,this);

    }



    @Override
    public void onFollowingListSuccess(FollowListResponseModel object) {
        // The view gets the list before the progress indicator is hidden.
        view.onFollowSuccess(object);
        view.hideProgress();
    }


    @Override
    public void retrofitError(String message) {
        // The message is dropped, so the user sees no error text, only the indicator going away.
        view.hideProgress();
    }

    @Override
    public void onFollowSuccess(JSONObject object) {
        view.doFollowingSuccess(object);
        view.hideProgress();
    }

    @Override
    public void onResponseFailure(String message) {
        // As with retrofitError, the failure message is not passed on to the view.
        view.hideProgress();
    }
}
