// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.audio;

/** Told of an audio renderer's events. */
public interface AudioRendererEventListener {
}
