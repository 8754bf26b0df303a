// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.trackselection;

/** Chooses the tracks the player's renderers play. */
public abstract class TrackSelector {
    /** Told when earlier selections no longer hold. */
    public interface InvalidationListener {
        void onTrackSelectionsInvalidated();
    }
}
