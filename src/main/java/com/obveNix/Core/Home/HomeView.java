/*
 * Screen-side callbacks that HomePresenterImpl drives with progress changes, home list results and
 * token-send outcomes.
 */
package com.obveNix.Core.Home;

import java.util.ArrayList;

public interface HomeView {
    void showProgress(String message);

    void hideProgress();

    void onResponseFailure(String message);

    void retrofitError(String message);

    void onHomeResponseSuccess(ArrayList<HomeModel> list);

    void onFCMResponseFailure(String message);

    void onFCMResponseSuccess(String message);

}
