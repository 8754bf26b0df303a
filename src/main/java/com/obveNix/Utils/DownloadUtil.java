package com.obveNix.Utils;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * The one media cache of the app: every player reads through it, so a video watched or preloaded
 * once plays again from disk. It lives in the "media" folder of the app's cache, which the system
 * may clear when space runs low.
 */
public class DownloadUtil {

    private static Cache cache;

    /**
     * Synchronized so two threads never build two caches: SimpleCache locks its folder, and a
     * second instance on the same folder fails. Only the application context is used, so no
     * activity is kept alive.
     */
    public static synchronized Cache getCache(Context context) {
        if (cache == null) {
            File cacheDir = new File(context.getApplicationContext().getCacheDir(), "media");
            // The no-op evictor never removes entries; the folder only shrinks when the cache
            // directory is cleared.
            cache = new SimpleCache(cacheDir, new NoOpCacheEvictor());
        }
        return cache;
    }
}
