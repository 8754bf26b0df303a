// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.trackselection;

/** A choice of tracks to play. */
public interface TrackSelection {
    /** Makes track selections. */
    interface Factory {
    }
}
