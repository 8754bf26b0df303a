/*
 * Screen-side contract the presenter drives: showProgress is called when a request starts, then a
 * success method or onFailure delivers the outcome, and hideProgress closes the loading state.
 */
package com.obveNix.Core.TopPackages;

import com.obveNix.Core.TopPackages.Model.NewDiscoverResponse;
import com.obveNix.Core.TopPackages.Model.NewPackageResponse;

public interface TopPackagesView {
    void onCreatorsSuccess(NewPackageResponse model);

    void onFullPackagesSuccess(NewPackageResponse model);

    void onFailure(String message);

    void showProgress(String message);

    void hideProgress();

    void onTopPackagesSuccess(NewDiscoverResponse model);
}
