/*
 * Downloads one file from the server into the download directory, then opens it in a viewer app
 * chosen by its extension. The constructor stores its arguments and starts an AsyncTask right
 * away, so creating an instance is what begins the download. onPreExecute shows a toast and a
 * horizontal progress dialog. doInBackground streams the response into the file in 1 KB chunks and
 * updates that dialog as it goes. onPostExecute dismisses the dialog and, when downloadedFile is
 * still set, calls the listener and opens the file through a FileProvider URI; any exception
 * during the download clears downloadedFile, which onPostExecute reports as a failure.
 */
package com.obveNix.Core.Profile;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.Webservice.RetroClientService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadAnyFiles {

    /**
     * Ids passed to toggleProgressDialog: 0 builds and shows the dialog, and 1 dismisses it.
     */
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    public static final int DIALOG_DOWNLOAD_DISMISS = 1;
    private static final String TAG = "Download Task";
    private final Context context;
    private String downloadUrl = "";
    private final String downloadFileName;
    /**
     * Created in onPreExecute by toggleProgressDialog(0), updated from doInBackground and
     * dismissed in onPostExecute.
     */
    private ProgressDialog mProgressDialog;
    private final ClickAction mListener;
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;

    public DownloadAnyFiles(Context context, String downloadUrl, String fileName, ClickAction mListener) {
        this.context = context;
        this.downloadUrl = downloadUrl;
        this.mListener = mListener;
        this.downloadFileName = fileName;
        // The fields are assigned before this call because execute runs onPreExecute at once and
        // the background work reads them; execute must be called on the main thread.
        new DownloadingTask().execute();
    }

    private void openDownloadedFolder() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The path is joined by plain concatenation, so it names the downloaded file only when
        // Variables.downloadDirectory ends with a separator.
        File file = new File(Variables.downloadDirectory + downloadFileName);
        // The authority must match a FileProvider declared for the app, and the file must lie in
        // one of its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(
                context, "com.obveNix.provider", file);
        // The checks use contains, not endsWith, and the first match wins. For example,
        // "notes.docx" hits the ".doc" branch, and "a.pdf.txt" opens as PDF because the PDF check
        // comes before the text check.
        if ((downloadFileName.contains(".doc")) || (downloadFileName.contains(".docx"))) {
            // Word document
            intent.setDataAndType(uri, "application/msword");
        } else if (downloadFileName.contains(".pdf")) {
            // PDF file
            intent.setDataAndType(uri, "application/pdf");
        } else if ((downloadFileName.contains(".ppt")) || (downloadFileName.contains(".pptx"))) {
            // Powerpoint file
            intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
        } else if ((downloadFileName.contains(".xls")) || (downloadFileName.contains(".xlsx"))) {
            // Excel file
            intent.setDataAndType(uri, "application/vnd.ms-excel");
        } else if (downloadFileName.contains(".zip")) {
            // ZIP file
            intent.setDataAndType(uri, "application/zip");
        } else if (downloadFileName.contains(".rar")) {
            // RAR file
            intent.setDataAndType(uri, "application/x-rar-compressed");
        } else if (downloadFileName.contains(".rtf")) {
            // RTF file
            intent.setDataAndType(uri, "application/rtf");
        } else if ((downloadFileName.contains(".wav")) || (downloadFileName.contains(".mp3"))) {
            // Audio file
            intent.setDataAndType(uri, "audio/x-wav");
        } else if (downloadFileName.contains(".gif")) {
            // GIF file
            intent.setDataAndType(uri, "image/gif");
        } else if ((downloadFileName.contains(".jpg"))
                || (downloadFileName.contains(".jpeg"))
                || (downloadFileName.contains(".png"))) {
            // Image file
            intent.setDataAndType(uri, "image/jpeg");
        } else if (downloadFileName.contains(".txt")) {
            // Text file
            intent.setDataAndType(uri, "text/plain");
        } else if ((downloadFileName.contains(".3gp"))
                || (downloadFileName.contains(".mpg"))
                || (downloadFileName.contains(".mpeg"))
                || (downloadFileName.contains(".mpe"))
                || (downloadFileName.contains(".mp4"))
                || (downloadFileName.contains(".avi"))) {
            // Video files
            intent.setDataAndType(uri, "video/*");
        } else {
            // Other file formats
            intent.setDataAndType(uri, "*/*");
        }
        // Lets the receiving app read the content URI, which it could not open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Retries with any type when no app handles the specific one. If this also fails, the
            // exception reaches the catch in onPostExecute, which shows "Download Failed" after
            // doCompleted has already run.
            intent.setDataAndType(uri, "*/*");
            context.startActivity(intent);
        }
    }

    /**
     * DIALOG_DOWNLOAD_DISMISS has no break, so it falls into default and returns null after
     * dismissing; it needs the dialog that id 0 built earlier.
     */
    protected Dialog toggleProgressDialog(int dialog_id) {
        switch (dialog_id) {
            case DIALOG_DOWNLOAD_PROGRESS: // we set this to 0
                mProgressDialog = new ProgressDialog(context);
                mProgressDialog.setMessage("Downloading file…");
                mProgressDialog.setIndeterminate(false);
                mProgressDialog.setMax(100);
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Cancelling only closes the dialog; nothing stops the task, which keeps
                // downloading.
                mProgressDialog.setCancelable(true);
                mProgressDialog.show();
                return mProgressDialog;
            case DIALOG_DOWNLOAD_DISMISS:
                mProgressDialog.dismiss();
            default:
                return null;
        }
    }

    /**
     * Called once on the main thread after a successful download, before the file is opened.
     */
    public interface ClickAction {
        void doCompleted();
    }

    private class DownloadingTask extends AsyncTask<Void, Void, Void> {

        /**
         * Set in doInBackground and read in onPostExecute, where a null downloadedFile means
         * failure.
         */
        File downloadDirectory = null;
        File downloadedFile = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(context, "Download Started", Toast.LENGTH_SHORT).show();
            toggleProgressDialog(DIALOG_DOWNLOAD_PROGRESS);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                URL url = new URL(RetroClientService.serverUrl(downloadUrl));

                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.connect();


                // this will be useful so that you can show a typical 0-100% progress bar
                int fileLength = urlConnection.getContentLength();

                if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    String.format("Server returned HTTP %d %s", urlConnection.getResponseCode(), urlConnection.getResponseMessage());
                }

                // Check if SD Card Prescent or not !!
                CheckForSDCard sdCard = new CheckForSDCard();
                // When no card is reported, downloadDirectory stays null, so this path cannot
                // reach the write below and the catch marks the download as failed.
                if (sdCard.isSDCardPresent()) {
                    downloadDirectory = new File(Variables.downloadDirectory);
                } else {
                    Toast.makeText(context, "Oops!! There is no SD Card.", Toast.LENGTH_SHORT).show();
                }

                if (!downloadDirectory.exists()) {
                    // mkdir creates only the last directory level, so its parent must already
                    // exist.
                    downloadDirectory.mkdir();
                }

                downloadedFile = new File(downloadDirectory, downloadFileName);
                if (!downloadedFile.exists()) {
                    downloadedFile.createNewFile();
                }
                // FileOutputStream truncates an existing file, so a second download with the same
                // name overwrites it.
                FileOutputStream fileOutput = new FileOutputStream(downloadedFile);
                InputStream inputStream = urlConnection.getInputStream();

                int progress = 0;

                int bufferLength = 0;

                byte[] buffer = new byte[1024];
                long total = 0;
                // read may return fewer than 1024 bytes, so only bufferLength bytes are written on
                // each pass.
                while ((bufferLength = inputStream.read(buffer)) != -1) {
                    total += bufferLength;
                    // Gives the percent of the reported length read so far. After 512,000 of
                    // 1,024,000 bytes, 512,000 * 100 / 1,024,000 = 50. total is a long, so the
                    // product does not overflow int for large files.
                    progress = (int) ((total * 100) / fileLength);
                    mProgressDialog.setProgress(progress);
                    fileOutput.write(buffer, 0, bufferLength);
                }

                fileOutput.close();
                inputStream.close();


            } catch (Exception e) {
                e.printStackTrace();
                String.format("Download Error Exception %s", e.getMessage());
                // Marks failure for onPostExecute; any bytes already written stay on disk.
                downloadedFile = null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Dismisses first so the dialog closes on both outcomes.
            toggleProgressDialog(DIALOG_DOWNLOAD_DISMISS);
            try {
                if (downloadedFile != null) {
                    Toast.makeText(context, "Download Completed", Toast.LENGTH_SHORT).show();
                    mListener.doCompleted();
                    openDownloadedFolder();
                } else {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                        }
                    }, 3 * 1000);
                    Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();

                }
            } catch (Exception e) {
                e.printStackTrace();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 3 * 1000);
                String.format("Download Failed with Exception - %s", e.getLocalizedMessage());
                Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();


            }

            super.onPostExecute(result);
        }
    }
}
