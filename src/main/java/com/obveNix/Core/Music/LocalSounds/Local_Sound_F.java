package com.obveNix.Core.Music.LocalSounds;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.downloader.PRDownloader;
import com.obveNix.Core.Music.AudioTrimmer.AudioTrimmerActivity;
import com.obveNix.Core.Music.RootFragment;
import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.R;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class Local_Sound_F extends RootFragment implements Player.EventListener {

    public static final String TAG = "Local_Sound_F--->";
    View rootView;
    RecyclerView recyclerView;
    Local_Sound_Adapter adapter;
    SwipeRefreshLayout swipeRefresh;
    Context context = getContext();
    /**
     * The field is static and shared by every instance; most paths here reset it to "none".
     */
    public static String running_sound_id;
    Thread playerThread;
    /**
     * This is the row whose play, pause, loading and done views reflect the player state. It stays
     * null until the first preview.
     */
    View playingRowView;
    SimpleExoPlayer player;
    /**
     * "none" means nothing is previewing; holding a URL lets a second tap on the same song act as
     * a stop.
     */
    String playingUrl = "none";
    /**
     * This is updated to the chosen song's name before the trimmer opens, so onActivityResult can
     * report it afterwards.
     */
    String soundName = "Music";

    private final ArrayList<SoundLocal> dataList = new ArrayList<>();
    private final Handler myHandler = new Handler();

    /**
     * This request code is used when starting the trimmer.
     */
    private static final int ADD_AUDIO = 1001;

    private void onTrimConfirmed(DialogInterface dialogInterface, int i) {
        toAudioTrimmer();
    }

    /**
     * The file is copied before finishing, so the selected audio already exists at the shared path
     * when the activity returns its result.
     */
    private void onTrimDeclined(SoundLocal localSong, DialogInterface dialogInterface, int i) {
        copyAudio(localSong);
        toVideoRecorder(localSong);
    }

    /**
     * Copies the song's file byte for byte into Variables.video_folder +
     * Variables.SelectedAudio_AAC in 1024-byte chunks, overwriting that file. Failures are only
     * printed, so the caller proceeds to toVideoRecorder either way.
     */
    private void copyAudio(final SoundLocal localSong) {
        //open your InputStream
        InputStream is = null;
        try {
            is = new FileInputStream(localSong.getSongUrl());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // nothing to copy when the source file could not be opened
        if (is == null) {
            return;
        }
        try {
            OutputStream os = new FileOutputStream(Variables.video_folder + Variables.SelectedAudio_AAC);
            try {
                byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer)) > 0) {
                    os.write(buffer, 0, length);
                }
            } finally {
                os.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The done button means "select this song"; any other clicked view, which is the row itself,
     * means "preview".
     */
    private void onRowAction(View view, int position, SoundLocal localSong) {
        if (view.getId() == R.id.done) {
            // The fragment is itself subscribed with POSTING mode, so while started this runs
            // StopPlaying synchronously before the code below.
            EventBus.getDefault().post("mute_audio");

            String results = "localSoundFetch: " + localSong.getSongname() + "\n " + localSong.getSongUrl() + "\n " + localSong.getDuration() + "\n";

            Variables.local_audio = localSong.getSongUrl();
            StopPlaying();
            String durationIntToString = "duration " + localSong.getDuration();
            soundName = localSong.getSongname();
            // Duration is MediaStore's millisecond text, and integer division gives whole seconds.
            // For example, "75000" gives 75, which is above 60, so the trimmer opens; "60999"
            // gives 60, which falls through to the format check. A missing duration also goes to
            // the trimmer.
            if (localSong.getDuration() != null) {
                if (Integer.parseInt(localSong.getDuration()) / 1000 > 60) {
                    toAudioTrimmer();
                } else {
                    // The extension is the text after the last dot; "a.b.mp3" gives "mp3", and a
                    // name with no dot yields the whole name. mp3 files always go to the trimmer,
                    // and other formats ask first.
                    String[] audioFormat = localSong.getSongname().split("\\.");
                    String finalFormat = audioFormat[audioFormat.length - 1];
                    System.out.println(finalFormat);
                    if (finalFormat.equals("mp3")) {
                        toAudioTrimmer();
                    } else {
                        // The dialog is not cancelable, so the user must choose Yes (trim) or No
                        // (copy and return at once).
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext())
                                .setIcon(R.drawable.ic_crop_btn_fill)
                                .setTitle("Do you want to trim music?")
                                .setCancelable(false)
                                .setPositiveButton(getString(R.string.yes), (dialogInterface, i) -> onTrimConfirmed(dialogInterface, i))
                                .setNegativeButton(getString(R.string.no), (dialogInterface, i) -> onTrimDeclined(localSong, dialogInterface, i));
                        alertDialog.create().show();
                    }
                }
            } else {
                toAudioTrimmer();
            }

        } else {
            // A preview starts only when no player thread exists or the existing one has finished.
            if (playerThread != null && !playerThread.isAlive()) {
                EventBus.getDefault().post("mute_audio");
                playAudio(view, localSong);
            } else if (playerThread == null) {
                EventBus.getDefault().post("mute_audio");
                playAudio(view, localSong);
            }
        }
    }

    /**
     * Queries external audio marked IS_MUSIC with all columns in default order, and reads the
     * name, artist, file path (DATA) and duration as strings. A null or empty cursor leaves
     * dataList empty, but a new adapter is still installed.
     */
    private void localSoundFetch() {
        String songDuration;
        dataList.clear();
        Uri musicUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String SELECTION = MediaStore.Audio.Media.IS_MUSIC + "!=0";
        Cursor cursor = context.getContentResolver().query(musicUri, null, SELECTION, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String songName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                    String artistName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                    String songUrl = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                    songDuration = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                    SoundLocal localSong = new SoundLocal(songName, artistName, songUrl, songDuration);
                    dataList.add(localSong);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        setAdapter();
    }

    /**
     * Runs while ExoPlayer buffers, replacing the current row's play icon with a spinner.
     */
    public void Show_loading_state() {
        playingRowView.findViewById(R.id.play_btn).setVisibility(View.GONE);
        playingRowView.findViewById(R.id.loading_progress).setVisibility(View.VISIBLE);
    }

    /**
     * The listener is detached before release, so the released player sends no more state
     * callbacks to the row views; the row is then reset to its stopped look.
     */
    public void StopPlaying() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.removeListener(this);
            player.release();
        }
        showStopState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String r = "onActivityResult: function inside " + resultCode + " " + requestCode;
        // Reacts only when the trimmer returned OK with isSelected "yes". It then passes the same
        // flag and soundName up to the host activity and closes it.
        if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("isSelected").equals("yes")) {
            Intent intent = new Intent();
            intent.putExtra("isSelected", "yes");
            intent.putExtra("sound_name", soundName);
            requireActivity().setResult(Activity.RESULT_OK, intent);
            requireActivity().finish();
            requireActivity().overridePendingTransition(R.anim.in_from_top, R.anim.out_from_bottom);
        }
    }

    @Override
    public boolean onBackPressed() {
        requireActivity().onBackPressed();
        return super.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.activity_sound_list, container, false);
        swipeRefresh = rootView.findViewById(R.id.swiperefresh);
        // Pull-to-refresh is off; the list reloads only through the "reloadDiscover" event or when
        // the view is created again.
        swipeRefresh.setEnabled(false);
        // The fragment registers only in onStart, which comes after onCreateView, so this post
        // reaches other subscribers and not this one.
        EventBus.getDefault().post("mute_audio");

        // The context is read here, once the fragment is attached, replacing the value taken when
        // the field was initialised.
        context = getContext();
        ProgressDialog pd = new ProgressDialog(context);
        running_sound_id = "none";

        PRDownloader.initialize(context);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.listview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        // The MediaStore query runs synchronously on the calling thread before the view is
        // returned.
        localSoundFetch();
        return rootView;
    }

    /**
     * POSTING delivers on the poster's thread, synchronously with post().
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(String Message) {
        Timber.tag("EventBus Inner").v(Message);
        if ("mute_audio".equals(Message)) {
            StopPlaying();
        } else if ("reloadDiscover".equals(Message)) {
            localSoundFetch();
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The values 2, 3 and 4 are ExoPlayer's buffering, ready and ended states; idle (1) leaves
        // the row unchanged.
        if (playbackState == 2) {
            Show_loading_state();
        } else if (playbackState == 3) {
            showRunState();
        } else if (playbackState == 4) {
            showStopState();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the started state stops listening for events and releases the player.
        // showStopState then sets running_sound_id back to "none", overriding the "null" set
        // above.
        EventBus.getDefault().unregister(this);

        running_sound_id = "null";
        if (player != null) {
            player.setPlayWhenReady(false);
            player.removeListener(this);
            player.release();
        }
        showStopState();
    }

    /**
     * Tracing a first tap on song A: a player is created and playingUrl becomes A. A second tap on
     * A first receives the mute_audio stop, then lands here and just resets playingUrl to "none",
     * so playback stays stopped. A third tap plays A again.
     */
    public void playAudio(View rowView, SoundLocal localSong) {
        playingRowView = rowView;
        if (playingUrl.equals(localSong.getSongUrl())) {
            playingUrl = "none";
            running_sound_id = "none";
        } else {
            playingUrl = localSong.getSongUrl();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
            player = ExoPlayerFactory.newSimpleInstance(context, trackSelector);
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "ObveNix"));
            // The stored value is a filesystem path from MediaStore's DATA column, parsed directly
            // into a Uri for the extractor source.
            ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(localSong.getSongUrl()));
            player.prepare(videoSource);
            player.addListener(this);
            player.setPlayWhenReady(true);
        }
    }

    /**
     * A new adapter is built on every fetch, and its callback routes every row click to
     * onRowAction.
     */
    public void setAdapter() {
        adapter = new Local_Sound_Adapter(context, dataList, (view, position, localSong) -> onRowAction(view, position, localSong));
        recyclerView.setAdapter(adapter);
    }

    public void showRunState() {
        if (playingRowView != null) {
            playingRowView.findViewById(R.id.loading_progress).setVisibility(View.GONE);
            playingRowView.findViewById(R.id.play_btn).setVisibility(View.GONE);
            playingRowView.findViewById(R.id.pause_btn).setVisibility(View.VISIBLE);
            // The done button becomes visible only once playback is ready, and showStopState hides
            // it again.
            playingRowView.findViewById(R.id.done).setVisibility(View.VISIBLE);
        }
    }

    public void showStopState() {
        if (playingRowView != null) {
            playingRowView.findViewById(R.id.play_btn).setVisibility(View.VISIBLE);
            playingRowView.findViewById(R.id.loading_progress).setVisibility(View.GONE);
            playingRowView.findViewById(R.id.pause_btn).setVisibility(View.GONE);
            playingRowView.findViewById(R.id.done).setVisibility(View.GONE);
        }
        // The ID is reset even when no row has been tapped yet.
        running_sound_id = "none";
    }

    /**
     * The trimmer's result returns through onActivityResult, and the zero animations make the
     * switch instant.
     */
    public void toAudioTrimmer() {
        Intent i = new Intent(getActivity(), AudioTrimmerActivity.class);
        startActivityForResult(i, ADD_AUDIO);
        requireActivity().overridePendingTransition(0, 0);
    }

    /**
     * Finishes the host activity with isSelected "yes" and the song's display name as sound_name.
     */
    public void toVideoRecorder(SoundLocal localSong) {
        Intent intent = new Intent();
        intent.putExtra("isSelected", "yes");
        intent.putExtra("sound_name", localSong.getSongname());
        requireActivity().setResult(Activity.RESULT_OK, intent);
        requireActivity().finish();
        requireActivity().overridePendingTransition(R.anim.in_from_top, R.anim.out_from_bottom);
    }

    /**
     * The remaining Player.EventListener callbacks are empty; only playback state changes affect
     * the UI.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

}
