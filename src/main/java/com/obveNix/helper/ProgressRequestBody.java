package com.obveNix.helper;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file request body that reports how much of the file has been written. Progress is posted to
 * the main thread, so listeners may touch views.
 */
public class ProgressRequestBody extends RequestBody {

    private static final int BUFFER_SIZE = 2048;

    private final File mFile;
    private final String mContentType;
    private final UploadCallbacks mListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * onProgressUpdate's second argument is true while the body is still being prepared (before
     * the first byte goes out) and false while bytes are sent.
     */
    public interface UploadCallbacks {
        void onProgressUpdate(double percentage, boolean isPreparing);

        void onError();

        void onFinish();
    }

    /**
     * @param contentType the media kind, e.g. "image" or "video"; the body is sent as kind/*
     */
    public ProgressRequestBody(File file, String contentType, UploadCallbacks listener) {
        mFile = file;
        mContentType = contentType;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mContentType + "/*");
    }

    @Override
    public long contentLength() {
        // writeTo reads the length again. If the file changes between the two reads, the declared
        // length and the bytes sent differ.
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();
        byte[] buffer = new byte[BUFFER_SIZE];
        long uploaded = 0;
        // Starting at -1 makes the first buffer always post.
        long postedTenth = -1;
        // This is posted before the file is opened, so listeners show "preparing" even when
        // opening fails.
        post(0, true);
        try (FileInputStream in = new FileInputStream(mFile)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                uploaded += read;
                sink.write(buffer, 0, read);
                // The 100 stands in only when the length was read as 0 yet bytes arrived, so it
                // guards against dividing by zero.
                double percentage = fileLength == 0 ? 100 : 100d * uploaded / fileLength;
                // The listeners show a tenth of a percent: one post per tenth, not per buffer.
                if ((long) (percentage * 10) != postedTenth) {
                    postedTenth = (long) (percentage * 10);
                    post(percentage, false);
                }
            }
        } catch (IOException e) {
            // The listener is told first, then the exception is rethrown so OkHttp still fails the
            // call. Write errors on the sink land here too.
            handler.post(mListener::onError);
            throw e;
        }
        // This means every byte reached the sink, not that the server answered. A body written
        // twice reports a second run from 0.
        handler.post(mListener::onFinish);
    }

    private void post(double percentage, boolean isPreparing) {
        handler.post(() -> mListener.onProgressUpdate(percentage, isPreparing));
    }
}
