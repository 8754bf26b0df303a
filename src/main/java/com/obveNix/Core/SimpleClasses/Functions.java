package com.obveNix.Core.SimpleClasses;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Small helpers shared by screens.
 */
public class Functions {

    /**
     * Whether a service of the given class is running in this app.
     */
    @SuppressWarnings("deprecation")
    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without the system service, the result is "not running".
        if (manager == null) return false;
        // Integer.MAX_VALUE puts no cap on how many services are listed. Since Android 8 this list
        // holds only the caller's own services, which is all this check needs.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Matched on the fully qualified class name.
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
