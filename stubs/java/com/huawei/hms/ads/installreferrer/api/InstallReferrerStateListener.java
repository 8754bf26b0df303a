// Stands in for the listener of Huawei's install referrer SDK, which no registry here serves:
// Branch's Huawei store class names it, and the host JVM must load that type.
// Branch asks the Huawei service only when its client class is present; here it is not, so
// nothing ever calls the listener, and the stand-in declares none of its methods (Branch's
// listener still has them; they just implement nothing here).
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
}
