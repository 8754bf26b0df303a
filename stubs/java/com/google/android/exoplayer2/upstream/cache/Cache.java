// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.upstream.cache;

/** A store of media bytes already loaded. */
public interface Cache {
}
