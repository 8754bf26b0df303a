/*
 * Callbacks through which the interactor returns results to the presenter: one success method per
 * request type and a shared onFailure carrying a message for display.
 */
package com.obveNix.Core.TopPackages;

import com.obveNix.Core.TopPackages.Model.NewDiscoverResponse;
import com.obveNix.Core.TopPackages.Model.NewPackageResponse;

public interface TopPackagesListener {

    void onTopPackagesSuccess(NewDiscoverResponse model);

    void onCreatorsSuccess(NewPackageResponse model);

    void onFullPackagesSuccess(NewPackageResponse model);

    void onFailure(String message);
}
