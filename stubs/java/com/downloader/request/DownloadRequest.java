// Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry here serves.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One GET of url into dirPath/fileName on OkHttp's threads. Every listener is called on the main
 * thread. Nothing here pauses or cancels a download, so the pause and cancel listeners are taken
 * but not kept.
 */
public class DownloadRequest {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final OkHttpClient client;
    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;

    DownloadRequest(OkHttpClient client, String url, String dirPath, String fileName) {
        this.client = client;
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /**
     * The listener is dropped here, while PRDownloader keeps it and calls it when
     * PRDownloader.pause gets this request's id; the cancel listener below is likewise called by
     * PRDownloader on cancel.
     */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Starts the download and returns its id. */
    public int start(final OnDownloadListener listener) {
        if (onStartOrResumeListener != null) {
            MAIN.post(onStartOrResumeListener::onStartOrResume);
        }
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            fail(listener, new Error(0, e));
            return 0;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, new Error(0, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        fail(listener, new Error(response.code(), null));
                        return;
                    }
                    save(body);
                    MAIN.post(listener::onDownloadComplete);
                } catch (IOException e) {
                    fail(listener, new Error(0, e));
                }
            }
        });
        // Ids here count up from 1 on each call, and a bad URL gives 0, whereas PRDownloader
        // derives the id from url, dirPath and fileName, so the same request gets the same id.
        return NEXT_ID.getAndIncrement();
    }

    private void save(ResponseBody body) throws IOException {
        File dir = new File(dirPath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        long total = body.contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                if (onProgressListener != null) {
                    final Progress progress = new Progress(done, total);
                    MAIN.post(() -> onProgressListener.onProgress(progress));
                }
            }
        }
    }

    private static void fail(final OnDownloadListener listener, final Error error) {
        MAIN.post(() -> listener.onError(error));
    }
}
