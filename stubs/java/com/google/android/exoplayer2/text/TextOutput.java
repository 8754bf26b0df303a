// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.text;

/** Receives subtitle text. */
public interface TextOutput {
}
