package com.obveNix.Utils;

import android.text.TextUtils;

/**
 * Input checks of the registration form.
 */
public class Utilities {

    /**
     * A full name: letters, with single spaces, dots, apostrophes or hyphens between them, at
     * least two letters long in all.
     */
    public static boolean isValidUserName(String name) {
        if (TextUtils.isEmpty(name)) return false;
        String trimmed = name.trim();
        // "Anne-Marie O'Neil" and "Al Jr." pass. "A", "Bo  Li" with two spaces, and "J. R" fail,
        // since each separator needs a letter right after it.
        return trimmed.matches("\\p{L}+([ .'-]\\p{L}+)*\\.?") && trimmed.replaceAll("[^\\p{L}]", "").length() >= 2;
    }
}
