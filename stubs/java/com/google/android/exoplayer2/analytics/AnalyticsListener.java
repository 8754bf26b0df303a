// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.ExoPlaybackException;

/** Told of a player's events, for logging and measuring; does nothing unless overridden. */
public interface AnalyticsListener {
    /**
     * Unlike the library's, these methods take no EventTime as their first argument.
     */
    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    default void onPlayerError(ExoPlaybackException error) {
    }
}
