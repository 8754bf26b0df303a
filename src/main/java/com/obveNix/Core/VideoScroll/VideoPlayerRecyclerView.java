/*
 * Plays video for a scrolling list using one ExoPlayer and one PlayerView shared by every row,
 * moving the surface into whichever row the list last attached. Each child attach records that
 * row's holder, calls playVideo for it and preloads the next two images. playVideo either resumes
 * the player, when the row's file equals the last prepared URL and the player is not idle, or
 * builds a cached progressive source and prepares it after detaching the surface. The player
 * listener then reacts to buffering, ready and ended states by showing the spinner or thumbnail,
 * inserting the surface into the row, or looping. init creates the player before it registers that
 * listener, and releasePlayer leaves the player null until initVideoPlayer runs again.
 */
package com.obveNix.Core.VideoScroll;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.obveNix.Core.Discover.Model.Participant;
import com.obveNix.R;
import com.obveNix.Utils.DownloadUtil;
import com.obveNix.Utils.VideoCache;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class VideoPlayerRecyclerView extends RecyclerView {

    private static final String TAG = "VideoPlayerRecyclerView";

    public SimpleExoPlayer videoPlayer;
    /**
     * Static, so one flag is shared by every instance; the READY callback reads it to choose
     * between showing the video and pausing.
     */
    public static boolean isFragmentVisible = true;
    int targetPosition;
    /**
     * Holder of the most recently attached row; playVideo and the READY callback both act on
     * whatever this points to at call time.
     */
    VideoPlayerViewHolder currentViewHolder;
    private ProgressBar video_progress;
    /**
     * Last URL handed to the player; isVideoIsRecentlyPlayed compares against it to skip
     * re-preparing the same file.
     */
    String videoUrl;
    /**
     * Upstream factory, created once and wrapped in a cache factory for each new source in
     * playVideo.
     */
    DataSource.Factory dataSourceFactory;
    private PlayerView videoSurfaceView;
    private Context context;
    /**
     * True while the shared surface sits inside a row's container; removeVideoView clears it and
     * addVideoView sets it.
     */
    private boolean isVideoViewAdded;
    private View viewHolderParent;
    private ImageView volumeControl, thumbnail;
    private RequestManager requestManager;

    private VolumeState volumeState;
    private FrameLayout videoPlayerContainer;

    /**
     * Indexed by adapter position, so it must stay in step with the adapter's items or the get
     * calls fail.
     */
    private List<Participant> mediaObjects = new ArrayList<>();
    private int videoSurfaceDefaultHeight = 0;
    private int screenDefaultHeight = 0;

    private int playPosition = -1;
    private String file_type = "video";
    private VideoCache mVideoCache;
    private Player.EventListener playerEventListener;


    private View.OnClickListener videoViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };


    public VideoPlayerRecyclerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public VideoPlayerRecyclerView(@NonNull final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public void setMediaObjects(List<Participant> mediaObjects) {
        // Stores the caller's list reference itself; later changes to that list are seen here.
        this.mediaObjects = mediaObjects;

    }


    private Boolean getIsVideo(int position) {
        return true;

    }


    public void initVideoPlayer(Context context) {

        // The null guard makes repeated calls cheap and lets a call after releasePlayer build a
        // fresh player while keeping the existing surface.
        if (videoPlayer == null) {

            mVideoCache = new VideoCache(getContext());
            this.context = context.getApplicationContext();
            // Point to screen size
            Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            videoSurfaceDefaultHeight = point.x;
            screenDefaultHeight = point.y;


            if (videoSurfaceView == null) {
                videoSurfaceView = new PlayerView(this.context);
            }
            videoSurfaceView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);

            // Bandwidth meter to measure and estimate bandwidth
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);

            // Create the player
            videoPlayer = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector(videoTrackSelectionFactory));
            // On the first call from init the listener is still null, so it is attached at the end
            // of init instead.
            if (playerEventListener != null) {
                videoPlayer.addListener(playerEventListener);
            }


            // Produces DataSource instances through which media data is loaded.
            if (dataSourceFactory == null) {
                dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "dreamkatcer"));
            }

            videoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            videoSurfaceView.setUseController(false);
            videoSurfaceView.setPlayer(videoPlayer);
            // At this point no row has supplied a volume icon yet, so only the player volume is
            // set to full and animateVolumeControl does nothing.
            setVolumeControl(VolumeState.ON);


        }

    }


    private void init(Context context) {

        // Must run first: the listener registration below calls addListener on videoPlayer, which
        // would be null otherwise.
        initVideoPlayer(context);


        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

                // Each row's view must carry its VideoPlayerViewHolder as its tag; any other tag
                // makes this cast throw.
                currentViewHolder = (VideoPlayerViewHolder) view.getTag();
                int position = currentViewHolder.getAdapterPosition();
                Timber.tag("childAttach").v("onChildViewAttachedToWindow position " + position);

                // The spinner of the newest row becomes the one the player listener shows and
                // hides.
                video_progress = currentViewHolder.progressCircular;

                if (getIsVideo(position)) {
                    file_type = "video";
                    playVideo();

                } else {
                    file_type = "image";
                    pauseVideo();
                }

                // Preload the images of the next two items, if the list has them.
                preLoadImage(position);

            }


            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                VideoPlayerViewHolder holder = (VideoPlayerViewHolder) view.getTag();
                int position = holder.getAdapterPosition();

                Timber.tag("childAttach").v("onChildViewDetachedFromWindow position " + position);


                if (!getIsVideo(position)) {
                    detachVideo(holder, position);
                }


            }
        });


        // Reacts only to playback state; the other callbacks log or do nothing.
        playerEventListener = new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, @Nullable Object o, int i) {
                Timber.tag("videoPlayerState").v(" onTimelineChanged " + timeline.getPeriodCount());
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                Timber.tag("videoPlayerState").v(" TrackGroupArray " + trackSelections.getAll());
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Timber.tag("videoPlayerState").v(" onLoadingChanged " + isLoading);
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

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
            public void onSeekProcessed() {

            }

            @Override
            @SuppressLint("SwitchIntDef")
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Timber.tag("videoPlayerState").v(" onPlayerStateChanged " + playWhenReady);
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        Timber.tag("videoPlayerState").v("VideoPlayerRecyclerView onPlayerStateChanged : Buffering video.");
                        // Cover the video with the row's thumbnail while data loads so a stalled
                        // frame is not shown.
                        animationForThumbnailVisibility(true);
                        video_progress.setVisibility(View.VISIBLE);
                        break;

                    case Player.STATE_ENDED:
                        Timber.tag("videoPlayerState").v("VideoPlayerRecyclerView onPlayerStateChanged :Video ended.");
                        video_progress.setVisibility(View.GONE);
                        // With playWhenReady still true, seeking to the start after the end makes
                        // the clip replay in a loop.
                        videoPlayer.seekTo(0);
                        break;

                    case Player.STATE_IDLE:
                        Timber.tag("videoPlayerState").v("VideoPlayerRecyclerView  onPlayerStateChanged :STATE_IDLE");
                        break;

                    case Player.STATE_READY:
                        Timber.tag("videoPlayerState").v("VideoPlayerRecyclerView  onPlayerStateChanged : Ready to play.");
                        // A ready player is kept paused while the hosting screen is flagged not
                        // visible.
                        if (isFragmentVisible) {
                            if (!isVideoViewAdded) {
                                video_progress.setVisibility(View.GONE);

                                // First READY after a prepare: playVideo detached the surface
                                // beforehand, so it is inserted into the current row's container
                                // here.
                                addVideoView();
                            } else {
                                video_progress.setVisibility(View.GONE);

                                // Surface already in place, such as after a seek or re-buffer, so
                                // only visibility is restored.
                                videoSurfaceView.requestFocus();
                                animationForPlayerViewVisibility(true);
                                animationForThumbnailVisibility(false);


                            }
                        }
                        else {
                            pauseVideo();
                        }
                        break;

                    default:
                        Timber.tag("videoPlayerState").v("VideoPlayerRecyclerView  onPlayerStateChanged : default");
                        break;
                }
            }




        };
        // Registered last so the callbacks above exist before any state change can arrive.
        videoPlayer.addListener(playerEventListener);

    }


    /**
     * Returns the visible region of the video surface on the screen.
     * if some is cut off, it will return less than the @videoSurfaceDefaultHeight
     */
    private int getVisibleVideoSurfaceHeight(int playPosition) {
        int at = playPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();

        View child = getChildAt(at);
        if (child == null) {
            return 0;
        }

        int[] location = new int[2];
        child.getLocationInWindow(location);

        if (location[1] < 0) {
            return location[1] + videoSurfaceDefaultHeight;
        } else {
            return screenDefaultHeight - location[1];
        }
    }

    public boolean isPlaying() {
        boolean playing;
        try {
            if (videoPlayer != null) {
                Timber.tag("VideoPlayerSatate").v(" isPlaying " + videoPlayer.getPlaybackState());
                // Only READY with playWhenReady counts as playing; a buffering player that will
                // start on its own reports false.
                if (videoPlayer.getPlaybackState() == Player.STATE_READY && videoPlayer.getPlayWhenReady()) {
                    playing = true;
                } else {
                    playing = false;
                }
            } else
                playing = false;

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while reading player state is treated as playing, so pauseVideo would
            // still try to pause.
            playing = true;
            e.getMessage();
        }

        return playing;
    }

    public void pauseVideo() {
        if (isPlaying()) {
            Timber.tag("Video status").v("pauseVideo");
            videoPlayer.setPlayWhenReady(false);
        }
    }



    public void resumeVideo() {
        // Example: while buffering with playWhenReady true, isPlaying is false, so this sets
        // playWhenReady true again, which changes nothing.
        if (!isPlaying()) {
            Timber.tag("Video status").v("resumeVideo");
            videoPlayer.setPlayWhenReady(true);
        }
    }

    public void releasePlayer() {

        Timber.v("VideoPlayerRecyclerView  releasePlayer");

        if (videoPlayer != null) {
            Timber.v("VideoPlayerRecyclerView  releasePlayer videoPlayer!=null");

            // After release the player cannot be reused, hence the null; initVideoPlayer creates a
            // new one.
            videoPlayer.release();
            videoPlayer = null;
        }
        // Clearing the parent ensures the next playVideo does not take its early return for the
        // same row.
        viewHolderParent = null;
    }


    public void playVideo() {



        int targetPosition = currentViewHolder.getAdapterPosition();

        Timber.v("VideoPlayerRecyclerView  file_type " + file_type);


        this.targetPosition = targetPosition;

        // Same row already playing: nothing to change, so the surface and source are left alone.
        if (isPlaying() && viewHolderParent == currentViewHolder.itemView) {
            Timber.tag("playVideo").v("video playing position" + this.targetPosition);
            Timber.tag("playVideo").v("video playing targetPosition " + this.targetPosition);

            return;


        } else {
            Timber.tag("playVideo").v(" **** video playing status " + isPlaying());
            Timber.tag("playVideo").v(" **** video playing position" + this.targetPosition);
            Timber.tag("playVideo").v(" **** video playing targetPosition " + this.targetPosition);
        }

        if (videoSurfaceView == null) {
            return;
        }

        if (currentViewHolder == null) {
            return;
        }


        // These fields are shared with addVideoView, the volume animation and the player listener,
        // which act on the row captured here.
        thumbnail = currentViewHolder.thumbnail;
        volumeControl = currentViewHolder.volumeControl;
        viewHolderParent = currentViewHolder.itemView;
        requestManager = currentViewHolder.requestManager;
        videoPlayerContainer = viewHolderParent.findViewById(R.id.media_container);


        videoSurfaceView.setPlayer(videoPlayer);

        if (mediaObjects.get(this.targetPosition).getFile() != null && !mediaObjects.get(this.targetPosition).getFile().isEmpty()) {
            // A file equal to the last prepared URL is resumed without preparing again while the
            // player is not idle. This also applies when another item carries the same URL.
            if (isVideoIsRecentlyPlayed(mediaObjects.get(this.targetPosition).getFile())
                    && videoPlayer != null && videoPlayer.getPlaybackState() != Player.STATE_IDLE) {
                videoPlayer.setPlayWhenReady(true);

            } else {
                videoUrl = mediaObjects.get(this.targetPosition).getFile();
                Timber.tag("playVideo").v("VideoUrl ** " + videoUrl);
                if (videoUrl != null) {
                    videoUrl = mediaObjects.get(this.targetPosition).getFile();
                    Timber.tag("playVideo").v("VideoUrl MP4 ** " + videoUrl);
                    DataSource.Factory dataSourceFactory;
                    // Media bytes are read through the cache from DownloadUtil first, falling back
                    // to the upstream factory, so a revisited URL can play from disk.
                    dataSourceFactory = new CacheDataSourceFactory(DownloadUtil.getCache(getContext()), this.dataSourceFactory);
                    ProgressiveMediaSource mediaSource;
                    mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(videoUrl));
                    if (videoPlayer != null) {
                        // The surface is pulled out of the previous row before preparing, so the
                        // READY callback can add it to the new row's container.
                        removeVideoView(videoSurfaceView);

                        videoPlayer.prepare(mediaSource);
                        videoPlayer.setPlayWhenReady(true);
                    }
                }
            }
        }

    }


    private void preLoadImage(int currentPosition) {
        //---------------second--------------
        if (mediaObjects.size() - 1 > currentPosition) {
            int second = currentPosition + 1;
            if (mediaObjects.size() - 1 >= second) {
                Participant second_object = mediaObjects.get(second);
                String second_image = second_object.getImage();
                // Preload only warms Glide's cache; nothing is displayed.
                Glide.with(context).load(second_image).preload();

            }
            //---------------third--------------
            int third = currentPosition + 2;
            if (mediaObjects.size() - 1 >= third) {
                Participant third_object = mediaObjects.get(third);
                String third_image = third_object.getImage();
                Glide.with(context).load(third_image).preload();
            }

        }


    }

    private void removeVideoView(PlayerView videoView) {
        ViewGroup parent = (ViewGroup) videoView.getParent();
        // A surface without a parent has nothing to remove, so isVideoViewAdded stays as it was.
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(videoView);
        if (index >= 0) {
            parent.removeViewAt(index);
            isVideoViewAdded = false;
            // When called from playVideo, viewHolderParent already refers to the new row, so that
            // row's click listener is the one cleared.
            viewHolderParent.setOnClickListener(null);
        }
    }

    private void addVideoView() {
        Timber.v("VideoPlayerRecyclerView  addVideoView");


        // Android refuses to add a view that still has a parent, so this relies on removeVideoView
        // having run since the last add, as isVideoViewAdded tracks.
        videoPlayerContainer.addView(videoSurfaceView);
        isVideoViewAdded = true;
        videoSurfaceView.requestFocus();
        videoSurfaceView.setVisibility(VISIBLE);
        videoSurfaceView.setAlpha(1);
        // INVISIBLE rather than GONE keeps the thumbnail's space in the layout while the video
        // covers it.
        thumbnail.setVisibility(INVISIBLE);

    }


    private boolean isVideoIsRecentlyPlayed(String file) {

        // String equality, so two rows holding the same URL count as the same video.
        if (file.equals(videoUrl)) {
            return true;
        } else {
            return false;
        }
    }



    public void videoResumePause(VideoPlayerViewHolder holder, final int position, boolean isVideo) {
        Timber.v("VideoPlayerRecyclerView  videoResumePause int position");


        if (videoPlayer != null) {
            int state = videoPlayer.getPlaybackState();
            // Acts as a tap toggle: READY flips between paused and playing, IDLE restarts, and
            // buffering or ended taps are ignored.
            switch (state) {
                case Player.STATE_BUFFERING:

                    break;
                case Player.STATE_ENDED:

                    break;
                case Player.STATE_IDLE:
                    Timber.tag("Video Player State").v("STATE_IDLE");
                    // Only an idle player reaches this case, and isPlaying is then false, so
                    // stopVideo does nothing here.
                    stopVideo(holder, position);
                    String imagePath = mediaObjects.get(position).getFormatted_data().getImage();
                    // Loads into the thumbnail captured by the last playVideo, not into the passed
                    // holder's own view.
                    Glide.with(getContext()).load(imagePath).into(thumbnail);
                    // An idle player fails the resume test in playVideo, so this prepares the
                    // source again for the current row.
                    playVideo();
                    break;
                case Player.STATE_READY:
                    Timber.tag("Video Player State").v("STATE_READY");
                    if (isPlaying()) {
                        Timber.v("VideoPlayerRecyclerView  isPlaying true  video paused");
                        videoPlayer.setPlayWhenReady(false);
                    } else {
                        Timber.v("VideoPlayerRecyclerView  isPlaying false  video resumed");
                        videoPlayer.setPlayWhenReady(true);

                    }
                    break;

            }
        }

    }

    private void stopVideo(VideoPlayerViewHolder holder, int position){
        // Stopping only a player that reports playing leaves a buffering one untouched.
        if (isPlaying()) {
            // stop current video
            videoPlayer.stop();
            // Stopping leaves the player idle, so the surface is removed and the thumbnail shown
            // until a new prepare reaches READY.
            resetVideoView();

        }
    }

    private void resetVideoView() {
        Timber.v("VideoPlayerRecyclerView  resetVideoView");
        // Without an inserted surface there is nothing to detach or hide.
        if (isVideoViewAdded) {
            Timber.v("VideoPlayerRecyclerView  resetVideoView isVideoViewAdded==true ");
            removeVideoView(videoSurfaceView);

            animationForThumbnailVisibility(true);
            animationForPlayerViewVisibility(false);


        }
    }


    private void toggleVolume() {
        if (videoPlayer != null) {
            if (volumeState == VolumeState.OFF) {
                setVolumeControl(VolumeState.ON);
            } else if (volumeState == VolumeState.ON) {
                setVolumeControl(VolumeState.OFF);
            }

        }
    }

    private void setVolumeControl(VolumeState state) {

        // Callers need a non-null player: the volume is written straight to it, 0 for OFF and 1
        // for ON.
        volumeState = state;
        if (state == VolumeState.OFF) {
            videoPlayer.setVolume(0f);
            animateVolumeControl();
        } else if (state == VolumeState.ON) {
            videoPlayer.setVolume(1f);
            animateVolumeControl();
        }
    }

    private void animateVolumeControl() {
        if (volumeControl != null) {
            // Keeps the icon above the surface, which is added to the container later.
            volumeControl.bringToFront();
            if (volumeState == VolumeState.OFF) {
                requestManager.load(R.drawable.ic_volume_off_grey_24dp)
                        .into(volumeControl);
            } else if (volumeState == VolumeState.ON) {
                requestManager.load(R.drawable.ic_volume_up_grey_24dp)
                        .into(volumeControl);
            }
            // Cancelling first restarts the fade on every call instead of letting an earlier one
            // finish early.
            volumeControl.animate().cancel();

            // Icon shows fully, then after one second fades to transparent over 600 milliseconds.
            volumeControl.setAlpha(1f);
            volumeControl
                    .animate()
                    .alpha(0f)
                    .setDuration(600).setStartDelay(1000);
        }
    }

    private void animationForThumbnailVisibility(boolean isVisible) {
        if (!isVisible) {
            thumbnail.setVisibility(GONE);
        } else {
            thumbnail.setVisibility(VISIBLE);

        }
    }

    private void animationForPlayerViewVisibility(boolean videoReady) {

        if (!videoReady) {

            videoSurfaceView.setVisibility(GONE);
        } else {
            videoSurfaceView.setVisibility(VISIBLE);
        }
    }






    /**
     * Unlike the private overload, the surface stays in its row; the player goes idle, so the next
     * playVideo prepares the source again.
     */
    public void stopVideo() {
        if (isPlaying()) {
            // stop current video
            videoPlayer.stop();
        }
    }

    public void detachVideo(VideoPlayerViewHolder holder, int position) {
        Timber.tag("detachVideo").v("detachVideo " + position);
        Timber.tag("detachVideo").v("isPlaying() " + isPlaying());
    }



    /**
     * Tracks the current audio setting shown by the row's icon.
     */
    private enum VolumeState {
        ON, OFF
    }


}
