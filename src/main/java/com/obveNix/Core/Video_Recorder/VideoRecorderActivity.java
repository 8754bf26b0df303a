/*
 * Launches either the system camera with a length limit or a picker for any video type, and
 * handles both results the same way. The chosen video is copied on a worker thread while a
 * progress dialog shows. The main thread then hides the dialog and either opens TrimmerActivity
 * with a "from" extra of "recorder" or "gallery", or shows a failure snackbar.
 */
package com.obveNix.Core.Video_Recorder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.Nullable;

import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.Core.VideoTrimmer.TrimmerActivity;
import com.obveNix.R;
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.ImageUtility;

import java.io.File;
import java.io.IOException;

/**
 * Gets the video of an entry: recorded with the device's camera app (at most
 * Variables.recording_duration) or picked from the gallery. The video is copied to
 * Variables.recorded_video, where TrimmerActivity reads it, and the trimmer is opened.
 */
public class VideoRecorderActivity extends AbstractBaseActivity {

    /**
     * Request codes that tell the two results apart in onActivityResult.
     */
    private static final int RECORD_VIDEO = 7001;
    private static final int PICK_VIDEO = 7002;

    @Override
    protected void initContent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_recorder);
        findViewById(R.id.backButton).setOnClickListener(this);
        findViewById(R.id.record_image).setOnClickListener(this);
        findViewById(R.id.upload_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.record_image:
                Intent record = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // The limit extra is in seconds, hence the division: 60000 becomes 60.
                record.putExtra(MediaStore.EXTRA_DURATION_LIMIT, Variables.recording_duration / 1000);
                start(record, RECORD_VIDEO);
                break;
            case R.id.upload_layout:
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                // Any video MIME type can be picked.
                pick.setType("video/*");
                start(pick, PICK_VIDEO);
                break;
        }
    }

    /**
     * A device without a camera or gallery app gets a message instead.
     */
    private void start(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            showToast(this, getString(R.string.recorder_no_app));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled requests, unrelated request codes and results without a URI are ignored, and
        // no dialog is shown for them.
        if ((requestCode == RECORD_VIDEO || requestCode == PICK_VIDEO) && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            final Uri video = data.getData();
            final String from = requestCode == RECORD_VIDEO ? "recorder" : "gallery";
            showDialog();
            // The copy runs off the main thread, and its outcome returns through runOnUiThread.
            new Thread(() -> {
                boolean copied = copyToRecorded(video);
                runOnUiThread(() -> onVideoReady(copied, from));
            }, "VideoRecorderCopy").start();
        }
    }

    private void onVideoReady(boolean copied, String from) {
        hideDialog();
        // The dialog is hidden first, so a finishing activity does not leave it showing. The
        // trimmer is not started in that case.
        if (isFinishing()) {
            return;
        }
        if (copied) {
            Intent intent = new Intent(this, TrimmerActivity.class);
            intent.putExtra("from", from);
            startActivity(intent);
        } else {
            showAlertSnackbar(this, getString(R.string.recorder_copy_failed));
        }
    }

    private boolean copyToRecorded(Uri video) {
        File target = new File(Variables.recorded_video);
        target.getParentFile().mkdirs();
        try {
            ImageUtility.copy(ImageUtility.open(this, video), target);
            return true;
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return false;
        }
    }
}
