// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** Reads files, content and network resources, by the scheme of their address. */
public final class DefaultDataSource implements DataSource {
    private final Context context;
    private final String userAgent;
    private final boolean allowCrossProtocolRedirects;

    public DefaultDataSource(Context context, String userAgent, boolean allowCrossProtocolRedirects) {
        this.context = context.getApplicationContext();
        this.userAgent = userAgent;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
    }
}
