// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** Small helpers about the device and the app. */
public final class Util {
    /** The Android version (API level) the app runs on. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }

    /** A user agent naming the app, its version and the Android release: "name/1.0 (Linux;Android 10)". */
    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        // ExoPlayer also appends its library name and version after the release.
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
