// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/** A media player: its states, the commands it takes and the events it reports. */
public interface Player {
    /** No media, or stopped, released or failed. */
    int STATE_IDLE = 1;
    /** Prepared, but not yet able to play from the current position. */
    int STATE_BUFFERING = 2;
    /** Able to play from the current position; it plays when play-when-ready is set. */
    int STATE_READY = 3;
    /** Played to the end. */
    int STATE_ENDED = 4;

    int TIMELINE_CHANGE_REASON_PREPARED = 0;
    int DISCONTINUITY_REASON_SEEK = 1;

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    int getPlaybackState();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getDuration();

    /** Told of the player's events; every method does nothing unless overridden. */
    interface EventListener {
        /**
         * Always passes a null manifest, while the library passes the window's manifest when the
         * timeline has one window.
         */
        default void onTimelineChanged(Timeline timeline, int reason) {
            onTimelineChanged(timeline, null, reason);
        }

        /** The older form of {@link #onTimelineChanged(Timeline, int)}, which calls it. */
        @Deprecated
        default void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        }

        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        default void onLoadingChanged(boolean isLoading) {
        }

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }

        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }

        default void onPositionDiscontinuity(int reason) {
        }

        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        default void onSeekProcessed() {
        }
    }
}
