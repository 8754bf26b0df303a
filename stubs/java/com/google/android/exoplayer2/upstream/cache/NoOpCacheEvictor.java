// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.upstream.cache;

/** Drops nothing: the cache keeps all it holds. */
public final class NoOpCacheEvictor implements CacheEvictor {
    public NoOpCacheEvictor() {
    }
}
