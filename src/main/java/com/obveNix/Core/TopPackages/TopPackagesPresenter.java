/*
 * Requests the screen can ask the presenter for; results come back through TopPackagesView.
 */
package com.obveNix.Core.TopPackages;

public interface TopPackagesPresenter {
    void getCreators(int page);

    void getFullPackages(int id);

    void getTopPackages(String url);
}
