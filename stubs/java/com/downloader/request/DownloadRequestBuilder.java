// Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry here serves.
package com.downloader.request;

import okhttp3.OkHttpClient;

/**
 * Offers only build, none of the library's timeout, header or tag setters.
 */
public class DownloadRequestBuilder {
    private final OkHttpClient client;
    private final String url;
    private final String dirPath;
    private final String fileName;

    public DownloadRequestBuilder(OkHttpClient client, String url, String dirPath, String fileName) {
        this.client = client;
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(client, url, dirPath, fileName);
    }
}
