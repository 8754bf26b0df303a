/*
 * Sits between MovieDetailView and MovieDetailInteractorImpl. The presenter passes itself as the
 * listener, so replies come back through onLoadSuccess or onResponseFailure and go on to the view.
 */
package com.obveNix.Core.MovieDetail;

import com.obveNix.Core.Movie.models.ListItem;
import com.obveNix.Core.MovieDetail.model.MovieDetailResp;

public class MovieDetailPresenterImpl implements MovieDetailPresenter, MovieDetailListner {
    MovieDetailView view;
    MovieDetailInteractor interactor;

    public MovieDetailPresenterImpl(MovieDetailView movieDetailView) {
        view = movieDetailView;
        interactor = new MovieDetailInteractorImpl();
    }

    /**
     * Tells the view a load has begun, then sends item's videoId; item must not be null.
     */
    @Override
    public void getHomeDetail(ListItem item) {
        view.showProgress("Loading...");
        interactor.getMovieDetail(this, item.getVideoId());
    }

    /**
     * The view gets the data before hideProgress, so on screen the flag is still true while it
     * fills the views.
     */
    @Override
    public void onLoadSuccess(MovieDetailResp movieDetailResp) {
        view.onMovieDetailSuccess(movieDetailResp);
        view.hideProgress();
    }

    @Override
    public void onResponseFailure(String message) {
        view.onResponseFailure(message);
        view.hideProgress();
    }

    /**
     * Left empty, like hideProgress below; progress is reported to the view directly in
     * getHomeDetail and the result callbacks.
     */
    @Override
    public void showProgress(String s) {

    }

    @Override
    public void retrofitError(String message) {
        // Progress is always hidden; a null message is passed on as an empty one.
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
}
