// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.upstream;

/** Estimates the bandwidth media loads at. */
public interface BandwidthMeter {
}
