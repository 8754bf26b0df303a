/*
 * Connects the contest screen to a ContestInteractorImpl it creates itself, and also acts as that
 * interactor's callback. Requests pass straight to the interactor with this object as listener,
 * and each success callback hides progress before forwarding the model to the view. Winner board,
 * leaderboard and details show a "Loading" progress first; list and upload calls show none.
 */
package com.obveNix.Core.Contests;

import com.obveNix.Core.Contests.Model.ContestModel;
import com.obveNix.Core.Contests.Model.ContestResult;
import com.obveNix.Core.Contests.Model.LeaderModel;
import com.obveNix.Core.Contests.Model.WinnerModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ContestPresenterImpl implements ContestPresenter , ContestListener {

    ContestView view;
    ContestInteractor interactor;
    public ContestPresenterImpl(ContestView view){
        this.view = view;
        // The interactor is built here, not injected, and each call passes this presenter as its
        // ContestListener.
        this.interactor = new ContestInteractorImpl();
    }

    @Override
    public void getContestList(int type,boolean fromApp) {
        interactor.getContestList(this,type,fromApp);
    }

    @Override
    public void getWinnerBoard(int page, int contest_id) {
        view.showProgress("Loading");
        interactor.getWinnerBoard(this,page,contest_id);
    }

    @Override
    public void getLeaderBoard(int contest_id) {
        view.showProgress("Loading");
        interactor.getLeaderBoard(this,contest_id);
    }

    @Override
    public void getContestDetails(int contest_id) {
        view.showProgress("Loading");
        interactor.getContestDetails(this,contest_id);
    }
    @Override
    public void uploadContent(MultipartBody.Part file,  RequestBody contestId, RequestBody uid){

        interactor.uploadContent(this,file,contestId,uid);
    }
    @Override
    public void onContestListResponseSuccess(ContestModel model) {
        // hideProgress runs even though getContestList shows no progress, so the view must
        // tolerate a hide without a matching show.
        view.hideProgress();
        view.onContestListResponseSuccess(model);
    }

    @Override
    public void onWinnersListResponseSuccess(WinnerModel model) {
        view.hideProgress();
        view.onWinnersListResponseSuccess(model);
    }

    @Override
    public void onLeaderBoardResponseSuccess(LeaderModel model) {
        view.hideProgress();
        view.onLeaderBoardListResponseSuccess(model);
    }

    @Override
    public void onContestDetailsResponseSuccess(ContestResult model) {
        view.hideProgress();
        view.onContestDetailsResponseSuccess(model);
    }
    @Override
    public void onError(String message) {

    }

    @Override
    public void onFailure(String message) {
        // Forwards the message only; unlike the success paths, it leaves any shown progress
        // untouched.
        view.onFailure(message);
    }

    @Override
    public void onSubmitted(boolean message) {
        view.hideProgress();
        view.onSubmitted(message);
    }
}
