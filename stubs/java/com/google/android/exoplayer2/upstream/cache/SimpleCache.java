// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

/** A cache kept in one folder, which it makes when missing. The stand-in stores nothing in it. */
public final class SimpleCache implements Cache {
    public SimpleCache(File cacheDir, CacheEvictor evictor) {
        // Unlike ExoPlayer, a second cache on the same folder does not throw.
        cacheDir.mkdirs();
    }
}
