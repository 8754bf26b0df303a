package com.obveNix.Utils;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * The one media cache of the app: every player reads through it, so a video watched or preloaded
 * once plays again from disk. It lives in the "media" folder of the app's cache and drops the videos
 * played longest ago once it holds more than MAX_BYTES.
 */
public class DownloadUtil {

    private static final long MAX_BYTES = 100L * 1024 * 1024;

    private static Cache cache;

    public static synchronized Cache getCache(Context context) {
        if (cache == null) {
            File cacheDir = new File(context.getApplicationContext().getCacheDir(), "media");
            cache = new SimpleCache(cacheDir, new LeastRecentlyUsedCacheEvictor(MAX_BYTES));
        }
        return cache;
    }
}
