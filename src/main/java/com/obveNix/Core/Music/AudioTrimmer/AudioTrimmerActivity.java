/*
 * On create it reads the song's length, selects the whole song and shows the range. Dragging a
 * seek bar thumb turns its position into milliseconds for the start or the end. Saving checks the
 * song, copies it and returns the range as the activity result. The range lives in three int
 * fields shared by the seek callback, the label and the save handler.
 */
package com.obveNix.Core.Music.AudioTrimmer;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.Core.VideoTrimmer.Interface.OnRangeSeekBarListener;
import com.obveNix.Core.VideoTrimmer.K4LVideoTrimmer;
import com.obveNix.Core.VideoTrimmer.Views.RangeSeekBarView;
import com.obveNix.R;
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.ImageUtility;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Lets the user choose the part of the local song (Variables.local_audio) to use, writes it to
 * the shared audio file (Variables.video_folder + Variables.SelectedAudio_AAC) and answers with
 * isSelected "yes" and the range in milliseconds (start, end).
 * The host has no audio codec, so the written file is a copy of the song.
 */
public class AudioTrimmerActivity extends AbstractBaseActivity implements OnRangeSeekBarListener {

    private TextView selectionText;
    /**
     * Song length in ms, or 0 when it can't be read; seek positions are scaled by it.
     */
    private int duration;
    /**
     * Selection start in ms, 0 by default.
     */
    private int startPosition;
    /**
     * Selection end in ms, set to the whole duration on create.
     */
    private int endPosition;

    @Override
    protected void initContent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_trimmer);
        selectionText = findViewById(R.id.textTimeSelection);
        RangeSeekBarView rangeSeekBarView = findViewById(R.id.timeLineBar);
        rangeSeekBarView.addOnRangeSeekBarListener(this);
        // setOnClickListener(this) relies on the activity being a click listener; onClick routes
        // by view id.
        findViewById(R.id.backButton).setOnClickListener(this);
        findViewById(R.id.btSave).setOnClickListener(this);
        // Duration is read before the end is set, so the initial range covers the whole song; with
        // no readable song both ends are 0.
        duration = readDuration();
        endPosition = duration;
        showSelection();
    }

    private int readDuration() {
        if (Variables.local_audio == null) {
            return 0;
        }
        // The duration metadata is a millisecond string. Missing metadata, a bad source or an
        // unparsable number (all RuntimeExceptions) give 0.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(Variables.local_audio);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Integer.parseInt(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            // Errors from release are swallowed so they can't replace the value already being
            // returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void showSelection() {
        // Runs again after every seek, so the label follows the thumbs.
        selectionText.setText(getString(R.string.trimmer_selection, K4LVideoTrimmer.stringForTime(startPosition), K4LVideoTrimmer.stringForTime(endPosition)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.btSave:
                onSaveClicked();
                break;
        }
    }

    private void onSaveClicked() {
        // The source is checked again at save time because the file may be gone, and a null path
        // would make new File throw.
        if (Variables.local_audio == null || !new File(Variables.local_audio).exists()) {
            showAlertSnackbar(this, getString(R.string.audio_trimmer_missing));
            return;
        }
        File target = new File(Variables.video_folder + Variables.SelectedAudio_AAC);
        // Creates the shared folder, if needed, before the copy writes into it.
        target.getParentFile().mkdirs();
        try {
            ImageUtility.copy(new FileInputStream(Variables.local_audio), target);
        } catch (IOException e) {
            showAlertSnackbar(this, getString(R.string.audio_trimmer_missing));
            return;
        }
        Intent intent = new Intent();
        // The caller receives isSelected as the string "yes" and start and end as int extras in
        // ms.
        intent.putExtra("isSelected", "yes");
        intent.putExtra("start", startPosition);
        intent.putExtra("end", endPosition);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(RangeSeekBarView rangeSeekBarView, int index, float value) {
    }

    @Override
    public void onSeek(RangeSeekBarView rangeSeekBarView, int index, float value) {
        // value is used as a percentage: a 200000 ms song with a thumb at 37.5 gives 200000 × 37.5
        // / 100 = 75000 ms. The float result is truncated by the int cast.
        int time = (int) (duration * value / 100L);
        // Any index other than THUMB_START moves the end.
        if (index == RangeSeekBarView.THUMB_START) {
            startPosition = time;
        } else {
            endPosition = time;
        }
        showSelection();
    }

    @Override
    public void onSeekStart(RangeSeekBarView rangeSeekBarView, int index, float value) {
    }

    @Override
    public void onSeekStop(RangeSeekBarView rangeSeekBarView, int index, float value) {
    }
}
