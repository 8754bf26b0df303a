// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.mediacodec;

import com.google.android.exoplayer2.Renderer;

/** A renderer that decodes with the platform's MediaCodec. */
public abstract class MediaCodecRenderer implements Renderer {
    /** Thrown when a decoder cannot be set up. */
    public static class DecoderInitializationException extends Exception {
        /** The type of media that needed a decoder. */
        public final String mimeType;
        /** Whether a decoder for protected content was needed. */
        public final boolean secureDecoderRequired;
        /** The decoder that failed, or null when none was found. */
        public final MediaCodecInfo codecInfo;

        /**
         * Unlike the library's, this constructor is public and no diagnosticInfo is kept.
         */
        public DecoderInitializationException(String message, Throwable cause, String mimeType,
                                              boolean secureDecoderRequired, MediaCodecInfo codecInfo) {
            super(message, cause);
            this.mimeType = mimeType;
            this.secureDecoderRequired = secureDecoderRequired;
            this.codecInfo = codecInfo;
        }
    }
}
