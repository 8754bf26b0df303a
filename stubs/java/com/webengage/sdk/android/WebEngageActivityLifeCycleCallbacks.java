// Stand-in for WebEngageActivityLifeCycleCallbacks of the WebEngage Android SDK
// (com.webengage:android-sdk), which no registry here serves. It only keeps the config it is
// given; the app makes one and logs it.
package com.webengage.sdk.android;

import android.content.Context;

/**
 * Unlike the SDK's class, this one does not implement Application.ActivityLifecycleCallbacks, so
 * it cannot be registered with the Application.
 */
public final class WebEngageActivityLifeCycleCallbacks {
    private final WebEngageConfig config;

    public WebEngageActivityLifeCycleCallbacks(Context context, WebEngageConfig config) {
        this.config = config;
    }

    @Override
    public String toString() {
        return "WebEngageActivityLifeCycleCallbacks{" + config + "}";
    }
}
