// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2;

/** Constants shared by the player's classes. */
public final class C {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final int VIDEO_SCALING_MODE_SCALE_TO_FIT = 1;
    public static final int VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING = 2;

    private C() {
    }
}
