package com.obveNix.helper;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.obveNix.app.BaseFragment;

/**
 * Checks a permission and, when it is missing, asks for it. The answer arrives in the activity's
 * onRequestPermissionsResult under REQUEST_CAMERA (150) or REQUEST_STORAGE (151).
 */
public class PermissionHelper {

    /**
     * These codes route the answer in onRequestPermissionsResult. They must not clash with other
     * request codes the activity handles.
     */
    public static final int REQUEST_CAMERA = 150;
    public static final int REQUEST_STORAGE = 151;

    /**
     * True when the camera may be used now; otherwise the request is shown and false returned.
     */
    public static boolean requestCameraAccess(Activity activity) {
        return request(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
    }

    /**
     * True when external storage may be read and written now; otherwise the request is shown and
     * false returned.
     */
    public static boolean requestStorageAcees(Activity activity) {
        return request(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
    }

    private static boolean request(Activity activity, String[] permissions, int requestCode) {
        // Every permission in the set must be held. If one is missing, the whole set is asked for
        // again, including the ones already granted.
        if (BaseFragment.hasPermissions(activity, permissions)) return true;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
        // False means the answer is still pending. The caller carries on from
        // onRequestPermissionsResult.
        return false;
    }
}
