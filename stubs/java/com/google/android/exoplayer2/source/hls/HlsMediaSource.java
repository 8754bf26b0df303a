// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

/** An HLS stream: a playlist (.m3u8) and the segments it lists. */
public final class HlsMediaSource implements MediaSource {
    private final Uri uri;

    private HlsMediaSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    /**
     * Makes HLS sources. The stand-in player loads no playlist or segment, so the data source
     * factory and the preparation setting are not kept.
     */
    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        /** Whether the source may be prepared from the playlist alone, without loading segments. */
        public Factory setAllowChunklessPreparation(boolean allowChunklessPreparation) {
            return this;
        }

        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(uri);
        }
    }
}
