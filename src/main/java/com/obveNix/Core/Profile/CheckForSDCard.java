package com.obveNix.Core.Profile;

import android.os.Environment;

/**
 * Tells whether shared storage is mounted for downloads to be written.
 */
public class CheckForSDCard {
    public boolean isSDCardPresent() {
        // A read-only mount reports MEDIA_MOUNTED_READ_ONLY, so it counts as not present.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
