// Stands in for the listener of Huawei's install referrer SDK, which no registry here serves:
// Branch's Huawei store class names it, and the host JVM must load that type.
// Branch asks the Huawei service only when its client class is present; here it is not.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
