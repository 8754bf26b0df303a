/*
 * Declares the three requests the presenter can make, each reporting its outcome to the given
 * TopPackagesListener.
 */
package com.obveNix.Core.TopPackages;

public interface TopPackagesInteractor {
    void getCreatorsDetails(TopPackagesListener listener, int page);

    void getFullPackagesDetails(TopPackagesListener listener, int id);

    void getTopPackagesDetails(TopPackagesListener listener, String type);
}
