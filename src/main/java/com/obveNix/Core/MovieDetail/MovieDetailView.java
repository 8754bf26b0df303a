/*
 * Callbacks the presenter uses to send a detail reply, error messages and loading state back to
 * the screen.
 */
package com.obveNix.Core.MovieDetail;

import com.obveNix.Core.MovieDetail.model.MovieDetailResp;

public interface MovieDetailView {
    void onMovieDetailSuccess(MovieDetailResp movieDetailResp);
    void onResponseFailure(String message);
    void onPostSuccess(String str);
    void retrofitError(String str);
    void showProgress(String str);
    void hideProgress();
}
