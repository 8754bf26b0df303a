// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.upstream.cache;

/** Decides which cached bytes to drop when a cache grows. */
public interface CacheEvictor {
}
