// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper), which no
// registry here serves.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * CropImage.activity()...start(activity) lets the user pick an image, cuts the largest centred part
 * of the asked aspect ratio out of it and answers with request code CROP_IMAGE_ACTIVITY_REQUEST_CODE;
 * getActivityResult then gives the file:// Uri of the cropped JPEG. The work is done by
 * CropImageActivity, which the app's manifest declares.
 */
public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    static final String EXTRA_ASPECT_X = "cropper.aspectX";
    static final String EXTRA_ASPECT_Y = "cropper.aspectY";
    static final String EXTRA_RESULT_URI = "cropper.resultUri";

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /** The result of a crop, or null when the user picked nothing. */
    public static ActivityResult getActivityResult(Intent data) {
        Uri uri = data == null ? null : (Uri) data.getParcelableExtra(EXTRA_RESULT_URI);
        return uri == null ? null : new ActivityResult(uri);
    }

    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }

        @Override
        public String toString() {
            return "ActivityResult{" + uri + "}";
        }
    }

    /**
     * Only the aspect ratio changes the result. Rotation, flipping, background, guidelines and
     * auto-zoom belong to the interactive crop screen, which this stand-in does not have; they are
     * accepted and have no effect.
     */
    public static final class ActivityBuilder {
        private int aspectX;
        private int aspectY;

        ActivityBuilder() {
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            // A zero or negative value here keeps the whole picture, while the library rejects
            // such a ratio with IllegalArgumentException.
            aspectX = aspectRatioX;
            aspectY = aspectRatioY;
            return this;
        }

        public ActivityBuilder setAllowRotation(boolean allowRotation) {
            return this;
        }

        public ActivityBuilder setAllowCounterRotation(boolean allowCounterRotation) {
            return this;
        }

        public ActivityBuilder setAllowFlipping(boolean allowFlipping) {
            return this;
        }

        public ActivityBuilder setBackgroundColor(int color) {
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setAutoZoomEnabled(boolean autoZoomEnabled) {
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class)
                    .putExtra(EXTRA_ASPECT_X, aspectX)
                    .putExtra(EXTRA_ASPECT_Y, aspectY);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
