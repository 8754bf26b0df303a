// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2;

/** The player's default buffering policy. */
public class DefaultLoadControl implements LoadControl {
    /**
     * This stub sets no buffer sizes or durations, unlike the library's default.
     */
    public DefaultLoadControl() {
    }
}
