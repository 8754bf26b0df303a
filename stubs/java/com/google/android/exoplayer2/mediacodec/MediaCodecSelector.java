// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.mediacodec;

/** Chooses the decoders a renderer uses. */
public final class MediaCodecSelector {
    /** Chooses the device's decoders. */
    public static final MediaCodecSelector DEFAULT = new MediaCodecSelector();

    private MediaCodecSelector() {
    }
}
