// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.source.hls;

/** Shares timestamp adjusters between the segments of HLS streams. */
public final class TimestampAdjusterProvider {
    public TimestampAdjusterProvider() {
    }
}
