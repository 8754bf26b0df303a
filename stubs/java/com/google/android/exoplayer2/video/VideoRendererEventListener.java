// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.video;

/** Told of a video renderer's events. */
public interface VideoRendererEventListener {
}
