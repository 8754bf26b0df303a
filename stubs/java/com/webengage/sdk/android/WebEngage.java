// Stand-in for WebEngage of the WebEngage Android SDK (com.webengage:android-sdk), which no
// registry here serves. Nothing is sent anywhere: what the app hands over is written to the log.
package com.webengage.sdk.android;

import android.util.Log;

import java.util.Map;

public final class WebEngage {
    private static final String TAG = "WebEngage";
    private static final WebEngage INSTANCE = new WebEngage();

    private WebEngage() {
    }

    public static WebEngage get() {
        return INSTANCE;
    }

    public void setRegistrationID(String registrationId) {
        Log.i(TAG, "registration id " + registrationId);
    }

    public void receive(Map<String, String> data) {
        Log.i(TAG, "message " + data);
    }
}
