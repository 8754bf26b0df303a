/*
 * Hosts a video player, a two-thumb range bar and two labels, and keeps the chosen range in
 * milliseconds in mStartPosition and mEndPosition. The bar reports percentages through the
 * OnRangeSeekBarListener callbacks. onSeek turns them into times against mDuration and pushes the
 * other thumb along when the span exceeds mMaxDuration. setVideoURI reads the length from metadata
 * first, and onVideoPrepared applies the player's own length if it differs, which resets the
 * range. Save copies the source on a worker thread and posts the result to the main thread, where
 * destroy() suppresses it. Calling setMaxDuration after setVideoURI rebuilds the range from 0.
 */
package com.obveNix.Core.VideoTrimmer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obveNix.Core.VideoTrimmer.Interface.OnK4LVideoListener;
import com.obveNix.Core.VideoTrimmer.Interface.OnRangeSeekBarListener;
import com.obveNix.Core.VideoTrimmer.Interface.OnTrimVideoListener;
import com.obveNix.Core.VideoTrimmer.Views.RangeSeekBarView;
import com.obveNix.R;
import com.obveNix.helper.ImageUtility;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Trimmer view: plays the video, lets the user pick a range on a RangeSeekBarView (never longer
 * than the max duration) and on save writes the clip into the destination folder and reports the
 * file and the range in milliseconds to the OnTrimVideoListener.
 * The host has no media muxer, so the saved file is a copy of the source; the chosen range goes
 * with it as timeStart and timeEnd.
 */
public class K4LVideoTrimmer extends FrameLayout implements OnRangeSeekBarListener {

    private VideoView mVideoView;
    private RangeSeekBarView mRangeSeekBarView;
    private TextView mTextTimeFrame;
    private TextView mTextInfo;

    private Uri mSrc;
    private String mFinalPath;
    /**
     * Both durations and both positions are in milliseconds. An mMaxDuration of 0 means the range
     * length has no limit.
     */
    private int mMaxDuration;
    private int mDuration;
    /**
     * onSaveClicked needs the end to be strictly after the start.
     */
    private int mStartPosition;
    private int mEndPosition;

    private OnTrimVideoListener mOnTrimVideoListener;
    private OnK4LVideoListener mOnK4LVideoListener;
    /**
     * The save thread posts its outcome here, so listener callbacks run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read on the main thread before a save result or error is delivered.
     */
    private boolean destroyed;

    public K4LVideoTrimmer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public K4LVideoTrimmer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates directly into this FrameLayout. The lookups below rely on the ids of
        // view_time_line.
        LayoutInflater.from(context).inflate(R.layout.view_time_line, this, true);
        mVideoView = findViewById(R.id.video_loader);
        mRangeSeekBarView = findViewById(R.id.timeLineBar);
        mTextTimeFrame = findViewById(R.id.textTimeSelection);
        mTextInfo = findViewById(R.id.textTime);
        // Registered before the bar's first layout, so this view also receives the bar's one-time
        // onCreate calls.
        mRangeSeekBarView.addOnRangeSeekBarListener(this);
        findViewById(R.id.btCancel).setOnClickListener(v -> onCancelClicked());
        findViewById(R.id.btSave).setOnClickListener(v -> onSaveClicked());
        // The player may report a length that differs from the metadata one, and onVideoPrepared
        // reconciles the two.
        mVideoView.setOnPreparedListener(this::onVideoPrepared);
        mVideoView.setOnClickListener(v -> onVideoClicked());
    }

    /**
     * @param maxDuration the longest clip the user may choose, in seconds
     */
    public void setMaxDuration(int maxDuration) {
        // Stored in milliseconds, so 15 seconds becomes 15000. When a source is already set, the
        // range is rebuilt for the new limit, which also moves the start back to 0.
        mMaxDuration = maxDuration * 1000;
        if (mSrc != null) {
            applyDuration(mDuration);
        }
    }

    public void setOnTrimVideoListener(OnTrimVideoListener onTrimVideoListener) {
        mOnTrimVideoListener = onTrimVideoListener;
    }

    public void setOnK4LVideoListener(OnK4LVideoListener onK4LVideoListener) {
        mOnK4LVideoListener = onK4LVideoListener;
    }

    public void setDestinationPath(String finalPath) {
        mFinalPath = finalPath;
    }

    public void setVideoURI(Uri videoURI) {
        mSrc = videoURI;
        // The length is read before the player prepares, so the bar and labels are filled at once.
        // It is 0 here if the metadata is unreadable.
        applyDuration(readDuration());
        mVideoView.setVideoURI(sourceUri());
        mVideoView.requestFocus();
    }

    public void setVideoInformationVisibility(boolean visible) {
        mTextInfo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Stops playback; a copy still running reports nothing afterwards.
     */
    public void destroy() {
        destroyed = true;
        mVideoView.stopPlayback();
    }

    /** A bare path (no scheme) is taken as a file. */
    private Uri sourceUri() {
        return mSrc.getScheme() == null ? Uri.fromFile(new File(mSrc.getPath())) : mSrc;
    }

    /**
     * Returns the metadata length in milliseconds, or 0 when the source cannot be opened or has no
     * length. A non-numeric value throws NumberFormatException, which is a RuntimeException, so it
     * also yields 0.
     */
    private int readDuration() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getContext(), sourceUri());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // Release failures are swallowed so they never replace the value returned above.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * A length that cannot be read counts as the max duration, so the range is still reported.
     * The first range starts at 0 and is as long as the video allows.
     */
    private void applyDuration(int duration) {
        mDuration = duration > 0 ? duration : mMaxDuration;
        mStartPosition = 0;
        // Example: a 40000 ms video with a 15000 ms limit gives a range of 0..15000 and puts the
        // end thumb at 37.5. With no limit, the end is 40000.
        mEndPosition = mMaxDuration > 0 ? Math.min(mDuration, mMaxDuration) : mDuration;
        mRangeSeekBarView.setThumbValue(RangeSeekBarView.THUMB_END, 100f);
        // The start returns to 0 before the end takes its final value, because setThumbValue keeps
        // the end at or above the current start. An old start at 60 would otherwise hold a 37.5
        // end at 60.
        mRangeSeekBarView.setThumbValue(RangeSeekBarView.THUMB_START, 0f);
        // With both the length and the limit unknown, mDuration is 0. The end thumb then stays at
        // 100 and no division by zero happens.
        if (mDuration > 0) {
            mRangeSeekBarView.setThumbValue(RangeSeekBarView.THUMB_END, mEndPosition * 100f / mDuration);
        }
        // The size reads 0.0 MB for a content URI or any path that is not an existing file. A file
        // of 2621440 bytes shows as 2.5.
        File file = mSrc.getPath() == null ? null : new File(mSrc.getPath());
        long size = file != null && file.exists() ? file.length() : 0;
        mTextInfo.setText(getContext().getString(R.string.trimmer_video_info, stringForTime(mDuration),
                String.format(Locale.US, "%.1f", size / (1024f * 1024f))));
        setTimeFrames();
    }

    private void onVideoPrepared(MediaPlayer mp) {
        // Only a different positive length resets the range, so an equal length leaves the user's
        // selection untouched.
        if (mp.getDuration() > 0 && mp.getDuration() != mDuration) {
            applyDuration(mp.getDuration());
        }
        // Shows the frame at the start of the range.
        mVideoView.seekTo(mStartPosition);
        if (mOnK4LVideoListener != null) {
            mOnK4LVideoListener.onVideoPrepared();
        }
    }

    private void onVideoClicked() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        } else {
            mVideoView.start();
        }
    }

    private void setTimeFrames() {
        mTextTimeFrame.setText(getContext().getString(R.string.trimmer_selection,
                stringForTime(mStartPosition), stringForTime(mEndPosition)));
    }

    /**
     * A time as minutes and seconds, "mm:ss"; the audio trimmer shows its selection the same way.
     */
    public static String stringForTime(int timeMs) {
        // Integer division drops the milliseconds: 75999 ms gives 01:15. Minutes are not wrapped
        // into hours, so 3723000 ms gives 62:03.
        int totalSeconds = timeMs / 1000;
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /**
     * Nothing is needed here, because applyDuration already places both thumbs.
     */
    @Override
    public void onCreate(RangeSeekBarView rangeSeekBarView, int index, float value) {
    }

    /**
     * Moving one end past the max duration drags the other end along.
     */
    @Override
    public void onSeek(RangeSeekBarView rangeSeekBarView, int index, float value) {
        // value is a percentage of mDuration, so 25 on a 40000 ms video gives 10000 ms.
        int time = (int) (mDuration * value / 100L);
        if (index == RangeSeekBarView.THUMB_START) {
            mStartPosition = time;
            // Example: with a 15000 ms limit and the end at 30000, moving the start to 10000 pulls
            // the end to 25000. setThumbValue does not call listeners back, so this adjustment
            // does not re-enter onSeek.
            if (mMaxDuration > 0 && mEndPosition - mStartPosition > mMaxDuration) {
                mEndPosition = mStartPosition + mMaxDuration;
                rangeSeekBarView.setThumbValue(RangeSeekBarView.THUMB_END, mEndPosition * 100f / mDuration);
            }
        } else {
            mEndPosition = time;
            if (mMaxDuration > 0 && mEndPosition - mStartPosition > mMaxDuration) {
                mStartPosition = mEndPosition - mMaxDuration;
                rangeSeekBarView.setThumbValue(RangeSeekBarView.THUMB_START, mStartPosition * 100f / mDuration);
            }
        }
        setTimeFrames();
    }

    @Override
    public void onSeekStart(RangeSeekBarView rangeSeekBarView, int index, float value) {
        // Playback is held while a thumb is being dragged.
        mVideoView.pause();
    }

    @Override
    public void onSeekStop(RangeSeekBarView rangeSeekBarView, int index, float value) {
        // After any drag, whichever thumb moved, the player shows the start of the range.
        mVideoView.seekTo(mStartPosition);
    }

    private void onCancelClicked() {
        mVideoView.stopPlayback();
        if (mOnTrimVideoListener != null) {
            mOnTrimVideoListener.cancelAction();
        }
    }

    private void onSaveClicked() {
        // Without a listener or a source, nothing is saved and no callback fires.
        if (mOnTrimVideoListener == null || mSrc == null) {
            return;
        }
        // An empty range, such as both thumbs on one point, is reported as an error and nothing is
        // written.
        if (mEndPosition <= mStartPosition) {
            mOnTrimVideoListener.onError(getContext().getString(R.string.trimmer_empty_range));
            return;
        }
        mVideoView.pause();
        mOnTrimVideoListener.onTrimStarted();
        // The range and listener are captured now, so later seeks or a new listener do not change
        // what this save reports.
        final int start = mStartPosition;
        final int end = mEndPosition;
        final OnTrimVideoListener listener = mOnTrimVideoListener;
        new Thread(() -> {
            try {
                File folder = new File(mFinalPath);
                folder.mkdirs();
                // The name carries the current time in milliseconds, so saves made at different
                // moments get different files.
                File destination = new File(folder, "MP4_" + System.currentTimeMillis() + ".mp4");
                copy(destination);
                // Both outcomes go back through the main thread. After destroy(), neither a result
                // nor an error reaches the listener.
                mainHandler.post(() -> {
                    if (!destroyed) listener.getResult(Uri.fromFile(destination), start, end);
                });
            } catch (IOException e) {
                mainHandler.post(() -> {
                    if (!destroyed) listener.onError(e.getMessage());
                });
            }
        }, "K4LVideoTrimmer").start();
    }

    private void copy(File destination) throws IOException {
        // Uses sourceUri(), so a bare path is opened as a file URI, the same way playback opens
        // it.
        ImageUtility.copy(ImageUtility.open(getContext(), sourceUri()), destination);
    }
}
