/*
 * Plays one feed video full-screen with ExoPlayer and shows its owner, like and comment counts,
 * tags and title in an overlay that fades out after a few seconds. The item comes either as JSON
 * in the launch intent (a Participant or a Results object) or, after a push notification, is
 * fetched by activity id in api(); both paths fill the same fields, then start the overlay
 * countdown and build the player. Taps all go through onClick: follow and like are sent through
 * the presenter, whose callbacks update whichever model is held, redraw the buttons and post
 * sticky EventBus events. The player is paused in onPause and onStop, resumed in onResume and
 * released in onDestroy, and releasePlayer saves its window and position for initializePlayer.
 */
package com.obveNix.Core.Feed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Discover.Model.Participant;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Feed.Model.WinnerModel;
import com.obveNix.Core.FeedNew.EventFollow;
import com.obveNix.Core.FeedNew.EventLike;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.Core.Splash.RedirectActivity;
import com.obveNix.Core.Toro.DownloadTask;
import com.obveNix.R;
import com.obveNix.Utils.DownloadUtil;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.helper.AbstractBaseActivity;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class FeedVideoActivityNew extends AbstractBaseActivity implements FeedActivityView, DownloadTask.DownloadInterface {
    /**
     * Request code passed to requestPermissions by checkPermission and matched in
     * onRequestPermissionsResult, so a grant result can be tied back to the share action.
     */
    private static final int STORAGE_PERMISSION_CODE = 101;
    /**
     * Static flag readable without an instance of this activity; this class only ever sets it to
     * true, on a tap of the comment layout, and nothing here resets it.
     */
    public static boolean isFeedVideoActivity = false;
    private static final String TAG = "FeedVideoActivityNew";
    /**
     * Public static handle to the comment-count label, assigned in onCreate; being static, it
     * points at the view of the most recently created instance.
     */
    public static TextView txt_tot_comment;
    /**
     * Overlay container that hideShowTitles fades in and out; it is looked up with findViewById in
     * onCreate instead of being bound by ButterKnife.
     */
    LinearLayout topLayout;
    @BindView(R.id.backNavButton)
    ImageView backNavButton;
    @BindView(R.id.clickView)
    FrameLayout clickView;
    @BindView(R.id.const_profile_icon)
    ConstraintLayout const_profile_icon;
    @BindView(R.id.created_date)
    AppCompatTextView createdDate;
    @BindView(R.id.layComment)
    LinearLayout feedCommentLinearLayout;
    @BindView(R.id.layLike)
    LinearLayout feedLikeLinearLayout;
    @BindView(R.id.feedNameTextView)
    AppCompatTextView feedNameTextView;
    @BindView(R.id.layShare)
    LinearLayout feedShareLinearLayout;
    @BindView(R.id.imgLike)
    ImageView imgLike;
    @BindView(R.id.imgPlay)
    ImageView imgPlay;
    @BindView(R.id.imgProfileSecond)
    CircularImageView imgProfile;
    @BindView(R.id.video_view)
    PlayerView playerView;
    /**
     * Built in initContent with this activity as its view; follow and like taps call it after
     * showDialog, and the matching callbacks below hide the dialog again.
     */
    private FeedActivityPresenter presenter;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;
    @BindView(R.id.progress_horizontal)
    ProgressBar progress_horizontal;
    /**
     * Built once in initializePlayer and kept so playVideo can prepare the player again with the
     * same source.
     */
    ProgressiveMediaSource mediaSource;
    @BindView(R.id.iv)
    ImageView thumbnail;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.txtFollow)
    TextView txtFollow;
    @BindView(R.id.txtTags)
    TextView txtTags;
    @BindView(R.id.likeCount)
    TextView txt_count_clap;
    @BindView(R.id.txtname)
    TextView txtname;
    @BindView(R.id.imgVerifiedIcon)
    AppCompatImageView verified_icon;
    /**
     * Null until initializePlayer builds it and null again after releasePlayer, so the lifecycle
     * methods and isPlaying check it before use.
     */
    private SimpleExoPlayer videoPlayer;
    private String videoUrl;
    /**
     * Liked state of the item, copied from the model in onCreate or api(); it picks the filled or
     * empty like icon.
     */
    boolean isLiked = false;
    /**
     * Whether the viewer follows the item's owner; decides between the follow and following labels
     * when the screen is filled.
     */
    boolean following = false;
    /**
     * Server id of the item; used for the detail fetch, the like request and the comment screen
     * extra.
     */
    int activityId;
    String userId;
    String createdTime;
    String shareableUrl;
    String profilePicUrl;
    String imageUrl = "";
    /**
     * Non-null only while a hide countdown is running; cancelCountDown nulls it so
     * startCountdownTimer can create a fresh one.
     */
    private CountDownTimer timerForTextVisibility;
    /**
     * Last overlay fade loaded by hideShowTitles; its listener decides the overlay's final
     * visibility.
     */
    Animation animation = null;
    int averageRating;
    int commentCount;
    /**
     * Item model when it came from the "data" extra or from api(); onLikeSuccess and
     * onFollowSuccess use it whenever participant is null.
     */
    Results results;
    String nickname;
    /**
     * Item model when the intent had no "data" extra; while non-null it takes priority over
     * results in the like and follow callbacks.
     */
    Participant participant;


    /**
     * Window index, position and play flag saved by releasePlayer and handed to the next
     * initializePlayer.
     */
    private int currentWindow = 0;
    private long playbackPosition = 0;
    private boolean playWhenReady = true;
    /**
     * Filled from the display size in initializePlayer: the screen width goes into
     * videoSurfaceDefaultHeight and the height into screenDefaultHeight.
     */
    private int videoSurfaceDefaultHeight = 0;
    private int screenDefaultHeight = 0;


    /**
     * resetVideoView shows the thumbnail only when this flag is true; nothing in this class sets
     * it.
     */
    private boolean isVideoViewAdded;

    /**
     * Hook of AbstractBaseActivity; creates the presenter, passing this activity as its view.
     */
    @Override
    protected void initContent() {
        presenter = new FeedActivityPresenterImpl(this);
    }

    /**
     * Binds the views, fills the overlay from one of three sources (push notification, "data"
     * extra or "participant" extra), starts the countdown and the player, then wires every
     * clickable view to onClick.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_video_new);
        System.out.println("@ENTER" + TAG);
        // Keeps the display awake for as long as this window is shown, so the screen does not dim
        // during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        backNavButton.setVisibility(View.VISIBLE);
        // Bound by hand because the field is static, which ButterKnife binding does not cover.
        txt_tot_comment = findViewById(R.id.commentCount);
        topLayout = findViewById(R.id.layTop);
        // Resets the stored clap value to 0 each time this screen is created.
        MyDreamMoviePref.setClap(0);
        // Push path: the intent extras are ignored and api() loads the item asynchronously, so the
        // countdown and player start only in its response callback.
        if (Variables.pushNotificationClicked) {
            activityId = Variables.activityId;
            api();
        } else {
            // With no extras at all, neither the overlay nor the player is set up, and the screen
            // shows only the layout defaults.
            if (getIntent().getExtras() != null) {
                if (getIntent().getStringExtra("url") != null) {
                    videoUrl = getIntent().getStringExtra("url");
                }
                Gson gson = new Gson();
                Log.e("VIDEO URL", "" + videoUrl);
                // The presence of a "data" extra picks the model: without it the item is read as a
                // Participant from the "participant" extra.
                if (getIntent().getStringExtra("data") == null) {
                    participant = gson.fromJson(getIntent().getStringExtra("participant"), Participant.class);
                    if (participant != null) {
                        if (participant.getFormatted_data() != null && !TextUtils.isEmpty(participant.getFormatted_data().getImage())) {
                            imageUrl = participant.getFormatted_data().getImage();
                        }
                        profilePicUrl = participant.getUser().getProfilePicUrlSmallThumbnail();
                        Glide.with(this).load(imageUrl).into(thumbnail);
                        activityId = participant.getActivityId();
                        userId = participant.getUser().getId();
                        nickname = participant.getUser().getNickname();
                        // Name fallback order is nickname, then "first last", then the item title;
                        // for example an empty nickname with first name Ana and last name Lee
                        // gives "Ana Lee".
                        if (TextUtils.isEmpty(nickname)) {
                            nickname = participant.getUser().getFirstName() + " " + participant.getUser().getLastName();
                        }
                        if (TextUtils.isEmpty(nickname)) {
                            nickname = participant.getFormatted_data().getTitle();
                        }
                        createdTime = participant.getCreated();
                        if (participant.getIs_liked() != null) {
                            isLiked = participant.getIs_liked();
                        }
                        if (participant.getFollowing() != null) {
                            following = participant.getFollowing();
                        }

                        shareableUrl = participant.getSharableUrl();
                        participant.getComments_count();
                        if (participant.getLike_count() != null) {
                            txt_count_clap.setText("" + participant.getLike_count());
                        }
                        try {
                            // If reading the count throws, commentCount keeps its previous value
                            // (0 on a fresh instance) and that is shown.
                            commentCount = participant.getComments_count();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        txt_tot_comment.setText("" + commentCount);

                        if (isLiked) {
                            imgLike.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_like_positive));
                        } else {
                            imgLike.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_like_negative));
                        }
                        if (following) {
                            txtFollow.setText(R.string.following_);
                            txtFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_tick), null, null, null);
                        } else {
                            txtFollow.setText(R.string.follow);
                            txtFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_plus_white), null, null, null);
                        }

                        if (!TextUtils.isEmpty(nickname)) {
                            txtname.setVisibility(View.VISIBLE);
                            txtname.setText(nickname);
                        } else {
                            txtname.setText("");
                            txtname.setVisibility(View.GONE);
                        }
                    }


                    // Hashtags are joined as "#" plus tag plus two spaces; for the list [fun, cat]
                    // the label reads "#fun  #cat  ". With no hashtags the label is hidden.
                    String tags = "";
                    if (participant != null && participant.getHashtags() != null && participant.getHashtags().size() > 0) {
                        for (String tag : participant.getHashtags()) {
                            tags = tags + "#" + tag + "  ";
                        }
                        if (!(TextUtils.isEmpty(tags))) {
                            txtTags.setText(tags);
                            txtTags.setVisibility(View.VISIBLE);
                        } else {
                            txtTags.setVisibility(View.GONE);
                        }
                    } else {
                        txtTags.setVisibility(View.GONE);
                    }
                    // In this path the title label shows the participant's text, while the results
                    // path below uses the formatted title.
                    if (participant != null && !TextUtils.isEmpty(participant.getText())) {
                        title.setText(participant.getText());
                        title.setVisibility(View.VISIBLE);
                    } else {
                        title.setVisibility(View.GONE);
                    }

                    // On the viewer's own item the follow button is hidden; otherwise the label
                    // and icon are set again from the following flag.
                    if (TextUtils.equals(MyDreamMoviePref.getUserId(), userId)) {
                        txtFollow.setVisibility(View.GONE);
                    } else if (following) {
                        txtFollow.setText(R.string.following_);
                        txtFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_tick), null, null, null);

                    } else {
                        txtFollow.setText(R.string.follow);
                        txtFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_plus_white), null, null, null);
                    }


                } else {
                    Log.e("NOT DATA", "NOT DATA");
                    // Results path: the extra must hold a Results JSON; the user and formatted
                    // data inside it are read without null checks.
                    results = gson.fromJson(getIntent().getStringExtra("data"), Results.class);
                    if (results.getFormatted_data() != null && !TextUtils.isEmpty(results.getFormatted_data().getImage())) {
                        imageUrl = results.getFormatted_data().getImage();
                    }
                    profilePicUrl = results.getUser().getProfile_pic_url();
                    Glide.with(this).load(imageUrl).into(thumbnail);
                    Timber.tag("FeedActivityNew").v("User Image " + profilePicUrl);
                    Glide.with(this).load(profilePicUrl).apply(new RequestOptions().placeholder(R.mipmap.ic_dk)).into(imgProfile);
                    activityId = results.getActivity_id();
                    userId = results.getUser().getId();
                    nickname = results.getUser().getNickname();
                    if (TextUtils.isEmpty(nickname)) {
                        nickname = results.getUser().getFirst_name() + " " + results.getUser().getLast_name();
                    }
                    if (TextUtils.isEmpty(nickname)) {
                        nickname = results.getFormatted_data().getTitle();
                    }
                    createdTime = results.getCreated();
                    if (results.getIs_liked() != null) {
                        isLiked = results.getIs_liked();
                    }

                    if (results.getFollowing() != null) {
                        following = results.getFollowing();
                    }
                    shareableUrl = results.getShareable_url();
                    if (results.getLike_count() != null) {
                        txt_count_clap.setText("" + results.getLike_count());
                    }
                    // A comment count of 0 leaves the label with whatever text the layout gives
                    // it.
                    if (results.getCommentCount() != 0) {
                        txt_tot_comment.setText("" + results.getCommentCount());
                    }
                    if (isLiked) {
                        imgLike.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_like_positive));
                    } else {
                        imgLike.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_like_negative));
                    }
                    if (following) {
                        txtFollow.setText(R.string.following_);
                        txtFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_tick), null, null, null);
                    } else {
                        txtFollow.setText(R.string.follow);
                        txtFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_plus_white), null, null, null);
                    }


                    if (!TextUtils.isEmpty(nickname)) {
                        txtname.setVisibility(View.VISIBLE);
                        txtname.setText(nickname);
                    } else {
                        txtname.setText("");
                        txtname.setVisibility(View.GONE);
                    }


                    String tags = "";
                    if (results.getHashtags() != null && results.getHashtags().size() > 0) {
                        for (String tag : results.getHashtags()) {
                            tags = tags + "#" + tag + "  ";
                        }
                        if (!(TextUtils.isEmpty(tags))) {
                            txtTags.setText(tags);
                            txtTags.setVisibility(View.VISIBLE);
                        } else {
                            txtTags.setVisibility(View.GONE);
                        }
                    } else {
                        txtTags.setVisibility(View.GONE);
                    }
                    String s = results.getFormatted_data().getTitle();
                    if (!(TextUtils.isEmpty(s))) {
                        title.setText(s);
                        title.setVisibility(View.VISIBLE);
                    } else {
                        title.setVisibility(View.GONE);
                    }
                    if (TextUtils.equals(MyDreamMoviePref.getUserId(), userId)) {
                        txtFollow.setVisibility(View.GONE);
                    } else if (following) {
                        txtFollow.setText(R.string.following_);
                        txtFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_tick), null, null, null);

                    } else {
                        txtFollow.setText(R.string.follow);
                        txtFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_plus_white), null, null, null);
                    }

                }

                // Countdown starts before the player, so the overlay is visible for about five
                // seconds from here before it fades.
                startCountdownTimer();
                // On API 23 and below the player is always built here. Above 23 it is built only
                // if none exists yet. onDestroy releases the player on every API level.
                if (Util.SDK_INT <= 23 || videoPlayer == null) {
                    initializePlayer();
                }

            }

        }
        // Shared tail for every path; in the push path it runs before the api() response, so
        // profilePicUrl, nickname and createdTime are still unset at this point.
        Timber.tag("FeedActivityNew").v(profilePicUrl);
        Glide.with(this).load(profilePicUrl).apply(new RequestOptions().placeholder(R.mipmap.ic_dk)).into(imgProfile);
        feedNameTextView.setText(nickname);
        // All clickable views share onClick, which tells them apart by view id.
        feedShareLinearLayout.setOnClickListener(this);
        feedNameTextView.setOnClickListener(this);
        backNavButton.setOnClickListener(this);
        feedCommentLinearLayout.setOnClickListener(this);
        feedLikeLinearLayout.setOnClickListener(this);
        imgProfile.setOnClickListener(this);
        txtFollow.setOnClickListener(this);
        txt_tot_comment.setOnClickListener(this);
        clickView.setOnClickListener(this);
        const_profile_icon.setOnClickListener(this);
        createdDate.setText(createdTime);
    }

    /**
     * Fetches the item by activityId with Retrofit's enqueue, whose callbacks run on the Android
     * main thread, so the response handler can touch views directly.
     */
    private void api() {
        Log.e("", "API");
        RetroClientService.getService().getRatedActivityDetails(activityId).enqueue(new Callback<Results>() {
            @Override
            public void onFailure(Call<Results> call, Throwable t) {
                // A failed request shows nothing to the user, and the countdown and player are not
                // started from this path.
                String message = "onFailure: " + t;
            }

            @Override
            public void onResponse(Call<Results> call, Response<Results> response) {
                // Every field the push path needs is filled only inside this branch; a
                // non-successful response skips straight to the countdown and player setup below.
                if (response.isSuccessful()) {

                    results = response.body();
                    Log.e("ON RESUME", "API RESPONSE");

                    profilePicUrl = response.body().getUser().getProfile_pic_url();
                    userId = response.body().getUser().getId();
                    nickname = response.body().getUser().getNickname();
                    createdTime = response.body().getCreated();
                    // Liked state is first taken from whether a clap model exists; the getIs_liked
                    // value further down replaces it whenever the server sends one.
                    isLiked = response.body().getClapModel() != null;

                    shareableUrl = response.body().getShareable_url();
                    if (response.body().getUser().getAccount_verified()) {
                        verified_icon.setVisibility(View.VISIBLE);
                    }

                    Glide.with(FeedVideoActivityNew.this)
                            .load(profilePicUrl)
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.ic_dk))
                            .into(imgProfile);
                    if (!TextUtils.isEmpty(nickname)) {
                        txtname.setVisibility(View.VISIBLE);
                        txtname.setText(nickname);
                    } else {
                        txtname.setText("");
                        txtname.setVisibility(View.GONE);
                    }

                    imageUrl = response.body().getFormatted_data().getImage();
                    videoUrl = response.body().getFormatted_data().getUrl();


                    String message = "onResponse: videoUrl" + videoUrl;
                    // The like-count label can be written up to three times below, and the last
                    // write wins; for example an average of 3.7 shows "3", a clap model with 5
                    // replaces it with "5", and a like_count of 12 finally shows "12".
                    averageRating = (int) response.body().getAverageRating();
                    commentCount = response.body().getCommentCount();

                    txt_count_clap.setText("" + averageRating);
                    txt_tot_comment.setText("" + commentCount);

                    if (response.body().getClapModel() == null) {
                        Log.e("CLAP NULL ------- ", "CLAP NULL");
                    } else {
                        Log.e("CLAP  ------- ", response.body().getUser().getNickname() + " ---- " + response.body().getClapModel().getClap());
                        imgLike.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_like_positive));
                        txt_count_clap.setText("" + response.body().getClapModel().getClap());
                    }
                    String tags = "";
                    // From here the response is read through the results field, which now holds
                    // the same body.
                    createdTime = results.getCreated();
                    if (results.getIs_liked() != null) {
                        isLiked = results.getIs_liked();
                    }

                    if (results.getFollowing() != null) {
                        following = results.getFollowing();
                    }
                    shareableUrl = results.getShareable_url();
                    if (results.getLike_count() != null) {
                        txt_count_clap.setText("" + results.getLike_count());
                    }
                    if (isLiked) {
                        imgLike.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_like_positive));
                    } else {
                        imgLike.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_like_negative));
                    }
                    if (TextUtils.equals(MyDreamMoviePref.getUserId(), userId)) {
                        txtFollow.setVisibility(View.GONE);
                    } else if (following) {
                        txtFollow.setText(R.string.following_);
                        txtFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_tick), null, null, null);
                    } else {
                        txtFollow.setText(R.string.follow);
                        txtFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_plus_white), null, null, null);
                    }


                    // Unlike the intent paths, there is no else branch here, so with no hashtags
                    // the tags label keeps its current visibility.
                    if (results.getHashtags() != null && results.getHashtags().size() > 0) {
                        for (String tag : results.getHashtags()) {
                            tags = tags + "#" + tag + "  ";
                        }
                        if (!(TextUtils.isEmpty(tags))) {
                            txtTags.setText(tags);
                            txtTags.setVisibility(View.VISIBLE);
                        } else {
                            txtTags.setVisibility(View.GONE);
                        }
                    }

                    String s = results.getFormatted_data().getTitle();
                    if (!(TextUtils.isEmpty(s))) {
                        title.setText(s);
                        title.setVisibility(View.VISIBLE);
                    } else {
                        title.setVisibility(View.GONE);
                    }


                }

                // Runs for any response; when the request did not succeed videoUrl is still null,
                // so initializePlayer returns without building a player.
                startCountdownTimer();
                if (Util.SDK_INT <= 23 || videoPlayer == null) {
                    initializePlayer();
                }
            }
        });
    }

    /**
     * Presenter hooks left empty; the progress dialog is shown and hidden directly around each
     * presenter call.
     */
    @Override
    public void showProgress(String tag) {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * The system back key goes through the same deep-link handling as the on-screen back button.
     */
    @Override
    public void onBackPressed() {
        onbackClicked();
    }

    /**
     * Clears the overlay's attached animation once a fade has ended, so the next fade starts from
     * a clean view.
     */
    private void cancelAnimHideShowTitles() {
        Timber.tag("hideShowTitles").v("cancelAnimHideShowTitles");
        topLayout.setAnimation(null);
    }

    /**
     * Stops and drops the running countdown; startCountdownTimer creates a new timer only when
     * this field is null.
     */
    private void cancelCountDown() {

        if (timerForTextVisibility != null) {
            timerForTextVisibility.cancel();
            timerForTextVisibility = null;
        }


    }

    /**
     * Dispatches taps by view id; follow, share, like and both comment targets need a valid user
     * and otherwise call redirectUser.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.const_profile_icon:
            case R.id.feedNameTextView:
            case R.id.imgProfileSecond:
                // Opening the owner's profile finishes this screen, so going back from the profile
                // does not return here.
                Intent intent = new Intent(this, UserProfileActivity.class);
                intent.putExtra("user_id", "" + userId);
                startActivity(intent);
                finish();
                break;
            case R.id.txtFollow:
                if (isUserValid()) {
                    // The dialog stays up until the presenter answers through onFollowSuccess,
                    // onResponseFailure or retrofitError, each of which hides it.
                    showDialog();
                    presenter.followUser(userId);
                } else {
                    redirectUser();
                }
                break;
            case R.id.backNavButton:
                onbackClicked();
                break;
            case R.id.layShare:
                if (isUserValid()) {
                    // Share needs storage write permission first; checkPermission either shares at
                    // once or waits for the permission result.
                    checkPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, STORAGE_PERMISSION_CODE);
                } else {
                    redirectUser();
                }

                break;
            case R.id.layLike:
                if (isUserValid()) {
                    showDialog();
                    presenter.likeFeed(activityId, MyDreamMoviePref.getUserId());
                } else {
                    redirectUser();
                }
                break;
            // The count label opens the same comment screen as the comment layout, but only the
            // layout tap sets isFeedVideoActivity.
            case R.id.commentCount:
                if (isUserValid()) {
                    Intent comment = new Intent(this, CommentActivity.class);
                    comment.putExtra("activityId", String.valueOf(activityId));
                    comment.putExtra("from", 1);
                    startActivity(comment);
                } else {
                    redirectUser();
                }

                break;
            case R.id.layComment:
                if (isUserValid()) {
                    isFeedVideoActivity = true;
                    Intent comment1 = new Intent(this, CommentActivity.class);
                    comment1.putExtra("activityId", String.valueOf(activityId));
                    comment1.putExtra("from", 1);
                    startActivity(comment1);
                } else {
                    redirectUser();
                }
                break;
            // A tap on the video area restarts or arms the overlay countdown and toggles play or
            // pause.
            case R.id.clickView:
                startCountdownTimer();
                playPauseAnimation();
                break;


        }
    }

    /**
     * When the home screen is already visible this screen just closes; after a deep link it starts
     * HomeActivity in a new task and clears the flag, so a second back press only finishes.
     */
    private void onbackClicked() {
        if (RedirectActivity.isHomeVisible) {

            finish();

        } else {
            if (RedirectActivity.isDeepLink) {

                RedirectActivity.isDeepLink = false;
                Intent intent = new Intent(this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            } else {
                finish();
            }

        }

    }

    /**
     * Requests the permission only when it is currently denied; otherwise the share starts
     * immediately, and a granted request reaches shareVideo through onRequestPermissionsResult.
     */
    public void checkPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        } else {
            shareVideo();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // On Android, grantResults is empty when the request is interrupted, so the length
            // check keeps that case on the refusal branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareVideo();
            } else {
                showToast(this, "You need to all permission to share video");
            }
        }
    }

    /**
     * Counts as playing only when the player is READY and set to play, so a buffering or paused
     * player returns false, as does a missing player.
     */
    public boolean isPlaying() {
        try {
            if (videoPlayer != null) {
                Timber.tag("VideoPlayerSatate").v(" isPlaying " + videoPlayer.getPlaybackState());
                return videoPlayer.getPlaybackState() == SimpleExoPlayer.STATE_READY && videoPlayer.getPlayWhenReady();
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            return true;
        }
    }

    /**
     * With the overlay visible, arms a single five-second timer (the one-second ticks do nothing)
     * whose end fades the overlay out; a tap while a timer is already running does not restart it,
     * so taps at 0 s and 3 s still hide it at 5 s. With the overlay hidden, it fades the overlay
     * back in at once.
     */
    public void startCountdownTimer() {


        if (topLayout.getVisibility() == View.VISIBLE) {
            if (timerForTextVisibility == null)
                timerForTextVisibility = new CountDownTimer(5000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        Timber.tag("CountDown").v("Finish");
                        cancelCountDown();
                        hideShowTitles();
                    }
                }.start();
        } else {
            Timber.tag("CountDown").v("Not Starting ");
            cancelCountDown();
            hideShowTitles();
        }

    }

    /**
     * Reads the overlay visibility before animating and keeps it for the end callback, because the
     * view's visibility changes only after the fade finishes.
     */
    private void hideShowTitles() {

        int visibility = topLayout.getVisibility();

        // Whether or not the video is playing, a visible overlay gets the same fade-out; only a
        // hidden overlay gets the fade-in.
        if (isPlaying() && visibility == View.VISIBLE) {
            animation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
            topLayout.setAnimation(animation);
            topLayout.startAnimation(animation);
            Timber.tag("hideShowTitles").v("Start Animation layTop imgPlay GONE ");
        } else {
            if (visibility == View.VISIBLE) {
                animation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
                topLayout.setAnimation(animation);
                topLayout.startAnimation(animation);
                Timber.tag("hideShowTitles").v("Start Animation layTop GONE");
            } else {
                animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
                topLayout.setAnimation(animation);
                topLayout.startAnimation(animation);
                Timber.tag("hideShowTitles").v("Start Animation layTop VISIBLE");
            }

        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Timber.tag("hideShowTitles").v("Start Animation");

            }

            // A faded-out overlay becomes GONE; a faded-in overlay becomes VISIBLE and arms a new
            // countdown, so it hides itself again about five seconds later.
            @Override
            public void onAnimationEnd(Animation animation) {
                if (isPlaying() && visibility == View.VISIBLE) {
                    topLayout.setVisibility(View.GONE);
                    cancelAnimHideShowTitles();
                    Timber.tag("hideShowTitles").v("Animation layTop imgPlay GONE");

                }
                if (visibility == View.VISIBLE) {
                    topLayout.setVisibility(View.GONE);
                    cancelAnimHideShowTitles();
                    Timber.tag("hideShowTitles").v("Animation layTop GONE");

                } else {
                    topLayout.setVisibility(View.VISIBLE);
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

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Playback resumes on return to the foreground; the player object is kept across pause and
     * stop and released only in onDestroy.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Pausing only clears play-when-ready, so the buffered media and position survive until the
     * screen comes back.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (videoPlayer != null) {
            videoPlayer.setPlayWhenReady(false);
        }

    }

    @Override
    public void onStop() {
        super.onStop();

        if (videoPlayer != null) {
            videoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released here on every API level.
        releasePlayer();

    }

    @Override
    public void onFeedSuccess(FeedModel model) {
    }

    @Override
    public void onRatedResponseSuccess(FeedModel model) {
    }

    @Override
    public void onWinnerSuccess(WinnerModel model) {
        hideDialog();
    }

    /**
     * Posts the rated item on the default EventBus and shows its average rating truncated to an
     * int, so 4.6 is shown as "4".
     */
    @Override
    public void onRatingSuccess(Results results) {
        EventBus.getDefault().post(results);
        isLiked = true;
        txt_count_clap.setText("" + (int) results.getAverageRating());
        Log.e("RATING MODEL", new Gson().toJson(results.getAverageRating()));
    }

    /**
     * Decides liked or unliked by comparing the server's total_likes with the held like count; for
     * example a held 10 and a returned 11 marks the item liked and shows 11, while a returned 10
     * or lower marks it unliked. An equal count also counts as unliked.
     */
    @Override
    public void onLikeSuccess(JSONObject jsonObject) {
        try {
            EventLike eventLike = new EventLike();
            if (participant != null) {
                int count = participant.getLike_count() != null ? participant.getLike_count() : 0;
                if (jsonObject.getInt("total_likes") > count) {
                    count = jsonObject.getInt("total_likes");
                    participant.setLike_count(count);
                    participant.setIs_liked(true);
                } else {
                    count = jsonObject.getInt("total_likes");
                    participant.setIs_liked(false);
                    participant.setLike_count(count);
                }

                if (participant.getIs_liked()) {
                    imgLike.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_like_positive));
                } else {
                    imgLike.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_like_negative));
                }
                txt_count_clap.setText("" + count);

                // The updated model is posted as a sticky event, so a subscriber that registers
                // later still receives this latest like state.
                EventLike eventLike2 = new EventLike();
                eventLike2.setType("update_like_r");
                eventLike2.setData(new Gson().toJson(participant));
                eventLike2.setLiked(participant.getIs_liked());
                eventLike2.setLike_count(participant.getLike_count());
                EventBus.getDefault().postSticky(eventLike2);
            } else {
                // Push and "data" paths keep their model in results, so this branch runs whenever
                // no participant was passed.
                int count = results.getLike_count() != null ? results.getLike_count() : 0;
                if (jsonObject.getInt("total_likes") > count) {
                    count = jsonObject.getInt("total_likes");
                    results.setLike_count(count);
                    results.setIs_liked(true);

                } else {
                    count = jsonObject.getInt("total_likes");
                    results.setIs_liked(false);
                    results.setLike_count(count);
                }

                if (results.getIs_liked()) {
                    imgLike.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_like_positive));
                } else {
                    imgLike.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_like_negative));
                }
                txt_count_clap.setText("" + count);

                EventLike eventLike1 = new EventLike();
                eventLike1.setType("update_like_r");
                eventLike1.setData(new Gson().toJson(results));
                eventLike1.setLiked(results.getIs_liked());
                eventLike1.setLike_count(results.getLike_count());
                EventBus.getDefault().postSticky(eventLike1);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        hideDialog();
    }

    /**
     * Flips the follow state only when the server message equals "success" in any letter case; any
     * other message keeps the model's current state, and the button is redrawn from it either way.
     */
    @Override
    public void onFollowSuccess(JSONObject jsonObject) {
        try {
            EventFollow eventFollow = new EventFollow();
            boolean isFollowing = false;
            String user = jsonObject.getString("message");
            if (participant != null) {
                // A null getFollowing() value from the model counts as not following.
                isFollowing = Boolean.TRUE.equals(participant.getFollowing());

                if (user.equalsIgnoreCase("success")) {
                    isFollowing = !isFollowing;
                    participant.setFollowing(isFollowing);

                    // The event type tells subscribers which model the JSON holds:
                    // "update_follow_p" for a participant and "update_follow_r" for a results
                    // object.
                    eventFollow.setType("update_follow_p");
                    eventFollow.setData(new Gson().toJson(participant));
                    eventFollow.setFollowing(isFollowing);
                    EventBus.getDefault().postSticky(eventFollow);
                }
            } else {
                isFollowing = Boolean.TRUE.equals(results.getFollowing());
                if (user.equalsIgnoreCase("success")) {
                    isFollowing = !isFollowing;
                    results.setFollowing(isFollowing);
                    eventFollow.setType("update_follow_r");
                    eventFollow.setData(new Gson().toJson(results));
                    eventFollow.setFollowing(isFollowing);
                    EventBus.getDefault().postSticky(eventFollow);
                }
            }

            if (isFollowing) {
                txtFollow.setText(R.string.following_);
                txtFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_tick), null, null, null);
            } else {


                txtFollow.setText(R.string.follow);
                txtFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_plus_white), null, null, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        hideDialog();
    }

    /**
     * The remaining presenter callbacks only close the progress dialog opened before the request.
     */
    @Override
    public void onPostSuccess(String string) {
        hideDialog();
    }

    @Override
    public void onResponseFailure(String string) {
        hideDialog();
    }

    @Override
    public void retrofitError(String string) {
        hideDialog();
    }

    /**
     * Builds the player at most once per instance and only when a video URL is known; a call with
     * an existing player or a null URL does nothing.
     */
    private void initializePlayer() {
        Log.e("Rotation", "init");
        if (videoPlayer == null && videoUrl != null) {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            videoSurfaceDefaultHeight = size.x;
            screenDefaultHeight = size.y;
            if (playerView == null) {
                // Falls back to a new, unattached PlayerView only when the bound view is missing.
                playerView = new PlayerView(this);
            }
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
            videoPlayer = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector());
            playerView.setPlayer(videoPlayer);


            Uri uri = Uri.parse(videoUrl);


            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "obvenix"));


            // Media is read through the cache from DownloadUtil, so data already stored there is
            // read from the cache instead of fetched again.
            CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(DownloadUtil.getCache(this), dataSourceFactory);
            // This is the MediaSource representing the media to be played.
            mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri);


            videoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            videoPlayer.setPlayWhenReady(playWhenReady);
            videoPlayer.seekTo(currentWindow, playbackPosition);
            videoPlayer.prepare(mediaSource, true, false);
            videoPlayer.setPlayWhenReady(true);

            videoPlayer.addListener(new Player.EventListener() {
                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }


                @Override
                public void onPlayerError(ExoPlaybackException error) {

                }

                @Override
                public void onPositionDiscontinuity(int reason) {

                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {

                }

                @Override
                public void onSeekProcessed() {

                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                }

                // Playback state drives the views: while buffering the thumbnail and progress bar
                // are shown, and once ready the player view takes over and the thumbnail is made
                // invisible.
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    Timber.v("VideoPlayerRecyclerView onPlayerStateChanged " + playbackState);
                    switch (playbackState) {
                        case Player.STATE_BUFFERING:
                            Timber.v("VideoPlayerRecyclerView onPlayerStateChanged : Buffering video.");
                            thumbnail.setVisibility(View.VISIBLE);
                            progress_horizontal.setVisibility(View.VISIBLE);

                            break;
                        // After the end the player seeks back to 0, and since play-when-ready is
                        // still set, the video starts over and loops.
                        case Player.STATE_ENDED:
                            Timber.v("VideoPlayerRecyclerView onPlayerStateChanged :Video ended.");
                            progress_horizontal.setVisibility(View.GONE);
                            videoPlayer.seekTo(0);
                            break;
                        case Player.STATE_IDLE:
                            Timber.v("VideoPlayerRecyclerView  onPlayerStateChanged :STATE_IDLE");
                            break;
                        case Player.STATE_READY:
                            Timber.v("VideoPlayerRecyclerView  onPlayerStateChanged : Ready to play.");
                            progress_horizontal.setVisibility(View.GONE);
                            playerView.requestFocus();
                            playerView.setVisibility(View.VISIBLE);
                            playerView.setAlpha(1);
                            // INVISIBLE instead of GONE keeps the thumbnail's space in the layout
                            // while the video is shown.
                            thumbnail.setVisibility(View.INVISIBLE);

                            break;
                        default:
                            Timber.v("VideoPlayerRecyclerView  onPlayerStateChanged : default");
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onDownloadComplete(boolean result) {
        hideDialogWithText();
    }

    /**
     * Saves position, window and play flag before releasing, then nulls the player so a later
     * initializePlayer builds a new one.
     */
    private void releasePlayer() {
        if (videoPlayer != null) {
            playbackPosition = videoPlayer.getCurrentPosition();
            currentWindow = videoPlayer.getCurrentWindowIndex();
            playWhenReady = videoPlayer.getPlayWhenReady();
            videoPlayer.release();
            videoPlayer = null;
        }
    }


    /**
     * Sharing is offered only for URLs that contain ".mp4", such as a path ending in clip.mp4 with
     * a query string; the download task gets this activity as its callback and reports through
     * onDownloadComplete.
     */
    private void shareVideo() {

        if (videoUrl != null && videoUrl.contains(".mp4")) {
            showDialogWithText("processing");
            DownloadTask downloadTask = new DownloadTask(false, FeedVideoActivityNew.this, videoUrl, FeedVideoActivityNew.this, shareableUrl);
        } else {
            showToast(this, "You can't share this video");
        }

    }


    /**
     * The icon is picked before the toggle: a playing video shows the pause icon and is then
     * paused by videoResumePause, a paused one shows the play icon and is resumed. The icon is
     * hidden when its animation ends.
     */
    private void playPauseAnimation() {
        imgPlay.setVisibility(View.VISIBLE);
        if (isPlaying()) {
            imgPlay.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_pause_vdo));
        } else {
            imgPlay.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_play_button2));
        }

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.play_hide);
        imgPlay.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imgPlay.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        videoResumePause();

    }

    /**
     * Brings the thumbnail back over the video area, but only when isVideoViewAdded is true.
     */
    private void resetVideoView() {

        if (isVideoViewAdded) {
            thumbnail.setVisibility(View.VISIBLE);
        }
    }

    private void stopVideo() {
        if (isPlaying()) {
            videoPlayer.stop();
            resetVideoView();
        }
    }

    /**
     * Returns early when already playing or without a player view; otherwise it prepares the
     * stored media source again and leaves the view invisible until the READY state makes it
     * visible.
     */
    public void playVideo() {
        if (isPlaying()) return;
        if (playerView == null) return;

        playerView.setVisibility(View.INVISIBLE);
        playerView.setPlayer(videoPlayer);

        String message = "playVideo: " + isPlaying();
        if (videoUrl != null) {
            videoPlayer.prepare(mediaSource);
            videoPlayer.setPlayWhenReady(true);
        }
    }


    @SuppressLint("InlinedApi")
    private void hideSystemUi() {

    }

    /**
     * Only two states act: IDLE reloads the thumbnail and prepares playback again, and READY
     * toggles play-when-ready. BUFFERING and ENDED are ignored, as is a call with no player.
     */
    public void videoResumePause() {

        Timber.v("VideoPlayerRecyclerView  videoResumePause int position");
        if (videoPlayer != null) {
            int playbackState = videoPlayer.getPlaybackState();
            switch (playbackState) {
                case Player.STATE_IDLE:
                    Timber.tag("Video Player State").v("STATE_IDLE");
                    stopVideo();
                    Glide.with(getApplicationContext()).load(imageUrl).into(thumbnail);
                    playVideo();
                    break;
                case Player.STATE_READY:
                    Timber.tag("Video Player State").v("STATE_READY");
                    if (isPlaying()) {
                        Timber.v("VideoPlayerRecyclerView" + " isPlaying true  video paused");
                        videoPlayer.setPlayWhenReady(false);
                    } else {
                        Timber.v("VideoPlayerRecyclerView" + "  isPlaying false  video resumed");
                        videoPlayer.setPlayWhenReady(true);

                    }
                    break;
            }
        }
    }


}
