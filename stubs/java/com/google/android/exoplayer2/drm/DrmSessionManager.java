// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.drm;

/** Opens sessions for protected content. */
public interface DrmSessionManager<T> {
}
