/*
 * Callbacks an interactor uses to report results; HomePresenterImpl implements them and forwards
 * several of them to its HomeView.
 */
package com.obveNix.Core.Home;

import java.util.ArrayList;

public interface HomeListner {
    void showProgress(String message);

    void hideProgress();

    void onResponseFailure(String message);

    void retrofitError(String message);

    void onResponseSuccess(ArrayList<HomeModel> list);

    void onFCMResponseFailure(String message);

    void onFCMResponseSuccess(String message);
}
