/*
 * Runs a feed in which one ExoPlayer and one PlayerView surface are shared by every item of a
 * RecyclerView. When a child attaches, it becomes the current holder, and the player either loads
 * that item's media or pauses, depending on whether the item is a video. Each item's title layer
 * fades in, stays five seconds and fades out. Player callbacks drive the rest: on READY the
 * surface moves into the current item's media container, an HLS error falls back once to the
 * progressive URL, and on ended playback restarts and the video is recorded as seen in shared
 * preferences. Scroll and play state live in fields shared by all these paths, so the player must
 * be built before any callback arrives.
 */
package com.obveNix.Core.FeedNew;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Feed.Model.SeenVideoItem;
import com.obveNix.Core.Feed.Model.SeenVideos;
import com.obveNix.R;
import com.obveNix.Utils.DownloadUtil;
import com.obveNix.Utils.SharedPreferencesHelper;
import com.obveNix.Utils.VideoCache;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.TimestampAdjusterProvider;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FullScreenRecyclerView extends RecyclerView
        implements RecyclerView.OnChildAttachStateChangeListener, Player.EventListener, VideoListener, TrackSelector.InvalidationListener {

    /**
     * Set by onPlayerError after an HLS failure. It makes the next playVideo skip the stream
     * branch, and playVideo clears it again when it finishes.
     */
    private boolean hlsPlayError = false;
    /**
     * Tells onPlayerError whether the current source is HLS. Errors are retried only when it is
     * true.
     */
    private boolean hlsSourcePrepared = false;

    private static final String TAG = "VideoPlayerRecyclerView";
    /**
     * URL of the source last handed to the player, either the HLS playback URL or the progressive
     * one. isVideoIsRecentlyPlayed compares new items against it.
     */
    String videoUrl;

    // vars
    private List<Results> mediaObjects = new ArrayList<>();
    public SimpleExoPlayer videoPlayer;
    /**
     * Adapter position whose media playVideo last set up. setSeenVideos and resumeVideo read it,
     * so it can still point at the previous item until playVideo runs for the new one.
     */
    int targetPosition;
    /**
     * Despite its name, this holds the display width (point.x) in pixels, and
     * getVisibleVideoSurfaceHeight adds it to a negative top offset.
     */
    private int videoSurfaceDefaultHeight = 0;
    private int screenDefaultHeight = 0;
    private Context context;
    private PlayerView videoSurfaceView;
    /**
     * Guards addVideoView from adding the shared surface twice. removeVideoView clears it whenever
     * the surface leaves its parent.
     */
    private boolean isVideoViewAdded;
    DataSource.Factory dataSourceFactory;
    Handler preloadHandler;
    VideoCache videoCache;
    Runnable preloadRunnable;
    int screenWidth;
    int screenHeight;
    int densityDpi;
    /**
     * Set to "video" or "image" on each attach and only logged by playVideo.
     */
    private String file_type = "";
    // controls
    private ImageView thumbnail, volumeControl;
    private ProgressBar video_progress;
    private View viewHolderParent;
    private FrameLayout videoPlayerContainer;
    /**
     * Written from outside the view. When it is false, a player that reaches READY is paused
     * instead of shown.
     */
    public static boolean isFragmentVisible;

    private VolumeState volumeState;
    /**
     * Holder of the child that attached most recently. playVideo, resumeVideo and the position
     * getters all work from it.
     */
    FullScreenViewHolder currentViewHolder;

    private RequestManager requestManager;

    /**
     * Last fade animation loaded by hideShowTitles, shared by every holder.
     */
    Animation titleAnimation = null;


    private enum VolumeState {
        ON,
        OFF
    }

    public FullScreenRecyclerView(@NonNull Context context) {
        super(context);
        // init must run in both constructors, because every other method expects videoPlayer and
        // the surface to exist.
        init(context);
    }

    public FullScreenRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Keeps the application context, which outlives the activity. Glide and animation loading
        // use it here, while initVideoPlayer still receives the original context.
        this.context = context.getApplicationContext();
        setScreenSizeAndResolution();
        // The player has to exist before the listener registrations below, because they are called
        // on videoPlayer directly.
        initVideoPlayer(context);
        // Makes this view its own attach/detach listener, so scrolling a new child into place is
        // what starts playback.
        this.addOnChildAttachStateChangeListener(this);
        this.videoPlayer.addListener(this);
        this.videoPlayer.addVideoListener(this);
    }

    private void setScreenSizeAndResolution() {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Timber.tag("screen_density").v("" + context.getResources().getDisplayMetrics().density);
        // Converts the density scale factor to dots per inch. For example, a density of 2.75 gives
        // 2.75 * 160 = 440.
        densityDpi = (int) (context.getResources().getDisplayMetrics().density * 160f);
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        Timber.tag("screen_height").v("" + screenHeight);
        Timber.tag("screen_width").v("" + screenWidth);
        Timber.tag("screen_density").v("" + densityDpi);
    }

    public void initVideoPlayer(Context context) {
        // Builds everything only once. After releasePlayer sets videoPlayer to null, calling this
        // again builds a fresh player.
        if (videoPlayer == null) {
            videoCache = new VideoCache(getContext());
            Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            videoSurfaceDefaultHeight = point.x;
            screenDefaultHeight = point.y;

            if (videoSurfaceView == null)
                videoSurfaceView = new PlayerView(this.context);
            // Zoom mode fills the container and crops the video, so full-screen items show no
            // letterbox bars.
            videoSurfaceView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

            Handler mainHandler = new Handler();

            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).setInitialBitrateEstimate(2800000).build();
            @SuppressWarnings("deprecation") AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            DefaultLoadControl loadControl = new DefaultLoadControl();

            // Caps video at SD size and 3.5 Mbps. It also lets the selector switch between formats
            // of different MIME types, or without seamless switching, so adaptive streams can drop
            // quality.
            trackSelector.setParameters(DefaultTrackSelector.Parameters.DEFAULT.buildUpon()
                    .setAllowVideoMixedMimeTypeAdaptiveness(true)
                    .setMaxVideoSizeSd()
                    .setAllowVideoNonSeamlessAdaptiveness(true)
                    .setMaxVideoBitrate(3500000)
                    .setForceHighestSupportedBitrate(false)
                    .build()
            );


            videoPlayer = ExoPlayerFactory.newSimpleInstance(context, trackSelector, loadControl);
            videoPlayer.addAnalyticsListener(new EventLogger(trackSelector));
            // The plain data source factory is kept in a field and wrapped in a cache factory by
            // playVideo for each source.
            if (dataSourceFactory == null)
                dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "dreamkatcer"));
            // The built-in controller is off, because tap handling and the volume icon are managed
            // by this class.
            videoSurfaceView.setUseController(false);
            videoSurfaceView.setPlayer(videoPlayer);
            // Runs last because setVolumeControl calls videoPlayer.setVolume. volumeControl is
            // still null here, so no icon animation happens.
            setVolumeControl(VolumeState.ON);

        }
    }

    /**
     * Preloads the images of the next two items after an 800 ms delay. The earlier pending
     * runnable is removed first, so a fast scroll only preloads around the last position reached.
     */
    private void preLoadImage(final int position) {
        if (preloadHandler == null) {
            preloadHandler = new Handler();
        }
        preloadHandler.removeCallbacks(preloadRunnable);

        preloadRunnable = null;

        if (preloadRunnable == null) {
            preloadRunnable = new Runnable() {
                @Override
                public void run() {
                    // Requires at least one item after position. For size 5 and position 3, 4 > 3
                    // passes: index 4 is preloaded and index 5 is skipped because 5 > 4.
                    if (mediaObjects.size() - 1 > position) {
                        if (mediaObjects.size() - 1 >= position + 1) {
                            Results box = mediaObjects.get(position + 1);
                            Glide.with(context)
                                    .load(box.getFormatted_data().getImage()).preload();
                        }

                        if (mediaObjects.size() - 1 >= position + 2) {
                            Results box = mediaObjects.get(position + 2);
                            Glide.with(context)
                                    .load(box.getFormatted_data().getImage()).preload();
                        }

                    }
                }
            };
        }
        preloadHandler.postDelayed(preloadRunnable, 800);
    }

    /**
     * Preloads the images of the next two items at once, with the same bounds checks as
     * preLoadImage. The video cache is only created if it is missing.
     */
    private void preLoadVideo(final int position) {
        if (mediaObjects.size() - 1 > position) {
            if (mediaObjects.size() - 1 >= position + 1) {
                Results box = mediaObjects.get(position + 1);
                if (videoCache == null)
                    videoCache = new VideoCache(getContext());

                Glide.with(context)
                        .load(box.getFormatted_data().getImage()).preload();
            }

            if (mediaObjects.size() - 1 >= position + 2) {
                Results box = mediaObjects.get(position + 2);
                Glide.with(context)
                        .load(box.getFormatted_data().getImage()).preload();
            }

        }
    }

    /**
     * view.getTag() must hold the item's FullScreenViewHolder, or the cast fails.
     */
    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        currentViewHolder = ((FullScreenViewHolder) view.getTag());

        // Runs before playVideo updates targetPosition, so an item counts as seen when more than
        // 6000 ms of the previous video had been buffered.
        if (videoPlayer != null && videoPlayer.getBufferedPosition() > 6000) {
            Timber.tag("PLAYED_POSITION").v(" getBufferedPosition " + videoPlayer.getBufferedPosition());
            setSeenVideos();
        }

        int position = currentViewHolder.getAdapterPosition();
        Timber.tag("childAttach").v("onChildViewAttachedToWindow position " + position);
        video_progress = currentViewHolder.progressBar;

        // Only one title timer exists for all holders, so the previous item's countdown is
        // cancelled before one starts for the new item.
        cancelCountDown(currentViewHolder, position);

        startCountdownTimer(currentViewHolder, position);


        if (getIsVideo(position)) {
            file_type = "video";
            playVideo();
        } else {
            file_type = "image";
            pauseVideo();
        }

        // Runs for images and videos alike, so the neighbours' thumbnails are warmed whichever
        // kind attached.
        preLoadImage(position);
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        FullScreenViewHolder holder = ((FullScreenViewHolder) view.getTag());
        int position = holder.getAdapterPosition();
        Timber.tag("childAttach").v("onChildViewDetachedFromWindow position " + position);
        cancelAnimHideShowTitles(holder, position);
        if (!getIsVideo(position)) {
            detachVideo(holder, position);
        }

    }


    private void detachVideo(FullScreenViewHolder holder, int position) {

        Timber.tag("detachVideo").v("detachVideo " + position);
        Timber.tag("detachVideo").v("isPlaying() " + isPlaying());

    }

    private CountDownTimer timerForTextVisibility;

    /**
     * Returns true when any of data type, user media type or contest file type contains "video",
     * checked in that order. A negative position such as NO_POSITION (-1), an empty list or
     * missing formatted data gives false.
     */
    private Boolean getIsVideo(int position) {
        Boolean isVideo = false;
        if (position >= 0 && mediaObjects != null && mediaObjects.size() > 0 && mediaObjects.get(position) != null) {
            if (mediaObjects.get(position).getFormatted_data() != null) {
                Results box = mediaObjects.get(position);

                if (box.getFormatted_data().getData_type() != null && box.getFormatted_data().getData_type().contains("video")) {
                    isVideo = true;

                } else if (box.getFormatted_data().getUser_media_type() != null && box.getFormatted_data().getUser_media_type().contains("video")) {
                    isVideo = true;

                } else if (box.getFormatted_data().getContestFileType() != null && box.getFormatted_data().getContestFileType().contains("video")) {
                    isVideo = true;
                }
            }
        }
        return isVideo;
    }

    // Visible height of the item at the given adapter position, in window coordinates
    private int getVisibleVideoSurfaceHeight(int playPosition) {
        // Converts the adapter position into a child index by subtracting the first visible
        // adapter position. For example, playPosition 7 with the first visible item at 6 gives
        // child 1.
        int at = playPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        View child = getChildAt(at);
        if (child == null) {
            return 0;
        }
        int[] location = new int[2];
        child.getLocationInWindow(location);
        // For a child scrolled above the window top, the visible part is its offset plus the
        // stored display width. For example, a top of -300 with width 1080 gives 780. Otherwise
        // the result is the screen height minus the top, such as 2340 - 500 = 1840.
        if (location[1] < 0) {
            return location[1] + videoSurfaceDefaultHeight;
        }
        return screenDefaultHeight - location[1];
    }

    /**
     * Starts the 5-second title countdown only when the title layout is visible and no timer is
     * running. A hidden layout is faded back in right away instead, and that fade's end starts the
     * countdown.
     */
    public void startCountdownTimer(FullScreenViewHolder holder, int position) {
        Timber.tag("CountDown").v("position " + position);

        long totalTime;
        long tick;

        int layTopVis = holder.topLayout.getVisibility();

        if (layTopVis == View.VISIBLE) {
            if (timerForTextVisibility == null) {
                totalTime = 5000;
                tick = 1000;
                // The anonymous timer captures holder and position. Its onFinish therefore always
                // acts on the item it was started for, even after currentViewHolder has changed.
                timerForTextVisibility = new CountDownTimer(totalTime, tick) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        Timber.tag("CountDown").v("Finish");
                        // Clears the shared field, so the next startCountdownTimer can create a
                        // new timer.
                        cancelCountDown(holder, position);
                        hideShowTitles(holder, position);

                    }
                }.start();
            }
        } else {
            Timber.tag("CountDown").v("Not Starting ");
            cancelCountDown(holder, position);
            hideShowTitles(holder, position);
        }

    }

    private void cancelCountDown(FullScreenViewHolder holder, int position) {
        if (timerForTextVisibility != null) {
            timerForTextVisibility.cancel();
            timerForTextVisibility = null;
        }
    }

    private void cancelAnimHideShowTitles(FullScreenViewHolder holder, int position) {

        Timber.tag("hideShowTitles").v("cancelAnimHideShowTitles");
        // Clears the animations so a faded view does not keep animating after its visibility has
        // been set or the item has left the screen.
        holder.playIcon.setAnimation(null);
        holder.topLayout.setAnimation(null);

    }

    /**
     * Picks a fade from the current visibility. The title and play icon fade out together when
     * both are visible and the video is playing, the title alone fades out when only it is
     * visible, and otherwise the title fades in.
     */
    private void hideShowTitles(FullScreenViewHolder holder, int position) {
        Timber.tag("hideShowTitles").v(" Position " + position);
        // Visibilities are captured before the animation starts, so onAnimationEnd decides on the
        // state at start, not on what it finds at the end.
        int layTopVis = holder.topLayout.getVisibility();
        int imgPlayVis = holder.playIcon.getVisibility();
        if (imgPlayVis == View.VISIBLE && isPlaying() && layTopVis == View.VISIBLE) {
            titleAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
            holder.playIcon.setAnimation(titleAnimation);
            holder.topLayout.setAnimation(titleAnimation);
            holder.topLayout.startAnimation(titleAnimation);
            Timber.tag("hideShowTitles").v("Start Animation layTop imgPlay GONE ");
        } else if (layTopVis == View.VISIBLE) {
            titleAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
            holder.topLayout.setAnimation(titleAnimation);
            holder.topLayout.startAnimation(titleAnimation);
            Timber.tag("hideShowTitles").v("Start Animation layTop GONE");
        } else {
            titleAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
            holder.topLayout.setAnimation(titleAnimation);
            holder.topLayout.startAnimation(titleAnimation);
            Timber.tag("hideShowTitles").v("Start Animation layTop VISIBLE");
        }
        titleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                Timber.tag("hideShowTitles").v("Start Animation");
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
                Timber.tag("hideShowTitles").v("onAnimationRepeat");
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // Hides the play icon only in the first case, checking isPlaying again at the end.
                // The next if also runs for that case and hides the title.
                if (imgPlayVis == View.VISIBLE && isPlaying() && layTopVis == View.VISIBLE) {
                    holder.playIcon.setVisibility(View.GONE);
                    holder.topLayout.setVisibility(View.GONE);
                    cancelAnimHideShowTitles(holder, position);
                    Timber.tag("hideShowTitles").v("Animation layTop imgPlay GONE");
                }
                if (layTopVis == View.VISIBLE) {
                    holder.topLayout.setVisibility(View.GONE);
                    cancelAnimHideShowTitles(holder, position);
                    Timber.tag("hideShowTitles").v("Animation layTop GONE");
                } else {
                    holder.topLayout.setVisibility(View.VISIBLE);
                    cancelAnimHideShowTitles(holder, position);
                    Timber.tag("hideShowTitles").v("Animation layTop VISIBLE");
                    // After a fade-in completes, the countdown starts again, so visible titles
                    // always fade out five seconds later.
                    startCountdownTimer(holder, position);
                }

            }
        });

    }

    /**
     * Treats two URLs as the same video when their file names match without extension. For
     * example, ".../a/clip12.mp4" and ".../b/clip12.m3u8" both give "clip12". If either URL is
     * empty, the result is false.
     */
    private boolean isVideoIsRecentlyPlayed(String videoUrl) {
        boolean isRecentlyPlayed = false;
        if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(this.videoUrl)) {
            Timber.tag("isVideoIsRecentlyPlayed").v(" V1 path " + videoUrl);
            Timber.tag("isVideoIsRecentlyPlayed").v(" V2 path " + this.videoUrl);
            String V1 = fileNameOf(videoUrl);
            String V2 = fileNameOf(this.videoUrl);
            isRecentlyPlayed = V1.equals(V2);
            Timber.tag("isVideoIsRecentlyPlayed").v(isRecentlyPlayed + " ");
            Timber.tag("isVideoIsRecentlyPlayed").v(" V1 " + V1);
            Timber.tag("isVideoIsRecentlyPlayed").v(" V2 " + V2);
        }

        return isRecentlyPlayed;
    }

    private static String fileNameOf(String url) {
        int start = url.lastIndexOf("/") + 1;
        int end = url.lastIndexOf(".");
        return url.substring(start, end >= start ? end : url.length());
    }

    /**
     * Loads and starts the current holder's media. Steps: skip when the same file is already
     * playing in the same item view, capture the holder's views, resume when the file name matches
     * the last source, and otherwise prepare a new HLS or progressive source through the shared
     * cache.
     */
    public void playVideo() {
        Timber.v("VideoPlayerRecyclerView  file_type " + file_type);
        this.targetPosition = currentViewHolder.getAdapterPosition();
        // Comparing item views keeps a recycled view bound to a different item from being mistaken
        // for the one already playing.
        if (isPlaying() && viewHolderParent == currentViewHolder.itemView) {
            Timber.tag("playVideo").v("video playing position" + targetPosition);
            Timber.tag("playVideo").v("video playing targetPosition " + targetPosition);

            if (isVideoIsRecentlyPlayed(mediaObjects.get(targetPosition).getFormatted_data().getUrl())) {
                Timber.tag("playVideo").v("Video replaying skipped " + targetPosition + " activityId " + mediaObjects.get(targetPosition).getActivity_id());
                return;
            }
        } else {
            Timber.tag("playVideo").v(" **** video playing status " + isPlaying());
            Timber.tag("playVideo").v(" **** video playing position" + targetPosition);
            Timber.tag("playVideo").v(" **** video playing targetPosition " + targetPosition);

        }


        if (videoSurfaceView == null) {
            Timber.tag("playVideo").v("Video replaying skipped " + targetPosition + " activityId " + mediaObjects.get(targetPosition).getActivity_id());
            return;
        }

        FullScreenViewHolder holder = currentViewHolder;

        if (holder != null) {
            thumbnail = holder.thumbnail;
            volumeControl = holder.volumeControl;
            // These fields are remembered for the player callbacks. onPlayerStateChanged later
            // adds the surface to this container, and volume animation uses this request manager.
            viewHolderParent = holder.itemView;
            requestManager = holder.requestManager;
            videoPlayerContainer = viewHolderParent.findViewById(R.id.media_container);
        } else {
            Timber.tag("playVideo").v("Video replaying skipped " + targetPosition + " activityId " + mediaObjects.get(targetPosition).getActivity_id());
            return;
        }


        videoSurfaceView.setPlayer(videoPlayer);


        // Items without a URL leave the player as it was. hlsPlayError is not reset on this path.
        if (mediaObjects.get(targetPosition).getFormatted_data().getUrl() == null || mediaObjects.get(targetPosition).getFormatted_data().getUrl().isEmpty()) {
            return;
        }


        // When the file matches the last prepared source and no HLS error is pending, the source
        // is kept and only playWhenReady is set. After an HLS error this shortcut is skipped, so
        // the fallback below really re-prepares.
        if (isVideoIsRecentlyPlayed(mediaObjects.get(targetPosition).getFormatted_data().getUrl()) && !hlsPlayError) {
            videoPlayer.setPlayWhenReady(true);
            return;

        }
        videoUrl = mediaObjects.get(targetPosition).getFormatted_data().getUrl();
        Timber.tag("playVideo").v("VideoUrl ** " + videoUrl);


        if (videoUrl != null) {
            // Uses the stream's playback URL as HLS only while no HLS error is pending. After a
            // failure the same item drops to the progressive branch with its plain URL.
            if (mediaObjects.get(targetPosition).getFormatted_data().getStream() != null && mediaObjects.get(targetPosition).getFormatted_data().getStream() && !hlsPlayError) {
                videoUrl = mediaObjects.get(targetPosition).getFormatted_data().getPlayBack().getDefault();
                densityDpi = 6;
                Timber.tag("DENSITY").v("TEST 6");
                hlsSourcePrepared = true;

                Timber.tag("playVideo").v("VideoUrl HLS ** " + videoUrl);

                CacheDataSourceFactory mediaDataSourceFactory = new CacheDataSourceFactory(DownloadUtil.getCache(getContext()), dataSourceFactory);
                MediaSource mediaSource = new HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(Uri.parse(videoUrl));
                if (videoPlayer != null) {
                    // The surface is taken out of its old container before preparing.
                    // onPlayerStateChanged adds it back into the new item's container once the
                    // player reaches READY, so the previous frame never shows over the new item.
                    removeVideoView(videoSurfaceView);
                    videoPlayer.prepare(mediaSource);
                    videoPlayer.setPlayWhenReady(true);
                }
            } else {

                videoUrl = mediaObjects.get(targetPosition).getFormatted_data().getUrl();

                Timber.tag("playVideo").v("VideoUrl MP4 ** " + videoUrl);
                hlsSourcePrepared = false;

                CacheDataSourceFactory mediaDataSourceFactory = new CacheDataSourceFactory(DownloadUtil.getCache(getContext()), dataSourceFactory);
                MediaSource mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(Uri.parse(videoUrl));

                if (videoPlayer != null) {
                    removeVideoView(videoSurfaceView);
                    videoPlayer.prepare(mediaSource);
                    videoPlayer.setPlayWhenReady(true);
                }
            }


        }
        // Clearing the flag here means the fallback to the progressive URL applies to a single
        // playVideo call per error.
        hlsPlayError = false;
    }

    /**
     * Prepares a fixed HLS stream with a bandwidth-metered data source. It also overwrites the
     * shared dataSourceFactory field that playVideo wraps afterwards.
     */
    private void testVideo() {
        videoUrl = "https://content.jwplatform.com/manifests/yp34SRmf.m3u8";
        Timber.tag("playVideo").v("VideoUrl HLS ** " + videoUrl);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this.context)
                .build();

        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TimestampAdjusterProvider timestampAdjusterProvider = new TimestampAdjusterProvider();
        dataSourceFactory = new DefaultDataSourceFactory(this.context, Util.getUserAgent(this.context, "dreamkatcer"), bandwidthMeter);

        CacheDataSourceFactory mediaDataSourceFactory = new CacheDataSourceFactory(DownloadUtil.getCache(getContext()), dataSourceFactory);
        MediaSource mediaSource = new HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(Uri.parse(videoUrl));
        if (videoPlayer != null) {
            removeVideoView(videoSurfaceView);
            videoPlayer.prepare(mediaSource);
            videoPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Detaches the surface from whatever parent it has. When it has no parent, nothing changes,
     * including isVideoViewAdded.
     */
    private void removeVideoView(PlayerView videoView) {
        Timber.v("VideoPlayerRecyclerView  removeVideoView ");
        ViewGroup parent = (ViewGroup) videoView.getParent();
        if (parent == null)
            return;

        int index = parent.indexOfChild(videoView);
        if (index >= 0) {
            parent.removeViewAt(index);
            isVideoViewAdded = false;
            if (viewHolderParent != null) {
                // Clears the click listener of the item view last used by playVideo, so taps stop
                // reaching that item while no surface is shown.
                viewHolderParent.setOnClickListener(null);
            }
        }

    }

    /**
     * After release, the player field is null, and isPlaying, pauseVideo and resumeVideo become
     * no-ops until initVideoPlayer builds a new one.
     */
    public void releasePlayer() {
        Timber.v("VideoPlayerRecyclerView  releasePlayer");
        if (videoPlayer != null) {
            Timber.v("VideoPlayerRecyclerView  releasePlayer videoPlayer!=null");
            videoPlayer.release();
            videoPlayer = null;
        }
        viewHolderParent = null;
    }

    private void animationForThumbnailVisibility(boolean animationValue) {
        if (animationValue) {
            thumbnail.setVisibility(View.VISIBLE);
        } else {
            thumbnail.setVisibility(View.GONE);
        }
    }

    private void animationForPlayerViewVisibility(boolean animationValue) {
        if (animationValue) {
            videoSurfaceView.setVisibility(View.VISIBLE);
        } else {
            videoSurfaceView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        Timber.tag("videoPlayerState").v(" onPlayerStateChanged " + playWhenReady);
        switch (playbackState) {


            case Player.STATE_IDLE: {
                Timber.tag("videoPlayerState").v(TAG + "  onPlayerStateChanged :STATE_IDLE");
                Timber.tag("videoPlayerState").v(" *********** \n " + TAG + "  onPlayerStateChanged :STATE_IDLE POSTITION " + targetPosition);
                break;
            }
            // While buffering, the thumbnail covers the item and the progress bar of the attached
            // holder is shown.
            case Player.STATE_BUFFERING: {
                Timber.tag("videoPlayerState").v(TAG + " onPlayerStateChanged : Buffering video.");
                animationForThumbnailVisibility(true);
                video_progress.setVisibility(View.VISIBLE);

                break;
            }


            case Player.STATE_READY: {
                Timber.tag("videoPlayerState").v(TAG + "  onPlayerStateChanged : Ready to play.");
                // The surface is added at most once per source. If it is already in place, only
                // visibility and focus are restored, and the thumbnail is hidden once a frame can
                // be drawn.
                if (isFragmentVisible) {
                    if (!isVideoViewAdded) {
                        video_progress.setVisibility(View.GONE);
                        addVideoView();
                    } else {
                        video_progress.setVisibility(View.GONE);
                        videoSurfaceView.requestFocus();
                        animationForPlayerViewVisibility(true);
                        animationForThumbnailVisibility(false);
                    }
                } else {
                    // A player that becomes ready while the fragment is hidden is paused, so audio
                    // does not play off-screen.
                    pauseVideo();
                }


                break;
            }
            case Player.STATE_ENDED: {
                Timber.tag("videoPlayerState").v(TAG + " onPlayerStateChanged :Video ended.");
                Timber.tag("videoPlayerState").v("*********** \n " + targetPosition);
                video_progress.setVisibility(View.GONE);
                // Seeking to the start while playWhenReady is still set restarts the clip. Each
                // end also records the video as seen.
                videoPlayer.seekTo(0);
                setSeenVideos();


                break;
            }
            default: {
                Timber.tag("videoPlayerState").v(TAG + "  onPlayerStateChanged : default");

            }
        }
    }


    @Override
    public void onPositionDiscontinuity(int reason) {

        Timber.tag("videoPlayerState").v(" " + reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        Timber.tag("videoPlayerState").v(" speed " + playbackParameters.speed);
        Timber.tag("videoPlayerState").v(" pitch " + playbackParameters.pitch);
        Timber.tag("videoPlayerState").v(" skipSilence " + playbackParameters.skipSilence);

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

        Timber.tag("videoPlayerState").v("PLAYER ERROR  " + error.getMessage());
        // Only HLS sources are retried. A progressive source that fails is just logged and stays
        // idle.
        if (!hlsSourcePrepared) {
            return;
        }
        hlsPlayError = true;
        Timber.tag("videoPlayerState").v(" videoUrl PLAYER ERROR " + videoUrl);
        Timber.tag("hlsError").v(" videoUrl PLAYER ERROR " + videoUrl);
        // With hlsPlayError set, playVideo skips the same-file shortcut and the stream branch, and
        // prepares the item's progressive URL instead.
        playVideo();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

        Timber.tag("videoPlayerState").v(" onLoadingChanged " + isLoading);

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Timber.tag("videoPlayerState").v(" onShuffleModeEnabledChanged " + shuffleModeEnabled);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

        Timber.tag("videoPlayerState").v(" onTimelineChanged " + timeline.getPeriodCount());
    }

    @Override
    public void onSeekProcessed() {
        Timber.tag("videoPlayerState").v(" onSeekProcessed ");

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Timber.tag("videoPlayerState").v(" TrackGroupArray " + trackSelections.getAll());

        Timber.tag("videoPlayerState").v(" TrackGroupArray " + trackSelections.hashCode());
    }

    private void addVideoView() {
        Timber.v("VideoPlayerRecyclerView  addVideoView");
        // Requires playVideo to have set videoPlayerContainer and removeVideoView to have detached
        // the surface, because a view can have only one parent.
        videoPlayerContainer.addView(videoSurfaceView);
        isVideoViewAdded = true;
        videoSurfaceView.requestFocus();
        animationForPlayerViewVisibility(true);
        animationForThumbnailVisibility(false);
    }

    private void resetVideoView() {
        Timber.v("VideoPlayerRecyclerView  resetVideoView");
        if (isVideoViewAdded) {
            Timber.v("VideoPlayerRecyclerView  resetVideoView isVideoViewAdded==true ");

            removeVideoView(videoSurfaceView);
            animationForThumbnailVisibility(true);
            animationForPlayerViewVisibility(false);
        }
    }

    /**
     * Only clears playWhenReady when the player is actually playing. In any other state, it just
     * logs the playback state.
     */
    public void pauseVideo() {
        if (isPlaying() && videoPlayer != null) {
            Timber.tag("Video status").v("pauseVideo");
            videoPlayer.setPlayWhenReady(false);

        } else {
            Timber.tag("Video status").v("pauseVideo");
            if (videoPlayer != null)
                Timber.tag("Video status").v("" + videoPlayer.getPlaybackState());
        }
    }

    /**
     * Resumes only when a source was loaded and the current holder is still the item that source
     * belongs to. The adapter position must equal targetPosition, so a newly attached item never
     * plays the previous item's media.
     */
    public void resumeVideo() {
        int adapterPosition = 0;
        if (currentViewHolder != null) {
            adapterPosition = currentViewHolder.getAdapterPosition();
        }
        if (!isPlaying() && videoUrl != null && currentViewHolder != null && adapterPosition == targetPosition) {
            Timber.tag("Video status").v("resumeVideo");
            if (videoPlayer != null) {
                // An IDLE player, after stop or an error, has to be re-prepared with retry before
                // it can play. The surface is removed and re-added so that addView does not find
                // it already inside this container.
                if (videoPlayer.getPlaybackState() == Player.STATE_IDLE) {
                    Timber.tag("Video status").v("resumeVideo STATE_IDLE");
                    videoPlayer.stop();
                    videoPlayer.retry();
                    if (videoPlayerContainer != null) {
                        videoPlayerContainer.removeView(videoSurfaceView);
                        videoPlayerContainer.addView(videoSurfaceView);
                        isVideoViewAdded = true;
                        videoSurfaceView.requestFocus();
                        videoSurfaceView.setPlayer(videoPlayer);
                    }
                    videoPlayer.setPlayWhenReady(true);
                } else {
                    videoPlayer.setPlayWhenReady(true);
                }
            }
        }
    }

    public void stopVideo() {
        if (isPlaying()) {
            videoPlayer.stop();
        }
    }

    /**
     * Besides stopping, it puts the thumbnail back and takes the surface out of its container. The
     * holder and position arguments are not read.
     */
    private void stopVideo(FullScreenViewHolder holder, int position) {
        if (isPlaying()) {
            videoPlayer.stop();
            resetVideoView();
        }
    }

    /**
     * Requires a built player. Volume 0 mutes and volume 1 is full level, and the state is stored
     * so toggleVolume can flip it.
     */
    private void setVolumeControl(VolumeState state) {
        volumeState = state;
        if (state == VolumeState.OFF) {
            videoPlayer.setVolume(0f);
            animateVolumeControl();
        } else if (state == VolumeState.ON) {
            videoPlayer.setVolume(1f);
            animateVolumeControl();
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


    /**
     * Shows the volume icon for the new state at full opacity, then fades it to transparent over
     * 600 ms after a 1000 ms delay. Any fade still running is cancelled first, so repeated toggles
     * restart the timing.
     */
    private void animateVolumeControl() {
        if (volumeControl != null) {
            volumeControl.bringToFront();
            if (volumeState == VolumeState.OFF) {
                requestManager.load(R.drawable.ic_volume_off_grey_24dp)
                        .into(volumeControl);
            } else if (volumeState == VolumeState.ON) {
                requestManager.load(R.drawable.ic_volume_up_grey_24dp)
                        .into(volumeControl);
            }
            volumeControl.animate().cancel();

            volumeControl.setAlpha(1f);

            volumeControl.animate()
                    .alpha(0f)
                    .setDuration(600).setStartDelay(1000);
        }
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it change what positions
     * resolve to. The whole adapter is redrawn.
     */
    public void setMediaObjects(List<Results> mediaObjects) {
        this.mediaObjects = mediaObjects;
        if (getAdapter() != null)
            getAdapter().notifyDataSetChanged();
    }

    // for resume and pause controller

    public void videoResumePause(FullScreenViewHolder holder, int position, boolean videoClickEvent) {
        Timber.v("VideoPlayerRecyclerView  videoResumePause int position");
        if (videoPlayer != null) {
            int videoStatus = videoPlayer.getPlaybackState();
            switch (videoStatus) {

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
                case Player.STATE_IDLE:
                    Timber.tag("Video Player State").v("STATE_IDLE");
                    stopVideo(holder, position);
                    Results box = mediaObjects.get(position);

                    String imgUrl = box.getFormatted_data().getImage();
                    Glide.with(getContext())
                            .load(imgUrl)
                            .into(thumbnail);
                    playVideo();
                    break;

            }
        }
    }

    //Playing
    public boolean isPlaying() {
        try {
            if (videoPlayer != null) {
                Timber.tag("videoPlayerState").v(" isPlaying " + videoPlayer.getPlaybackState());
                Timber.tag("videoPlayerState").v(" isPlaying " + videoPlayer.getPlayWhenReady());
                // Counts as playing only when the player is READY and set to play, so a buffering
                // player reports false.
                return videoPlayer.getPlaybackState() == Player.STATE_READY && videoPlayer.getPlayWhenReady();
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            String message = e.getMessage();
            return true;
        }

    }

    /**
     * Only logs the scroll direction and whether the snapped item differs from the one whose media
     * is loaded. A null current holder or detached view throws, and the exception is caught.
     */
    public void scrollDirection(boolean isIncreased, View view, LinearLayoutManager linearLayoutManager) {
        try {
            FullScreenViewHolder holder = currentViewHolder;
            int videoPlayingPosition = holder.getAdapterPosition();
            int adapterPosition = linearLayoutManager.getPosition(view);
            if (isIncreased) {
                Timber.tag("ScrollChange").v(" UP Position " + videoPlayingPosition);
            } else {
                Timber.tag("ScrollChange").v("DOWN Position " + videoPlayingPosition);
            }
            Timber.tag("ScrollChange").v(" VideoPlay Position " + targetPosition);
            Timber.tag("ScrollChange").v(" Snap Position " + adapterPosition);
            if (adapterPosition != targetPosition) {
                Timber.tag("ScrollChange").v(" VideoPlaying in Another position " + targetPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        Timber.tag("addVideoListener").v(" onVideoSizeChanged  width " + width + " height " + height + " unappliedRotationDegrees " + unappliedRotationDegrees + " pixelWidthHeightRatio " + pixelWidthHeightRatio);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Timber.tag("addVideoListener").v(" onVideoSizeChanged  width " + width + " height " + height);
    }

    /**
     * Adds the activity id of the item at targetPosition to a JSON list stored under
     * "seen_videos", unless an entry with an equal id is already in it. When parsing gives no
     * object, a new list is started.
     */
    private void setSeenVideos() {
        if (mediaObjects != null && !mediaObjects.isEmpty() && mediaObjects.size() > 0) {
            Integer videoIdPlayed = mediaObjects.get(targetPosition).getActivity_id();
            boolean isAlreadySeen = false;
            SeenVideos storedVideos = new SeenVideos();
            String seenVideosStr = SharedPreferencesHelper.getString(getContext(), "seen_videos", "");

            Gson gson = new Gson();
            storedVideos = gson.fromJson(seenVideosStr, SeenVideos.class);

            if (storedVideos != null && !storedVideos.getSeenVideo().isEmpty() && storedVideos.getSeenVideo().size() > 0) {
                for (SeenVideoItem seenVideo : storedVideos.getSeenVideo()) {
                    Timber.tag("setSeenVideos").v("OLD  ACTIVITY ID " + seenVideo.getActivityId());
                    Timber.tag("setSeenVideos").v("NEW  ACTIVITY ID " + videoIdPlayed);
                    if (videoIdPlayed.equals(seenVideo.getActivityId())) {
                        isAlreadySeen = true;
                        break;
                    }
                }
            }

            if (!isAlreadySeen) {
                Timber.tag("setSeenVideos").v(" ACTIVITY ID " + videoIdPlayed);
                SeenVideoItem pointsForEarnedObj = new SeenVideoItem();
                pointsForEarnedObj.setActivityId(videoIdPlayed);

                if (storedVideos != null && storedVideos.getSeenVideo() != null) {
                    List<SeenVideoItem> seenVideo = storedVideos.getSeenVideo();

                    ((ArrayList<SeenVideoItem>) seenVideo).add(pointsForEarnedObj);
                    storedVideos.setSeenVideo(seenVideo);
                } else {
                    storedVideos = new SeenVideos();

                    List<SeenVideoItem> seenVideo = new ArrayList<>();
                    seenVideo.add(pointsForEarnedObj);

                    storedVideos.setSeenVideo(seenVideo);
                }


                SharedPreferencesHelper.putString(getContext(), "seen_videos", "");

                SharedPreferencesHelper.putString(getContext(), "seen_videos", gson.toJson(storedVideos));
            }
        }
    }

    /**
     * Returns one of the Player.STATE_ constants, or 666 when no player exists.
     */
    public Integer getVideoPlayerStatus() {
        if (videoPlayer != null) {
            Timber.tag("videoPlayerState").v(" isPlaying " + videoPlayer.getPlaybackState());
            Timber.tag("videoPlayerState").v(" isPlaying " + videoPlayer.getPlayWhenReady());
            return videoPlayer.getPlaybackState();
        } else {
            return 666;
        }
    }

    /**
     * Falls back to 0 when no child has attached yet. getAdapterPosition can also give -1 while
     * the holder's position is pending.
     */
    public int getCurrentPosition() {
        int position = 0;
        if (currentViewHolder != null) {
            Timber.tag("current_position").v("" + currentViewHolder.getAdapterPosition());

            return currentViewHolder.getAdapterPosition();
        }
        return position;
    }

    public int getSelectedItemPosition() {
        int position = 0;

        if (currentViewHolder != null) {
            position = currentViewHolder.getAdapterPosition();

        }

        return position;
    }

    /**
     * Returns null before any child has attached. Otherwise the position comes from the current
     * holder, the same way as in getSelectedItemPosition.
     */
    public Results getSelectedItem() {


        if (currentViewHolder != null) {
            return mediaObjects.get(currentViewHolder.getAdapterPosition());
        }

        return null;
    }


    @Override
    public void onRenderedFirstFrame() {
    }


    @Override
    public void onTrackSelectionsInvalidated() {
        Timber.tag("addVideoListener").v("onTrackSelectionsInvalidated");
    }


    /**
     * Changes the volume directly without updating volumeState or the icon, so toggleVolume still
     * acts on the state last set through setVolumeControl. It requires a built player.
     */
    public void muteVideo(boolean mute) {

        if (mute) {
            videoPlayer.setVolume(0f);
        } else {
            videoPlayer.setVolume(1f);
        }
    }
}
