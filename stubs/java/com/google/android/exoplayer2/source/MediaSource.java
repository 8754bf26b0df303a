// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.source;

import android.net.Uri;

/** Media for the player to play, found at an address. */
public interface MediaSource {
    Uri getUri();
}
