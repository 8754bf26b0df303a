// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.util;

import android.graphics.Color;

import java.util.Locale;

/** Reads colours written the CSS way. */
public final class ColorParser {
    private ColorParser() {
    }

    /**
     * Parses a CSS colour: "#rgb", "#rrggbb", "#rrggbbaa" (alpha last, as CSS has it),
     * "rgb(r,g,b)", "rgba(r,g,b,a)" with a from 0 to 1, or a colour name such as "red".
     * Returns it as an ARGB int; throws IllegalArgumentException for anything else.
     */
    public static int parseCssColor(String value) {
        String s = value.replace(" ", "").toLowerCase(Locale.US);
        try {
            if (s.startsWith("#")) {
                String hex = s.substring(1);
                if (hex.length() == 3) {
                    hex = new String(new char[]{hex.charAt(0), hex.charAt(0), hex.charAt(1),
                            hex.charAt(1), hex.charAt(2), hex.charAt(2)});
                }
                if (hex.length() == 6) {
                    return 0xFF000000 | Integer.parseInt(hex, 16);
                }
                if (hex.length() == 8) {
                    int rgb = Integer.parseInt(hex.substring(0, 6), 16);
                    int alpha = Integer.parseInt(hex.substring(6), 16);
                    return (alpha << 24) | rgb;
                }
            } else if (s.startsWith("rgb(") || s.startsWith("rgba(")) {
                boolean hasAlpha = s.startsWith("rgba(");
                if (s.endsWith(")")) {
                    String[] parts = s.substring(s.indexOf('(') + 1, s.length() - 1).split(",");
                    if (parts.length == (hasAlpha ? 4 : 3)) {
                        int alpha = hasAlpha ? Math.round(Float.parseFloat(parts[3]) * 255) : 255;
                        return Color.argb(alpha, Integer.parseInt(parts[0]),
                                Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
                    }
                }
            } else if (!s.isEmpty() && Character.isLetter(s.charAt(0))) {
                return Color.parseColor(s);
            }
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid color: " + value, e);
        }
        throw new IllegalArgumentException("Invalid color: " + value);
    }
}
