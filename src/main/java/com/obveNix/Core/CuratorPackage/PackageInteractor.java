/*
 * Contract for the asynchronous package requests; each method reports its outcome through the
 * given PackageListener instead of returning a value.
 */
package com.obveNix.Core.CuratorPackage;

public interface PackageInteractor {
    void deletePackage(PackageListener listener, String package_id, String curator_id);
    void getPackageList(PackageListener listener,String d);
    void getSubscribedPackageList(PackageListener listener, String userId);
    void subscribePackage(PackageListener listener, String package_id, String user_id);
}
