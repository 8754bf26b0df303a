/*
 * Package actions a screen can request; the implementation hands each one to the interactor.
 */
package com.obveNix.Core.CuratorPackage;

public interface PackageListPresenter {
    void deletePackage(String package_id,String curator_id);
    void getMyPackageList(String d);
    void getSubscribedPackageList(String userId);
    void subscribePackage(String package_id,String user_id);
}
