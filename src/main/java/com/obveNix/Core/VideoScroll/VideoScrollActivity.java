/*
 * Shows participant video entries in a vertical list that snaps to one entry at a time. The list
 * comes either from entries passed in the launching Intent or from 20-item pages loaded through
 * the discover presenter, for a contest or for debut entries. The shared results list is the hub
 * of the screen. Intent extras or network pages fill it, setAdapter or setRv build the
 * RecyclerView over it, and the like, follow, share and comment callbacks index into it by adapter
 * position. Those callbacks store the row in itemPosition and itemClickPosition, so the
 * presenter's success callbacks and the EventBus subscribers know which entry to update. Like and
 * follow results are rebroadcast as sticky EventBus events. Playback pauses in onPause and onStop,
 * and the player is released in onDestroy.
 */
package com.obveNix.Core.VideoScroll;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.CoProducer.Model.GetAllProjects.GetAllProjectResponse;
import com.obveNix.Core.Discover.DiscoverPresenter;
import com.obveNix.Core.Discover.DiscoverPresenterImpl;
import com.obveNix.Core.Discover.DiscoverView;
import com.obveNix.Core.Discover.Model.DiscoverModel;
import com.obveNix.Core.Discover.Model.Participant;
import com.obveNix.Core.Discover.Model.ViewAllModel;
import com.obveNix.Core.Feed.CommentActivity;
import com.obveNix.Core.Feed.FeedActivityPresenter;
import com.obveNix.Core.Feed.FeedActivityPresenterImpl;
import com.obveNix.Core.Feed.FeedActivityView;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Feed.Model.WinnerModel;
import com.obveNix.Core.FeedNew.EventFollow;
import com.obveNix.Core.FeedNew.EventLike;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.MyDreamMovieApplication;
import com.obveNix.helper.RecyclerDisabler;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The activity itself is passed as every listener argument the adapter takes, so taps on a row
 * come back to the callbacks below.
 */
public class VideoScrollActivity extends AbstractBaseActivity implements DiscoverView, FeedActivityView,
        VideoPlayerRecyclerAdapter.OnProfileClickListner,
        VideoPlayerRecyclerAdapter.OnLikeClickListner,
        VideoPlayerRecyclerAdapter.OnCommentClickedListener,
        VideoPlayerRecyclerAdapter.OnShareClickedListener,
        VideoPlayerRecyclerAdapter.OnReportAbuseClickListner,
        VideoPlayerRecyclerAdapter.OnPlay,
        SwipeRefreshLayout.OnRefreshListener,
        VideoPlayerRecyclerAdapter.OnFollowClickListener {

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.video_scroll_rv)
    VideoPlayerRecyclerView mRecyclerView;

    @BindView(R.id.ProgressB)
    ProgressBar progressBar;
    /**
     * Replaced with a new instance each time setAdapter or setRv rebuilds the list.
     */
    VideoPlayerRecyclerAdapter adapter;
    private FeedActivityPresenter presenter;
    /**
     * fromSource comes from the "from" extra, and a value above zero switches the list to the
     * "participant_count" extra. activityId comes from the single participant extra and is handed
     * to the adapter. A non-zero contestId selects the contest endpoint in getData. snapPosition
     * is updated by the scroll listener.
     */
    int fromSource, activityId, contestId, snapPosition;
    private String videoUrl;
    /**
     * Row to show first, read from the "position" extra; stays 0 when the activity loads from the
     * network.
     */
    int startPosition = 0;
    /**
     * Held in a field so the Picasso target stays strongly reachable until the image arrives,
     * since Picasso keeps targets only weakly.
     */
    Target shareTarget = null;
    /**
     * Set to the tapped row just before CommentActivity is opened; public and static so it can be
     * read outside this instance.
     */
    public static int pos = -1;
    /**
     * Row of the last like or follow tap; both EventBus subscribers only compare incoming events
     * against this row.
     */
    private int itemClickPosition = 0;

    private DiscoverPresenter discoverPresenter;
    private List<Participant> results = new ArrayList<>();
    private List<Participant> contests;
    /**
     * Row whose like or follow response is awaited; onLikeSuccess and onFollowSuccess update the
     * entry at this index.
     */
    private int itemPosition;
    private RecyclerDisabler recyclerDisabler = new RecyclerDisabler();
    private String search = "";
    /**
     * Set by showProgress and cleared by hideProgress, so the scroll listener requests no new page
     * while one is in flight.
     */
    private boolean isLoading = false;
    /**
     * Starts true, so scroll paging stays off until a page response arrives with a non-null next
     * link.
     */
    private boolean isLastPage = true;
    private boolean isStopped = false;
    private LinearLayoutManager feedLayoutManager;
    private RecyclerView.ItemDecoration rvItemDecorator;
    private RecyclerView.OnScrollListener rvScrollListener;
    /**
     * Both set to true on every resume.
     */
    public static boolean isScroll, isScroll2;
    /**
     * Replaced in onCreate by the JSON-parsed "participant" extra, which may be null.
     */
    Participant participant = new Participant();


    /**
     * Requests one page from the contest participations when contestId is non-zero, otherwise from
     * the debut participations. Nothing is requested while offline. The results arrive in
     * onParticipantsResponseSuccess, which appends them and calls setRv.
     */
    private void getData(int page) {

        if (AbstractBaseActivity.isNetworkAvailable()) {
            search = "";
            if (contestId != 0)
                discoverPresenter.getAllContestParticipations(contestId, page, search);

            else discoverPresenter.getAllDebutParticipations(page, search);
        }
    }

    /**
     * The same placeholder image is shown while a thumbnail loads and when it fails.
     */
    private RequestManager initGlide() {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.place_holder);

        return Glide.with(this).setDefaultRequestOptions(options);
    }


    /**
     * Builds a fresh layout manager and adapter over results and snaps with a PagerSnapHelper, so
     * each fling stops on exactly one entry. It is used for lists that arrive with the Intent,
     * with no scroll listener, so it does no paging.
     */
    private void setAdapter() {
        progressBar.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        VerticalSpacingItemDecorator itemDecorator = new VerticalSpacingItemDecorator(10);
        mRecyclerView.addItemDecoration(itemDecorator);
        // Hands the player view the entry list it plays from, matching the list given to the
        // adapter below.
        mRecyclerView.setMediaObjects(results);
        SnapHelper snapHelper = new PagerSnapHelper();
        // Clears any fling listener left by an earlier snap helper; attachToRecyclerView throws
        // IllegalStateException if one is already set.
        mRecyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(mRecyclerView);

        adapter = new VideoPlayerRecyclerAdapter(VideoScrollActivity.this, results, initGlide(), this, this, this, this, this, this, activityId);
        mRecyclerView.setAdapter(adapter);


        // Jumps to the entry that was tapped on the launching screen.
        mRecyclerView.scrollToPosition(startPosition);
        adapter.notifyDataSetChanged();

    }

    /**
     * Logs a Firebase Analytics "share" event with this screen's name. When a participant is
     * given, its activity id is stored under "package_name".
     */
    private void setPageTracker(Participant participant, boolean isShare) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "VideoScrollActivity");
        bundle.putString("screen_class", "VideoScrollActivity");
        if (participant != null) {
            bundle.putString("package_name", participant.getActivityId() + "");
        }
        MyDreamMovieApplication.mFirebaseAnalytics.logEvent("share", bundle);
    }

    /**
     * Rebuilds the list after a network page has been appended to results; size is the count
     * before the append. Unlike setAdapter, it removes the previous spacing decoration and scroll
     * listener first, so repeated pages neither stack spacing nor fire duplicate loads.
     */
    private void setRv(int size) {

        progressBar.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        if (rvItemDecorator != null)
            mRecyclerView.removeItemDecoration(rvItemDecorator);
        VerticalSpacingItemDecorator itemDecorator = new VerticalSpacingItemDecorator(10);
        rvItemDecorator = itemDecorator;
        mRecyclerView.addItemDecoration(itemDecorator);
        mRecyclerView.setMediaObjects(results);
        SnapHelper snapHelper = new PagerSnapHelper();
        mRecyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(mRecyclerView);

        adapter = new VideoPlayerRecyclerAdapter(VideoScrollActivity.this, results, initGlide(), this, this, this, this, this, this, activityId);
        mRecyclerView.setAdapter(adapter);

        // Keeps the viewer near where they were. Example: with 20 entries before a page of 20
        // arrives, size is 20, so the list scrolls to index 19, the last entry of the earlier
        // page. The first page has size 0 and goes to startPosition.
        if (size >= 10) {
            progressBar.setVisibility(View.VISIBLE);
            mRecyclerView.scrollToPosition(size - 1);
            progressBar.setVisibility(View.GONE);
        } else {
            mRecyclerView.scrollToPosition(startPosition);
        }
        adapter.notifyDataSetChanged();

        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                // findSnapView picks the entry snapped into view as the user scrolls.
                View centerView = snapHelper.findSnapView(mRecyclerView.getLayoutManager());
                // The snapped centre row is the one being shown; findSnapView can return null
                // while the list is empty or mid-layout, and then the last position is kept.
                if (centerView != null)
                    snapPosition = mRecyclerView.getLayoutManager().getPosition(centerView);
                String message = String.valueOf(snapPosition);
                int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

                // load the next page of 20 once the end of the list is reached
                if (!isLoading && !isLastPage) {
                    // Fires when the last visible row reaches the end of the loaded data. The next
                    // page number is derived from the item count: with 20 entries, first visible
                    // 19 and 1 visible, 1 + 19 >= 20 triggers getData(20 / 20 + 1) = page 2; with
                    // 40 entries it asks for page 3.
                    if (visibleItemCount + pastVisibleItems >= totalItemCount && pastVisibleItems >= 0 && totalItemCount >= adapter.getItemCount()) {
                        getData((adapter.getItemCount() / 20) + 1);
                    }
                }
            }
        };

        // Replacing the listener rather than adding another keeps a single pager active per
        // rebuild.
        if (rvScrollListener != null)
            mRecyclerView.removeOnScrollListener(rvScrollListener);
        rvScrollListener = onScrollListener;
        mRecyclerView.addOnScrollListener(onScrollListener);

    }

    @Override
    protected void initContent() {
        presenter = new FeedActivityPresenterImpl(this);
        discoverPresenter = new DiscoverPresenterImpl(this);
    }

    /**
     * Writes the bitmap as a PNG with a timestamped name into the app's external Pictures folder.
     * It returns a content URI from the FileProvider whose authority is the package name plus
     * ".provider". It returns null if writing fails. The quality argument has no effect for PNG.
     */
    Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            File file = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }


    /**
     * Runs on the main thread and replaces the entry at itemClickPosition with the received one
     * when their activity ids match. Events for any other row are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRatedObject(Participant event) {
        Timber.tag("EventBus").v("title getRatedObject");

        if (results != null && !results.isEmpty()) {
            if (results.get(itemClickPosition).getActivityId() == event.getActivityId()) {


                results.set(itemClickPosition, event);
                adapter.notifyItemChanged(itemClickPosition);
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Clearing isLoading lets the scroll listener request the next page.
     */
    @Override
    public void hideProgress() {
        isLoading = false;

    }

    @Override
    public void onBackPressed() {
        finish();

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * For a signed-in user, sets CommentActivity.isComment, records the row in pos and opens
     * CommentActivity with the activity id as a string and "from" set to 2. Otherwise the user is
     * sent to redirectUser.
     */
    @Override
    public void onCommentClicked(int activityId, int position) {


        if (AbstractBaseActivity.isUserValid()) {
            CommentActivity.isComment = true;
            pos = position;
            Intent intent = new Intent(VideoScrollActivity.this, CommentActivity.class);
            intent.putExtra("activityId", "" + activityId);
            intent.putExtra("from", 2);
            startActivity(intent);

        } else {
            redirectUser();
        }

    }

    /**
     * Fills results from the Intent and lays out the list. If there are no extras at all, it
     * starts with page 1 from the network instead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_scroll);
        // Keeps the screen on while videos play.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        // Tints the loading spinner white.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE,
                android.graphics.PorterDuff.Mode.MULTIPLY);
        mRecyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        if (getIntent().getExtras() != null) {
            Gson gson = new Gson();
            try {
                // The "participant" key is read twice: first as a serializable list, then as a
                // JSON string for one Participant. Each read is wrapped so that a type mismatch in
                // one leaves the other usable.
                results = (List<Participant>) getIntent().getSerializableExtra("participant");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                participant = gson.fromJson(getIntent().getStringExtra("participant"), Participant.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Falls back to the "contest" extra when no participant list was passed.
            if (results == null || results.isEmpty()) {
                results = (List<Participant>) getIntent().getSerializableExtra("contest");
            }

            if (participant != null) {
                // This id is passed to the adapter in setAdapter and setRv.
                activityId = participant.getActivityId();
                String profilePic = participant.getUser().getProfilePicUrl();
                String userId = participant.getUser().getId();
                String userName = participant.getUser().getNickname();
                String userDate = participant.getCreated();
                Boolean isLiked = participant.getIs_liked();
                String userComment = participant.getSharableUrl();
                boolean isVerified = participant.getAccount_verified();
            }
            startPosition = getIntent().getIntExtra("position", 0);
            contestId = getIntent().getIntExtra("id", 0);
            fromSource = getIntent().getIntExtra("from", 0);

            // When both list extras are empty, a single participant with a positive activity id
            // becomes a one-entry list; otherwise the list stays empty and nothing is laid out.
            if (results == null || results.isEmpty()) {
                results = new ArrayList<>();
                if (participant != null && participant.getActivityId() > 0) {
                    results.add(participant);
                }
            }

            if (results != null && !results.isEmpty()) {
                setAdapter();
            }


            // A positive "from" value replaces the list with the "participant_count" extra and
            // lays out the adapter again over it.
            if (fromSource > 0) {
                results = (List<Participant>) getIntent().getSerializableExtra("participant_count");
                if (results != null && !results.isEmpty()) {
                    String message = "" + results.size();
                    setAdapter();
                }
            }
        } else getData(1);

        try {
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Releases the video player before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (mRecyclerView != null)
            mRecyclerView.releasePlayer();

        super.onDestroy();
    }

    /**
     * Records the row, shows the dialog and asks the presenter to follow that row's user. The
     * reply comes to onFollowSuccess; a user who is not signed in is sent to redirectUser instead.
     */
    @Override
    public void onFollowClicked(int position) {
        itemPosition = position;
        itemClickPosition = position;

        if (AbstractBaseActivity.isUserValid()) {
            showDialog();
            String postId;
            postId = results.get(position).getUser().getId();
            discoverPresenter.followUser(postId);
        } else {
            hideDialog();

            redirectUser();

        }

    }

    /**
     * Toggles the row's following flag only when the reply's message is "success" (any case). It
     * clears the recycled view pool so cached rows are not reused with stale state. It then posts
     * a sticky "update_follow_p" EventFollow with the entry as JSON and the negation of the status
     * read before the update. A plain "test" string is posted on EventBus before any of this.
     */
    @Override
    public void onFollowSuccess(JSONObject jsonObject) {

        EventBus.getDefault().post("test");

        try {
            hideDialog();
            String message = jsonObject.getString("message");
            EventFollow followEvent = new EventFollow();

            if (results.size() == 0) {
                boolean followStatus = results.get(itemPosition).getFollowing();
                if (message.equalsIgnoreCase("success")) {
                    results.get(itemPosition).setFollowing(!followStatus);
                    mRecyclerView.getRecycledViewPool().clear();
                    adapter.notifyDataSetChanged();
                }
                followEvent.setType("update_follow_p");
                followEvent.setData(new Gson().toJson(results.get(itemPosition)));
                followEvent.setFollowing(!followStatus);
                EventBus.getDefault().postSticky(followEvent);
            } else {
                boolean followStatus = results.get(itemPosition).getFollowing();
                if (message.equalsIgnoreCase("success")) {
                    results.get(itemPosition).setFollowing(!followStatus);
                    mRecyclerView.getRecycledViewPool().clear();
                    adapter.notifyDataSetChanged();
                }
                followEvent.setType("update_follow_p");
                followEvent.setData(new Gson().toJson(results.get(itemPosition)));
                followEvent.setFollowing(!followStatus);
                EventBus.getDefault().postSticky(followEvent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Records the row and, for a signed-in user, sends a like request with the row's activity id
     * and the stored user id. The reply comes to onLikeSuccess.
     */
    @Override
    public void onLike(int position, int project_id) {
        itemPosition = position;
        itemClickPosition = position;
        if (AbstractBaseActivity.isUserValid()) {
            showDialog();
            if (results.size() == 0) {
                discoverPresenter.likeDiscover(results.get(position).getActivityId(), MyDreamMoviePref.getUserId());

            } else {
                discoverPresenter.likeDiscover(results.get(position).getActivityId(), MyDreamMoviePref.getUserId());

            }
        } else {
            redirectUser();

        }


    }

    /**
     * Infers the new like state by comparing the server's total with the cached count, with a null
     * count treated as 0. Example: cached 5 and server 6 means liked, and the count becomes 6;
     * server 5 or 4 means not liked, and the count takes the server value. It then posts a sticky
     * "update_like_p" EventLike with the entry's new state.
     */
    @Override
    public void onLikeSuccess(JSONObject jsonObject) {
        hideDialog();
        try {
            EventLike eventLike = new EventLike();
            int likeCount = results.get(itemPosition).getLike_count() != null ? results.get(itemPosition).getLike_count() : 0;
            if (jsonObject.getInt("total_likes") > likeCount) {
                int totalLikes = jsonObject.getInt("total_likes");
                results.get(itemPosition).setLike_count(totalLikes);
                results.get(itemPosition).setIs_liked(true);
                mRecyclerView.getRecycledViewPool().clear();
                adapter.notifyDataSetChanged();
            } else {
                int totalLikes = jsonObject.getInt("total_likes");
                results.get(itemPosition).setIs_liked(false);
                results.get(itemPosition).setLike_count(totalLikes);
                mRecyclerView.getRecycledViewPool().clear();
                adapter.notifyDataSetChanged();
            }

            eventLike.setType("update_like_p");
            eventLike.setData(new Gson().toJson(results.get(itemPosition)));
            eventLike.setLiked(results.get(itemPosition).getIs_liked());
            eventLike.setLike_count(results.get(itemPosition).getLike_count());
            EventBus.getDefault().postSticky(eventLike);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDiscoverResponseSuccess(DiscoverModel discoverModel) {

    }

    @Override
    public void onMoviesResponseSuccess(GetAllProjectResponse getAllProjectResponse) {

    }

    /**
     * Appends the page to results and passes setRv the size from before the append. A null next
     * link marks the last page, which stops further paging. Exceptions during the rebuild are
     * caught and printed.
     */
    @Override
    public void onParticipantsResponseSuccess(ViewAllModel viewAllModel) {
        if (viewAllModel != null) {

            int size = results.size();
            results.addAll(viewAllModel.getResults());
            if (viewAllModel.getNext() == null) {
                isLastPage = true;
            } else isLastPage = false;
            try {
                setRv(size);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        mRecyclerView.pauseVideo();
        Timber.tag("Video status").v("fragment onPause");


    }

    /**
     * Pauses playback, opens the user's profile with the id as a string, and closes this screen.
     */
    @Override
    public void onProfileClick(int userId) {
        Intent intent = new Intent(VideoScrollActivity.this, UserProfileActivity.class);
        intent.putExtra("user_id", "" + userId);
        mRecyclerView.pauseVideo();
        startActivity(intent);
        finish();
    }

    @Override
    public void onRefresh() {

    }

    /**
     * The parameter shadows the results field. It marks the feed as not refreshed and the profile
     * as refreshed, then reposts the rating on EventBus, where the Results subscriber below also
     * receives it while this activity is registered.
     */
    @Override
    public void onRatingSuccess(Results results) {
        String message = "" + results.getAverageRating();
        MyDreamMoviePref.setFeedRefreshed(false);
        EventBus.getDefault().post(results);
        MyDreamMoviePref.setFeedRefreshedProfile(true);

    }

    @Override
    public void onFeedSuccess(FeedModel feedResponse) {

    }

    @Override
    public void onPostSuccess(String message) {

    }

    @Override
    public void onRatedResponseSuccess(FeedModel feedResponse) {

    }

    @Override
    public void onReportAbuse(int position) {
        if (AbstractBaseActivity.isUserValid()) {

        } else {
            redirectUser();

        }

    }

    /**
     * Shows the failure message in a snackbar.
     */
    @Override
    public void onResponseFailure(String message) {
        showSnackbar(VideoScrollActivity.this, message);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Restarts playback when the screen returns to the foreground.
        mRecyclerView.resumeVideo();
        isScroll = true;
        isScroll2 = true;


    }

    /**
     * For a signed-in user, loads the row's image through Picasso. When the bitmap arrives, it
     * logs the share, builds an ACTION_SEND with the row's sharable URL as text and the saved
     * image as the stream, and opens a chooser. The dialog is hidden again after sharing or when
     * loading fails.
     */
    @Override
    public void onShareClicked(int position) {

        shareTarget = new Target() {
            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                hideDialog();
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                showDialog();


                setPageTracker(results.get(position), true);


                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                if (results.size() == 0) {
                    i.putExtra(Intent.EXTRA_TEXT, results.get(position).getSharableUrl());
                } else {
                    i.putExtra(Intent.EXTRA_TEXT, results.get(position).getSharableUrl());
                }
                i.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                i.setType("image/*");
                // Lets the receiving app read the FileProvider content URI.
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(i, "Share images..."));


                hideDialog();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                showDialog();

            }
        };
        if (AbstractBaseActivity.isUserValid()) {
            String pos = "" + position;
            if (results.size() == 0) {
                String model = "" + results.size();
                Picasso.get().load(results.get(position).getImage()).into(shareTarget);
            } else {
                String model = "" + results.size();
                Picasso.get().load(results.get(position).getImage()).into(shareTarget);
            }

        } else {
            redirectUser();

        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops EventBus delivery while the screen is hidden and pauses playback.
        EventBus.getDefault().unregister(this);
        mRecyclerView.pauseVideo();
        Timber.tag("Video status").v("fragment pauseVideo");

    }

    /**
     * Shows a pause icon if a video is currently playing and a play icon otherwise, then fades the
     * button out. It passes the current playing state to videoResumePause, which toggles playback
     * for that row.
     */
    @Override
    public void onVideoPlay(VideoPlayerViewHolder holder, int position) {

        final ImageView playButton = holder.playButton;
        playButton.setVisibility(View.VISIBLE);

        if (mRecyclerView.isPlaying()) {
            playButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pause_vdo));
        } else {
            playButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play_button2));
        }

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.play_hide);
        playButton.startAnimation(animation);
        // Setting the listener right after startAnimation still catches the end, because the
        // animation only runs on later frames; at its end the button is hidden.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                playButton.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mRecyclerView.videoResumePause(holder, position, mRecyclerView.isPlaying());


    }

    @Override
    public void retrofitError(String message) {

    }


    @Override
    public void showProgress(String message) {
        // Marks a request as in flight so the scroll listener holds off paging.
        isLoading = true;

    }

    @Override
    public void onWinnerSuccess(WinnerModel winnerModel) {


    }

    /**
     * Copies the like count from a Results event into the entry at itemClickPosition when the
     * activity ids match; events for other rows are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRatedObject(Results event) {

        Timber.tag("EventBus").v("title getRatedObject");
        if (results != null && !results.isEmpty()) {
            if (results.get(itemClickPosition).getActivityId() == event.getActivity_id()) {
                Participant feedModel = new Participant();

                // The stored entry is changed in place, and set writes the same object back.
                feedModel = results.get(itemClickPosition);
                feedModel.setLike_count(event.getLike_count());
                results.set(itemClickPosition, feedModel);

                adapter.notifyItemChanged(itemClickPosition);
                adapter.notifyDataSetChanged();

            }

        }
    }

}
