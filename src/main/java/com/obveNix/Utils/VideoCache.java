package com.obveNix.Utils;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.Cache;

/**
 * Held by the video lists while they preload: it opens the shared media cache of DownloadUtil
 * early, so the first video of the list does not wait for the cache to be built.
 */
public class VideoCache {

    private final Cache cache;

    public VideoCache(Context context) {
        // The cache is fetched once here, and getCache hands back that same object on every call.
        cache = DownloadUtil.getCache(context);
    }

    public Cache getCache() {
        return cache;
    }
}
