// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2;

/** A part of the player that renders one kind of track. The stand-in decodes nothing. */
public interface Renderer {
}
