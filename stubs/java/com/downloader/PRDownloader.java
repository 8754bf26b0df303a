// Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry here serves.
// The download itself runs on the served OkHttp.
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequestBuilder;

import okhttp3.OkHttpClient;

public final class PRDownloader {
    private static OkHttpClient client;

    private PRDownloader() {
    }

    public static synchronized void initialize(Context context) {
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    /** Builds a request that saves url to dirPath/fileName. */
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        initialize(null);
        return new DownloadRequestBuilder(client, url, dirPath, fileName);
    }
}
