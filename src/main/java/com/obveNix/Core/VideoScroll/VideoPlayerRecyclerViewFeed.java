/*
 * An attach listener picks the row and calls playVideo, which finds that row's URL in mediaObjects
 * by adapter position and prepares the shared ExoPlayer. The player's state listener then toggles
 * the row's progress bar and calls addVideoView once playback is ready. Detaching the current row
 * removes the surface and pauses playback. surfaceHolder records which row holds the PlayerView,
 * so removeVideoView can restore that row's thumbnail. releasePlayer frees the player, and a later
 * attach builds a new one through initVideoPlayer.
 */
package com.obveNix.Core.VideoScroll;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obveNix.Core.Feed.Model.Results;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed list that plays the video of the row attached last, in one shared player whose surface
 * moves into that row's media container once the video is ready; the row's thumbnail shows until
 * then. Rows must carry their VideoPlayerViewHolderFeed as tag.
 */
public class VideoPlayerRecyclerViewFeed extends RecyclerView {

    private SimpleExoPlayer videoPlayer;
    private PlayerView videoSurfaceView;
    private DataSource.Factory dataSourceFactory;
    /**
     * Row picked by the latest attach; player state changes are applied to its progress bar and
     * container.
     */
    private VideoPlayerViewHolderFeed currentViewHolder;
    /**
     * Empty until setMediaObjects is called, so rows attached before that stop the player instead
     * of playing.
     */
    private List<Results> mediaObjects = new ArrayList<>();
    /** The row whose media container holds the surface, if any. */
    private VideoPlayerViewHolderFeed surfaceHolder;

    public VideoPlayerRecyclerViewFeed(@NonNull Context context) {
        super(context);
        init(context);
    }

    public VideoPlayerRecyclerViewFeed(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Kept as given; its indexes must match the adapter's positions.
     */
    public void setMediaObjects(List<Results> mediaObjects) {
        this.mediaObjects = mediaObjects;
    }

    private void init(Context context) {
        Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        videoSurfaceView = new PlayerView(appContext);
        // Fixed-width mode keeps the video as wide as its container and takes the height from the
        // aspect ratio.
        videoSurfaceView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
        videoSurfaceView.setUseController(false);
        dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "dreamkatcer"));
        initVideoPlayer(context);

        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Views without the holder tag are ignored; the newest attached row wins even if
                // an older one is still on screen.
                if (view.getTag() instanceof VideoPlayerViewHolderFeed) {
                    currentViewHolder = (VideoPlayerViewHolderFeed) view.getTag();
                    playVideo();
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Identity check: only detaching the playing row pauses playback, and other rows
                // leaving the list change nothing.
                if (view.getTag() == currentViewHolder) {
                    removeVideoView();
                    if (videoPlayer != null) {
                        videoPlayer.setPlayWhenReady(false);
                    }
                }
            }
        });
    }

    private void initVideoPlayer(Context context) {
        // This guard lets playVideo call the method before every clip; a new player is built only
        // after releasePlayer.
        if (videoPlayer != null) {
            return;
        }
        videoPlayer = ExoPlayerFactory.newSimpleInstance(context,
                new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter())));
        // Attaching the new player here lets the shared surface follow it after a release.
        videoSurfaceView.setPlayer(videoPlayer);
        videoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Nothing to update before any row has been attached.
                if (currentViewHolder == null) {
                    return;
                }
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        currentViewHolder.progressBar.setVisibility(VISIBLE);
                        break;
                    case Player.STATE_READY:
                        currentViewHolder.progressBar.setVisibility(GONE);
                        // STATE_READY can fire again after a seek or rebuffering; the
                        // surfaceHolder check in addVideoView keeps the surface from being added
                        // twice.
                        addVideoView();
                        break;
                    case Player.STATE_ENDED:
                        // Loops the clip.
                        videoPlayer.seekTo(0);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void playVideo() {
        // getAdapterPosition is -1 (NO_POSITION) while the row has no position, and the range
        // check below stops the player in that case.
        int position = currentViewHolder.getAdapterPosition();
        // Example: with 3 media objects, positions 0 to 2 can play; -1, 3 or an entry without
        // formatted data stops the player and leaves the thumbnail showing.
        if (position < 0 || position >= mediaObjects.size() || mediaObjects.get(position).getFormatted_data() == null) {
            stopVideo();
            return;
        }
        String url = mediaObjects.get(position).getFormatted_data().getUrl();
        if (TextUtils.isEmpty(url)) {
            stopVideo();
            return;
        }
        initVideoPlayer(getContext());
        // Takes the surface off the previous row first, so that row shows its thumbnail while the
        // new clip buffers.
        removeVideoView();
        // prepare replaces whatever was loaded, so only one clip plays at a time.
        videoPlayer.prepare(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url)));
        videoPlayer.setPlayWhenReady(true);
    }

    private void stopVideo() {
        removeVideoView();
        if (videoPlayer != null) {
            // stop, not release, so the same player can be prepared again for the next row.
            videoPlayer.stop();
        }
    }

    private void addVideoView() {
        // The surface is already in this row, so nothing moves.
        if (surfaceHolder == currentViewHolder) {
            return;
        }
        removeVideoView();
        // A view can have only one parent, so removeVideoView must run first; adding the surface
        // while it sits in another row would throw.
        currentViewHolder.mediaContainer.addView(videoSurfaceView);
        currentViewHolder.thumbnail.setVisibility(INVISIBLE);
        surfaceHolder = currentViewHolder;
    }

    private void removeVideoView() {
        // The parent is read from the surface itself, so it is detached even when surfaceHolder is
        // unset.
        ViewGroup parent = (ViewGroup) videoSurfaceView.getParent();
        if (parent != null) {
            parent.removeView(videoSurfaceView);
        }
        if (surfaceHolder != null) {
            surfaceHolder.thumbnail.setVisibility(VISIBLE);
            surfaceHolder = null;
        }
    }

    /**
     * Frees the player and sets it to null, so the next attached row gets a new one through
     * initVideoPlayer, which also rebinds the surface.
     */
    public void releasePlayer() {
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
        removeVideoView();
    }
}
