// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.util;

import android.graphics.Color;

/** Reads colours written the CSS way. */
public final class ColorParser {
    private ColorParser() {
    }

    /**
     * Parses a colour as an ARGB int with the platform's parser, which reads "#rrggbb" (all the
     * app passes) and colour names as CSS does; throws IllegalArgumentException for what it
     * cannot read. Unlike CSS, an eight-digit "#aarrggbb" has its alpha first.
     */
    public static int parseCssColor(String value) {
        // Unlike ExoPlayer, the rgb() and rgba() forms throw here.
        return Color.parseColor(value);
    }
}
