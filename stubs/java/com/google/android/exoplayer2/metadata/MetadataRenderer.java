// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.metadata;

import android.os.Looper;

import com.google.android.exoplayer2.Renderer;

/** Hands metadata to an output on the output's thread. */
public final class MetadataRenderer implements Renderer {
    private final MetadataOutput output;
    private final Looper outputLooper;

    public MetadataRenderer(MetadataOutput output, Looper outputLooper) {
        this.output = output;
        this.outputLooper = outputLooper;
    }
}
