/*
 * Plays one video post full screen with ExoPlayer, together with the author's avatar, nickname,
 * creation date and like, comment, share and profile actions. onCreateView reads the video URL and
 * a JSON record from the fragment arguments, parses the record with Gson into fields, and loads
 * the avatar with Glide. The player is built in onResume only when none exists, and released in
 * onPause after saving its window, position and play flag. The next onResume therefore resumes at
 * the same point. A like goes through the presenter, and its success callback posts the returned
 * Results on the EventBus and updates the icon.
 */
package com.obveNix.swipe;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Discover.Model.Participant;
import com.obveNix.Core.Feed.CommentActivity;
import com.obveNix.Core.Feed.FeedActivityPresenter;
import com.obveNix.Core.Feed.FeedActivityPresenterImpl;
import com.obveNix.Core.Feed.FeedActivityView;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.RateModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Feed.Model.WinnerModel;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.R;
import com.obveNix.Utils.DownloadUtil;
import com.obveNix.helper.AbstractBaseFragment;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class VideoViewFragment extends AbstractBaseFragment implements
        FeedActivityView

{
    @BindView(R.id.video_view)
    PlayerView playerView;
    @BindView(R.id.imgProfile)
    CircularImageView feedProfileImageView;
    @BindView(R.id.feedNameTextView)
    AppCompatTextView feedNameTextView;
    @BindView(R.id.feedLikeImageView)
    ImageView feedLikeImageView;
    @BindView(R.id.feedLikeLinearLayout)
    LinearLayout feedLikeLinearLayout;
    @BindView(R.id.feedCommentLinearLayout)
    LinearLayout feedCommentLinearLayout;
    @BindView(R.id.feedShareLinearLayout)
    LinearLayout feedShareLinearLayout;
    /**
     * Set from whichever record shape the arguments carry; Glide loads it into the avatar.
     */
    String profilePicUrl;
    @BindView(R.id.backButton)
    AppCompatImageView backButton;
    @BindView(R.id.created_date)
    AppCompatTextView createdDate;
    String nickname;
    boolean liked;
    int activityId;
    /**
     * Read from the "url" argument; initializePlayer parses it into the media URI.
     */
    private String videoUrl;
    String userId;
    String shareUrl;
    String createdAt;

    private SimpleExoPlayer player;
    /**
     * Saved playback state: the initial 0, 0 and true make the first start begin at the start of
     * the first window and play as soon as it is ready.
     */
    private int currentWindow = 0;
    private long playbackPosition = 0;
    private boolean playWhenReady = true;
    private FeedActivityPresenter presenter;

    @Override
    protected void initViews2() {
        // Registers this fragment as the presenter's view, so rating replies arrive at the
        // callbacks below; onClick's like branch needs this field set.
        presenter = new FeedActivityPresenterImpl(this);
    }

    @Override
    public void onClick(View view) {
        // Taps from the views registered in onCreateView dispatch here by id; unmatched ids do
        // nothing.
        switch (view.getId()) {
            case R.id.backButton:
                getActivity().onBackPressed();
                break;
            case R.id.feedLikeLinearLayout:
                // Like and comment run only when isUserValid() holds; otherwise redirectUser() is
                // called.
                if (isUserValid())
                    presenter.rateFeed(new RateModel(activityId, "1"));
                else
                    redirectUser();
                break;
            case R.id.feedCommentLinearLayout:
                if (isUserValid()) {
                    Intent intent = new Intent(getActivity(), CommentActivity.class);
                    // The activity id is sent as text, e.g. 42 becomes "42".
                    intent.putExtra("activityId", String.valueOf(activityId));
                    startActivity(intent);
                } else
                    redirectUser();
                break;
            case R.id.feedShareLinearLayout:
                // Hands shareUrl as plain text to any app that accepts ACTION_SEND.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                break;
            // Nickname and avatar taps share the profile branch through fall-through; a null
            // userId is sent as "null".
            case R.id.feedNameTextView:
            case R.id.imgProfile:
                Intent intent = new Intent(getActivity(), UserProfileActivity.class);
                intent.putExtra("user_id", "" + userId);
                startActivity(intent);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_feed_video_new, container, false);
        ButterKnife.bind(this, v);
        if (getArguments() != null) {
            videoUrl = getArguments().getString("url");
            Gson gson = new Gson();
            // Without a "data" string the "participant" string is parsed instead; one of the two
            // must be present for the getters below to have an object.
            if (getArguments().getString("data") == null) {

                Participant participant = gson.fromJson(getArguments().getString("participant"), Participant.class);
                activityId = participant.getActivityId();
                profilePicUrl = participant.getUser().getProfilePicUrl();
                userId = participant.getUser().getId();
                nickname = participant.getUser().getNickname();
                createdAt = participant.getCreated();
                liked = participant.getMyRating() != null;
                shareUrl = participant.getSharableUrl();
            } else {
                Results results = gson.fromJson(getArguments().getString("data"), Results.class);
                profilePicUrl = results.getUser().getProfile_pic_url();
                activityId = results.getActivity_id();
                userId = results.getUser().getId();
                nickname = results.getUser().getNickname();
                createdAt = results.getCreated();
                liked = results.getRateModel() != null;
                shareUrl = results.getShareable_url();
            }
        }
        // Glide ties the request to this fragment's lifecycle and shows the placeholder while
        // loading or when profilePicUrl is null.
        Glide.with(this).load(profilePicUrl).apply(new RequestOptions().placeholder(R.mipmap.ic_dk)).into(feedProfileImageView);
        feedNameTextView.setText(nickname);
        feedShareLinearLayout.setOnClickListener(this);
        feedNameTextView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        feedLikeLinearLayout.setOnClickListener(this);
        feedCommentLinearLayout.setOnClickListener(this);
        feedProfileImageView.setOnClickListener(this);
        // A null createdAt, when no arguments were given, leaves the date view empty.
        createdDate.setText(createdAt);
        return v;
    }


    private void initializePlayer() {

        // Each call builds a fresh player, so it must only run when no player exists; onResume
        // checks that.
        player = ExoPlayerFactory.newSimpleInstance(getContext(), new DefaultTrackSelector());
        playerView.setPlayer(player);
        Uri uri = Uri.parse(videoUrl);
        // Network reads send a user agent built from the app context and the name "obvenix".
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getActivity(), Util.getUserAgent(getContext(), "obvenix"));
        // The cache-backed factory serves bytes from the cache returned by DownloadUtil.getCache
        // and fetches from the network factory on a miss.
        CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(DownloadUtil.getCache(getActivity()), dataSourceFactory);
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(uri);
        // Play flag and seek are applied before prepare, and prepare is called with resetPosition
        // false, so the saved position survives; passing true would restart at the default
        // position.
        player.setPlayWhenReady(playWhenReady);
        player.seekTo(currentWindow, playbackPosition);
        player.prepare(mediaSource, false, false);

    }

    private void releasePlayer() {
        if (player != null) {
            // Position, window and play flag are read before release, since a released player can
            // no longer report them; onResume's next initializePlayer restores them.
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            // Nulling the field lets onResume detect that a new player is needed.
            player = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is released on every pause, so playback and its resources never outlive the
        // visible fragment.
        releasePlayer();
    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onLikeSuccess(JSONObject object) {

    }

    @Override
    public void onRatingSuccess(Results results) {
        // Posts the returned Results to the default EventBus for any subscriber of that type.
        EventBus.getDefault().post(results);
        liked = true;
        if (liked) {
            // A null tint list shows the drawable's own colours for the liked state; white tint
            // marks the unliked state.
            ImageViewCompat.setImageTintList(feedLikeImageView, null);
        } else {
            ImageViewCompat.setImageTintList(feedLikeImageView, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));
        }
    }

    @Override
    public void onRatedResponseSuccess(FeedModel feedModel) {

    }

    @Override
    public void onFeedSuccess(FeedModel feedModel) {

    }

    @Override
    public void onFollowSuccess(JSONObject object) {

    }

    @Override
    public void onPostSuccess(String message) {

    }

    @Override
    public void onWinnerSuccess(WinnerModel winnerModel) {

    }

    @Override
    public void onResponseFailure(String message) {

    }

    @Override
    public void retrofitError(String e) {

    }

    @Override
    public void onResume() {
        super.onResume();
        hideSystemUi();
        // The null check prevents a second player when onResume runs without an onPause that
        // released the first.
        if (player == null) {
            initializePlayer();
        }
        // The like icon's look is reapplied from liked on every resume.
        if (liked) {
            feedLikeImageView.setColorFilter(null);
        } else {
            ImageViewCompat.setImageTintList(feedLikeImageView, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));
        }
    }

    @SuppressLint("InlinedApi")
    private void hideSystemUi() {
    }
}
