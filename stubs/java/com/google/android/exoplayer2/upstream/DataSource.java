// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.upstream;

/** Where media bytes come from. The stand-in player reads no bytes through it. */
public interface DataSource {
    /** Makes data sources. */
    interface Factory {
    }
}
