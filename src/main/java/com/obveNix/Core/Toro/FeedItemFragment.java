/*
 * Shows one feed post as a full-screen page and plays its video with ExoPlayer; only the page
 * whose index equals the shared pager position, and whose feed type equals the current tab, is
 * asked to play. The post arrives as JSON in the fragment arguments, is parsed into results and
 * bound to the ButterKnife views. LiveData observers and EventBus events (string commands, follow,
 * like, comment and result updates) then drive play, pause and rebinding. Playback tries the
 * default HLS stream, then a _540 HLS variant, then the plain MP4 URL, moving to the next one
 * after each reported player error. Like, follow and comment go through the presenter and return
 * in the view callbacks, which update results and post sticky events to the other pages.
 */
package com.obveNix.Core.Toro;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Discover.Model.ProfilePic;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Feed.Model.SeenVideoItem;
import com.obveNix.Core.Feed.Model.SeenVideos;
import com.obveNix.Core.Feed.Model.User;
import com.obveNix.Core.Feed.Model.WinnerModel;
import com.obveNix.Core.FeedHome.FeedHomeFragment;
import com.obveNix.Core.FeedNew.EventComment;
import com.obveNix.Core.FeedNew.EventFollow;
import com.obveNix.Core.FeedNew.EventLike;
import com.obveNix.Core.FeedNew.EventResult;
import com.obveNix.Core.FeedNew.FeedFullScreenView;
import com.obveNix.Core.FeedNew.FeedFullscreenPresenterImpl;
import com.obveNix.Core.FeedNew.FeedNewPresenter;
import com.obveNix.Core.Profile.Model.ProfileModel;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.Core.bottomsheet.FragmentCommentDialog;
import com.obveNix.Core.bottomsheet.OnBottomDialogCloseListener;
import com.obveNix.R;
import com.obveNix.Utils.DownloadUtil;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Utils.SharedPreferencesHelper;
import com.obveNix.helper.AbstractBaseFragment;
import com.obveNix.helper.MyDreamMovieApplication;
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
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * One instance per pager page. It is its own ExoPlayer and video listener, its own click handler,
 * the presenter's view, and the download callback target used when a video is shared.
 */
public class FeedItemFragment extends AbstractBaseFragment implements Player.EventListener, VideoListener, View.OnClickListener, FeedFullScreenView, DownloadTask.DownloadInterface {
    /**
     * Tag passed to Timber for this class's position and thumbnail logs.
     */
    public static final String TAG = "FeedItemFragment";
    /**
     * Request code for the storage permission request; onRequestPermissionsResult only reacts to
     * results carrying this code.
     */
    private static final int STORAGE_PERMISSION_CODE = 101;
    /**
     * Built lazily by initHls or initMp4 and reused on later calls. It is released in onDestroy
     * and onDetach, and set to null by clearVideoResources so the next initVideoPlayer builds a
     * new one.
     */
    SimpleExoPlayer player;
    /**
     * Network data source wrapped by cacheDataSourceFactory; created once in initVideoPlayer and
     * kept until clearVideoResources.
     */
    DataSource.Factory dataSourceFactory;
    /**
     * Shared by the HLS track selection and the player builder; starts from a 400000 bit/s
     * estimate (see initHls).
     */
    DefaultBandwidthMeter bandwidthMeter;
    @BindView(R.id.created_date)
    AppCompatTextView created_date;
    @BindView(R.id.imgUserProfile)
    CircularImageView imgProfile;
    @BindView(R.id.txtname)
    TextView txtname;
    @BindView(R.id.commentCount)
    TextView commentCount;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.likeCount)
    TextView likeCount;
    @BindView(R.id.playerView)
    PlayerView playerView;
    @BindView(R.id.video_progress)
    ProgressBar video_progress;
    @BindView(R.id.txtTags)
    TextView txtTags;
    @BindView(R.id.txtFollow)
    TextView txtFollow;
    @BindView(R.id.imgVerifiedIcon)
    AppCompatImageView imgVerifiedIcon;
    @BindView(R.id.layTop)
    LinearLayout layTop;
    @BindView(R.id.layBottom)
    LinearLayout layBottom;
    @BindView(R.id.imgPlay)
    ImageView imgPlay;
    @BindView(R.id.mediaContainer)
    FrameLayout mediaContainer;
    @BindView(R.id.thumbnail)
    ImageView thumbnail;
    @BindView(R.id.imgLike)
    ImageView imgLike;
    @BindView(R.id.layLike)
    LinearLayout layLike;
    @BindView(R.id.layShare)
    LinearLayout layShare;
    @BindView(R.id.layComment)
    LinearLayout layComment;
    @BindView(R.id.backNavButton)
    ImageView backNavButton;
    @BindView(R.id.const_profile_icon)
    ConstraintLayout const_profile_icon;
    /**
     * Chosen from the arguments; any value above zero inflates toro_item_1 instead of toro_item.
     */
    int layoutType;
    /**
     * Set when the user pauses through the play button. While it is true, onPlayerStateChanged
     * does not restart playback on STATE_READY, so buffering cannot override a manual pause.
     */
    public boolean pauseClicked = false;
    /**
     * Static, so one value is shared by every FeedItemFragment. A pause command received by any
     * page blocks playVideo calls made through onResume and playLogicOnTabAndViewPager on all
     * pages until a resume or feed-navigation event sets it back to true.
     */
    public static boolean canPlay = true;
    /**
     * URL the player was last prepared with. It is empty before the first load, and
     * isVideoIsRecentlyPlayed compares it with the post URL to avoid reloading the same file.
     */
    String videoUrl = "";
    AdaptiveTrackSelection.Factory trackSelectionFactory = null;
    DefaultTrackSelector trackSelector = null;
    LoadControl loadControl = null;
    DefaultTrackSelector.Parameters trackSelectorParameters = null;
    SimpleExoPlayer.Builder playerBuilder = null;
    CacheDataSourceFactory cacheDataSourceFactory = null;
    HlsMediaSource hlsMediaSource = null;
    ProgressiveMediaSource mp4MediaSource = null;
    OptimizedRenderersFactory renderersFactory = null;
    /**
     * The post being shown. It is re-parsed from the arguments in getIntentData and replaced or
     * updated by bindData and the presenter callbacks.
     */
    Results results;
    /**
     * This page's own index in the pager, taken from the arguments; playback is allowed only when
     * it equals viewPagerPosition.
     */
    int position = 0;
    /**
     * Last pager index pushed by the FeedFragment.position LiveData. It starts at 0, so the page
     * at index 0 counts as current until the first update.
     */
    int viewPagerPosition = 0;
    private String userId;
    /**
     * Set once the default HLS stream fails, or up front when the post is not a stream;
     * initVideoPlayer then skips that source.
     */
    boolean hlsError = false;
    /**
     * Set once the _540 HLS variant fails, or when the post is not a stream. Together with the
     * other two flags it picks the next fallback source.
     */
    boolean hlsError540 = false;
    /**
     * Set once the MP4 URL fails; when all three flags are true, onPlayErrorLogic stops and
     * releases the player.
     */
    boolean mp4Error = false;
    Animation animation = null;
    /**
     * Kept in a field because Picasso holds its targets weakly; a target held only by a local
     * could be collected before the bitmap arrives, and the share would never start.
     */
    Target target = null;
    /**
     * The comment sheet that is open, or null. The close listener dismisses it and clears this
     * field.
     */
    FragmentCommentDialog commentDialog = null;
    /**
     * Thumbnail URL last read by bindData(boolean); empty until the first bind.
     */
    private String thumbUrl = "";
    /**
     * Feed type of the tab currently shown, updated from FeedHomeFragment.current_page_type.
     * playVideo and videoRetry require it to equal feed_type, ignoring case.
     */
    private String current_page = "foryou";
    /**
     * Feed type this page belongs to, read from the arguments; it defaults to the same value as
     * current_page so a fresh page is not blocked before the first tab update.
     */
    private String feed_type = "foryou";
    /**
     * Five-second timer that fades the top bar out; at most one runs at a time, and
     * cancelCountDown clears it.
     */
    private CountDownTimer timerForTextVisibility;
    /**
     * Created once by initViews2. It sends like and follow requests whose results come back in the
     * FeedFullScreenView callbacks below.
     */
    private FeedNewPresenter presenter;

    /**
     * Builds a page. The post is stored as Gson JSON because arguments are a Bundle, and
     * getIntentData parses it back into a fresh Results object. The parent argument is not stored.
     */
    public static FeedItemFragment create(Results results,
                                          int position,
                                          FeedFragment parent,
                                          int layoutType,
                                          String page) {

        FeedItemFragment fragment = new FeedItemFragment();
        Bundle args = new Bundle();

        // Serialized with Gson so that getIntentData can rebuild the same Results from the
        // arguments after the fragment is recreated.
        String data = new Gson().toJson(results);
        args.putString("result", data);
        args.putInt("position", position);
        args.putInt("layoutType", layoutType);
        args.putString("feed_type", page);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Parses the arguments here so results, position and feed type are set before any view or
     * event callback reads them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        getIntentData();
        Timber.tag("LifeCycle").v(" FeedItemFragment onCreate ");
    }

    // Handles playback and navigation events posted as plain strings
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(String message) {
        Timber.tag("EventBus").v("\n ***** FeedItemFragment **** \n" + message);
        // Commands arrive as plain strings on the posting thread. Pausing commands clear the
        // static canPlay for all pages; resume-type commands set it and try to play, and playVideo
        // still starts only the current page of the current tab.
        switch (message) {
            case "resume": {
                canPlay = true;
                playVideo();
                Timber.tag("EventBusComment").v("$$$$ \n $$$$ onResume \n EventComment Count " + results.getCommentCount() +
                        "Activity Id " + results.getActivity_id());
                break;
            }
            case "pause_state":
            case "navigation_profile":
            case "navigation_notifications":
            case "navigation_discover":
            case "fab_menu":
            case "ic_record": {
                canPlay = false;
                pauseVideo();
                break;
            }
            // Waits 1000 ms and checks canPlay again, so a pause command that arrives within that
            // second keeps the video stopped.
            case "navigation_feed": {
                canPlay = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (canPlay) {
                            playVideo();
                        }
                    }
                }, 1000);
                break;
            }
            // Volume is changed only when a player exists; a page whose player is still null keeps
            // its default volume when it is built.
            case "mute": {
                if (player != null) {
                    player.setVolume(0f);
                }
                break;
            }
            case "unmute": {
                if (player != null) {
                    player.setVolume(1f);
                }
                break;
            }
        }
    }

    /**
     * Sticky, so the last follow event is delivered again each time a page registers in onStart.
     * The event type chooses the payload class: "update_follow_u" carries a ProfileModel and goes
     * to the model branch of bindData; any other type carries a Results and goes to the
     * follow-only branch.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventFollow followEvent) {
        Timber.tag("EventBus").v(" EventFollow \n ***** FeedItemFragment **** \n");
        if (followEvent != null) {
            Results data = new Results();

            if (followEvent.getType().equalsIgnoreCase("update_follow_u")) {
                ProfileModel model = new Gson().fromJson(followEvent.getData(), ProfileModel.class);
                bindData(null, true, model);
            } else {
                data = new Gson().fromJson(followEvent.getData(), Results.class);
                bindData(data, true, null);
            }
        }
    }

    /**
     * Applies an updated post only when the event's position equals this page's index. The sticky
     * event is then removed whether or not it matched, so only the pages already registered when
     * it was posted get it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventResult result) {
        Timber.tag("EventBus").v(" EventResult \n ***** FeedItemFragment **** \n");
        if (result != null) {
            if (result.getPosition() == position) {
                Results data = new Gson().fromJson(result.getData(), Results.class);
                bindData(data, false, null);
            }
        }
        EventBus.getDefault().removeStickyEvent(result);
    }

    /**
     * Keeps the comment count in step with the comment sheet. The count is changed only when the
     * event's activity id matches this post; it goes up by one on a new comment and down by one on
     * a removal, never below 0. Example: 3 becomes 2 on a removal, while 0 stays 0.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventComment message) {
        Timber.tag("EventBus").v(" EventComment \n ***** FeedItemFragment **** \n");
        if (message != null) {
            if (results.getActivity_id().equals(message.getActivityId())) {

                int comment = results.getCommentCount();
                if (message.getCommented()) {
                    comment = comment + 1;
                } else {
                    if (comment > 0 && !message.getCommented())
                        comment = comment - 1;
                }
                results.setCommentCount(comment);

                Timber.tag("EventBus").v("EventComment Count " + results.getCommentCount());
                bindData(results, false, null);
            }
        }
    }

    /**
     * Rebinds this page's like views when the sticky like event names the same activity id as this
     * post.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventLike like) {
        Timber.tag("EventBus").v("\n ***** EventLike FeedItemFragment **** \n");
        if (like != null) {
            Results data = new Gson().fromJson(like.getData(), Results.class);
            if (data != null) {
                if (data.getActivity_id().equals(results.getActivity_id())) {
                    bindData(results, false, null);
                }
            }
        }
        Timber.tag("LikeCount").v("\n %%%%%%%% \n FeedItemFragment Like Count From onEvent EventLike  " + results.getLike_count() +
                "\n ActivityId " + results.getActivity_id() +
                " \n page type" + feed_type);
    }

    /**
     * Three paths. With a model, it updates only the follow button, and only when the model id
     * equals the post author's id. With results and followOnly, it copies the following flag when
     * the author ids match. Otherwise it replaces this.results with the new post and refreshes the
     * like icon and both counters, but only when the activity ids match; counters at zero are
     * hidden but still set to "0".
     */
    public void bindData(Results results, boolean followOnly, ProfileModel model) {
        if (model == null && results != null) {
            if (followOnly && results.getUser().getId().equals(this.results.getUser().getId())) {
                this.results.setFollowing(results.getFollowing());
                if (this.results.getFollowing()) {
                    Timber.tag("FollowingCheck").v(" Following ");
                    txtFollow.setText(R.string.following_);
                    if (getActivity() != null) {
                        txtFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tick), null,
                                null, null);
                    }
                } else {
                    txtFollow.setText(R.string.follow);
                    if (getActivity() != null) {
                        txtFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_plus_white), null,
                                null, null);
                    }
                }
            } else {
                // Replaces the whole post only for the same activity id, so an event meant for
                // another post never overwrites this page.
                if (this.results.getActivity_id().equals(results.getActivity_id())) {
                    this.results = results;
                    int likes = 0;
                    if (this.results.getLike_count() != null) {
                        likes = this.results.getLike_count();
                    }

                    if (getActivity() != null) {
                        if (this.results.getIs_liked()) {
                            imgLike.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_like_positive));
                        } else {
                            imgLike.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_like_negative));
                        }
                    }

                    Timber.tag("EventBusComment").v("*** \n *** EventComment Count " + this.results.getCommentCount() +
                            "Activity Id " + this.results.getActivity_id());

                    if (this.results.getCommentCount() > 0) {
                        commentCount.setVisibility(View.VISIBLE);
                        commentCount.setText("" + this.results.getCommentCount());
                    } else {
                        commentCount.setText("0");
                        commentCount.setVisibility(View.INVISIBLE);
                    }

                    if (likes > 0) {
                        likeCount.setVisibility(View.VISIBLE);
                        likeCount.setText("" + likes);
                    } else {
                        likeCount.setText("0");
                        likeCount.setVisibility(View.INVISIBLE);
                    }

                    Timber.tag(FeedItemFragment.TAG).v(" POSITION : ViewPager " + viewPagerPosition);
                }

            }
        } else {
            // Reached when model is non-null. The follow state is copied from the profile only
            // when it belongs to this post's author.
            if (model.getId().equals(this.results.getUser().getId())) {
                this.results.setFollowing(model.getFollowing());
                if (this.results.getFollowing()) {
                    Timber.tag("FollowingCheck").v(" Following ");
                    txtFollow.setText(R.string.following_);
                    txtFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tick), null,
                            null, null);
                } else {
                    txtFollow.setText(R.string.follow);
                    txtFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_plus_white), null,
                            null, null);
                }
            }
        }


    }

    /**
     * Rebuilds results, position, layout type and feed type from the arguments. It runs in
     * onCreate and again in onCreateView, so each new view starts from the snapshot stored in
     * create and discards in-memory changes to results.
     */
    private void getIntentData() {
        String data = getArguments().getString("result");
        Timber.tag("item").v(data);
        results = new Gson().fromJson(data, Results.class);
        position = getArguments().getInt("position");
        layoutType = getArguments().getInt("layoutType");
        feed_type = getArguments().getString("feed_type");

        Timber.tag("LikeCount").v("\n %%%%%%%% \n FeedItemFragment Like Count From getIntentData  " + results.getLike_count()
                + "\n ActivityId " + results.getActivity_id() + " \n page type" + feed_type);
    }

    /**
     * Chooses the layout by layoutType, re-reads the arguments, binds the views with ButterKnife
     * and then runs businessLogic. The binding has to come before businessLogic because that
     * method touches the bound views.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView;
        if (layoutType > 0) {
            rootView = inflater.inflate(R.layout.toro_item_1, null, false);
        } else {
            rootView = inflater.inflate(R.layout.toro_item, null, false);
        }

        // Runs again here, in addition to onCreate, so the view is built from the post as stored
        // in the arguments.
        getIntentData();

        ButterKnife.bind(this, rootView);
        businessLogic();
        Timber.tag("LifeCycle").v(" FeedItemFragment onCreateView ");
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Timber.tag("LifeCycle").v(" FeedItemFragment onViewCreated " + position);
    }

    /**
     * Sets up one page. It creates the presenter if needed, prepares the player for the post,
     * subscribes to pager-position and tab LiveData with the view's lifecycle so the observers go
     * away with the view, wires the click targets, shows the thumbnail through bindData(true) and
     * starts the timer that hides the title bar.
     */
    private void businessLogic() {
        if (presenter == null) {
            initViews2();
        }
        initVideoPlayer();

        // Each new pager position re-evaluates play or pause for this page and hides the thumbnail
        // if this page became current.
        FeedFragment.position.observe(getViewLifecycleOwner(), integer -> {
            onViewPagerPositionChanged(integer);
        });

        // Each tab change re-evaluates playback, because playVideo also needs the current page
        // type to equal this page's feed type.
        FeedHomeFragment.current_page_type.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                onPageTypeChanged(s);
            }
        });

        layLike.setOnClickListener(this);
        mediaContainer.setOnClickListener(this);
        imgPlay.setOnClickListener(this);
        layShare.setOnClickListener(this);
        layComment.setOnClickListener(this);
        txtFollow.setOnClickListener(this);
        backNavButton.setOnClickListener(this);
        const_profile_icon.setOnClickListener(this);
        // Passing true shows the thumbnail over the player until STATE_READY or a later
        // bindData(false) hides it.
        bindData(true);

        startCountdownTimer();
    }

    /**
     * Stores the pager index before re-evaluating playback, because playVideo compares it with
     * this page's position.
     */
    private void onViewPagerPositionChanged(Integer integer) {
        viewPagerPosition = integer;
        Timber.tag("onPageSelectedObserve").v("View Pager Position " + viewPagerPosition);
        Timber.tag("onPageSelectedObserve").v("Fragment position " + position);
        playLogicOnTabAndViewPager();
    }

    /**
     * Stores the tab type before re-evaluating playback, because playVideo compares it with
     * feed_type.
     */
    private void onPageTypeChanged(String s) {
        current_page = s;
        Timber.tag("onPageSelectedObserve").v("Current Page " + s);
        Timber.tag("onPageSelectedObserve").v("Fragment position " + position);
        Timber.tag("onPageSelectedObserve").v("View Pager Position " + viewPagerPosition);

        playLogicOnTabAndViewPager();
    }

    /**
     * Called for every page on every pager or tab change. playVideo itself pauses any page that is
     * not the current one, and only the current page rebinds with its thumbnail hidden.
     */
    private void playLogicOnTabAndViewPager() {
        {
            if (canPlay) {
                playVideo();
            } else {
                pauseVideo();
            }

            if (position == viewPagerPosition) {
                bindData(false);
            }
        }
    }

    /**
     * Tells whether the player already holds this video. The file names between the last slash and
     * the last dot are compared, so ".../v/clip.m3u8" and ".../w/clip.mp4" both give "clip" and
     * count as the same video. Any raised error flag forces false, so a fallback always prepares a
     * new source.
     */
    private boolean isVideoIsRecentlyPlayed(String path) {
        boolean isSameVideo = false;
        if (!TextUtils.isEmpty(path)) {
            if (!TextUtils.isEmpty(videoUrl)) {
                Timber.tag("isVideoIsRecentlyPlayed").v(" V1 path " + path);
                Timber.tag("isVideoIsRecentlyPlayed").v(" V2 path " + videoUrl);

                // Takes the text after the last "/" and before the last "."; for
                // "a/b/clip_540.m3u8" that is "clip_540", so the 540 variant does not match the
                // default stream's key.
                String oldVideoUrlKey = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
                String currentVideoUrlKey = videoUrl.substring(videoUrl.lastIndexOf("/") + 1, videoUrl.lastIndexOf("."));

                isSameVideo = oldVideoUrlKey.equals(currentVideoUrlKey);
                Timber.tag("isVideoIsRecentlyPlayed").v(isSameVideo + " ");
                Timber.tag("isVideoIsRecentlyPlayed").v(" V1 " + oldVideoUrlKey);
                Timber.tag("isVideoIsRecentlyPlayed").v(" V2 " + currentVideoUrlKey);
            }
        }
        if (isSameVideo && !hlsError && !hlsError540 && !mp4Error) {
            return true;
        }
        return false;
    }

    /**
     * Records this post's activity id in a JSON list kept in shared preferences under
     * "seen_videos". The list is searched linearly and the id is appended only if it is absent, so
     * the same post is never stored twice.
     */
    private void setSeenVideos() {
        if (this.results != null) {
            Integer currentActivityId = this.results.getActivity_id();
            Boolean alreadySeen = false;

            SeenVideos seenVideos = new SeenVideos();
            seenVideos = new Gson().fromJson(SharedPreferencesHelper.getString(
                    getContext(),
                    "seen_videos",
                    ""), SeenVideos.class);

            if (seenVideos != null) {
                // The search runs only when a list was stored; a missing or empty preference
                // leaves alreadySeen false.
                if (!seenVideos.getSeenVideo().isEmpty()) {
                    if (seenVideos.getSeenVideo().size() > 0) {
                        Iterator itr = seenVideos.getSeenVideo().iterator();
                        while (itr.hasNext()) {
                            SeenVideoItem item = ((SeenVideoItem) itr.next());
                            Integer activityId = item.getActivityId();

                            if (currentActivityId.equals(activityId)) {
                                alreadySeen = true;
                                break;
                            }
                        }
                    }
                }
            }

            if (!alreadySeen) {
                Timber.tag("setSeenVideos").v(" ACTIVITY ID " + currentActivityId);
                SeenVideoItem seenVideoItem = new SeenVideoItem();
                seenVideoItem.setActivityId(currentActivityId);

                // Gson builds List fields as ArrayList by default, which the cast depends on. When
                // nothing was stored, a new one-item list is created instead.
                if (seenVideos != null && seenVideos.getSeenVideo() != null) {
                    ArrayList<SeenVideoItem> list = (ArrayList<SeenVideoItem>) seenVideos.getSeenVideo();
                    list.add(seenVideoItem);
                    seenVideos.setSeenVideo(list);
                } else {
                    seenVideos = new SeenVideos();
                    List<SeenVideoItem> seenVideoItems = new ArrayList<>();
                    seenVideoItems.add(seenVideoItem);
                    seenVideos.setSeenVideo(seenVideoItems);
                }

                SharedPreferencesHelper.putString(this.getContext(),
                        "seen_videos",
                        "");
                SharedPreferencesHelper.putString(this.getContext(),
                        "seen_videos",
                        new Gson().toJson(seenVideos));
            }
        }

    }

    /**
     * Builds the HLS pipeline pieces lazily: bandwidth meter, adaptive track selection factory,
     * track selector, load control, selector parameters, builder and player. Each is created only
     * while its field is null, so later calls reuse the same player.
     */
    private void initHls() {
        // Starts adaptive selection from a 400000 bit/s estimate and resets it when the network
        // type changes, so a switch between connection types does not keep an outdated rate.
        if (bandwidthMeter == null) {
            bandwidthMeter = new DefaultBandwidthMeter.Builder(getActivity())
                    .setInitialBitrateEstimate(400000)
                    .setResetOnNetworkTypeChange(true).build();
        }

        if (trackSelectionFactory == null) {
            trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        }

        if (trackSelector == null) {
            trackSelector = new DefaultTrackSelector(getActivity(), trackSelectionFactory);
        }

        if (loadControl == null) {
            loadControl = new DefaultLoadControl();
        }

        // Limits video tracks to standard definition and 9000000 bit/s, and allows switching
        // between MIME types and non-seamless switching. The adaptive stream therefore never picks
        // tracks above those limits.
        if (trackSelectorParameters == null) {
            trackSelectorParameters = DefaultTrackSelector.Parameters.getDefaults(getActivity()).buildUpon()
                    .setAllowVideoMixedMimeTypeAdaptiveness(true)
                    .setAllowVideoNonSeamlessAdaptiveness(true)
                    .setMaxVideoSizeSd()
                    .setAllowVideoNonSeamlessAdaptiveness(true)
                    .setMaxVideoBitrate(9000000)
                    .build();
        }
        // Applied on every call, even when the parameters already existed, so the selector always
        // carries these limits before a player is built.
        trackSelector.setParameters(trackSelectorParameters);

        // The builder is made once; clearVideoResources sets it back to null so a new one is built
        // with the player.
        if (playerBuilder == null) {
            playerBuilder = new SimpleExoPlayer.Builder(getActivity());
            playerBuilder.setTrackSelector(trackSelector);
            playerBuilder.setBandwidthMeter(bandwidthMeter);
            playerBuilder.setLoadControl(loadControl);
        }

        // Attaches EventLogger so track and playback events of this player appear in the log.
        if (player == null) {
            // Create the player
            player = playerBuilder.build();
            player.addAnalyticsListener(new EventLogger(trackSelector));
        }
    }

    /**
     * Builds the MP4 player with OptimizedRenderersFactory, but only when no builder and no player
     * exist yet. After initHls has run, the player it built is reused for MP4, because both fields
     * are already set.
     */
    private void initMp4() {
        if (playerBuilder == null) {
            playerBuilder = new SimpleExoPlayer.Builder(getActivity(), renderersFactory);
            playerBuilder.setTrackSelector(trackSelector);
            playerBuilder.setBandwidthMeter(bandwidthMeter);
            playerBuilder.setLoadControl(loadControl);

            Timber.tag("MP4ERROR").v("initMp4");
        }

        if (player == null) {
            // Create the player
            player = playerBuilder.build();
            player.addAnalyticsListener(new EventLogger(trackSelector));
            Timber.tag("MP4ERROR").v("initMp4 build");
        }
    }

    /**
     * A video counts as playing only when it is ready and playWhenReady is set. With no player the
     * result is false; if reading the state throws, the initial true is returned.
     */
    public boolean isPlaying() {
        boolean isPlaying = true;

        try {
            if (player != null) {
                Timber.tag("videoPlayerState").v(" isPlaying " + player.getPlaybackState());
                Timber.tag("videoPlayerState").v(" isPlaying " + player.getPlayWhenReady());
                isPlaying = (player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady());
            } else {
                isPlaying = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
        Timber.tag("videoPlayerState").v(" isPlaying  " + isPlaying);
        return isPlaying;
    }


    /**
     * Fills every view from results. The name is the nickname, or "first last" when the nickname
     * is empty. The title shows only when present. The hashtags are joined as "#tag  " pieces.
     * Counters at zero are hidden. The follow button is hidden for contest posts and for the
     * signed-in user's own posts. With onlyImage the thumbnail is loaded and shown, skipping empty
     * URLs and the literal string "null"; without it the thumbnail is hidden so the player shows.
     */
    public void bindData(boolean onlyImage) {
        ProfilePic profilePic = new ProfilePic();
        User user = new User();
        if (results.getUser() != null) {
            user = results.getUser();
            userId = results.getUser().getId();
        }

        if (user != null) {
            if (user.getProfile_pic() != null) {
                profilePic = user.getProfile_pic();
            }
        }

        // Example: nickname "" with first "Ana" and last "Ruiz" shows "Ana Ruiz".
        String name = user.getNickname();
        if (TextUtils.isEmpty(name)) {
            name = user.getFirst_name() + " " + user.getLast_name();
        }

        String msg = results.getFormatted_data().getTitle();
        if (!TextUtils.isEmpty(msg)) {
            title.setText(msg);
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }

        // Only ever shown here; a page whose author is not verified keeps the layout's own
        // visibility.
        if (results.getUser() != null && results.getUser().getAccount_verified()) {
            imgVerifiedIcon.setVisibility(View.VISIBLE);
        }

        txtname.setText(name);
        title.setText(msg);

        if (!TextUtils.isEmpty(results.getMessage())) {
            description.setText(results.getMessage());
            description.setVisibility(View.GONE);
        } else {
            description.setVisibility(View.GONE);
        }

        created_date.setText(results.getCreated());
        created_date.setVisibility(View.GONE);


        // Empty tags are skipped; ["a", "", "b"] becomes "#a  #b  ". If every tag is empty the
        // view is hidden.
        if (results.getHashtags() != null && results.getHashtags().size() > 0) {
            String hashtag = "";
            for (String s : results.getHashtags()) {
                if (!TextUtils.isEmpty(s)) {
                    hashtag = hashtag + "#" + s + "  ";
                }
            }

            if (!TextUtils.isEmpty(hashtag)) {
                txtTags.setText(hashtag);
                txtTags.setVisibility(View.VISIBLE);
            } else {
                txtTags.setVisibility(View.GONE);
            }
        } else {
            txtTags.setVisibility(View.GONE);
        }

        // A null like count is treated as 0.
        int likes = 0;
        if (results.getLike_count() != null) {
            likes = results.getLike_count();
        }

        if (getActivity() != null) {
            if (results.getIs_liked()) {
                imgLike.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_like_positive));
            } else {
                imgLike.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_like_negative));
            }
        }

        if (results.getCommentCount() > 0) {
            commentCount.setVisibility(View.VISIBLE);
            commentCount.setText("" + results.getCommentCount());
        } else {
            commentCount.setText("0");
            commentCount.setVisibility(View.INVISIBLE);
        }

        if (likes > 0) {
            likeCount.setVisibility(View.VISIBLE);
            likeCount.setText("" + likes);
        } else {
            likeCount.setText("0");
            likeCount.setVisibility(View.INVISIBLE);
        }

        if (getActivity() != null && profilePic != null) {
            if (!TextUtils.isEmpty(profilePic.getImageSmallThumbnail())) {
                Glide.with(getActivity()).
                        load(profilePic.getImageSmallThumbnail()).
                        apply(new RequestOptions().placeholder(R.mipmap.ic_dk)).
                        into(imgProfile);
            }
        }

        // Checked in this order: contest posts first, then the signed-in user's own posts; only
        // other users' posts show the follow button with its following or follow state.
        if (results.getFormatted_data().getData_type().equals("contest_update")) {
            txtFollow.setVisibility(View.GONE);
        } else if (TextUtils.equals(MyDreamMoviePref.getUserId(), userId)) {
            txtFollow.setVisibility(View.GONE);
        } else {
            txtFollow.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                if (results.getFollowing()) {
                    Timber.tag("FollowingCheck").v(" Following ");
                    txtFollow.setText(R.string.following_);
                    txtFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tick), null,
                            null, null);
                } else {
                    txtFollow.setText(R.string.follow);
                    txtFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_plus_white), null,
                            null, null);
                }
            }
        }

        // Read on every bind, even when onlyImage is false, so thumbUrl always follows the latest
        // results.
        thumbUrl = results.getFormatted_data().getImage();
        if (onlyImage) {
            if (!TextUtils.isEmpty(thumbUrl) && !thumbUrl.equalsIgnoreCase("null")) {
                thumbnail.setVisibility(View.VISIBLE); // show image
                Glide.with(this).load(thumbUrl).into(thumbnail);
                Timber.tag(FeedItemFragment.TAG).v(" Image ThumbNail " + thumbUrl + " POSITION : fragment  " + position);
            }
        } else {
            thumbnail.setVisibility(View.GONE);
        }

        Timber.tag(FeedItemFragment.TAG).v(" POSITION : fragment  " + position);
        Timber.tag(FeedItemFragment.TAG).v(" POSITION : ViewPager " + viewPagerPosition);
    }

    /**
     * Creates the presenter that routes like and follow results back to this fragment;
     * businessLogic calls it only while presenter is null.
     */
    @Override
    protected void initViews2() {
        presenter = new FeedFullscreenPresenterImpl(this);
    }

    /**
     * Marks the source that just failed and tries the next one. The "_540.m3u8" check has to come
     * first because that URL also contains ".m3u8". The cached source of the failed kind is
     * dropped so it gets rebuilt. Trace: the default stream fails, so hlsError is set and
     * initVideoPlayer skips to the 540 variant; if that fails, it moves to MP4. Once all three
     * flags are set, the player is stopped and released.
     */
    private void onPlayErrorLogic() {
        if (videoUrl.contains("_540.m3u8")) {
            hlsMediaSource = null;
            hlsError540 = true;
            Timber.tag("onPlayerError").v("hlsError  videoUrl PLAYER ERROR " + videoUrl
                    + " \n ***** \n "
                    + "ActivityId : "
                    + results.getActivity_id()
            );
        } else if (videoUrl.contains(".m3u8")) {
            hlsMediaSource = null;
            hlsError = true;
            Timber.tag("onPlayerError").v("hlsError  videoUrl PLAYER ERROR " + videoUrl
                    + " \n ***** \n "
                    + "ActivityId : "
                    + results.getActivity_id()
            );
        } else if (videoUrl.contains(".mp4")) {
            mp4MediaSource = null;
            mp4Error = true;
            Timber.tag("onPlayerError").v("mp4Error videoUrl PLAYER ERROR " + videoUrl
                    + " \n ***** \n "
                    + "ActivityId : "
                    + results.getActivity_id()
            );
        }

        if (hlsError && mp4Error && hlsError540) {
            player.stop();
            player.release();
        } else {
            initVideoPlayer();
        }
    }

    /**
     * Chooses and prepares the source. A post that is not a stream sets both HLS flags at once, so
     * it goes straight to MP4. The first source without an error flag is used: default HLS, then
     * the default URL with ".m3u8" replaced by "_540.m3u8", then the plain URL. If all failed, it
     * stops the player and returns. Afterwards it wires the view and listeners and leaves
     * playWhenReady false, so playVideo decides when to start.
     */
    public void initVideoPlayer() {
        Timber.tag("VIDEO_PLAYER").v("initVideoPlayer  : Position -> " + position);
        // The renderers factory is kept across calls and is only used when initMp4 builds a new
        // builder.
        if (renderersFactory == null) {
            renderersFactory = new OptimizedRenderersFactory(getActivity());
        }

        // initHls still runs here, so the player exists before the flags push selection to MP4.
        if (!results.getFormatted_data().getStream()) {
            initHls();
            hlsError = true;
            hlsError540 = true;
        }

        if (!hlsError) {
            initHls();
        } else if (!hlsError540) {
            initHls();
        } else if (!mp4Error) {
            initMp4();
        } else {
            if (player != null) {
                player.stop();
            }

            Timber.tag("VIDEO_ERROR").v(" NO VIDEO PLAYED "
                    + hlsError
                    + " \n \n VideoUrl "
                    + videoUrl);
            return;
        }

        // Data sources are created once and wrapped by the cache from DownloadUtil, so the HLS and
        // MP4 sources both read through the same cache.
        if (dataSourceFactory == null) {
            dataSourceFactory = new DefaultDataSourceFactory(getActivity(), Util.getUserAgent(getActivity(), "dreamkatcer"));
        }

        if (cacheDataSourceFactory == null) {
            cacheDataSourceFactory = new CacheDataSourceFactory(DownloadUtil.getCache(getContext()), dataSourceFactory);
        }

        // No source is prepared when the post has no URL; the player is still attached to the view
        // below.
        if (results.getFormatted_data().getUrl() != null && !results.getFormatted_data().getUrl().isEmpty()) {
            // When the same file is loaded and no error flag is set, playback is only asked to
            // resume instead of preparing again.
            if (isVideoIsRecentlyPlayed(results.getFormatted_data().getUrl())) {
                player.setPlayWhenReady(true);
            } else {
                videoUrl = results.getFormatted_data().getUrl();
                Timber.tag("playVideo").v("VideoUrl ** " + videoUrl);
                if (videoUrl != null) {
                    // videoUrl is overwritten with the playback URL actually used, so
                    // onPlayErrorLogic can tell from its suffix which source failed.
                    if (!hlsError) {
                        videoUrl = results.getFormatted_data().getPlayBack().getDefault();
                        playHls();
                    } else if (!hlsError540) {
                        videoUrl = results.getFormatted_data().getPlayBack().getDefault();
                        videoUrl = videoUrl.replace(".m3u8", "_540.m3u8");
                        playHls();
                    } else if (!mp4Error) {
                        videoUrl = results.getFormatted_data().getUrl();
                        playMp4();
                    }
                }
            }
        }

        // Zoom resizing with crop scaling fills the page, cutting the edges rather than
        // letterboxing.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        player.addListener(this);
        player.addVideoListener(this);
        playerView.setUseController(false);
        playerView.setPlayer(player);

        // Playback is held here; playVideo or STATE_READY handling starts it only for the current
        // page.
        player.setPlayWhenReady(false);

        Timber.tag("VIDEO_ERROR").v("\n hlsPlayError "
                + hlsError
                + " \n \n VideoUrl "
                + videoUrl);

        Timber.tag("VIDEO_ERROR").v("\n mp4PlayError "
                + mp4Error
                + " \n \n VideoUrl "
                + videoUrl);

        Timber.tag("VIDEO_ERROR").v("\n hlsPlayError540 "
                + hlsError540
                + " \n \n VideoUrl "
                + videoUrl);
        Timber.tag("VIDEO_ERROR").v("\n videoPlayer ELSE CONDITION "
                + " \n \n VideoUrl "
                + videoUrl);
    }

    /**
     * Prepares the MP4 source from the cache-backed factory. The source is built once per null
     * field and reused, and playback stays paused after prepare.
     */
    private void playMp4() {
        Timber.tag("playVideo").v("VideoUrl MP4 ** " + videoUrl);
        if (mp4MediaSource == null) {
            mp4MediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(Uri.parse(videoUrl));
        }

        if (player != null) {
            player.prepare(mp4MediaSource);
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Prepares HLS only for posts whose stream flag is true; a null flag skips preparing entirely.
     * The source is rebuilt only after onPlayErrorLogic or clearVideoResources set it to null.
     */
    private void playHls() {
        if (results.getFormatted_data().getStream() != null) {
            if (results.getFormatted_data().getStream()) {
                Timber.tag("playVideo").v("VideoUrl HLS ** " + videoUrl);
                if (hlsMediaSource == null) {
                    hlsMediaSource = new HlsMediaSource.Factory(cacheDataSourceFactory).createMediaSource(Uri.parse(videoUrl));
                }

                if (player != null) {
                    player.prepare(hlsMediaSource);
                }
            }
        }
    }

    /**
     * Stops only a player that reports playing; a paused or missing player is left alone.
     */
    private void stopVideo() {
        if (isPlaying()) {
            player.stop();
        }
    }

    /**
     * Cancels the pending title timer and clears the field so startCountdownTimer may create a new
     * one.
     */
    private void cancelCountDown() {
        if (timerForTextVisibility != null) {
            timerForTextVisibility.cancel();
            timerForTextVisibility = null;
        }
    }

    /**
     * With the top bar visible, it starts a single 5000 ms timer, ticking every 1000 ms, that
     * hides the bar when it finishes; a timer already pending is kept. With the bar hidden, it
     * calls hideShowTitles at once, which fades the bar back in and restarts this timer.
     */
    public void startCountdownTimer() {
        Timber.tag("CountDown").v("position " + position);
        if (layTop.getVisibility() == View.VISIBLE) {
            if (timerForTextVisibility == null) {
                timerForTextVisibility = new CountDownTimer(5000, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        Timber.tag("CountDown").v("Finish");
                        cancelCountDown();
                        hideShowTitles();
                    }
                }.start();
            }
        } else {
            Timber.tag("CountDown").v("Not Starting ");
            cancelCountDown();
            hideShowTitles();
        }
    }

    /**
     * Tap on the media area. It restarts the title timer and, for video posts, sets the play or
     * pause icon from isPlaying and fades that icon in or out. It then asks the host to show the
     * tab bar and, 5000 ms later, to hide it again.
     */
    public void onItemClick() {
        startCountdownTimer();

        Boolean videoType = getIsVideo();

        // Visibility is captured before the icon changes, so the later branches act on the state
        // the tap started from.
        int play = imgPlay.getVisibility();

        if (videoType) {
            if (isPlaying()) {
                imgPlay.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_pause_vdo));
            } else {
                imgPlay.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_play_button2));
            }

            Animation animation3 = null;
            // While playing, a hidden icon fades in and a visible one fades out. When not playing,
            // the icon only fades in, and only when the player state is READY or IDLE.
            if (isPlaying()) {

                if (play != View.VISIBLE) {
                    imgPlay.setVisibility(View.VISIBLE);
                    animation3 = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
                } else {
                    animation3 = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
                }

            } else {
                if (getVideoPlayerStatus() == Player.STATE_READY) {
                    if (play != View.VISIBLE) {
                        imgPlay.setVisibility(View.VISIBLE);
                        animation3 = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
                    }
                } else if (getVideoPlayerStatus() == Player.STATE_READY) {
                    if (play != View.VISIBLE) {
                        imgPlay.setVisibility(View.VISIBLE);
                        animation3 = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
                    }
                } else if (getVideoPlayerStatus() == Player.STATE_IDLE) {
                    if (play != View.VISIBLE) {
                        imgPlay.setVisibility(View.VISIBLE);
                        animation3 = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
                    }
                }
            }

            // fillAfter keeps the faded state on screen after the animation ends, since the view's
            // visibility is not changed here.
            if (animation3 != null) {
                imgPlay.startAnimation(animation3);
                animation3.setFillAfter(true);
                animation3.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        Timber.tag("animation").v("onAnimationStart");
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Timber.tag("animation").v("onAnimationEnd");
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        Timber.tag("animation").v("onAnimationRepeat");
                    }
                });
            } else {
                // Without an animation, the icon becomes visible only if it was hidden and the
                // video is playing; otherwise it is set to gone.
                Timber.tag("animation").v(" animation null onAnimationEnd");
                if (play != View.VISIBLE && isPlaying()) {
                    imgPlay.setVisibility(View.VISIBLE);
                } else {
                    imgPlay.setVisibility(View.GONE);
                }
            }
        }

        // Sent as plain EventBus strings; the host decides what to do with them.
        EventBus.getDefault().post("showTabView");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post("hideTabView");
            }
        }, 5000);
    }

    /**
     * Clears the finished animations so a later visibility change is not undone by an animation
     * still attached to the views.
     */
    private void cancelAnimHideShowTitles() {
        Timber.tag("hideShowTitles").v("cancelAnimHideShowTitles");
        imgPlay.setAnimation(null);
        layTop.setAnimation(null);
    }

    /**
     * Toggles the top bar with a fade and also fades out a visible play icon while a video plays.
     * The visibilities are read once at the start and used again in onAnimationEnd, so the end
     * step acts on the state the fade started from.
     */
    private void hideShowTitles() {
        Timber.tag("hideShowTitles").v(" Position " + position);
        int top = layTop.getVisibility();
        int play = imgPlay.getVisibility();

        // Playing with both icon and bar shown: the same fade-out animation is attached to both
        // views, so they disappear together.
        if (play == View.VISIBLE && isPlaying() && top == View.VISIBLE) {
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            imgPlay.setAnimation(animation);
            layTop.setAnimation(animation);
            layTop.startAnimation(animation);
            Timber.tag("hideShowTitles").v("Start Animation layTop imgPlay GONE ");
        } else if (top == View.VISIBLE) {
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            layTop.setAnimation(animation);
            layTop.startAnimation(animation);
            Timber.tag("hideShowTitles").v("Start Animation layTop GONE");
        } else {
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
            layTop.setAnimation(animation);
            layTop.startAnimation(animation);
            Timber.tag("hideShowTitles").v("Start Animation layTop VISIBLE");
        }
        // Views change visibility only when the fade ends, so they stay tappable and visible
        // during the animation.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Timber.tag("hideShowTitles").v("Start Animation");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // In this case the icon is also hidden; the next block then hides the bar, because
                // top was visible too.
                if (play == View.VISIBLE && isPlaying() && top == View.VISIBLE) {
                    imgPlay.setVisibility(View.GONE);
                    layTop.setVisibility(View.GONE);
                    cancelAnimHideShowTitles();
                    Timber.tag("hideShowTitles").v("Animation layTop imgPlay GONE");
                }

                if (top == View.VISIBLE) {
                    layTop.setVisibility(View.GONE);
                    cancelAnimHideShowTitles();
                    Timber.tag("hideShowTitles").v("Animation layTop GONE");
                } else {
                    layTop.setVisibility(View.VISIBLE);
                    cancelAnimHideShowTitles();
                    Timber.tag("hideShowTitles").v("Animation layTop VISIBLE");
                    startCountdownTimer();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Timber.tag("hideShowTitles").v("onAnimationRepeat");
            }
        });
    }

    /**
     * A post counts as video when its data type, user media type or contest file type contains
     * "video"; any one of them is enough. Null fields are skipped.
     */
    private Boolean getIsVideo() {
        Boolean isVideo = false;
        if (position >= 0) {
            if (results != null && results != null && results.getFormatted_data() != null) {
                if (results.getFormatted_data().getData_type() != null) {
                    if (results.getFormatted_data().getData_type().contains("video")) {
                        isVideo = true;
                    }
                }
                if (results.getFormatted_data().getUser_media_type() != null) {
                    if (results.getFormatted_data().getUser_media_type().contains("video")) {
                        isVideo = true;
                    }
                }
                if (results.getFormatted_data().getContestFileType() != null) {
                    if (results.getFormatted_data().getContestFileType().contains("video")) {
                        isVideo = true;
                    }
                }
            }
        }
        return isVideo;
    }

    /**
     * Reads the server's "total_likes". A total above the local count means the like was added,
     * anything else means it was removed. Example: local 4 and server 5 mark the post liked with
     * 5; local 5 and server 4 mark it unliked with 4. It then rebinds and posts a sticky EventLike
     * with the full post JSON so other pages update.
     */
    @Override
    public void onLikeSuccess(JSONObject result) {
        hideDialog();
        try {
            int likes = 0;
            if (results.getLike_count() != null) {
                likes = results.getLike_count();
            }

            // A JSON error leaves results unchanged and skips the rebind and the event.
            if (result.getInt("total_likes") > likes) {
                int count = result.getInt("total_likes");
                results.setLike_count(count);
                results.setIs_liked(true);
            } else {
                int count = result.getInt("total_likes");
                results.setIs_liked(false);
                results.setLike_count(count);
            }
            bindData(false);
            // The event carries the pager position and the full post so subscribers can match it
            // by activity id.
            EventLike eventLike = new EventLike();
            eventLike.setPosition(viewPagerPosition);
            eventLike.setLike_count(results.getLike_count());
            eventLike.setLiked(results.getIs_liked());
            eventLike.setData(new Gson().toJson(results));
            EventBus.getDefault().postSticky(eventLike);

            Timber.tag("LikeCount").v("\n %%%%%%%% \n FeedItemFragment Like Count From onLikeSuccess " + results.getLike_count() +
                    "\n ActivityId " + results.getActivity_id() +
                    " \n page type" + feed_type);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only closes the progress dialog; a rating response changes nothing on this page.
     */
    @Override
    public void onRatedResponseSuccess(@NonNull FeedModel feedModel) {
        hideDialog();
    }

    /**
     * Logs the failure text and closes any open progress dialog.
     */
    @Override
    public void onResponseFailure(String throwable) {
        Timber.tag("ERROR").e(throwable);
        hideDialog();
    }

    @Override
    public void onFeedSuccess(@NonNull FeedModel feedModel) {

    }

    @Override
    public void onRatingSuccess(Results results) {
        hideDialog();
    }

    @Override
    public void onPostSuccess(String result) {
    }

    /**
     * Flips the local following flag only when the response "message" is "success", ignoring case.
     * It then rebinds, broadcasts a sticky EventFollow carrying the updated post and marks the
     * profile as changed.
     */
    @Override
    public void onFollowSuccess(JSONObject response) {
        try {
            hideDialog();
            String status = response.getString("message");

            Boolean isFollowing = results.getFollowing();
            // Any other message leaves the flag unchanged; the dialog was already hidden above.
            if (status.equalsIgnoreCase("success")) {
                results.setFollowing(!isFollowing);
                bindData(false);
                EventFollow eventFollow = new EventFollow();
                eventFollow.setPosition(viewPagerPosition);
                eventFollow.setData(new Gson().toJson(results));
                EventBus.getDefault().postSticky(eventFollow);
                MyDreamMoviePref.setIsProfileChanged(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWinnerSuccess(WinnerModel feedModel) {

    }

    /**
     * Both progress hooks map to the base fragment's dialog; the message text is not shown.
     */
    @Override
    public void showProgress(String message) {
        super.showDialog();
    }

    @Override
    public void hideProgress() {
        super.hideDialog();
    }

    @Override
    public void retrofitError(String message) {
        hideDialog();
    }

    /**
     * Routes taps by view id. Like, share, follow and comment need a valid user and otherwise
     * redirect; back goes out as an EventBus string; the profile tap and the play icon act
     * directly.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mediaContainer: {
                onItemClick();
                break;
            }
            case R.id.backNavButton: {
                EventBus.getDefault().post("onBackClicked");
                break;
            }
            case R.id.layLike: {
                // The like view is updated before the request is sent, so the count changes at
                // once and onLikeSuccess later corrects it from the server total.
                if (isUserValid()) {
                    setLikeView();
                    presenter.likeFeed(results.getActivity_id(), MyDreamMoviePref.getUserId());
                } else {
                    redirectUser();
                }
                break;
            }
            // Sharing starts only after checkSelfPermission or the permission result confirms
            // storage access.
            case R.id.layShare: {
                if (isUserValid()) {
                    checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, STORAGE_PERMISSION_CODE);
                } else {
                    redirectUser();
                }
                break;
            }
            case R.id.const_profile_icon: {
                onProfileClick();
                break;
            }
            case R.id.txtFollow: {
                onFollow();
                break;
            }
            case R.id.imgPlay: {
                onVideoPlay();
                break;
            }
            case R.id.layComment: {
                onCommentClicked();
                break;
            }
        }
    }

    /**
     * Shows the expected state before the server answers. Example: not liked with 7 shows the
     * filled icon and 8; liked with 3 shows 2; liked with exactly 1 hides the counter.
     */
    private void setLikeView() {
        if (!results.getIs_liked()) {
            imgLike.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_like_positive));
            int likeCount = (results.getLike_count() != null ? results.getLike_count() : 0) + 1;
            this.likeCount.setText(likeCount + "");
        } else {
            imgLike.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_like_negative));
            if (results.getLike_count() != 1) {
                likeCount.setVisibility(View.VISIBLE);
                int likeCount = results.getLike_count() - 1;
                this.likeCount.setText(likeCount + "");
            } else {
                likeCount.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Logs a "share" analytics event for this screen and puts the activity id under the
     * "package_name" key when it is known.
     */
    private void setPageTracker(Results results, boolean isShared) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "FeedItem");
        bundle.putString("screen_class", "FeedItemFragment");
        if (results != null && results.getActivity_id() != null) {
            bundle.putString("package_name", results.getActivity_id().toString());
        }
        MyDreamMovieApplication.mFirebaseAnalytics.logEvent("share", bundle);
    }

    /**
     * Opens the comment sheet for this post with the pager position. A signed-out user is
     * redirected instead.
     */
    public void onCommentClicked() {
        Timber.v("clicked comment " + position);
        if (isUserValid()) {
            Integer activityId = results.getActivity_id();

            commentDialog = FragmentCommentDialog.newInstance(
                    getActivity(),
                    activityId, viewPagerPosition);
            commentDialog.setOnBottomDialogCloseListener(onBottomDialogCloseListener);

            commentDialog.show(getActivity().getSupportFragmentManager(), commentDialog.getTag());
        } else {
            redirectUser();
        }
    }

    /**
     * Called by the sheet when it closes; it dismisses the sheet and drops the reference.
     */
    private OnBottomDialogCloseListener onBottomDialogCloseListener = new OnBottomDialogCloseListener() {
        @Override
        public void OnBottomDialogCloseListener() {
            commentDialog.dismiss();
            commentDialog = null;
        }
    };


    /**
     * Opens the author's profile for every post type except "movie_update". Playback is paused and
     * the shared canPlay is cleared first, so no feed page plays while the profile is shown.
     */
    public void onProfileClick() {
        if (results.getUser() != null) {
            if (!results.getFormatted_data().getData_type().equalsIgnoreCase("movie_update")) {
                canPlay = false;
                pauseVideo();
                Intent i = new Intent(getActivity(), UserProfileActivity.class);
                i.putExtra("user_id", "" + results.getUser().getId());

                String userId = "" + results.getUser().getId();
                getActivity().startActivity(i);
            }
        }
    }

    /**
     * Shows a dialog and asks the presenter to follow or unfollow the author; onFollowSuccess or a
     * failure callback hides the dialog.
     */
    public void onFollow() {
        if (isUserValid()) {
            showDialog();
            String otherUserId = results.getUser().getId();
            presenter.followUser(otherUserId);
        } else {
            hideDialog();
            redirectUser();
        }
    }

    /**
     * Play-icon tap. When playing, it sets pauseClicked and pauses at the start of a fade-in,
     * leaving the play icon shown. Otherwise it clears pauseClicked, sets the shared canPlay and
     * plays at the start of a fade-out, then hides the icon.
     */
    public void onVideoPlay() {
        Animation animation;
        if (isPlaying()) {
            imgPlay.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_play_button2));
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
            imgPlay.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // pauseClicked stops onPlayerStateChanged from resuming playback when the
                    // player reaches READY again.
                    pauseClicked = true;
                    pauseVideo();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    imgPlay.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        } else {
            imgPlay.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_pause));
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            imgPlay.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // canPlay is static, so this resumes permission for every page; playVideo
                    // still starts only the current page.
                    pauseClicked = false;
                    canPlay = true;
                    playVideo();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    imgPlay.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }
    }

    /**
     * Loads the post image with Picasso and, once the bitmap arrives, saves it to a file and opens
     * a share chooser with the image and the shareable link. For text posts a link-only chooser is
     * opened right away as well.
     */
    public void onShareClicked() {
        target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                showDialog();
                setPageTracker(results, true);
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);

                share.putExtra(Intent.EXTRA_TEXT, results.getShareable_url());
                share.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                share.setType("image/*");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share images..."));
                hideDialog();
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                hideDialog();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                showDialog();
            }
        };

        // Contest posts share the image at their URL; other posts share their image field.
        showDialog();
        if (results.getData_type().equals("contest_update")) {
            Picasso.get().load(results.getFormatted_data().getUrl()).into(target);
        } else {
            Picasso.get().load(results.getFormatted_data().getImage()).into(target);
        }

        if (results.getFormatted_data().getContestFileType().equals("text")) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);

            sendIntent.setType("text/plain");
            // New-document flag on Lollipop and later, clear-when-task-reset flag before it, so
            // the chooser opens apart from this task.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            }
            sendIntent.putExtra(Intent.EXTRA_TEXT, results.getShareable_url());
            startActivity(Intent.createChooser(sendIntent, "Share link!"));
            hideDialog();
        }
    }

    /**
     * Registers for events on start; onStop unregisters, so only started pages get commands, and
     * sticky events are delivered again on each registration.
     */
    @Override
    public void onStart() {
        super.onStart();
        Timber.tag("LCycle").v("FeedItemFragment onStart " );
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            Timber.tag("EventBus").v("FeedItemFragment onStart register");
        }
    }

    /**
     * Resumes playback when allowed, then records the post as seen if more than 6000 ms of it is
     * buffered.
     */
    @Override
    public void onResume() {
        super.onResume();
        Timber.tag("LCycle").v("onResume " + position);
        if (canPlay) {
            playVideo();
        }

        if (player != null) {
            long positionfo = player.getBufferedPosition();
            if (positionfo > 6000) {
                Timber.tag("PLAYED_POSITION").v(" getBufferedPosition " + player.getBufferedPosition());
                setSeenVideos();
            }
        }
    }

    /**
     * Pauses without touching canPlay, so a later onResume resumes as before.
     */
    @Override
    public void onPause() {
        super.onPause();
        Timber.tag("LCycle").v("onPause " + position);
        pauseVideo();
    }

    /**
     * Pauses, stops the title timer and unregisters from the bus. Events posted while stopped are
     * missed, apart from the sticky ones replayed on the next onStart.
     */
    @Override
    public void onStop() {
        super.onStop();
        Timber.tag("LCycle").v("onStop Position " + current_page + "\n\n Viewpager Current position " + viewPagerPosition);

        pauseVideo();
        cancelCountDown();

        EventBus.getDefault().unregister(this);
        Timber.tag("EventBus").v("FeedItemFragment onStop");
    }

    /**
     * Releases the player and clears every cached pipeline object, so a later initVideoPlayer
     * builds everything from scratch.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.tag("LCycle").v("onDestroy " + position);
        Timber.tag("LCycle onDestroy").v(" ******* onDestroy *******" + position);
        releasePlayer();
        clearVideoResources();
    }

    /**
     * Releases the player again when detached; the fields are not cleared here.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        Timber.tag("LCycle").v("onDetach" + position);
        releasePlayer();
    }

    /**
     * Drops references only; releasing the player is done separately through releasePlayer.
     */
    private void clearVideoResources() {
        player = null;
        dataSourceFactory = null;
        bandwidthMeter = null;
        trackSelectionFactory = null;
        trackSelector = null;
        loadControl = null;
        trackSelectorParameters = null;
        playerBuilder = null;
        cacheDataSourceFactory = null;
        hlsMediaSource = null;
        mp4MediaSource = null;
        renderersFactory = null;
    }

    /**
     * Removes the given player view from its parent if it has one; a view without a parent is left
     * as is.
     */
    private void removeVideoView(PlayerView videoView) {
        Timber.v("VideoPlayerRecyclerView  removeVideoView ");
        ViewGroup parent = (ViewGroup) videoView.getParent();
        if (parent == null) {
            return;
        }

        int index = parent.indexOfChild(videoView);
        if (index >= 0) {
            parent.removeViewAt(index);
        }
    }

    /**
     * Frees the player when this page is more than 3 pages from the pager position. Example:
     * position 2 with pager 6 gives a distance of 4, so the player is stopped, released and all
     * cached objects are cleared.
     */
    private void releaseExoplayerLogic() {
        int diff = Math.abs(viewPagerPosition - position);
        if (diff > 3) {
            Timber.tag("clearVideoResources").v("\n Cleared Exoplayer \n  Fragment position " + position
                    + " \n viewpagerPosition " + viewPagerPosition +
                    " \n viewpagerPosition - position = diff : " + diff);
            if (player != null) {
                player.stop();
                player.release();
            }
            releasePlayer();
            clearVideoResources();
        }
    }

    /**
     * Releases the player but keeps the reference, so a later player != null check still passes.
     */
    public void releasePlayer() {
        Timber.v("VideoPlayerRecyclerView  releasePlayer");
        if (player != null) {
            Timber.v("VideoPlayerRecyclerView  releasePlayer videoPlayer!=null");
            player.release();
        }
    }


    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
        Timber.tag("videoPlayerState").v(" onTimelineChanged "
                + timeline.getPeriodCount());
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Timber.tag("videoPlayerState").v(" TrackGroupArray "
                + trackSelections.getAll());
        Timber.tag("videoPlayerState").v(" TrackGroupArray "
                + trackSelections.hashCode());
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Timber.tag("videoPlayerState").v(" onLoadingChanged "
                + isLoading);
    }

    /**
     * Shows the spinner while buffering. At the end it seeks to 0 and records the post as seen;
     * with playWhenReady still set the video restarts from the beginning. On IDLE it retries or
     * pauses through videoRetry and shows the thumbnail over a hidden player. On READY it reveals
     * the player and plays, unless play is blocked or the user paused.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Timber.tag("videoPlayerState").v(" onPlayerStateChanged "
                + playWhenReady);
        switch (playbackState) {
            case Player.STATE_BUFFERING: {
                Timber.tag("videoPlayerState").v("VideoPlayerRecyclerView onPlayerStateChanged : Buffering video.");
                video_progress.setVisibility(View.VISIBLE);
                break;
            }
            // Reaching the end counts as watched whatever the buffered amount.
            case Player.STATE_ENDED: {
                Timber.tag("videoPlayerState").v("VideoPlayerRecyclerView onPlayerStateChanged :Video ended.");
                Timber.tag("videoPlayerState").v("*********** \n " + videoUrl);
                video_progress.setVisibility(View.INVISIBLE);
                player.seekTo(0);
                setSeenVideos();
                Timber.tag("VideoStatus").v("STATE_ENDED current fragment position " + position);
                Timber.tag("VideoStatus").v("STATE_ENDED viewpager position " + viewPagerPosition);
                break;
            }

            // The thumbnail covers the page while the player is idle, for example after a stop or
            // a failed prepare.
            case Player.STATE_IDLE: {
                Timber.tag("videoPlayerState").v("VideoPlayerRecyclerView  onPlayerStateChanged :STATE_IDLE");
                Timber.tag("videoPlayerState").v(" *********** \n VideoPlayerRecyclerView  onPlayerStateChanged :STATE_IDLE POSTITION " + videoUrl);
                videoRetry();
                thumbnail.setVisibility(View.VISIBLE);
                playerView.setVisibility(View.GONE);

                break;
            }
            case Player.STATE_READY: {
                Timber.tag("videoPlayerState").v("VideoPlayerRecyclerView  onPlayerStateChanged : Ready to play.");

                // Both the shared canPlay and this page's pauseClicked gate the reveal; playVideo
                // still checks page and tab.
                if (canPlay && !pauseClicked) {
                    thumbnail.setVisibility(View.GONE);
                    playerView.setVisibility(View.VISIBLE);
                    playVideo();
                }

                video_progress.setVisibility(View.INVISIBLE);
                break;
            }
            default: {
                Timber.tag("videoPlayerState").v("VideoPlayerRecyclerView  onPlayerStateChanged : default");
                break;
            }
        }
    }

    /**
     * Retries the player only on the current page of the current tab while canPlay is set; other
     * pages keep playWhenReady false. Nothing happens while canPlay is false.
     */
    private void videoRetry() {
        if (canPlay) {
            if (position == viewPagerPosition
                    && current_page.equalsIgnoreCase(feed_type)) {
                Timber.tag("VIDEO_PLAYING").v(" **videoRetry** " +
                        "ActivityId " + results.getActivity_id() +
                        "\n ** current fragent position "
                        + position +
                        "\n  ** view pager position " + viewPagerPosition
                        + "\n ** Current Page Type " + current_page
                        + "\n ** FeedType Instence " + feed_type
                        + "\n ** FROM FEED  " + layoutType + " 1 -> with bottom margin(Feed, trending pages) "
                        + "\n ** getUserVisibleHint " + getUserVisibleHint()
                );
                player.retry();
            } else {
                Timber.tag("VIDEO_PLAYING").v("*** NOT PLAYING ***" + " **videoRetry** " +
                        " ActivityId " + results.getActivity_id() +
                        "\n ** current fragent position " + position
                        + "\n  ** view pager position "
                        + viewPagerPosition +
                        "\n ** Current Page Type " + current_page
                        + "\n ** FeedType Instence " + feed_type
                        + "\n ** FROM FEED  " + layoutType + " 1 -> with bottom margin(Feed, trending pages) "
                        + "\n ** getUserVisibleHint " + getUserVisibleHint()
                );
                player.setPlayWhenReady(false);
            }
        }
    }

    /**
     * Logs details and moves to the next fallback source for renderer, source and unexpected
     * errors. For decoder initialization failures it writes the codec name, or else the MIME type,
     * into the log. Other error types are only logged.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Timber.tag("onPlayerError").v(" VideoUrl " + videoUrl);
        Timber.tag("videoPlayerState").v("PLAYER ERROR  " + error.getMessage());
        if (error != null) {
            switch (error.type) {
                case ExoPlaybackException.TYPE_RENDERER: {
                    String message = "";
                    Exception e = error.getRendererException();

                    // A decoder failure is only described in the log; the fallback is the same as
                    // for other renderer errors.
                    if (e instanceof MediaCodecRenderer.DecoderInitializationException) {
                        // Special case for decoder initialization failures.
                        MediaCodecRenderer.DecoderInitializationException decoderInitializationException = (MediaCodecRenderer.DecoderInitializationException) e;
                        if (decoderInitializationException.codecInfo.name != null) {
                            message = "decoderInitializationException " + decoderInitializationException.codecInfo.name;
                        } else {
                            if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                                message = "decoderInitializationException";
                            } else if (decoderInitializationException.secureDecoderRequired) {
                                message = "decoderInitializationException " + decoderInitializationException.mimeType;
                            } else {
                                message = "decoderInitializationException " + decoderInitializationException.mimeType;
                            }
                        }
                    }
                    Timber.tag("onPlayerError").v(message);
                    Timber.tag("onPlayerError").v(" ExoPlaybackException.TYPE_RENDERER " + (error.getMessage() != null ? error.getMessage() : ""));
                    Timber.tag("videoPlayerState").v(" videoUrl PLAYER ERROR " + videoUrl);
                    onPlayErrorLogic();
                    break;
                }
                // Source errors, such as a failed download, move to the next fallback source.
                case ExoPlaybackException.TYPE_SOURCE: {
                    Timber.tag("onPlayerError").v(" ExoPlaybackException.TYPE_SOURCE " + (error.getMessage() != null ? error.getMessage() : ""));

                    IOException e = error.getSourceException();
                    boolean isSocketTimeOutException = e instanceof SocketTimeoutException;
                    onPlayErrorLogic();
                    break;
                }

                case ExoPlaybackException.TYPE_UNEXPECTED: {
                    RuntimeException unexpectedException = error.getUnexpectedException();
                    Timber.tag("onPlayerError").v(" ExoPlaybackException.TYPE_UNEXPECTED " + (unexpectedException != null ? unexpectedException.getMessage() : ""));
                    onPlayErrorLogic();
                    break;
                }
            }
        } else {
            Timber.tag("onPlayerError").v((error == null || error.getMessage() == null) ? "" : error.getMessage());
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Timber.tag("videoPlayerState").v(" "
                + reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters params) {
        Timber.tag("videoPlayerState").v(" speed "
                + params.speed);
        Timber.tag("videoPlayerState").v(" pitch "
                + params.pitch);
        Timber.tag("videoPlayerState").v(" skipSilence "
                + params.skipSilence);
    }


    /**
     * Pauses without stopping, so the buffer and position are kept; a missing player or one
     * already paused is left alone.
     */
    public void pauseVideo() {
        if (player != null) {
            Timber.tag("VideoStatus").v("Video Paused position " + position);
            Timber.tag("VideoStatus").v("Video Paused  view pager position " + viewPagerPosition);

            if (player.getPlayWhenReady()) {
                player.setPlayWhenReady(false);
            }
        }
    }

    /**
     * Starts playback only when this page is the pager's current page and belongs to the tab
     * shown, comparing types without regard to case. A missing player is built first through
     * initVideoPlayer. Any other page is paused. Exceptions are logged and not passed on.
     */
    public void playVideo() {
        Timber.tag("SelectedPage").v("Current Page " + current_page);
        if (position == viewPagerPosition
                && current_page.equalsIgnoreCase(feed_type)) {
            Timber.tag("VIDEO_PLAYING").v("*** SUCCESS PLAYING ***" + " " +
                    " \n ** ActivityId " + results.getActivity_id() +
                    "\n ** current fragent position "
                    + position +
                    "\n ** view pager position " + viewPagerPosition
                    + "\n ** Current Page Type " + current_page
                    + "\n ** FeedType Instence " + feed_type
                    + "\n ** Url  " + videoUrl
                    + "\n ** FROM FEED  " + layoutType + " 1 -> with bottom margin(Feed, trending pages) "
                    + "\n ** getUserVisibleHint " + getUserVisibleHint()
            );
            try {
                if (player != null) {
                    player.setPlayWhenReady(true);
                } else {
                    initVideoPlayer();
                    player.setPlayWhenReady(true);
                }
            } catch (IllegalStateException exception) {
                exception.printStackTrace();
                Timber.tag("VIDEO_PLAYING").v(videoUrl + " \n ***** \n " +
                        exception.getMessage()
                );
            } catch (Exception exception) {
                exception.printStackTrace();
                Timber.tag("VIDEO_PLAYING").v(videoUrl + " \n ***** \n " +
                        exception.getMessage()
                );
            }
        } else {
            Timber.tag("VIDEO_PLAYING").v("*** NOT PLAYING *** ActivityId "
                    + results.getActivity_id() +
                    "\n ** current fragent position "
                    + position +
                    "\n  ** view pager position "
                    + viewPagerPosition
                    + "\n ** Current Page Type " + current_page
                    + "\n ** FeedType Instence " + feed_type
                    + "\n ** Url  " + videoUrl
                    + "\n ** FROM FEED  " + layoutType + " 1 -> with bottom margin(Feed, trending pages) "
                    + "\n ** getUserVisibleHint " + getUserVisibleHint()
            );
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        }
    }

    /**
     * Returns the player's playback state, or 666 when there is no player, which equals none of
     * the Player.STATE_ values, so the READY and IDLE checks in onItemClick fail.
     */
    public Integer getVideoPlayerStatus() {
        if (player != null) {
            Timber.tag("videoPlayerState").v(" isPlaying "
                    + player.getPlaybackState());
            Timber.tag("videoPlayerState").v(" isPlaying "
                    + player.getPlayWhenReady());
            return player.getPlaybackState();
        }
        return 666;
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Timber.tag("videoPlayerState").v(" onShuffleModeEnabledChanged "
                + shuffleModeEnabled);
    }

    @Override
    public void onSeekProcessed() {
        Timber.tag("videoPlayerState").v(" onSeekProcessed ");
    }


    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        Timber.tag("addVideoListener").v(" onVideoSizeChanged " +
                " width " + width + " height " + height + " unappliedRotationDegrees "
                + unappliedRotationDegrees + " pixelWidthHeightRatio " + pixelWidthHeightRatio);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Timber.tag("addVideoListener").v(" onVideoSizeChanged " +
                " width " + width + " height " + height);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            Timber.tag("videoPlayerState").v(" onIsPlayingChanged   Active playback. ");
        } else {
            Timber.tag("videoPlayerState").v(" onIsPlayingChanged   Not playing  .");
        }
    }

    /**
     * Downloads the post's MP4 for sharing: the formatted video field if it holds an MP4,
     * otherwise the current videoUrl if that is an MP4. HLS-only posts get a toast instead. The
     * shareable link goes along to DownloadTask, and onDownloadComplete hides the processing
     * dialog.
     */
    private void shareVideo() {
        if (results.getFormatted_data().getVideo().contains(".mp4")) {
            showDialogWithText("processing");
            Timber.e("shareVideo: %s", results.getFormatted_data().getVideo());
            new DownloadTask(
                    false,
                    getActivity(),
                    results.getFormatted_data().getVideo(),
                    this,
                    results.getShareable_url()
            );
        } else if (videoUrl.contains(".mp4")) {
            showDialogWithText("processing");
            new DownloadTask(
                    false,
                    getActivity(),
                    videoUrl,
                    this,
                    results.getShareable_url()
            );
        } else {
            AbstractBaseFragment.showToast(((AppCompatActivity) requireActivity()), "You can't share this video");
        }
    }

    /**
     * Asks for the permission only when it is denied. Otherwise it fetches the watermark assets
     * and starts the video share at once.
     */
    public void checkPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_DENIED) {
            // Requesting the permission
            requestPermissions(new String[]{permission}, requestCode);

        } else {
            downloadWatermark();
            shareVideo();
        }
    }

    /**
     * Reacts only to this class's storage request code. A grant runs the same downloads as
     * checkPermission, and a denial or an empty result shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,
                permissions,
                grantResults);

        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadWatermark();
                shareVideo();
            } else {
                showToast(((AppCompatActivity) getActivity()), "You need to all permission to share video");
            }
        }
    }

    /**
     * Fetches the watermark video and logo through two DownloadTasks with no listener, so neither
     * reports completion here.
     */
    private void downloadWatermark() {
        new DownloadTask(true, getActivity(), Variables.watermark_video_url, null, "");
        new DownloadTask(true, getActivity(), Variables.watermark_logo_url, null, "");
    }


    /**
     * Closes the processing dialog when the video download finishes, whatever the result.
     */
    @Override
    public void onDownloadComplete(boolean result) {
        hideDialogWithText();
    }

    /**
     * Writes the bitmap as a PNG into the app's external pictures folder, named with the current
     * time so shares do not overwrite each other. It returns a FileProvider URI under the package
     * name plus ".provider", or null if writing fails.
     */
    Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 does not affect the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bmpUri;
    }

    /**
     * Renderers factory for MP4 playback that creates only a video renderer and the metadata
     * renderers. A player built with it has no audio or text renderer.
     */
    public class OptimizedRenderersFactory extends DefaultRenderersFactory {
        private final Context context;

        OptimizedRenderersFactory(Context context) {
            super(context);
            this.context = context;
        }

        /**
         * The video renderer is given 5000 ms to join and reports dropped frames to the listener
         * in batches of 50. The metadata renderers are added through the base class with mode 1 on
         * the event handler's looper.
         */
        @Override
        public Renderer[] createRenderers(final Handler eventHandler, VideoRendererEventListener videoRendererEventListener, AudioRendererEventListener audioRendererEventListener, TextOutput textRendererOutput, MetadataOutput metadataRendererOutput, @Nullable DrmSessionManager<FrameworkMediaCrypto> drmSessionManager) {
            ArrayList<Renderer> renderersList = new ArrayList<>();

            //video
            MediaCodecVideoRenderer videoRenderer = new MediaCodecVideoRenderer(
                    context,
                    MediaCodecSelector.DEFAULT,
                    5000,
                    eventHandler,
                    videoRendererEventListener,
                    50
            );
            renderersList.add(videoRenderer);

            //metadata
            buildMetadataRenderers(
                    context,
                    metadataRendererOutput,
                    eventHandler.getLooper(),
                    1,
                    renderersList
            );

            // Copies the list into an array sized to match, so only the renderers that were added
            // are returned.
            Renderer[] renderers = new Renderer[renderersList.size()];
            renderers = renderersList.toArray(renderers);
            return renderers;
        }
    }
}
