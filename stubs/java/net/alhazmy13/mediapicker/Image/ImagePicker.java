// Stand-in for MediaPicker (net.alhazmy13.MediaPicker), which no registry here serves.
package net.alhazmy13.mediapicker.Image;

import android.app.Activity;
import android.content.Intent;

/**
 * new ImagePicker.Builder(activity)...build() asks the system for images, writes each one as a
 * compressed JPEG into the chosen directory and answers the activity with request code
 * IMAGE_PICKER_REQUEST_CODE and the list of file paths under EXTRA_IMAGE_PATH. The work is done by
 * ImageActivity, which the app's manifest declares.
 */
public final class ImagePicker {
    public static final int IMAGE_PICKER_REQUEST_CODE = 42141;
    public static final String EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH";
    static final String EXTRA_QUALITY = "mediapicker.quality";
    static final String EXTRA_MULTIPLE = "mediapicker.multiple";
    static final String EXTRA_DEBUG = "mediapicker.debug";

    private ImagePicker() {
    }

    /** Where images come from; the app only picks from the gallery. */
    public enum Mode {
        GALLERY
    }

    /** How hard the picked images are compressed, as a JPEG quality. */
    public enum ComperesLevel {
        MEDIUM(50);

        final int quality;

        ComperesLevel(int quality) {
            this.quality = quality;
        }
    }

    /** Where the written files go: DEFAULT is the app's own pictures folder. */
    public enum Directory {
        DEFAULT
    }

    public static class Builder {
        private final Activity activity;
        private ComperesLevel level = ComperesLevel.MEDIUM;
        private boolean multiple;
        private boolean debug;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * The mode is ignored and only the gallery is offered, while the library can also open the
         * camera.
         */
        public Builder mode(Mode mode) {
            return this;
        }

        public Builder compressLevel(ComperesLevel level) {
            this.level = level;
            return this;
        }

        public Builder directory(Directory directory) {
            return this;
        }

        public Builder allowMultipleImages(boolean allow) {
            multiple = allow;
            return this;
        }

        /** Logs each written path. */
        public Builder enableDebuggingMode(boolean debug) {
            this.debug = debug;
            return this;
        }

        public void build() {
            Intent intent = new Intent(activity, ImageActivity.class)
                    .putExtra(EXTRA_QUALITY, level.quality)
                    .putExtra(EXTRA_MULTIPLE, multiple)
                    .putExtra(EXTRA_DEBUG, debug);
            activity.startActivityForResult(intent, IMAGE_PICKER_REQUEST_CODE);
        }
    }
}
