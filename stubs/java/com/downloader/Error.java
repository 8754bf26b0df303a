// Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry here serves.
package com.downloader;

/** Why a download failed: an HTTP status the server answered, or the I/O failure (connection, disk). */
public class Error {
    private final int responseCode;
    private final Exception cause;

    /**
     * Unlike the library's Error, this one has no isServerError or isConnectionError; only
     * toString reports the failure.
     */
    public Error(int responseCode, Exception cause) {
        this.responseCode = responseCode;
        this.cause = cause;
    }

    @Override
    public String toString() {
        return cause != null ? "download failed: " + cause : "download failed: HTTP " + responseCode;
    }
}
