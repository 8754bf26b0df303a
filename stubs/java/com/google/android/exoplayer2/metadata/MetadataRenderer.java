// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.metadata;

import android.os.Looper;

import com.google.android.exoplayer2.Renderer;

/**
 * Hands metadata to an output on the output's thread. The stand-in reads no metadata, so the
 * output and its thread are not kept.
 */
public final class MetadataRenderer implements Renderer {
    public MetadataRenderer(MetadataOutput output, Looper outputLooper) {
    }
}
