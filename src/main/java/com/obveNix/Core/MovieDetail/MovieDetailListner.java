/*
 * Callbacks an interactor uses to report a detail request's result or its progress.
 */
package com.obveNix.Core.MovieDetail;

import com.obveNix.Core.MovieDetail.model.MovieDetailResp;

public interface MovieDetailListner {
    void onLoadSuccess(MovieDetailResp movieDetailResp);

    void onResponseFailure(String throwable);
    void showProgress(String str1);
    void retrofitError(String str1);
    void hideProgress();
}
