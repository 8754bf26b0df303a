// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2;

/** Speed, pitch and silence skipping of playback. */
public final class PlaybackParameters {
    public final float speed;
    public final float pitch;
    public final boolean skipSilence;

    /**
     * Unlike the library, this stub does not check that speed and pitch are positive.
     */
    public PlaybackParameters(float speed, float pitch, boolean skipSilence) {
        this.speed = speed;
        this.pitch = pitch;
        this.skipSilence = skipSilence;
    }
}
