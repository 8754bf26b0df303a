// Stand-in for FirebaseCrashlytics of Firebase Crashlytics (com.google.firebase:firebase-crashlytics),
// which no registry here serves. No report is sent: each custom key is written to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        Log.w("FirebaseCrashlytics", key + "=" + value);
    }
}
