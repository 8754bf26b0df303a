// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.mediacodec;

/** Looks up the device's decoders. */
public final class MediaCodecUtil {
    private MediaCodecUtil() {
    }

    /** Thrown when the device's decoders cannot be queried; the stand-in queries none. */
    public static class DecoderQueryException extends Exception {
    }
}
