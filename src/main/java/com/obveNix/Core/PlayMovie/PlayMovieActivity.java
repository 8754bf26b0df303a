/*
 * Plays one HLS video stream in a portrait-locked screen with no on-screen controls. onCreate
 * builds a SimpleExoPlayer whose adaptive track selection is driven by a bandwidth meter, attaches
 * it to the PlayerView, prepares an HLS media source from videoUrl and starts playback. The
 * activity registers itself as the player's listener, and when the state reaches READY the view is
 * focused and made fully visible. onPause pauses, onResume asks to play again, and onDestroy
 * detaches the view and releases the player; every step shares the player field.
 */
package com.obveNix.Core.PlayMovie;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.obveNix.R;
import com.obveNix.helper.AbstractBaseActivity;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import timber.log.Timber;

public class PlayMovieActivity extends AbstractBaseActivity implements Player.EventListener {
    DataSource.Factory dataSourceFactory;
    /**
     * Parsed in onCreate; if this were null, no media source would be prepared and the player
     * would stay idle.
     */
    String videoUrl = "https://videodelivery.net/3ee86c26bd61d14fd8bd51aab932372d/manifest/video.m3u8";
    /**
     * Created in onCreate and set back to null after release in onDestroy; pauseVideo and
     * isPlaying treat null as having no player.
     */
    private SimpleExoPlayer player = null;
    private PlayerView videoView = null;

    @Override
    protected void initContent() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Runs on each transition to STATE_READY, so it can run again after a rebuffer; repeating
     * these calls leaves the view in the same state.
     */
    private void addVideoView() {

        Timber.v("addVideoView");
        videoView.requestFocus();
        videoView.setVisibility(View.VISIBLE);
        videoView.setAlpha(1);
    }

    private void stopPlayer() {

    }

    //pause video
    private void pauseVideo() {
        // Pauses any existing player, including one still buffering; a null player is left as it is.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Playing means the player has enough data (READY) and is set to play; for example, BUFFERING
     * with playWhenReady true gives false.
     */
    public boolean isPlaying() {
        if (player != null) {
            return player.getPlaybackState() == Player.STATE_READY
                    && player.getPlayWhenReady();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_playstore);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            /*Init views and variables*/
        videoView = findViewById(R.id.player);
        // 1. Create a default TrackSelector
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);

        // The player is created only when none exists, and the activity listens to it so that
        // onPlayerStateChanged receives state changes.
        if (player == null) {

            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
            player.addListener(this);
        }

        // Built only once; the user agent comes from Util.getUserAgent, which combines the app
        // name, the given string and the library version.
        if (dataSourceFactory == null) {
            dataSourceFactory = new DefaultDataSourceFactory(this,
                    Util.getUserAgent(this, "dreamkatcer"));
        }

        // Scale-to-fit keeps the whole frame visible inside the view bounds.
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        // The controller is hidden, so playback is driven only from code.
        videoView.setUseController(false);
        videoView.setPlayer(player);

        if (this.videoUrl != null) {
            Uri uri = Uri.parse(videoUrl);
            // Chunkless preparation lets the source build its track list from the master playlist
            // attributes instead of first downloading media segments.
            MediaSource mediaSource = new HlsMediaSource.Factory(
                    dataSourceFactory
            ).setAllowChunklessPreparation(true).createMediaSource(uri);
            if (player != null) {
                // prepare loads asynchronously; with playWhenReady true, playback starts by itself
                // once READY is reached, and that also triggers addVideoView.
                player.prepare(mediaSource);
                player.setPlayWhenReady(true);
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseVideo();
    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    /**
     * Only STATE_READY acts on the UI; the other states are just logged.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Timber.v(" onPlayerStateChanged " + playbackState);
        switch (playbackState) {
            case Player.STATE_IDLE:
                Timber.v("  onPlayerStateChanged :STATE_IDLE");
                break;
            case Player.STATE_BUFFERING:
                Timber.v(" onPlayerStateChanged : Buffering video.");
                break;
            case Player.STATE_READY:
                Timber.v("  onPlayerStateChanged : Ready to play.");
                addVideoView();
                break;
            case Player.STATE_ENDED:
                Timber.v(" onPlayerStateChanged :Video ended.");
                break;
            default:
                Timber.v("  onPlayerStateChanged : default");
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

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
    protected void onResume() {
        super.onResume();
        resumeVideo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopPlayer();

    }

    @Override
    protected void onDestroy() {
        // The view is detached and the listener removed before release so that neither touches a
        // released player; clearing the field lets later null checks see no player.
        if (player != null) {
            videoView.setPlayer(null);
            player.removeListener(this);
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    //resume video
    public void resumeVideo() {
        // Sets playWhenReady again whenever isPlaying is false, including while buffering; a
        // player that is ready and already playing is left untouched.
        if (!isPlaying()) {
            player.setPlayWhenReady(true);
        }
    }
}
