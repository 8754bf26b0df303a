// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2;

/** Decides how much media the player buffers. */
public interface LoadControl {
}
