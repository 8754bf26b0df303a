// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.metadata;

/** Receives the metadata found in media. */
public interface MetadataOutput {
}
