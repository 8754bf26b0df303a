// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper), which no
// registry here serves.
package com.theartofdev.edmodo.cropper;

/** Holds only the option type the app passes; this stand-in shows no crop screen. */
public final class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines {
        /**
         * Only ON exists here; the library also has OFF and ON_TOUCH.
         */
        ON
    }
}
