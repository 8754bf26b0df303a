/*
 * Holds app-wide constants and no behavior: the server base addresses, a remote-config tag, the
 * splash display length, two update error codes and the two update modes.
 */
package com.obveNix.helper.DK_Constants;

public class Constants {


    public static final String WEBENGAGE_LICENSE_CODE = "YOUR_WEBENGAGE_LICENSE_CODE";

    public static final int SPLASH_DISPLAY_LENGTH = 1500;
    public static final String BASE_TAG_REMOTE_CONFIG = "pro";
    public static final String BASE_URL = "https://api.app.example/";

    public static final String BASE_URL_OTT = "http://ott.app.example/";
    public static final String BASE_HLS_URL = "https://hls.app.example/";

    /**
     * These two codes differ so the flexible-start and immediate-start update failures can be told
     * apart.
     */
    public static final int UPDATE_ERROR_START_APP_UPDATE_FLEXIBLE = 100;
    public static final int UPDATE_ERROR_START_APP_UPDATE_IMMEDIATE = 101;

    public static enum UpdateMode {
        FLEXIBLE,
        IMMEDIATE,
    }



}
