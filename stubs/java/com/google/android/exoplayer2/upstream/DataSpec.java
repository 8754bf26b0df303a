// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

/** A range of bytes of a resource. Nothing reads one in the stand-in, so its parts are not kept. */
public final class DataSpec {
    public DataSpec(Uri uri, long absoluteStreamPosition, long length, String key) {
    }
}
