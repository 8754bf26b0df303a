// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** Reads files, content and network resources, by the scheme of their address. The stand-in reads nothing. */
public final class DefaultDataSource implements DataSource {
    public DefaultDataSource(Context context, String userAgent, boolean allowCrossProtocolRedirects) {
    }
}
