package com.obveNix.helper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the video id out of the usual YouTube link forms (watch?v=, youtu.be/, embed/, v/,
 * shorts/).
 */
public class YouTubeHelper {

    /**
     * The id must follow a marker directly and be exactly 11 characters. Longer runs match on
     * their first 11. "[?&]v=" keeps a parameter such as "xv=" from matching.
     */
    private static final Pattern VIDEO_ID = Pattern.compile(
            "(?:youtu\\.be/|[?&]v=|/embed/|/v/|/shorts/)([A-Za-z0-9_-]{11})");

    /**
     * The 11-character id, or null when the link holds none.
     */
    public String extractVideoIdFromUrl(String url) {
        if (url == null) return null;
        Matcher matcher = VIDEO_ID.matcher(url);
        // find() takes the first marker anywhere in the link, so the earliest one wins.
        return matcher.find() ? matcher.group(1) : null;
    }
}
