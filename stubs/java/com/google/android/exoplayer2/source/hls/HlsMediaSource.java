// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

/** An HLS stream: a playlist (.m3u8) and the segments it lists. */
public final class HlsMediaSource implements MediaSource {
    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;
    private final boolean allowChunklessPreparation;

    private HlsMediaSource(Uri uri, DataSource.Factory dataSourceFactory, boolean allowChunklessPreparation) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.allowChunklessPreparation = allowChunklessPreparation;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    /** Makes HLS sources that load through the given data source factory. */
    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;
        private boolean allowChunklessPreparation;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /** Whether the source may be prepared from the playlist alone, without loading segments. */
        public Factory setAllowChunklessPreparation(boolean allowChunklessPreparation) {
            this.allowChunklessPreparation = allowChunklessPreparation;
            return this;
        }

        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(uri, dataSourceFactory, allowChunklessPreparation);
        }
    }
}
