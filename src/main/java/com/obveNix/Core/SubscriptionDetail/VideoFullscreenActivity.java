/*
 * Plays one attachment full screen, chosen by its mime type: YouTube links go to a YouTube player
 * view, HLS and MP4 videos go to an ExoPlayer, and images, audio and other files show only their
 * thumbnail or nothing. The post comes in as JSON in the "data" intent extra, and only its first
 * attachment is used. onCreate restores orientation state, then setMimeType picks the branch and,
 * for video, initVideoPlayer builds the player and prepares the media source. Player callbacks
 * drive the loader, the thumbnail and retries, and a failed HLS load sets flags so that the next
 * build can fall back. Lifecycle callbacks and the play icon share the canPlay and pauseClicked
 * flags, which decide whether playback may resume.
 */
package com.obveNix.Core.SubscriptionDetail;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obveNix.Core.Profile.Model.MonthList;
import com.obveNix.R;
import com.obveNix.Utils.DownloadUtil;
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.MyDreamMovieApplication;
import com.obveNix.helper.YouTubeHelper;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Registers itself as the ExoPlayer event and video listener in initVideoPlayer, so the state,
 * error and size callbacks below fire for the current player. It also serves as the click listener
 * for every control wired in businessLogic.
 */
public class VideoFullscreenActivity extends AbstractBaseActivity implements VideoListener, Player.EventListener,
        View.OnTouchListener {

    @BindView(R.id.crdImg)
    RelativeLayout crdImg;
    @BindView(R.id.IMGfullscreen)
    ImageView IMGfullscreen;
    @BindView(R.id.IMGthumb)
    ImageView IMGthumb;
    @BindView(R.id.video_loader)
    ProgressBar video_loader;
    @BindView(R.id.playerView)
    PlayerView playerView;
    /**
     * Hides the play icon after five seconds. It is null whenever no countdown is pending, and
     * startCountdownTimer relies on that so it never runs two timers at once.
     */
    private CountDownTimer timerForPlayButtonVisibility;
    @BindView(R.id.youtubePlayerView)
    YouTubePlayerView youtubePlayerView;
    @BindView(R.id.LAYvideoContainer)
    ConstraintLayout LAYvideoContainer;
    /**
     * Replaced in businessLogic by the post parsed from the intent, and may be replaced again from
     * a saved bundle. Every method here reads only getAttachment().get(0).
     */
    MonthList post = new MonthList();
    /**
     * Set by onPlayErrorLogic when the failing URL contains ".m3u8" but not "_540.m3u8".
     * initVideoPlayer reads it together with hls540Failed to choose how to rebuild the player.
     */
    boolean hlsFailed = false;
    /**
     * Set when the failing URL contains "_540.m3u8". initMp4 is reached only when this flag and
     * hlsFailed are both true.
     */
    boolean hls540Failed = false;
    /**
     * Cleared in onPause and onStop and set again in onResume and on a play tap. While it is
     * false, the READY state does not start playback and the IDLE state does not retry.
     */
    public boolean canPlay = true;
    /**
     * True after the user pauses with the play icon. It keeps onResume and the READY state from
     * restarting playback the user stopped.
     */
    public boolean pauseClicked = false;

    /**
     * Starts as the attachment URL. setMimeType may switch it to file_url, and onPlayErrorLogic
     * searches it for HLS suffixes.
     */
    String videoUrl = "";

    private final String TAG = "SubscriptionDetail";

    SimpleExoPlayer exoPlayer;

    DataSource.Factory dataSourceFactory;

    DefaultBandwidthMeter bandwidthMeter;

    /**
     * The player parts from here on are built lazily, only when null, so rebuilding after an error
     * reuses whatever survived. clearVideoResources sets them all back to null on destroy.
     */
    AdaptiveTrackSelection.Factory trackSelectionFactory = null;
    DefaultTrackSelector trackSelector = null;
    LoadControl loadControl = null;
    DefaultTrackSelector.Parameters trackSelectorParameters = null;
    SimpleExoPlayer.Builder playerBuilder = null;
    CacheDataSourceFactory cacheDataSourceFactory = null;
    HlsMediaSource hlsMediaSource = null;
    ProgressiveMediaSource mp4MediaSource = null;

    /**
     * Created once in initVideoPlayer and passed only to the MP4 builder in initMp4. The HLS
     * builder in initHls uses the default renderers.
     */
    OptimizedRenderersFactory renderersFactory = null;


    /**
     * The seek step used by the manual rewind and fast-forward. A first tap resets it to 300 ms,
     * and each further tap while the button is still shown adds 300, so taps go 300, 600, 900.
     */
    int seekIncrementMs = 300;
    /**
     * The fixed increment given to the PlayerView's own rewind and fast-forward controls. It is
     * separate from the growing seekIncrementMs used for the manual seeks.
     */
    private static final int FROWARD_REWIND = 300;
    Animation rewindAnimation = null;
    Animation fastForwardAnimation = null;
    Animation iconAnimation = null;
    Animation hideIconAnimation = null;
    Animation playFadeInAnimation = null;
    Animation playFadeOutAnimation = null;

    /**
     * NUN until setMimeType classifies the attachment. Only VIDEO and VIDEO_MP4 make the lifecycle
     * methods pause or resume the player.
     */
    private enum FileTypes {
        NUN, VIDEO, VIDEO_MP4, IMAGE, AUDIO, OTHER
    }

    @BindView(R.id.IMGcloseRotation)
    ImageView IMGcloseRotation;
    @BindView(R.id.LAYshowRotate)
    LinearLayout LAYshowRotate;
    @BindView(R.id.TVrotate)
    TextView TVrotate;
    @BindView(R.id.IMGrotate)
    ImageView IMGrotate;
    /**
     * Becomes true the first time a video reports height greater than width, so the rotate hint is
     * shown at most once. It is saved and restored with the instance state.
     */
    private boolean showRotate = false;
    /**
     * The orientation requested at start. It defaults to landscape, may be overridden by the
     * intent or saved state, and flips on each tap of the rotate controls.
     */
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    /**
     * Read from the "seekto" intent extra in seconds and used as the YouTube start offset.
     * onVideoDuration later overwrites it with the video duration.
     */
    private float seekto;

    /**
     * Guards setRequestedOrientation in getScreenOrantation so the requested orientation is
     * applied only while this flag is false. It is persisted in onSaveInstanceState.
     */
    private boolean oriantationChanged = false;
    private FileTypes filetype = FileTypes.NUN;
    @BindView(R.id.IMGplay)
    ImageView IMGplay;
    @BindView(R.id.LAYprevious)
    LinearLayout LAYprevious;
    @BindView(R.id.BTNprevious)
    Button BTNprevious;
    @BindView(R.id.LAYNext)
    LinearLayout LAYNext;
    @BindView(R.id.BTNnext)
    Button BTNnext;

    /**
     * A short scrollbar fade is set, and leaving YouTube full screen finishes the activity, so
     * exiting full screen ends this screen.
     */
    private void addFullScreenListenerToPlayer() {
        youtubePlayerView.setScrollBarFadeDuration(20);
        youtubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                Timber.e("FULL SCREEN ");

            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                Timber.e("EXIT FULL SCREEN ");
                finish();
            }
        });

    }

    /**
     * Builds a renderer list holding one MediaCodec video renderer plus the metadata renderers. No
     * audio or text renderer is added, so a player built with this factory has no renderer for
     * those tracks.
     */
    public class OptimizedRenderersFactory extends DefaultRenderersFactory {
        private final Context context;

        /**
         * Keeps its own reference to the context because createRenderers needs it for the video
         * renderer and the metadata renderers.
         */
        OptimizedRenderersFactory(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public Renderer[] createRenderers(Handler eventHandler,
                                          VideoRendererEventListener videoRendererEventListener,
                                          AudioRendererEventListener audioRendererEventListener,
                                          TextOutput textRendererOutput, MetadataOutput metadataRendererOutput,
                                          @Nullable DrmSessionManager<FrameworkMediaCrypto> drmSessionManager) {

            ArrayList<Renderer> renderersList = new ArrayList<>();

            // Uses the default codec selector and the base class constants for joining time and
            // dropped-frame notification. Decoder events go to the handler and listener that the
            // player passes in.
            MediaCodecVideoRenderer mediaCodecVideoRenderer = new MediaCodecVideoRenderer(context, MediaCodecSelector.DEFAULT,
                    DEFAULT_ALLOWED_VIDEO_JOINING_TIME_MS, eventHandler, videoRendererEventListener,
                    MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY);
            renderersList.add(mediaCodecVideoRenderer);

            // Metadata renderers append to the same list and post on the looper of the player's
            // event handler.
            buildMetadataRenderers(context, metadataRendererOutput, eventHandler.getLooper(), EXTENSION_RENDERER_MODE_ON, renderersList);

            // Converts the list to the array the player expects. With one video renderer and, say,
            // one metadata renderer, the array length is 2.
            return renderersList.toArray(new Renderer[renderersList.size()]);
        }
    }


    /**
     * Left empty. Setup runs from onCreate through getScreenOrantation and businessLogic instead.
     */
    @Override
    protected void initContent() {

    }

    /**
     * Needs the "data" extra to hold a post with at least one attachment, because every read uses
     * get(0). The fields it sets here feed setMimeType, which may start a player before the timer
     * and tracker run.
     */
    private void businessLogic() {
        // Hides the status bar for the whole window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        post = new Gson().fromJson(getIntent().getStringExtra("data"), MonthList.class);

        // Sets the default playback URL. For some mime types, setMimeType later replaces it with
        // file_url when url is empty.
        videoUrl = post.getAttachment().get(0).getUrl();
        // Shows the first attachment's thumbnail while the video loads. onPlayerStateChanged hides
        // it on READY and shows it again on IDLE.
        Glide.with(this).load(post.getAttachment().get(0).getThumb()).into(IMGthumb);

        // Every one of these views routes to onClick, which switches on the view id.
        IMGfullscreen.setOnClickListener(this);
        LAYNext.setOnClickListener(this);
        LAYprevious.setOnClickListener(this);
        BTNnext.setOnClickListener(this);
        BTNprevious.setOnClickListener(this);
        IMGplay.setOnClickListener(this);
        crdImg.setOnClickListener(this);
        TVrotate.setOnClickListener(this);
        IMGcloseRotation.setOnClickListener(this);
        IMGrotate.setOnClickListener(this);

        // Must run after videoUrl and the click listeners are set, because the video branches
        // build the player and start it right away.
        setMimeType();
        // If the play icon is visible, it hides after five seconds. Otherwise it is hidden right
        // away.
        startCountdownTimer();
        // Runs after setMimeType, so it overrides the setUseController(false) done in
        // initVideoPlayer and leaves the built-in controller enabled.
        playerView.setUseController(true);

        // Logs the screen view only after post has been parsed, so the title, id and author fields
        // can be filled in.
        setPageTracker();
    }


    /**
     * Cancels and drops the pending timer. A later startCountdownTimer call can then create a
     * fresh one.
     */
    private void cancelCountDown() {
        if (timerForPlayButtonVisibility != null) {
            timerForPlayButtonVisibility.cancel();
            timerForPlayButtonVisibility = null;
        }
    }

    /**
     * Only drops references and does not release anything. releaseExoplayerLogic releases the
     * player before calling this.
     */
    private void clearVideoResources() {
        exoPlayer = null;
        dataSourceFactory = null;
        bandwidthMeter = null;
        trackSelectionFactory = null;
        trackSelector = null;
        loadControl = null;
        trackSelectorParameters = null;
        playerBuilder = null;
        cacheDataSourceFactory = null;
        hlsMediaSource = null;
        renderersFactory = null;
    }

    /**
     * Restores state in three steps: the saved bundle, then the intent extras, then the one-time
     * orientation request. Intent extras are applied after the bundle, so an intent with
     * "showRotate" overrides the restored showRotate and orientation.
     */
    private void getScreenOrantation(Bundle savedInstanceState) {

        // A bundle holding "showRotate" comes from onSaveInstanceState when the rotate hint had
        // been shown. In that case the hint stays hidden after recreation.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("showRotate")) {
                Timber.tag(TAG).v("businessLogic showRotate " + savedInstanceState.getBoolean("showRotate"));
                showRotate = savedInstanceState.getBoolean("showRotate");
                orientation = savedInstanceState.getInt("orientation");

                Timber.tag(TAG).v(("onRestoreInstanceState showRotate " + showRotate));

                post = new Gson().fromJson(savedInstanceState.getString("data"), MonthList.class);

                if (showRotate) {
                    LAYshowRotate.setVisibility(View.GONE);
                }
            }
        }
        // The "showRotate" key also unlocks the "orientation" and "seekto" extras. Without it,
        // seekto keeps its default of 0.
        if (getIntent().hasExtra("showRotate")) {
            showRotate = getIntent().getBooleanExtra("showRotate", showRotate);
            orientation = getIntent().getIntExtra("orientation", orientation);
            seekto = getIntent().getFloatExtra("seekto", 0);
        }

        // The presence of the key is tested on the saved bundle, but the value is read from the
        // intent extra, with the current value as the fallback.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("oriantationChanged")) {
                oriantationChanged = getIntent().getBooleanExtra("oriantationChanged", oriantationChanged);
            }
        }
        Timber.tag(TAG).v(" oriantationChanged " + oriantationChanged);

        // On a fresh start the flag is false, so the stored orientation, landscape by default, is
        // requested once and the flag is set. Once the flag is true, the request is skipped.
        if (!oriantationChanged) {
            oriantationChanged = true;
            setRequestedOrientation(orientation);
        }

    }

    /**
     * Fades the fast-forward button out and reuses one animation object across calls. It is
     * restarted only when the last run has ended.
     */
    private void hideFastForwardButton() {

        if (fastForwardAnimation == null) {
            fastForwardAnimation = AnimationUtils.loadAnimation(VideoFullscreenActivity.this, R.anim.fade_out_rewind);
        }
        // Attaches the animation only while the button is visible. If the button is already gone,
        // the animation still runs, but no view is bound to it.
        if (BTNnext.getVisibility() == View.VISIBLE) {
            BTNnext.setAnimation(fastForwardAnimation);
            Timber.tag("hideRewindButton").v("Start hideRewindButton GONE ");
        }

        // A fresh animation has not ended, so startNow runs only for a reused animation whose
        // previous run finished.
        if (fastForwardAnimation.hasEnded()) {
            fastForwardAnimation.startNow();
        }

        // The listener is replaced on every call, so only the latest callbacks apply.
        fastForwardAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Timber.tag("hideRewindButton").v("Start hideRewindButton Animation ");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // At the end, the button is hidden and the side pad returns to its inactive
                // semicircle. The next tap then takes the first-tap branch in onClick and resets
                // the step to 300 ms.
                BTNnext.setVisibility(View.GONE);
                LAYNext.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.shape_semicircle_end_vertical_false));
                Timber.tag("hideRewindButton").v("Animation BTNprevious GONE");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Timber.tag("hideRewindButton").v("onAnimationRepeat");
            }
        });
    }

    /**
     * Two paths exist. If no fade is pending, it starts a fade-out and hides the icon when the
     * fade ends. If a fade object still exists, it drops it and hides the icon at once.
     */
    private void hideIcons() {
        Timber.tag("hideIcons").v(" Position " + videoUrl);

        // hideIconAnimation is non-null only while a fade started here has not ended, because
        // onAnimationEnd sets it back to null.
        if (hideIconAnimation == null) {

            hideIconAnimation = AnimationUtils.loadAnimation(VideoFullscreenActivity.this, R.anim.fade_out);
            IMGplay.setAnimation(hideIconAnimation);
            hideIconAnimation.startNow();

            hideIconAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    Timber.tag("hideIcons").v("Start Animation");
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    IMGplay.setVisibility(View.GONE);
                    if (hideIconAnimation != null) {
                        hideIconAnimation.cancel();
                        hideIconAnimation = null;
                    }
                    Timber.tag("hideIcons").v("Animation layTop imgPlay GONE");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    Timber.tag("hideIcons").v("onAnimationRepeat");
                }
            });
        } else {
            // A second call during a running fade cuts it short. The end callback then finds the
            // field null and skips its cleanup.
            hideIconAnimation = null;
            IMGplay.setVisibility(View.GONE);
        }

    }

    /**
     * Mirrors hideFastForwardButton for the rewind side. It first switches the button to its other
     * drawable, then fades the button and the pad back out.
     */
    private void hideRewindButton() {

        if (rewindAnimation == null) {
            rewindAnimation = AnimationUtils.loadAnimation(VideoFullscreenActivity.this, R.anim.fade_out_rewind);
        }

        // The first tap in onClick sets the pressed drawable, and this call sets the other one
        // just before the fade.
        BTNprevious.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_previous_track_true));

        // The animation is bound only while the button is visible. The first tap makes it visible
        // just before this call.
        if (BTNprevious.getVisibility() == View.VISIBLE) {
            BTNprevious.setAnimation(rewindAnimation);
            Timber.tag("hideRewindButton").v("Start hideRewindButton GONE ");
        }

        // Only a reused animation whose last run has ended is restarted here.
        if (rewindAnimation.hasEnded()) {
            rewindAnimation.startNow();
        }

        rewindAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Timber.tag("hideRewindButton").v("Start hideRewindButton Animation ");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                BTNprevious.setVisibility(View.GONE);
                LAYprevious.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.shape_semicircle_start_vertical_false));
                Timber.tag("hideRewindButton").v("Animation BTNprevious GONE");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Timber.tag("hideRewindButton").v("onAnimationRepeat");
            }
        });
    }

    /**
     * Builds the player step by step, creating each part only if it is null, and reapplies the
     * track-selector parameters on every call. After onPlayErrorLogic nulls the player and the
     * builder, a new player is built around the surviving bandwidth meter, selector and load
     * control.
     */
    private void initHls() {

        // Starts bandwidth estimation at 400,000 bits per second and resets the estimate when the
        // network type changes. This sets which HLS variant is chosen first.
        if (bandwidthMeter == null) {
            bandwidthMeter = new DefaultBandwidthMeter.Builder(this).
                    setInitialBitrateEstimate(400000)
                    .setResetOnNetworkTypeChange(true).build();
        }

        if (trackSelectionFactory == null) {
            trackSelectionFactory =
                    new AdaptiveTrackSelection.Factory();
        }

        if (trackSelector == null) {
            trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);
        }

        if (loadControl == null) {
            loadControl = new DefaultLoadControl();
        }

        // Caps video at SD size and at 9,000,000 bits per second, and allows switching between
        // variants even when it is not seamless or the mime types differ.
        if (trackSelectorParameters == null) {
            trackSelectorParameters = DefaultTrackSelector.Parameters.getDefaults(this)
                    .buildUpon()
                    .setAllowVideoMixedMimeTypeAdaptiveness(true)
                    .setAllowVideoNonSeamlessAdaptiveness(true)
                    .setMaxVideoSizeSd()
                    .setAllowVideoNonSeamlessAdaptiveness(true)
                    .setMaxVideoBitrate(9000000)
                    .build();
        }
        // Runs even when the selector already existed, so a reused selector always carries these
        // parameters.
        trackSelector.setParameters(trackSelectorParameters);

        // The HLS builder uses the default renderers and not OptimizedRenderersFactory.
        if (playerBuilder == null) {
            playerBuilder = new SimpleExoPlayer.Builder(this);
            playerBuilder.setTrackSelector(trackSelector);
            playerBuilder.setBandwidthMeter(bandwidthMeter);
            playerBuilder.setLoadControl(loadControl);


        }

        // EventLogger logs player events using the track selector to name tracks. It is added only
        // when a new player is built.
        if (exoPlayer == null) {
            exoPlayer = playerBuilder.build();
            exoPlayer.addAnalyticsListener(new EventLogger(trackSelector));
        }

    }

    /**
     * Builds the MP4 player with OptimizedRenderersFactory on the application context. It reuses
     * whatever selector, bandwidth meter and load control initHls left behind.
     */
    private void initMp4() {

        // After onPlayErrorLogic, playerBuilder is null, so this branch builds a new builder with
        // the MP4 renderers instead of reusing the HLS one.
        if (playerBuilder == null) {

            // Must follow the renderersFactory creation in initVideoPlayer, which runs before this
            // method is called.
            playerBuilder = new SimpleExoPlayer.Builder(getApplicationContext(), renderersFactory);
            playerBuilder.setTrackSelector(trackSelector);
            playerBuilder.setBandwidthMeter(bandwidthMeter);
            playerBuilder.setLoadControl(loadControl);
            Timber.tag("MP4ERROR").v("initMp4");
        }
        if (exoPlayer == null) {
            exoPlayer = playerBuilder.build();
            exoPlayer.addAnalyticsListener(new EventLogger(trackSelector));
            Timber.tag("MP4ERROR").v("initMp4 build");
        }


    }

    /**
     * The work happens in the onReady callback, so the video loads only once the embedded player
     * is ready. The full-screen listener is registered right after the ready listener.
     */
    private void initYoutubePlayer() {

        youtubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NotNull YouTubePlayer youTubePlayer) {
                super.onReady(youTubePlayer);
                // The video id is taken from videoUrl, which setMimeType has set to the attachment
                // URL for the YouTube case.
                String videoId = new YouTubeHelper().extractVideoIdFromUrl(videoUrl);
                // Loads at 0 and then seeks to seekto. For example, a "seekto" extra of 42.5
                // starts playback 42.5 seconds in.
                youTubePlayer.loadVideo(videoId, 0);
                Timber.v("Youtube ID " + videoId);

                Timber.tag("YoutubeSeekTo").v("YoutubeSeekTo  " + seekto);


                // seekto is in seconds, as the YouTube player expects, unlike the ExoPlayer seeks
                // here, which use milliseconds.
                youTubePlayer.seekTo(seekto);
                youTubePlayer.addListener(new YouTubePlayerListener() {
                    @Override
                    public void onApiChange(@NotNull YouTubePlayer youTubePlayer) {

                    }

                    @Override
                    public void onCurrentSecond(@NotNull YouTubePlayer youTubePlayer, float v) {

                    }

                    @Override
                    public void onError(@NotNull YouTubePlayer youTubePlayer, @NotNull PlayerConstants.PlayerError playerError) {

                    }

                    @Override
                    public void onPlaybackQualityChange(@NotNull YouTubePlayer youTubePlayer, @NotNull PlayerConstants.PlaybackQuality playbackQuality) {

                    }

                    @Override
                    public void onPlaybackRateChange(@NotNull YouTubePlayer youTubePlayer, @NotNull PlayerConstants.PlaybackRate playbackRate) {

                    }

                    @Override
                    public void onReady(@NotNull YouTubePlayer youTubePlayer) {

                    }

                    @Override
                    public void onStateChange(@NotNull YouTubePlayer youTubePlayer, @NotNull PlayerConstants.PlayerState playerState) {

                    }

                    @Override
                    public void onVideoDuration(@NotNull YouTubePlayer youTubePlayer, float v) {
                        // Stores the reported duration, in seconds, in the same field that held
                        // the start offset.
                        seekto = v;
                    }

                    @Override
                    public void onVideoId(@NotNull YouTubePlayer youTubePlayer, @NotNull String s) {

                    }

                    @Override
                    public void onVideoLoadedFraction(@NotNull YouTubePlayer youTubePlayer, float v) {

                    }
                });
            }
        });

        // Runs whether or not the player is ready yet, so exiting full screen finishes the
        // activity from the start.
        addFullScreenListenerToPlayer();
    }

    /**
     * Moves forward by seekIncrementMs. For example, at 10,000 ms with a step of 600, it seeks to
     * 10,600. If the position is not below the duration, it seeks to one millisecond before the
     * end and asks the player to play.
     */
    private void onFastForwardClicked() {

        // This sets the increment for the PlayerView's own controller, while the seek below is
        // done by hand with seekIncrementMs.
        playerView.setFastForwardIncrementMs(FROWARD_REWIND);
        long currentPosition = exoPlayer.getCurrentPosition();
        long seek_pos = 0;

        // Compares the position read before the seek with the duration. The seek target itself is
        // computed from a second read of the position.
        if (currentPosition < exoPlayer.getDuration()) {
            seek_pos = (exoPlayer.getCurrentPosition() + seekIncrementMs);
            exoPlayer.seekTo(seek_pos);
        } else {
            // For example, with a 60,000 ms duration and the position at 60,000, the seek goes to
            // 59,999.
            seek_pos = exoPlayer.getDuration() - 1;
            exoPlayer.seekTo(seek_pos);
            exoPlayer.setPlayWhenReady(true);
        }

        Timber.tag("SeekTo").v("*************************** \n\n");
        Timber.tag("SeekTo").v(" getDuration : " + exoPlayer.getDuration());
        Timber.tag("SeekTo").v(" getCurrentPosition : " + currentPosition);
        Timber.tag("SeekTo").v(" seek_pos : " + seek_pos);


    }

    /**
     * Dispatches every registered view by id. The two seek pads share a pattern: the first tap
     * shows the button and starts its fade-out, and taps while it is still visible grow the step
     * and seek again.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The full-screen icon acts as the back button.
            case R.id.IMGfullscreen:
                onBackPressed();
                break;
            // A tap while the button is hidden starts a new rewind burst.
            case R.id.LAYprevious:
                // Visibility tells the first tap from a repeat tap, because hideRewindButton hides
                // the button only when its fade ends.
                if (BTNprevious.getVisibility() != View.VISIBLE) {
                    seekIncrementMs = 300;
                    LAYprevious.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_semicircle_start_vertical_true));

                    BTNprevious.setVisibility(View.VISIBLE);
                    BTNprevious.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_previous_track_false));
                    Timber.tag(TAG).v("LAYprevious clicked");
                    onRewindClicked();
                    hideRewindButton();
                } else {
                    // A repeat tap before the fade ends adds 300 ms, so the third tap in a burst
                    // rewinds 900 ms.
                    Timber.tag(TAG).v("LAYprevious continuous clicked");
                    seekIncrementMs += 300;
                    onRewindClicked();
                    BTNprevious.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_previous_track_false));
                    // The button shows the pressed drawable for 400 ms, then switches back.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BTNprevious.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_previous_track_true));

                        }
                    }, 400);
                }
                break;
            case R.id.LAYNext:
                // Same burst logic as the rewind pad, applied to fast-forward.
                if (BTNnext.getVisibility() != View.VISIBLE) {
                    seekIncrementMs = 300;
                    LAYNext.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_semicircle_end_vertical_true));

                    BTNnext.setVisibility(View.VISIBLE);
                    BTNnext.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_previous_track_false));
                    Timber.tag(TAG).v("LAYprevious clicked");
                    onFastForwardClicked();
                    hideFastForwardButton();
                } else if (BTNnext.getVisibility() == View.VISIBLE) {
                    seekIncrementMs += 300;
                    onFastForwardClicked();
                    BTNnext.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_previous_track_false));
                    // Restores the button drawable 400 ms after the tap.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BTNnext.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_previous_track_true));

                        }
                    }, 400);
                }
                break;
            // Toggles between play and pause, with an animated icon.
            case R.id.IMGplay:
                playClickLogic();
                break;
            // A tap on the video area shows or hides the play icon.
            case R.id.crdImg:
                onItemClick();
                break;
            // Hides the rotate hint without changing orientation.
            case R.id.IMGcloseRotation:
                LAYshowRotate.setVisibility(View.GONE);

                break;
            // Both rotate controls flip between portrait and landscape based on the current
            // configuration, and store the new value in orientation.
            case R.id.TVrotate:
            case R.id.IMGrotate:
                // Any configuration that is not portrait, including square or undefined, switches
                // to portrait.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

                Timber.tag(TAG).v("lifecycle onSaveInstanceState calling");
                // Fills a local bundle with the rotate state and passes it through
                // onSaveInstanceState, which also adds oriantationChanged. The bundle is not
                // stored anywhere after this call.
                Bundle outState = new Bundle();
                // bind properties to the OutState object

                outState.putBoolean("showRotate", showRotate);
                outState.putInt("orientation", orientation);
                outState.putString("data", new Gson().toJson(post));

                // Simply bundle object to onSaveInstance
                onSaveInstanceState(outState);
                // Hides the hint once the user has rotated.
                LAYshowRotate.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only logs the new orientation. It changes no fields or views.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                Timber.tag(TAG).v("lifecycle Portrait Mode");
                break;

            case Configuration.ORIENTATION_LANDSCAPE:
                Timber.tag(TAG).v("lifecycle Landscape Mode");
                break;
        }
        Timber.tag(TAG).v(" oriantationChanged " + oriantationChanged);
    }

    /**
     * The order matters. The layout is set before ButterKnife binds the views, and the views are
     * bound before getScreenOrantation and businessLogic use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Timber.tag(TAG).v("lifecycle onCreate");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_videofullscreen);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        // Runs before businessLogic, so the restored orientation and seekto are already set when
        // the player starts.
        getScreenOrantation(savedInstanceState);
        businessLogic();

    }

    /**
     * Releases the ExoPlayer and then the YouTube view. Any exception from the YouTube release is
     * caught and only printed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops, releases and then clears every player field, so a later playVideo call would
        // build a new player.
        releaseExoplayerLogic();

        try {
            youtubePlayerView.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs. Playing state for the UI is read through isPlaying.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            Timber.tag("videoPlayerState").v(" onIsPlayingChanged   Active playback. ");

        } else {
            Timber.tag("videoPlayerState").v(" onIsPlayingChanged   Not playing  .");
        }

    }

    /**
     * Restarts the hide countdown, sets the icon to pause while playing or to play otherwise, then
     * fades the icon in or out. It also broadcasts "showTabView" at once and "hideTabView" five
     * seconds later.
     */
    public void onItemClick() {

        // Runs before the visibility read below, so the countdown reacts to the icon's current
        // state.
        startCountdownTimer();
        int visibility = IMGplay.getVisibility();


        // isPlaying is true only when the player is READY and set to play when ready.
        if (isPlaying()) {
            IMGplay.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_pause_vdo));
        } else {
            IMGplay.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_play_button2));
        }

        // While playing, a hidden icon is made visible with a fade-in, and a visible icon gets a
        // fade-out.
        if (isPlaying()) {

            if (visibility != View.VISIBLE) {
                IMGplay.setVisibility(View.VISIBLE);

                iconAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);

            } else {
                iconAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
            }

        } else {


            // When paused, the icon fades in only if the player is READY or IDLE. With no player,
            // getVideoPlayerStatus returns 666, which matches no branch, so iconAnimation keeps
            // its earlier value.
            if (getVideoPlayerStatus() == Player.STATE_READY) {

                if (visibility != View.VISIBLE) {
                    IMGplay.setVisibility(View.VISIBLE);

                    iconAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                }
            } else if (getVideoPlayerStatus() == Player.STATE_READY) {
                if (visibility != View.VISIBLE) {
                    IMGplay.setVisibility(View.VISIBLE);

                    iconAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                }
            } else if (getVideoPlayerStatus() == Player.STATE_IDLE) {
                if (visibility != View.VISIBLE) {
                    IMGplay.setVisibility(View.VISIBLE);

                    iconAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                }
            }
        }

        // iconAnimation is never cleared, so after any earlier tap it is non-null and this branch
        // runs again.
        if (iconAnimation != null) {

            IMGplay.startAnimation(iconAnimation);
            iconAnimation.startNow();
            // After any fade ends, the icon is shown, then hidden again three seconds later.
            iconAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    Timber.tag("animation").v("onAnimationStart");
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Timber.tag("animation").v("onAnimationEnd");
                    IMGplay.setVisibility(View.VISIBLE);
                    // The icon is detached from its animation before hiding, so a leftover
                    // animation cannot keep drawing it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            IMGplay.setAnimation(null);
                            IMGplay.setVisibility(View.GONE);
                        }
                    }, 3000);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    Timber.tag("animation").v("onAnimationRepeat");
                }
            });
        } else {
            Timber.tag("animation").v(" animation null onAnimationEnd");
            // Reached only if no animation was ever loaded. The icon is shown if it was hidden and
            // the video is playing, and hidden otherwise.
            if (visibility != View.VISIBLE && isPlaying()) {
                IMGplay.setVisibility(View.VISIBLE);
            } else {
                IMGplay.setVisibility(View.GONE);
            }
        }

        // Uses plain strings as EventBus events. Any subscriber for String receives both messages.
        EventBus.getDefault().post("showTabView");

        // Five seconds after each tap, "hideTabView" is posted. Taps in quick succession each
        // schedule their own hide.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post("hideTabView");
            }
        }, 5000);

    }

    /**
     * Only logs buffering activity. The loader view is driven by onPlayerStateChanged instead.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
        Timber.tag("videoPlayerState").v(" onLoadingChanged " + isLoading);
    }

    /**
     * Clearing canPlay before pausing stops the READY callback from restarting playback while the
     * screen is not in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Set for every file type, but the player is paused only for the two video types.
        canPlay = false;
        if (filetype.equals(FileTypes.VIDEO) || filetype.equals(FileTypes.VIDEO_MP4)) {

            pauseVideo();
        }
    }

    /**
     * Marks which HLS variant failed, based on videoUrl, then fully releases the player. For
     * example, a URL ending in "clip_540.m3u8" sets only hls540Failed, and one ending in
     * "clip.m3u8" sets only hlsFailed.
     */
    private void onPlayErrorLogic() {


        // The "_540.m3u8" test runs first because such a URL also contains ".m3u8" and would
        // otherwise set hlsFailed.
        if (videoUrl.contains("_540.m3u8")) {
            hlsMediaSource = null;
            hls540Failed = true;
            Timber.tag("onPlayerError").v("hlsError  videoUrl PLAYER ERROR " + videoUrl);
        } else {
            // A non-HLS URL, such as an MP4, changes neither flag, but the player is still
            // released below.
            if (videoUrl.contains(".m3u8")) {
                hlsMediaSource = null;
                hlsFailed = true;
                Timber.tag("onPlayerError").v("hlsError  videoUrl PLAYER ERROR " + videoUrl);
            }
        }

        // The player is released and cleared here, so playVideo rebuilds it through
        // initVideoPlayer.
        exoPlayer.stop();
        // Nulling the builder as well as the player makes initHls or initMp4 create a new builder
        // on the next build.
        exoPlayer.release();
        exoPlayer = null;
        playerBuilder = null;
    }

    /**
     * Left empty. Suppression changes are not handled.
     */
    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }


    /**
     * Reports true only when the playback state is READY and playWhenReady is set. It reports
     * false when there is no player. If reading the player throws, it keeps its starting value of
     * true.
     */
    public boolean isPlaying() {
        boolean is = true;
        try {
            // Without a player it returns false, so callers such as onItemClick take the
            // not-playing branch.
            if (exoPlayer != null) {
                Timber.tag("videoPlayerState").v(" isPlaying " + exoPlayer.getPlaybackState());
                Timber.tag("videoPlayerState").v(" isPlaying " + exoPlayer.getPlayWhenReady());
                is = exoPlayer.getPlaybackState() == Player.STATE_READY && exoPlayer.getPlayWhenReady();
            } else {
                is = false;
            }
        } catch (Exception e) {
            // The exception is swallowed here, and the method still returns the current value of
            // is.
            e.printStackTrace();
            e.getMessage();
        }

        Timber.tag("videoPlayerState").v(" isPlaying  " + is);
        return is;

    }

    /**
     * Toggles play and pause. If the video is playing, it shows the play icon and pauses.
     * Otherwise it shows the pause icon and plays. The player call happens in onAnimationStart, so
     * it waits until the icon animation actually begins.
     */
    private void playClickLogic() {
        if (isPlaying()) {
            IMGplay.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play_button2));
            if (playFadeInAnimation == null) {
                playFadeInAnimation = AnimationUtils.loadAnimation(VideoFullscreenActivity.this, R.anim.fade_in);
            }
            // A fresh animation or one whose run has ended is started. A run still in progress is
            // left alone, but it still gets the new listener.
            if (playFadeInAnimation.hasEnded() || !playFadeInAnimation.hasStarted()) {
                IMGplay.startAnimation(playFadeInAnimation);
                playFadeInAnimation.startNow();
            }

            // At animation start, the user pause is recorded before the player is paused, so the
            // READY callback will not resume it.
            playFadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // pauseClicked also makes onResume skip playback until the user taps play
                    // again.
                    pauseClicked = true;
                    pauseVideo();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    IMGplay.setVisibility(View.VISIBLE);
                    if (playFadeInAnimation != null) {
                        playFadeInAnimation.cancel();
                        playFadeInAnimation = null;
                        IMGplay.setAnimation(null);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });


        } else {
            // The not-playing branch also covers the case with no player, where playVideo builds
            // one through initVideoPlayer.
            IMGplay.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pause));
            if (playFadeOutAnimation == null) {
                playFadeOutAnimation = AnimationUtils.loadAnimation(VideoFullscreenActivity.this, R.anim.fade_out);
            }
            if (playFadeOutAnimation.hasEnded() || !playFadeOutAnimation.hasStarted()) {
                IMGplay.startAnimation(playFadeOutAnimation);
                playFadeOutAnimation.startNow();
            }

            // At animation start, the pause flag is cleared and canPlay is set before playVideo,
            // so the READY state that follows is allowed to play.
            playFadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Both flags must allow play, or onPlayerStateChanged will not start playback
                    // when the player reaches READY.
                    pauseClicked = false;
                    canPlay = true;
                    playVideo();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    IMGplay.setVisibility(View.GONE);

                    if (playFadeOutAnimation != null) {
                        playFadeOutAnimation.cancel();
                        playFadeOutAnimation = null;
                        IMGplay.setAnimation(null);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }


    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Timber.tag("videoPlayerState").v(" speed " + playbackParameters.speed);
        Timber.tag("videoPlayerState").v(" pitch " + playbackParameters.pitch);
        Timber.tag("videoPlayerState").v(" skipSilence " + playbackParameters.skipSilence);
    }

    /**
     * Logs a description based on the error type. Each of the three handled types, renderer,
     * source and unexpected, then releases the player through onPlayErrorLogic, which records any
     * failed HLS variant.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {

        Timber.tag("onPlayerError").v(" VideoUrl " + videoUrl);

        Timber.tag("videoPlayerState").v("PLAYER ERROR  " + error.getMessage());
        if (error == null) {
            Timber.tag("onPlayerError").v(error.getMessage() == null ? "" : error.getMessage());
        }
        // Only TYPE_RENDERER, TYPE_SOURCE and TYPE_UNEXPECTED are matched here. Any other type
        // only gets the log lines above.
        switch (error.type) {
            // For renderer errors, the message names the codec when one is known, or the mime type
            // otherwise.
            case ExoPlaybackException.TYPE_RENDERER:
                Exception cause = error.getRendererException();
                final String errorString;

                // Only decoder initialization failures get a detailed message. Other renderer
                // causes log an empty string.
                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    // Special case for decoder initialization failures.
                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                            (MediaCodecRenderer.DecoderInitializationException) cause;
                    // With no codec info, the message depends on the cause. A decoder query
                    // failure gives the bare label, and the other two cases append the mime type.
                    if (decoderInitializationException.codecInfo == null
                            || decoderInitializationException.codecInfo.name == null) {
                        if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            errorString = "decoderInitializationException";
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString =
                                    "decoderInitializationException " + decoderInitializationException.mimeType;
                        } else {
                            errorString = "decoderInitializationException " + decoderInitializationException.mimeType;
                        }
                    } else {
                        // When a codec was found but failed to start, its name is logged.
                        errorString =
                                "decoderInitializationException " + decoderInitializationException.codecInfo.name;
                    }
                } else {
                    errorString = "";
                }
                Timber.tag("onPlayerError").v(errorString);
                Timber.tag("onPlayerError").v(" ExoPlaybackException.TYPE_RENDERER " + error.getMessage() != null ? error.getMessage() : "");
                Timber.tag("videoPlayerState").v(" videoUrl PLAYER ERROR " + videoUrl);

                // Releases the player and nulls it. Playback resumes only through a later
                // playVideo call.
                onPlayErrorLogic();

                break;
            // Source errors cover loading and parsing failures and take the same release path.
            case ExoPlaybackException.TYPE_SOURCE:
                Timber.tag("onPlayerError").v(" ExoPlaybackException.TYPE_SOURCE " + error.getMessage() != null ? error.getMessage() : "");
                IOException sourceException = error.getSourceException();
                boolean isBehindLiveWindow = sourceException instanceof SocketTimeoutException;

                // The same handling applies whether the cause is a timeout or another IO failure.
                onPlayErrorLogic();

                break;
            // Unexpected errors are released the same way as the other two types.
            case ExoPlaybackException.TYPE_UNEXPECTED:
                Exception unexpectedException = error.getUnexpectedException();
                Timber.tag("onPlayerError").v(" ExoPlaybackException.TYPE_UNEXPECTED " + unexpectedException.getMessage() != null ? error.getMessage() : "");

                onPlayErrorLogic();

                break;
        }

    }

    /**
     * Maps player states to the UI: IDLE retries and shows the thumbnail, BUFFERING shows the
     * loader, READY hides the thumbnail and plays when allowed, and ENDED seeks back to 0.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Timber.tag("videoPlayerState").v(" onPlayerStateChanged " + playWhenReady);
        // playWhenReady is only logged. The decision to play on READY comes from canPlay and
        // pauseClicked.
        switch (playbackState) {
            // IDLE follows a stop or an error. A retry is attempted only while canPlay is true,
            // and the thumbnail replaces the video view until the player reaches READY again.
            case Player.STATE_IDLE:
                Timber.tag("videoPlayerState").v("VideoPlayerRecyclerView  onPlayerStateChanged :STATE_IDLE");
                Timber.tag("videoPlayerState").v(" *********** \n VideoPlayerRecyclerView  onPlayerStateChanged :STATE_IDLE POSTITION " + videoUrl);
                // videoRetry calls retry on exoPlayer, so it relies on the player still being set
                // when IDLE is reported.
                videoRetry();
                IMGthumb.setVisibility(View.VISIBLE);
                playerView.setVisibility(View.GONE);
                break;
            // The loader stays visible until READY or ENDED sets it to INVISIBLE.
            case Player.STATE_BUFFERING:
                Timber.tag("videoPlayerState").v("VideoPlayerRecyclerView onPlayerStateChanged : Buffering video.");
                video_loader.setVisibility(View.VISIBLE);
                break;
            // READY fires again after each seek and buffer, so playVideo may run many times. It
            // only sets playWhenReady to true.
            case Player.STATE_READY:
                Timber.tag("videoPlayerState").v("VideoPlayerRecyclerView  onPlayerStateChanged : Ready to play.");
                // Both checks are needed. canPlay is false while the screen is in the background,
                // and pauseClicked is true after a user pause.
                if (canPlay && !pauseClicked) {

                    IMGthumb.setVisibility(View.GONE);
                    playerView.setVisibility(View.VISIBLE);
                    playVideo();
                }

                // The loader is hidden on READY even when playback is not started.
                video_loader.setVisibility(View.INVISIBLE);
                break;
            // Returns to position 0 once the video ends. playWhenReady is not changed here.
            case Player.STATE_ENDED:
                Timber.tag("videoPlayerState").v("VideoPlayerRecyclerView onPlayerStateChanged :Video ended.");
                Timber.tag("videoPlayerState").v("*********** \n " + videoUrl);
                video_loader.setVisibility(View.INVISIBLE);
                // The seek is in milliseconds, and 0 is the start of the current window.
                exoPlayer.seekTo(0);
                Timber.tag("VideoStatus").v("STATE_ENDED current fragment position " + videoUrl);
                break;
            default:
                Timber.tag("videoPlayerState").v("VideoPlayerRecyclerView  onPlayerStateChanged : default");
                break;
        }
    }

    /**
     * Steps back by seekIncrementMs when the position allows it. For example, at 5,000 ms with a
     * step of 600, it seeks to 4,400. Below the step, it jumps to 1 ms and asks the player to
     * play.
     */
    private void onRewindClicked() {
        // Only the PlayerView's own controller uses this fixed increment.
        playerView.setRewindIncrementMs(FROWARD_REWIND);

        // Uses >= so that a position exactly equal to the step, such as 300 with a step of 300,
        // seeks to 0 and not to 1.
        if (exoPlayer.getCurrentPosition() >= seekIncrementMs) {

            exoPlayer.seekTo((exoPlayer.getCurrentPosition() - seekIncrementMs));

        } else {
            // Goes to 1 ms instead of a negative position. For example, at 200 ms with a 300 ms
            // step, the player seeks to 1.
            exoPlayer.seekTo(1);
            exoPlayer.setPlayWhenReady(true);
        }

    }

    @Override
    public void onSeekProcessed() {
        Timber.tag("videoPlayerState").v(" onSeekProcessed ");
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Timber.tag("videoPlayerState").v(" " + reason);
    }

    /**
     * The system calls this after onStart, so it runs after getScreenOrantation. Its values
     * override what onCreate restored from the same bundle.
     */
    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Timber.tag(TAG).v("lifecycle onRestoreInstanceState");
        // The "showRotate" key is present only if onSaveInstanceState found showRotate true, and
        // the orientation and post are restored with it.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("showRotate")) {
                showRotate = savedInstanceState.getBoolean("showRotate");
                orientation = savedInstanceState.getInt("orientation");
                Timber.tag(TAG).v(("onRestoreInstanceState showRotate " + showRotate));
                post = new Gson().fromJson(savedInstanceState.getString("data"), MonthList.class);
            }
        }

        // Unlike getScreenOrantation, this reads the flag from the bundle itself. A recreated
        // activity therefore keeps its earlier oriantationChanged value.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("oriantationChanged")) {
                oriantationChanged = savedInstanceState.getBoolean("oriantationChanged");
            }
        }
        Timber.tag(TAG).v(" oriantationChanged " + oriantationChanged);
    }

    /**
     * Sets canPlay again, then resumes only the video types that the user has not paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Set before the check below, so the canPlay test in that check is always true at that
        // point.
        canPlay = true;

        // Both HLS and MP4 videos resume only when the user has not paused.
        if ((filetype.equals(FileTypes.VIDEO) || filetype.equals(FileTypes.VIDEO_MP4)) && canPlay && !pauseClicked) {

            playVideo();
        }
    }

    /**
     * The rotate state and post are written only after the hint has been shown. oriantationChanged
     * is always written, so a recreated activity skips the orientation request once it has been
     * made.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Timber.tag(TAG).v("lifecycle onSaveInstanceState");

        // When showRotate is false, no "showRotate" key is saved, and restore code keeps the
        // fields' defaults.
        if (showRotate) {
            Timber.tag(TAG).v("lifecycle onSaveInstanceState showRotate " + showRotate);
            outState.putBoolean("showRotate", showRotate);
            outState.putInt("orientation", orientation);
            outState.putString("data", new Gson().toJson(post));
        }

        // Written on every save, so getScreenOrantation and onRestoreInstanceState can find the
        // key after recreation.
        outState.putBoolean("oriantationChanged", oriantationChanged);
        Timber.tag(TAG).v(" oriantationChanged " + oriantationChanged);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Timber.tag("videoPlayerState").v(" onShuffleModeEnabledChanged " + shuffleModeEnabled);
    }


    /**
     * Returns the player's playback state, or 666 when there is no player. That value matches none
     * of the Player.STATE constants that onItemClick compares against.
     */
    public Integer getVideoPlayerStatus() {
        if (exoPlayer != null) {
            Timber.tag("videoPlayerState").v(" isPlaying " + exoPlayer.getPlaybackState());
            Timber.tag("videoPlayerState").v(" isPlaying " + exoPlayer.getPlayWhenReady());
            return exoPlayer.getPlaybackState();
        } else {
            // Boxed as an Integer. The comparisons with int constants in onItemClick unbox it.
            return 666;
        }
    }

    /**
     * Builds the player through initHls, or through initMp4 when both HLS flags are set and the
     * file is MP4, then prepares the matching media source and binds the player to the view. When
     * both HLS flags are set and the file is not MP4, it stops any player and returns without
     * playing.
     */
    public void initVideoPlayer() {

        Timber.tag("VIDEO_PLAYER").v("initVideoPlayer  : Position -> " + videoUrl);


        // Created once on the application context and used only by initMp4.
        if (renderersFactory == null) {
            renderersFactory = new OptimizedRenderersFactory(getApplicationContext());
        }

        // On a first run, both flags are false, so even MP4 files get the player built by initHls.
        if (!hlsFailed) {
            initHls();
        } else {
            // After only one kind of HLS failure, the player is rebuilt the same way as before.
            if (!hls540Failed) {
                initHls();
            } else {
                // Reaching this line requires both hlsFailed and hls540Failed to be true.
                if (filetype.equals(FileTypes.VIDEO_MP4)) {
                    initMp4();
                } else {

                    // Stops any remaining player, so neither the HLS nor the MP4 source is
                    // prepared.
                    if (exoPlayer != null) {
                        exoPlayer.stop();
                    }

                    Timber.tag("VIDEO_ERROR").v(" NO VIDEO PLAYED " + hlsFailed + " \n \n VideoUrl " + videoUrl);
                    // Returns before the listeners and view binding below, so no player is bound
                    // to the view.
                    return;
                }
            }
        }


        // The user agent is built from the given app label and the device and library version
        // details.
        if (dataSourceFactory == null) {
            // Uses this activity as the context, which the factory keeps after this call.
            dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "dreamkatcer"));
        }

        // Reads go through the shared download cache first and fall back to the network factory,
        // and both HLS and MP4 sources use this wrapper.
        if (cacheDataSourceFactory == null) {

            cacheDataSourceFactory = new
                    CacheDataSourceFactory(DownloadUtil.getCache(this),
                    dataSourceFactory);
        }

        // The source type follows filetype. Every non-MP4 video that reaches this point is played
        // as HLS.
        if (filetype.equals(FileTypes.VIDEO_MP4)) {
            playMp4();
        } else {
            playHls();
        }


        // Fits the whole frame inside the view, adding bars instead of cropping.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

        exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        // Listeners are added on each build. After an error, the rebuilt player is a new object,
        // so listeners are not added twice to the same player.
        exoPlayer.addListener(this);
        exoPlayer.addVideoListener(this);

        // Hides the built-in controller here, but businessLogic turns it back on after setMimeType
        // on first launch.
        playerView.setUseController(false);
        playerView.setPlayer(exoPlayer);
        // Runs after playMp4, so the false that playMp4 sets is replaced and playback starts once
        // the player is ready.
        exoPlayer.setPlayWhenReady(true);

        Timber.tag("VIDEO_ERROR").v("\n hlsPlayError " + hlsFailed + " \n \n VideoUrl " + videoUrl);

    }

    /**
     * The HLS source is created from videoUrl only when null. onPlayErrorLogic nulls it after an
     * HLS failure, so the next build parses the URL again.
     */
    private void playHls() {

        // Uses the cache-backed factory, so segments can come from the download cache.
        if (hlsMediaSource == null) {
            hlsMediaSource = new HlsMediaSource.Factory(cacheDataSourceFactory).
                    createMediaSource(Uri.parse(videoUrl));
        }

        // Prepare starts loading, and the player's callbacks then report BUFFERING and READY.
        if (exoPlayer != null) {
            exoPlayer.prepare(hlsMediaSource);
        }
    }

    /**
     * Creates the MP4 source once and prepares it, with playback not yet requested.
     * initVideoPlayer requests playback right after this.
     */
    private void playMp4() {
        Timber.tag("playVideo").v("VideoUrl MP4 ** " + videoUrl);
        // onPlayErrorLogic and clearVideoResources never null this source, so it is created once
        // and reused for every later prepare.
        if (mp4MediaSource == null) {

            mp4MediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).
                    createMediaSource(Uri.parse(videoUrl));
        }

        if (exoPlayer != null) {
            exoPlayer.prepare(mp4MediaSource);
            // Prepares the source with playback paused, and the caller's setPlayWhenReady(true)
            // then decides the final state.
            exoPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * The order matters: stop and release the player, call releasePlayer, then null every
     * reference through clearVideoResources.
     */
    private void releaseExoplayerLogic() {

        Timber.tag("clearVideoResources").v("\n Cleared Exoplayer " + videoUrl);

        // Skips the release when onPlayErrorLogic has already released and nulled the player.
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
        }
        // releasePlayer calls release on the same player again when it is non-null.
        releasePlayer();
        // Runs last, so the player field is still set for the release calls above it.
        clearVideoResources();
    }

    /**
     * Left empty. Repeat mode is not used.
     */
    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    /**
     * Replaces a non-empty mime type, except "youtube", with the URL's file extension, then
     * switches on the result to choose the player or view. For example, a url of "clip_540.m3u8"
     * with mime "video/m3u8" becomes "m3u8" and starts HLS playback.
     */
    private void setMimeType() {

        // When the mime type is empty, it is left as is and the switch below falls to default,
        // which does nothing.
        if (!TextUtils.isEmpty(post.getAttachment().get(0).getMimeType())) {
            // A known mime type is replaced by the file extension of the attachment URL, except for YouTube
            String mimeUrl = null;
            // url is preferred, and file_url is used only when url is empty.
            if (!TextUtils.isEmpty(post.getAttachment().get(0).getUrl())) {
                mimeUrl = post.getAttachment().get(0).getUrl();
            } else {
                if (!TextUtils.isEmpty(post.getAttachment().get(0).getFile_url())) {
                    mimeUrl = post.getAttachment().get(0).getFile_url();
                }
            }

            // YouTube attachments keep their mime type, because their URL has no file extension
            // that means anything here.
            if (!post.getAttachment().get(0).getMimeType().equalsIgnoreCase("youtube")) {
                // Takes everything after the last dot. With no dot in the URL, lastIndexOf gives
                // -1 and the whole URL becomes the mime type.
                String extensionType = mimeUrl.substring(mimeUrl.lastIndexOf(".") + 1);
                post.getAttachment().get(0).setMimeType(extensionType);
            }

        }

        // The string switch is case sensitive. "png" and "PNG" both match, while "jpg" matches no
        // case and goes to default.
        switch (post.getAttachment().get(0).getMimeType()) {
            // The ExoPlayer container is hidden, and videoUrl is passed to the YouTube player.
            case "youtube":
                LAYvideoContainer.setVisibility(View.GONE);
                youtubePlayerView.setVisibility(View.VISIBLE);
                videoUrl = post.getAttachment().get(0).getUrl();
                initYoutubePlayer();
                break;
            // Shows the ExoPlayer views and the loader, picks url or file_url for videoUrl, then
            // builds and starts the player.
            case "video/m3u8":
            case "m3u8":
                LAYvideoContainer.setVisibility(View.VISIBLE);
                youtubePlayerView.setVisibility(View.GONE);
                filetype = FileTypes.VIDEO;
                IMGfullscreen.setVisibility(View.VISIBLE);
                video_loader.setVisibility(View.VISIBLE);
                playerView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(post.getAttachment().get(0).getUrl())) {
                    videoUrl = post.getAttachment().get(0).getUrl();
                } else {
                    if (!TextUtils.isEmpty(post.getAttachment().get(0).getFile_url())) {
                        videoUrl = post.getAttachment().get(0).getFile_url();
                    }
                }
                // videoUrl must be set before this call, because initHls and playHls read it.
                initVideoPlayer();
                startCountdownTimer();
                break;


            // Images load the attachment URL into the thumbnail view and hide the video views.
            // filetype IMAGE keeps the lifecycle methods from touching the player.
            case "JPEG":
            case "jpeg":
            case "image/jpeg":
            case "png":
            case "PNG":
            case "image/png":
            case "image/JPEG":
            case "image/PNG":
                IMGfullscreen.setVisibility(View.GONE);
                video_loader.setVisibility(View.GONE);
                playerView.setVisibility(View.GONE);
                Glide.with(getApplicationContext()).load(post.getAttachment().get(0).getUrl()).into(IMGthumb);
                filetype = FileTypes.IMAGE;
                break;
            // Generic files and audio only hide the video views. No player is created for them.
            case "file/*":
                IMGfullscreen.setVisibility(View.GONE);
                video_loader.setVisibility(View.GONE);
                playerView.setVisibility(View.GONE);
                filetype = FileTypes.OTHER;
                break;
            // Audio attachments get no player here, only the hidden video views.
            case "audio/mp3":
                IMGfullscreen.setVisibility(View.GONE);
                video_loader.setVisibility(View.GONE);
                playerView.setVisibility(View.GONE);
                filetype = FileTypes.AUDIO;
                break;
            // MP4 uses the same url-or-file_url choice as HLS, then builds the player with
            // filetype set to VIDEO_MP4.
            case "video/mp4":
            case "mp4":
                if (!TextUtils.isEmpty(post.getAttachment().get(0).getUrl())) {
                    videoUrl = post.getAttachment().get(0).getUrl();
                } else {
                    if (!TextUtils.isEmpty(post.getAttachment().get(0).getFile_url())) {
                        videoUrl = post.getAttachment().get(0).getFile_url();
                    }
                }
                LAYvideoContainer.setVisibility(View.VISIBLE);
                youtubePlayerView.setVisibility(View.GONE);
                filetype = FileTypes.VIDEO_MP4;
                IMGfullscreen.setVisibility(View.VISIBLE);
                video_loader.setVisibility(View.VISIBLE);
                playerView.setVisibility(View.VISIBLE);

                // filetype is set above, so initVideoPlayer prepares a progressive source instead
                // of HLS.
                initVideoPlayer();
                startCountdownTimer();
                break;
            // Any unlisted type leaves filetype as NUN and shows only the thumbnail loaded in
            // businessLogic.
            default:
                break;

        }
    }

    /**
     * Logs a screen-view event to Firebase Analytics. The title, id and author id are added only
     * when present.
     */
    private void setPageTracker() {
        Bundle bundle = new Bundle();

        bundle.putString("screen_name", "Video Fullscreen");
        bundle.putString("screen_class", "VideoFullscreenActivity");
        // The null checks let the event go out even when the parsed post lacks these fields.
        if (post != null) {
            if (post.getPostTitle() != null) {
                bundle.putString("subscription_name", post.getPostTitle());
            }
        }

        if (post != null) {
            if (post.getId() != null) {
                bundle.putString("subscription_id", post.getId());
            }
        }

        if (post != null) {
            if (post.getPostAuthor() != null) {
                bundle.putString("subscription_post_auther_id", post.getPostAuthor().getId());
            }
        }
        // Uses the analytics instance held as a static field on the application class.
        MyDreamMovieApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Does the same as onPause, and covers the case where the activity stops without pausing
     * again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        canPlay = false;
        if (filetype.equals(FileTypes.VIDEO) || filetype.equals(FileTypes.VIDEO_MP4)) {

            pauseVideo();
        }

    }

    /**
     * Shows the rotate hint the first time a video reports portrait dimensions. For example, 720
     * by 1280 shows it, while 1280 by 720 and any later portrait size do not.
     */
    private void showRotate(int width, int height) {
        if (height > width) {
            if (!showRotate) {
                showRotate = true;

                LAYshowRotate.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Only logs the selected tracks.
     */
    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        Timber.tag("videoPlayerState").v(" TrackGroupArray " + trackSelections.getAll());
        Timber.tag("videoPlayerState").v(" TrackGroupArray " + trackSelections.hashCode());

    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {

        Timber.tag("addVideoListener").v(" onVideoSizeChanged  width " + width + " height " + height);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

        Timber.tag("videoPlayerState").v(" onTimelineChanged " + timeline.getPeriodCount());
    }

    /**
     * Builds a new GestureDetector for each event on the rewind pad, so tap state is not carried
     * between events. The single and double tap callbacks only log.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.LAYprevious) {
            // A detector created per event sees only that single event.
            new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    Timber.tag(TAG).v("onSingleTapConfirmed");

                    return super.onSingleTapConfirmed(e);
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    Timber.tag(TAG).v("onDoubleTap");

                    return super.onDoubleTap(e);
                }
            }).onTouchEvent(motionEvent);
        }
        // Always returns false, so the touch is not consumed and the view's normal click handling
        // still runs.
        return false;

    }

    /**
     * Logs the decoded size and passes it to showRotate, which shows the rotate hint for portrait
     * video.
     */
    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        Timber.tag("addVideoListener").v(" onVideoSizeChanged  width " + width + " height " + height + " unappliedRotationDegrees " + unappliedRotationDegrees + " pixelWidthHeightRatio " + pixelWidthHeightRatio);

        showRotate(width, height);

    }

    /**
     * Pauses only when a player exists and is actually playing, by clearing playWhenReady. The
     * player and its buffer are kept.
     */
    public void pauseVideo() {
        if (exoPlayer != null) {
            Timber.tag("VideoStatus").v("Video Paused  " + videoUrl);
            Timber.tag("VideoStatus").v("Video Paused  view pager  " + videoUrl);

            // isPlaying requires the READY state, so a player that is still buffering keeps
            // playWhenReady true.
            if (isPlaying()) {
                exoPlayer.setPlayWhenReady(false);
            }
        }
    }

    /**
     * Resumes the existing player, or builds one first when onPlayErrorLogic or destroy has nulled
     * it. Exceptions from either path are caught and logged.
     */
    public void playVideo() {

        try {
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(true);
            } else {
                // initVideoPlayer can return without building a player when every HLS attempt has
                // failed for a non-MP4 file. The exception that follows is caught below.
                initVideoPlayer();
                exoPlayer.setPlayWhenReady(true);
            }

        } catch (IllegalStateException e) {
            e.printStackTrace();
            Timber.tag("VIDEO_PLAYING").v(videoUrl + " \n ***** \n " + e.getMessage());

        } catch (Exception e) {
            e.printStackTrace();
            Timber.tag("VIDEO_PLAYING").v(videoUrl + " \n ***** \n " + e.getMessage());
        }

    }

    /**
     * Retries the current player only while canPlay is true, so a player going IDLE in the
     * background is left alone.
     */
    private void videoRetry() {
        if (canPlay) {
            Timber.tag("VIDEO_PLAYING").v(" **videoRetry** ActivityId " + videoUrl);
            exoPlayer.retry();
        }
    }

    /**
     * Releases the player without nulling the field. clearVideoResources nulls it afterwards.
     */
    public void releasePlayer() {
        Timber.v("VideoPlayerRecyclerView  releasePlayer");
        if (exoPlayer != null) {
            Timber.v("VideoPlayerRecyclerView  releasePlayer videoPlayer!=null");
            exoPlayer.release();
        }
    }

    /**
     * Hides the play icon after a five-second countdown while it is visible. If it is already
     * hidden, it cancels any countdown and calls hideIcons at once.
     */
    public void startCountdownTimer() {

        Timber.tag("CountDown").v("position " + videoUrl);

        // The icon's visibility decides between a delayed hide and an immediate one.
        if (IMGplay.getVisibility() == View.VISIBLE) {
            if (timerForPlayButtonVisibility == null) {
                // Runs for 5,000 ms with a 1,000 ms tick. The ticks do nothing, so only onFinish
                // matters.
                timerForPlayButtonVisibility = new CountDownTimer(5000, 1000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    // Cancels and nulls the timer first, so the next call can start a new
                    // countdown, then hides the icon.
                    public void onFinish() {
                        Timber.tag("CountDown").v("Finish");
                        cancelCountDown();
                        hideIcons();
                    }

                }.start();
            }
        } else {
            // Any pending countdown is cancelled so that it does not fire after the icon is
            // already hidden.
            Timber.tag("CountDown").v("Not Starting ");
            cancelCountDown();
            hideIcons();

        }
    }

}
