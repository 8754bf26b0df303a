// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.drm;

/** The platform's media crypto, for protected content. */
public final class FrameworkMediaCrypto {
    /**
     * It cannot be built here; the library's class has a public constructor.
     */
    private FrameworkMediaCrypto() {
    }
}
