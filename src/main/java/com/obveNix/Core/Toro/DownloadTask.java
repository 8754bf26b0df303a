/*
 * Downloads one file from the server into the shared folder on a background AsyncTask, in one of
 * two modes picked by the constructor flag. In watermark mode, checkFile compares the URL with the
 * known watermark video URL to choose the watermark video or logo name. It starts a download only
 * when that file is absent, first creating the folder and the nomedia file. Otherwise the
 * constructor stores the listener in the static field and downloads into the shared video file at
 * once. The inner task marks failure by leaving the output file null, which onPostExecute reports
 * through the listener and a "failed" toast.
 */
package com.obveNix.Core.Toro;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.widget.Toast;

import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.Webservice.RetroClientService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;

public class DownloadTask {
    private static final String TAG = "Download Task";
    private final Context context;
    private String downloadUrl = "";
    /**
     * Length in whole seconds, written only by getResolution; it holds 10 until then.
     */
    public long duration=10;
    private final boolean misWatermark;
    private String mUrl;

    public DownloadTask(boolean checkWatermark, Context context, String downloadUrl, DownloadInterface listener, String source) {
        misWatermark = checkWatermark;
        this.context = context;
        this.downloadUrl = downloadUrl;
        // Watermark mode never sets the listener, so that task reports to no one and only a toast
        // shows failure.
        if (checkWatermark) checkFile();
        else {
            this.listener = listener;
            mUrl = source;
            new DownloadingTask().execute();
        }
    }

    private void checkFile() {
        File file;
        if (downloadUrl.equals(Variables.watermark_video_url))
            file = new File(Variables.share_folder + Variables.watermark_video);
        else
            file = new File(Variables.share_folder + Variables.watermark_logo);

        // An existing file is kept as is, and then no download and no callback happen.
        if (!file.isFile()) {
            File folder = new File(Variables.share_folder);
            File fileNomedia = new File(Variables.nomedia);
            if (!folder.exists()) folder.mkdirs();
            try {
                // If the nomedia file cannot be created, the IOException skips the download
                // altogether.
                fileNomedia.createNewFile();
                new DownloadingTask().execute();
            } catch (IOException e) {
                e.printStackTrace();

            }
        }
    }

    private class DownloadingTask extends AsyncTask<Void, Void, Void> {

        File shareFolder = null;
        File outputFile = null;
        /**
         * Read when the task object is constructed, which comes after the constructor has set the
         * static listener, so a later DownloadTask replacing that static does not redirect this
         * task's result.
         */
        private final DownloadInterface taskListener = misWatermark ? null : DownloadTask.listener;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected Void doInBackground(Void... voids) {
            try {
                URL url = new URL(RetroClientService.serverUrl(downloadUrl));
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.connect();
                FileOutputStream fos;
                InputStream is;
                // A non-OK status is only logged; for 4xx and 5xx codes getInputStream then
                // throws, which lands in the catch below.
                if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    String errorMsg = "Server returned HTTP " + c.getResponseCode() + " " + c.getResponseMessage();
                    Timber.e(errorMsg);
                }
                shareFolder = new File(Variables.share_folder);

                if (!shareFolder.exists()) {
                    shareFolder.mkdirs();
                }

                if (misWatermark) {
                    if (downloadUrl.equals(Variables.watermark_video_url))
                        outputFile = new File(shareFolder, Variables.watermark_video);
                    else outputFile = new File(shareFolder, Variables.watermark_logo);
                } else
                    outputFile = new File(shareFolder, Variables.shared_video);

                if (!outputFile.exists()) {
                    outputFile.createNewFile();
                }

                // FileOutputStream truncates an existing file, so each download replaces the
                // previous file of the same name.
                fos = new FileOutputStream(outputFile);
                is = c.getInputStream();
                byte[] buffer = new byte[1024];
                int len1 = 0;
                while ((len1 = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len1);
                }
                fos.close();
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
                // Dropping the partial file and nulling outputFile is the failure signal that
                // onPostExecute checks.
                if (outputFile != null) outputFile.delete();
                outputFile = null;
                String errorMsg = "Download Error Exception " + e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (outputFile != null) {
                    if (!misWatermark) {
                        taskListener.onDownloadComplete(true);
                    }
                } else {
                    // The listener is null in watermark mode, hence the check.
                    if (taskListener != null)
                        taskListener.onDownloadComplete(false);
                    Toast.makeText(context, "failed", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (taskListener != null)
                    taskListener.onDownloadComplete(false);
                Toast.makeText(context, "failed", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }
    }


    public static DownloadInterface listener;

    /**
     * Reads duration, width and height from the media at url, scales each side to 60 percent with
     * integer division and bumps odd results up to even. For example, 1079x1917 gives 647 and
     * 1150, returned as "648x1150". As a side effect it sets duration, so 15500 ms becomes 15.
     */
    private String getResolution(String url) {
        MediaMetadataRetriever superRetriever = new MediaMetadataRetriever();
        superRetriever.setDataSource(url);
        duration = Long.parseLong(superRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))/1000;
        int originalW = Integer.parseInt(superRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int originalH = Integer.parseInt(superRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        int w = ((originalW * 60) / 100), h = ((originalH * 60) / 100);
        String resolution;
        if (w % 2 != 0) w = w + 1;
        if (h % 2 != 0) h = h + 1;

        resolution = w + "x" + h;

        try { superRetriever.release(); } catch (java.io.IOException ignored) { }
        return resolution;
    }

    public interface DownloadInterface {
        void onDownloadComplete(boolean success);
    }

}
