// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.mediacodec;

/** A decoder of the device. */
public final class MediaCodecInfo {
    /**
     * Only the name is kept here; the library's class also holds the MIME type and capabilities.
     */
    public final String name;

    public MediaCodecInfo(String name) {
        this.name = name;
    }
}
