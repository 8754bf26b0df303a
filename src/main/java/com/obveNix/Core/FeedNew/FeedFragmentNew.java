/*
 * Shows a vertically paged, full-screen feed of posts (videos, images, text, blogs, contest and
 * project updates) in a RecyclerView where a PagerSnapHelper snaps one item per screen. A single
 * list, results, is shared with the adapter and the custom recycler view: pages from the presenter
 * are filtered against locally stored seen items and appended in onFeedSuccess, while the scroll
 * listener requests further pages and trims old entries. Adapter callbacks route taps to
 * navigation, like, follow, comment, report, share and delete; presenter replies then update items
 * in place by a stored index. EventBus events, received only between onStart and onStop, bring
 * like, follow, delete and rating changes from other screens plus playback commands, and video
 * playback itself lives in FullScreenRecyclerView.
 */
package com.obveNix.Core.FeedNew;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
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
import com.obveNix.Core.CoProducer.CoProducerProjectDetailActivity;
import com.obveNix.Core.Contests.ContestsListActivity;
import com.obveNix.Core.Discover.Model.Participant;
import com.obveNix.Core.Feed.ContestWinnerAdapter;
import com.obveNix.Core.Feed.FeedBlogActivity;
import com.obveNix.Core.Feed.FeedImageFullScreenActivity;
import com.obveNix.Core.Feed.FeedListAdapter;
import com.obveNix.Core.Feed.FeedVideoActivityNew;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.RateModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Feed.Model.SeenVideoItem;
import com.obveNix.Core.Feed.Model.SeenVideos;
import com.obveNix.Core.Feed.Model.WinnerModel;
import com.obveNix.Core.Profile.Model.ProfileModel;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.Core.TextActivity;
import com.obveNix.Core.VideoScroll.VerticalSpacingItemDecorator;
import com.obveNix.Core.bottomsheet.FragmentCommentDialog;
import com.obveNix.Core.bottomsheet.OnBottomDialogCloseListener;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Utils.SharedPreferencesHelper;
import com.obveNix.app.contest.ContestDetailsActivity;
import com.obveNix.helper.AbstractBaseFragment;
import com.obveNix.helper.MyDreamMovieApplication;
import com.obveNix.helper.RecyclerDisabler;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
 * Implements the presenter's view contract and the click interfaces of the adapters, so initRV can
 * pass this fragment into every listener slot of FeedFullscreenRecyclerAdapter.
 */
public class FeedFragmentNew extends AbstractBaseFragment implements FeedFullScreenView, FeedListAdapter.OnDeleteClickListner, FeedListAdapter.OnFeedRated, ContestWinnerAdapter.OnWinnerClickListener, ContestWinnerAdapter.OnContestsClickListener,
        SwipeRefreshLayout.OnRefreshListener, FeedFullscreenRecyclerAdapter.OnProfileClickListner, FeedFullscreenRecyclerAdapter.OnLikeClickListner,
        FeedFullscreenRecyclerAdapter.OnCommentClickedListener, FeedFullscreenRecyclerAdapter.OnShareClickedListener, FeedFullscreenRecyclerAdapter.OnReportAbuseClickListner,
        FeedFullscreenRecyclerAdapter.OnItemClickListner, FeedFullscreenRecyclerAdapter.OnPlay, FeedFullscreenRecyclerAdapter.OnFollowClickListner {

    /**
     * Built in initRV over the same results instance, so any change to results must be followed by
     * a notify call for the screen to match.
     */
    private FeedFullscreenRecyclerAdapter adapter;


    /**
     * Set from getActivity() in onCreateView; openCommentBottomSheet casts it to FragmentActivity
     * to reach the support fragment manager.
     */
    Context context;


    /**
     * Single instance handed out by newInstance; onDestroy clears it only when it still points at
     * this object, so a newer instance is left in place.
     */
    private static FeedFragmentNew instence;


    /**
     * Created once by initViews2 and kept across view recreation, because onCreateView creates it
     * only when it is null.
     */
    private FeedNewPresenter presenter;

    /**
     * Dismisses whichever comment sheet openCommentBottomSheet last assigned; the sheet calls this
     * when it signals that it is closing.
     */
    private OnBottomDialogCloseListener onBottomDialogCloseListener = new OnBottomDialogCloseListener() {
        @Override
        public void OnBottomDialogCloseListener() {
            bottomSheetDialogFragment.dismiss();
        }
    };

    /**
     * Replaced by a new dialog on every comment tap; the close listener above acts on the current
     * one.
     */
    private FragmentCommentDialog bottomSheetDialogFragment = null;
    RecyclerView.OnScrollListener scrollListener;


    @BindView(R.id.contestWinners)
    RecyclerView contestWinnerRV;
    /**
     * Holds the media list and the video player; pause, resume, mute, release and play-state
     * queries all go through this view.
     */
    @BindView(R.id.feedRecyclerView)
    FullScreenRecyclerView mRecyclerView;

    /**
     * Both are passed to scrollDirection so the recycler view can find the snapped item view after
     * each scroll.
     */
    LinearLayoutManager layoutManager;
    SnapHelper snapHelper;


    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.progress)
    ProgressBar progress_circular;

    @BindView(R.id.noInternetLayout)
    ConstraintLayout noInternetLayout;
    @BindView(R.id.retryTV)
    AppCompatTextView retryButton;

    @BindView(R.id.noItemFound)
    AppCompatTextView noItemFound;


    /**
     * Read from the "activityId" argument and used by getClickedItemPosition after the first page;
     * onCommentClicked overwrites it with the item being commented on.
     */
    private int activityId;
    /**
     * Filter passed to the presenter for the non-user feed; onCreateView strips every '#' from it.
     */
    private String tag = "";
    private Participant discover;
    /**
     * When true, removeAlreadyAddedVideo drops response items whose activity id is stored in the
     * "seen_videos" preference.
     */
    private boolean removeAlreadySeenVideo = true;
    /**
     * Index to scroll to when the screen opens from another screen; initRV uses it directly and
     * onFeedSuccess recomputes it for page 1, then resets it to 0.
     */
    private int discoverPosition = 0;
    private FeedModel feedModel;
    private int flag = 0;
    /**
     * Last requested page number: set to 1 by loadFirstFeedDetails and incremented before each
     * next-page request, so the presenter receives the new value.
     */
    private int page = 1;
    /**
     * Next-page link from the latest response; onFeedSuccess sets isLastPage from whether it is
     * null.
     */
    private String next = null;
    /**
     * Reassigned only in onCreateView, before initRV hands it to the recycler view and adapter;
     * everywhere else it is changed in place (clear, addAll, set, remove) so those holders keep
     * seeing the same list.
     */
    private List<Results> results = new ArrayList<>();
    /**
     * Added as an item touch listener during page-1 loads; onFeedSuccess, onResponseFailure and
     * the offline paths take it off again.
     */
    private RecyclerDisabler recyclerDisabler = new RecyclerDisabler();
    /**
     * Toggled only by the presenter's showProgress and hideProgress callbacks.
     */
    private boolean isLoading = false;
    /**
     * Starts true and is recomputed from each response in onFeedSuccess.
     */
    private boolean isLastPage = true;
    /**
     * Gate for paging: loadNextFeedDetails sets it false before sending a request, and
     * onFeedSuccess sets it back to true, or to !isLastPage when items arrived, so scrolling
     * cannot fire the same request twice.
     */
    private boolean canLoadNext = true;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Index of the last item acted on; getRatedObject compares the incoming rated item against the
     * entry at this index.
     */
    private int itemClickPosition = 0;
    /**
     * Separate timestamps give each of the three image-opening branches of itemClickesLogic its
     * own one-second debounce.
     */
    private long mLastClickTime_1 = 0;
    private long mLastClickTime_2 = 0;
    private long mLastClickTime_3 = 0;
    /**
     * Index read by onFollowSuccess, onLikeSuccess and the report branch of onPostSuccess, so it
     * must still name the tapped item when the presenter replies; a newer tap before the reply
     * moves it.
     */
    private int itemPosition;

    public static boolean isWinnerResult = true;
    public static int tot = 0;

    /**
     * First scroll target in initRV; a positive discoverPosition replaces it right afterwards.
     */
    int initialScrollPosition = 0;


    /**
     * Kept in a field because Picasso holds a Target only weakly, so a local Target could be
     * collected before the bitmap arrives and the share would never start.
     */
    Target shareTarget = null;

    /**
     * Read from the "userId" argument. When positive the presenter loads that user's feed by page;
     * when 0 onCreateView loads the tagged feed straight away.
     */
    int userId = 0;


    /**
     * Public no-argument constructor that the framework needs to recreate the fragment; arguments
     * go in through setArguments in newInstance.
     */
    public FeedFragmentNew() {
    }

    /**
     * Returns the shared feed fragment instance, creating it on first use.
     */
    public static FeedFragmentNew newInstance(String from) {
        // One instance is shared until it is destroyed. The "from" argument is stored only when
        // that instance is first created; later calls return the existing fragment and ignore
        // their argument.
        if (instence == null) {
            instence = new FeedFragmentNew();
            Bundle args = new Bundle();
            args.putString("from", from);
            instence.setArguments(args);
        }
        return instence;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Timber.tag("FeedLifeC").v("fragment onAttach");
    }


    /**
     * Order matters: views are bound, the presenter exists and the arguments are read before
     * initRV, because initRV hands results and discoverPosition to the recycler view and adapter.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View mRootView = inflater.inflate(R.layout.fragment_fullscreen_feed, container, false);
        // Must run before any @BindView field is touched; initRV and the load methods below use
        // those views.
        ButterKnife.bind(this, mRootView);
        context = getActivity();

        // Because the fragment object can outlive its view, the presenter and any state it holds
        // are reused when only the view is rebuilt.
        if (presenter == null) {
            initViews2();
        }

        // The discover keys are present only when another screen opened the feed with a preloaded
        // list; otherwise the defaults declared on the fields stay in force.
        if (!getArguments().isEmpty()) {
            if (getArguments().containsKey("discover")) {
                // "discover" and "result" arrive as JSON strings and are turned back into objects
                // with Gson; "position" becomes the initial scroll target.
                discover = new Gson().fromJson(getArguments().getString("discover"), Participant.class);
                activityId = getArguments().getInt("activityId");
                tag = getArguments().getString("tag");
                removeAlreadySeenVideo = getArguments().getBoolean("removeAlreadySeenVideo");
                discoverPosition = getArguments().getInt("position");
                results = new Gson().fromJson(getArguments().getString("result"),
                        new TypeToken<List<Results>>() {
                        }.getType());
                // Gson returns null for a missing or null "result" string, so an empty list is put
                // in its place, keeping size and clear calls in later methods working.
                if (results == null) {
                    results = new ArrayList<>();
                }

                userId = getArguments().getInt("userId");

                // Every '#' is removed, not only a leading one: "#movies" becomes "movies" and
                // "a#b" becomes "ab".
                if (!TextUtils.isEmpty(tag)) {
                    if (tag.contains("#")) {
                        tag = tag.replace("#", "");
                    }
                }
            }
        }


        initRV();


        // With no user id the tagged feed loads at once; with a user id only the list passed in is
        // shown, and later pages come from the scroll listener.
        if (userId == 0) {
            loadFirstFeedDetails();
        } else {
            hideDialog();
        }

        return mRootView;
    }


    /**
     * Looks for the entry whose activity id equals activityId and stores its index in
     * discoverPosition. Example: the matching item at index 3 returns 3. With no match it returns
     * the current discoverPosition unchanged.
     */
    private int getClickedItemPosition() {
        for (Results result : results) {
            if (result.getActivity_id().equals(activityId)) {
                return discoverPosition = results.indexOf(result);
            }
        }
        return discoverPosition;
    }

    /**
     * An item counts as video when its data type, user media type or contest file type contains
     * "video", tested in that order, so "user_video" qualifies through the first test. An empty
     * list or missing formatted data gives false.
     */
    private Boolean getIsVideo(int clickedPosition) {
        Boolean isVideo = false;
        if (results != null && results.size() > 0) {
            if (results.get(clickedPosition).getFormatted_data() != null) {
                Results results = this.results.get(clickedPosition);
                if (results.getFormatted_data().getData_type().contains("video")) {
                    return true;
                }
                if (results.getFormatted_data().getUser_media_type().contains("video")) {
                    return true;
                }
                if (results.getFormatted_data().getContestFileType().contains("video")) {
                    return true;
                }
            }
        }
        return isVideo;
    }


    /**
     * Glide manager tied to this fragment's lifecycle, showing the same placeholder while loading
     * and after an error.
     */
    private RequestManager initGlide() {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.place_holder);
        return Glide.with(this).setDefaultRequestOptions(options);
    }


    /**
     * Picks a target screen from the item's data type, compared without case; types that match no
     * branch do nothing. Only the three image branches are debounced, each with its own timestamp.
     */
    private void itemClickesLogic(int clickedItemPosition) {

        flag = 1;
        itemClickPosition = clickedItemPosition;
        String themeName = itemClickPosition + "";
        // flag and itemClickPosition are written first, so they change even when the debounce
        // below returns early.
        if (results.get(clickedItemPosition).getFormatted_data().getData_type().equalsIgnoreCase("user_image")) {
            // elapsedRealtime is unaffected by wall-clock changes. Example: a second tap 400 ms
            // after the first returns here, while a tap after 1000 ms opens the screen again.
            if (SystemClock.elapsedRealtime() - mLastClickTime_1 < 1000) {
                return;
            }
            mLastClickTime_1 = SystemClock.elapsedRealtime();

            Intent intent = new Intent(getActivity(), FeedImageFullScreenActivity.class);
            intent.putExtra("data", new Gson().toJson(results.get(clickedItemPosition)));
            intent.putExtra("image_type", "user_image");
            // user_image items pass their image field, whereas the participant_update image branch
            // below passes the url field under the same "image" key.
            intent.putExtra("image", results.get(clickedItemPosition).getFormatted_data().getImage());
            intent.putExtra("title", results.get(clickedItemPosition).getFormatted_data().getTitle());
            startActivity(intent);

        } else if (results.get(clickedItemPosition).getFormatted_data().getData_type().equalsIgnoreCase("user_media")) {

            if (results.get(clickedItemPosition).getFormatted_data().getUser_media_type().equalsIgnoreCase("video")) {
                Intent intent = new Intent(getActivity(), FeedVideoActivityNew.class);
                intent.putExtra("url", results.get(clickedItemPosition).getFormatted_data().getUrl());

                startActivity(intent);
            } else if (results.get(clickedItemPosition).getFormatted_data().getUser_media_type().equalsIgnoreCase("image")) {
                if (SystemClock.elapsedRealtime() - mLastClickTime_2 < 1000) {
                    return;
                }

                mLastClickTime_2 = SystemClock.elapsedRealtime();
                Intent imageintent = new Intent(getActivity(), FeedImageFullScreenActivity.class);
                imageintent.putExtra("data", new Gson().toJson(results.get(clickedItemPosition)));
                imageintent.putExtra("image", results.get(clickedItemPosition).getFormatted_data().getImage());
                imageintent.putExtra("title", "");
                startActivity(imageintent);


            }
        } else if (results.get(clickedItemPosition).getFormatted_data().getData_type().equalsIgnoreCase("blog")) {
            Intent intent = new Intent(getActivity(), FeedBlogActivity.class);
            intent.putExtra("blogUrl", results.get(clickedItemPosition).getFormatted_data().getUrl());
            startActivity(intent);
        } else if (results.get(clickedItemPosition).getFormatted_data().getData_type().equalsIgnoreCase("participant_update")) {

            if (results.get(clickedItemPosition).getFormatted_data().getContestFileType().equalsIgnoreCase("image")) {
                if (SystemClock.elapsedRealtime() - mLastClickTime_3 < 1000) {
                    return;
                }

                mLastClickTime_3 = SystemClock.elapsedRealtime();
                Intent imageintent = new Intent(getActivity(), FeedImageFullScreenActivity.class);

                imageintent.putExtra("data", new Gson().toJson(results.get(clickedItemPosition)));
                // For participant updates the file location is in url, so that is what the
                // full-screen image screen receives.
                imageintent.putExtra("image", results.get(clickedItemPosition).getFormatted_data().getUrl());
                imageintent.putExtra("title", "");
                startActivity(imageintent);


            } else if (results.get(clickedItemPosition).getFormatted_data().getContestFileType().equalsIgnoreCase("video")) {
                Intent intent = new Intent(getActivity(), FeedVideoActivityNew.class);
                intent.putExtra("data", new Gson().toJson(results.get(clickedItemPosition)));

                intent.putExtra("url", results.get(clickedItemPosition).getFormatted_data().getUrl());

                startActivity(intent);
            } else if (results.get(clickedItemPosition).getFormatted_data().getContestFileType().equalsIgnoreCase("text")) {
                Intent textActivityIntent = new Intent(getActivity(), TextActivity.class);
                textActivityIntent.putExtra("data", new Gson().toJson(results.get(clickedItemPosition)));

                textActivityIntent.putExtra("url", results.get(clickedItemPosition).getFormatted_data().getUrl());
                startActivity(textActivityIntent);
            }
        } else if (results.get(clickedItemPosition).getFormatted_data().getData_type().equalsIgnoreCase("movie_update")) {
            Intent intent = new Intent(getActivity(), CoProducerProjectDetailActivity.class);
            intent.putExtra("id", results.get(clickedItemPosition).getId());
            startActivity(intent);
        } else if (results.get(clickedItemPosition).getFormatted_data().getData_type().equalsIgnoreCase("user_video")) {

            Intent intent = new Intent(getActivity(), FeedVideoActivityNew.class);
            String data = new Gson().toJson(results.get(clickedItemPosition));
            intent.putExtra("url", results.get(clickedItemPosition).getFormatted_data().getUrl());


            intent.putExtra("data", data);

            startActivity(intent);
        } else if (results.get(clickedItemPosition).getFormatted_data().getData_type().equalsIgnoreCase("contest_update")) {
            Intent intent = new Intent(getActivity(), ContestDetailsActivity.class);
            intent.putExtra("id", results.get(clickedItemPosition).getId());

            // The message is split on single spaces and the fourth word becomes the "name" extra.
            // Example: "w0 w1 w2 Theme w4" yields "Theme".
            String[] themeArray = results.get(clickedItemPosition).getMessage().split(" ");
            intent.putExtra("name", themeArray[3]);
            startActivity(intent);
        }
    }


    /**
     * Yes goes to deletePostIfConfirmed; Cancel only closes the dialog. Called from onFeedRemove.
     */
    public void confirmDeletePopup(int position) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        alertDialogBuilder.setMessage(getResources().getString(R.string.do_you_want_to_delete));
        alertDialogBuilder.setPositiveButton(getString(R.string.yes),
                (dialog, id) -> deletePostIfConfirmed(position, dialog, id));
        alertDialogBuilder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            dialog.cancel();
        });

        // Show popup
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * Sends the activity id of the item at position. When offline it just closes the dialog with
     * no message; a successful delete comes back through the "delete" branch of onPostSuccess.
     */
    private void deletePostIfConfirmed(int position, DialogInterface dialog, int which) {
        if (isNetworkAvailable()) {
            showDialog();
            presenter.deletePost(results.get(position).getActivity_id());
        }
        dialog.cancel();
    }

    /**
     * Hands this fragment to the presenter as its view; onCreateView calls it only when no
     * presenter exists yet.
     */
    @Override
    protected void initViews2() {
        presenter = new FeedFullscreenPresenterImpl(this);
    }


    /**
     * Writes the bitmap into the app's external Pictures directory under a time-stamped name and
     * returns a content URI through the "<package>.provider" FileProvider, so the receiving app
     * can read it once granted.
     */
    Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            // Each share creates a new file, because the name includes the current time in
            // milliseconds.
            File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so Bitmap.compress ignores the quality value of 90.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            // On IOException no URI is built and null is returned, so the share intent then
            // carries a null stream.
            bmpUri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }


    /**
     * Main-thread subscriber for Results events, sent by onRatingSuccess and by the delete path.
     * When the event's activity id matches the entry at itemClickPosition that entry is replaced
     * in place; a mismatch or an index past the end reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRatedObject(Results rateModel) {
        Timber.tag("EventBus").v("title getRatedObject");
        if (results != null && itemClickPosition < results.size()) {
            if (results.get(itemClickPosition).getActivity_id().equals(rateModel.getActivity_id())) {
                results.set(itemClickPosition, rateModel);
                adapter.notifyDataSetChanged();
            } else {
                loadFirstFeedDetails();
            }
        } else {
            loadFirstFeedDetails();
        }
    }


    /**
     * Only clears isLoading; the spinner views are managed by the load and success methods.
     */
    @Override
    public void hideProgress() {
        isLoading = false;
    }


    /**
     * Sets up layout, spacing, snapping, adapter, initial scroll and the paging scroll listener.
     * It relies on results already holding the final list instance, because the adapter and
     * setMediaObjects keep that reference.
     */
    public void initRV() {
        swipeRefresh.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        // Adds 10 units of vertical space between items through the custom decorator.
        VerticalSpacingItemDecorator itemDecorator = new VerticalSpacingItemDecorator(10);
        mRecyclerView.addItemDecoration(itemDecorator);
        // The recycler view gets the same list the adapter uses, so its playback logic sees every
        // change made to results.
        mRecyclerView.setMediaObjects(results);

        snapHelper = new PagerSnapHelper();

        // SnapHelper.attachToRecyclerView throws IllegalStateException when a fling listener is
        // already set, so any existing one is cleared first.
        mRecyclerView.setOnFlingListener(null);

        snapHelper.attachToRecyclerView(mRecyclerView);

        // The fragment fills every listener slot. The adapter shares results and loads images with
        // the Glide manager built by initGlide.
        adapter = new FeedFullscreenRecyclerAdapter(this, results, initGlide(), this, this, this, this, this, this, this, 0);

        mRecyclerView.setAdapter(adapter);
        // A positive discoverPosition on a non-empty list then overrides this scroll, so a
        // preloaded list opens on the tapped item.
        mRecyclerView.scrollToPosition(initialScrollPosition);
        adapter.notifyDataSetChanged();

        if (results != null && !results.isEmpty()) {
            if (results.size() > 0 && discoverPosition > 0) {
                mRecyclerView.scrollToPosition(discoverPosition);
            }
        }

        // On each scroll the listener trims the list, decides whether to request the next page,
        // and posts tab bar visibility along with the scroll direction.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Timber.tag("RV_Scroll").v(" newState " + newState);
            }

            @Override
            @SuppressLint("TimberTagLength")
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (results != null && results.size() > 0) {
                    int lastItemPosition = results.size() - 1;
                    // Snapped position reported by the custom view, used below instead of the
                    // layout manager's visible range.
                    int currentposition = mRecyclerView.getCurrentPosition();

                    // Caps list growth during scrolling. Once the last index passes 60 (62 or more
                    // items), the first 40 entries are dropped and the list is rebuilt in place.
                    // Example: 62 items, lastItemPosition 61, subList(40, 62) keeps indices
                    // 40..61, which is 22 items. The current position moves back by 40 so the
                    // same item stays on screen.
                    if (results != null && lastItemPosition > 60) {
                        Timber.tag("ListLogic").v(" Before Deleteing " + results.size());
                        List<Results> resultsNew = new ArrayList<>();
                        resultsNew.addAll(results);
                        results.clear();
                        resultsNew = resultsNew.subList(40, lastItemPosition + 1);
                        results.addAll(resultsNew);
                        adapter.notifyDataSetChanged();
                        currentposition = Math.max(0, currentposition - 40);
                        lastItemPosition = results.size() - 1;
                        mRecyclerView.scrollToPosition(currentposition);
                        Timber.tag("ListLogic").v(" After Deleteing " + results.size());
                    }


                    Timber.tag("ListLogic").v("  Currentposition " + currentposition);
                    // Prefetch fires only when the current item is exactly 10 before the last.
                    // Example: 25 items, last index 24, current 14 requests the next page; a fling
                    // that skips index 14 falls through to the branches below.
                    if (currentposition + 10 == lastItemPosition && canLoadNext) {
                        Timber.tag("ListLogic").v(" Before reloading currentposition " + currentposition);
                        Timber.tag("ListLogic").v(" Before reloading " + lastItemPosition);
                        Timber.tag("RV Scroll").v(" onScrolled  loadNextFeedDetails " + adapter.getItemCount());
                        // page is incremented before the call so the presenter gets the new
                        // number; canLoadNext is already false by the next scroll event, blocking
                        // a second request.
                        ++page;
                        loadNextFeedDetails(page);
                    } else {
                        // With a last index of 10 or less (at most 11 items) any scroll event
                        // requests the next page while canLoadNext allows it.
                        if (lastItemPosition <= 10 && canLoadNext) {
                            Timber.tag("ListLogic").v(" Before reloading currentposition " + currentposition);
                            Timber.tag("ListLogic").v(" Before reloading " + lastItemPosition);
                            Timber.tag("RV Scroll").v(" onScrolled  loadNextFeedDetails " + adapter.getItemCount());
                            ++page;
                            loadNextFeedDetails(page);
                        } else {
                            // At the very last item the next page is requested only when
                            // canLoadNext is true, so a request that is still in flight is not
                            // repeated.
                            if (currentposition == lastItemPosition && canLoadNext) {
                                ++page;
                                loadNextFeedDetails(page);
                                Timber.tag("ListLogic").v(" Skipped reloading currentposition " + currentposition);
                                Timber.tag("ListLogic").v(" Skipped reloading " + results.size());
                            } else {
                                Timber.tag("ListLogic").v(" Skipped reloading currentposition " + currentposition);
                                Timber.tag("ListLogic").v(" Skipped reloading " + results.size());
                            }
                        }
                    }
                }

                // Positive dy means content moves up as the user advances to the next item: the
                // tab bar is hidden. Zero and negative dy, including layout passes, show it.
                if (dy > 0) {
                    Timber.tag("recyclerview_scroll_direction").v("UP");
                    EventBus.getDefault().post("hideTabView");
                    mRecyclerView.scrollDirection(true, snapHelper.findSnapView(layoutManager), layoutManager);
                } else {
                    Timber.tag("recyclerview_scroll_direction").v("DOWN");
                    EventBus.getDefault().post("showTabView");
                    mRecyclerView.scrollDirection(false, snapHelper.findSnapView(layoutManager), layoutManager);
                }
            }
        };

        mRecyclerView.addOnScrollListener(scrollListener);
        // Keeps up to 30 off-screen item views bound, so swiping back does not rebind them.
        mRecyclerView.setItemViewCacheSize(30);

    }


    /**
     * Logged in and holding at least one of the three roles; comment, follow, like, report and
     * share check this and otherwise call redirectUser.
     */
    @Override
    public boolean isUserValid() {
        return MyDreamMoviePref.isUserLoggedIn() && (MyDreamMoviePref.isIsTalent() || MyDreamMoviePref.isAudience() || MyDreamMoviePref.isCoproducer());
    }


    /**
     * Touches are blocked by recyclerDisabler while page 1 loads. onFeedSuccess and
     * onResponseFailure remove the blocker. The list is cleared here so the response starts a
     * fresh list. The page counter is reset to 1 here.
     */
    public void loadFirstFeedDetails() {
        System.out.println("@ENTERyes1");
        if (isNetworkAvailable()) {
            mRecyclerView.addOnItemTouchListener(recyclerDisabler);
            results.clear();
            noInternetLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            progress_circular.setVisibility(View.VISIBLE);
            page = 1;
            // The first page uses the user feed when userId is set, and the tag variant otherwise.
            if (userId > 0) {
                presenter.getFeedDetails(userId, page);
            } else {
                presenter.getFeedDetails("1", tag);
            }
            // The pull-to-refresh indicator stops as soon as the request is sent; the progress bar
            // shows loading from then on.
            swipeRefresh.setRefreshing(false);
        } else {
            // Offline: the list is hidden behind the no-internet layout, whose retry button calls
            // loadFirstFeedDetails.
            progress_circular.setVisibility(View.GONE);
            mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
            noInternetLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
        }
    }


    /**
     * Requests one further page for the user feed or the tagged feed; onFeedSuccess appends the
     * result to the existing list.
     */
    public void loadNextFeedDetails(int nextPage) {
        System.out.println("@ENTERyes3");
        if (isNetworkAvailable()) {
            // Set before the request so that scroll events arriving while it is in flight skip the
            // paging branches.
            canLoadNext = false;
            // Paging runs without the full-screen spinner, so the list stays usable.
            progress_circular.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.GONE);
            if (userId > 0) {
                presenter.getFeedDetails(userId, nextPage);
            } else {
                presenter.getFeedDetails(nextPage + "", tag);
            }
        } else {
            // Offline: the no-internet layout is shown and the touch blocker removed, but the list
            // stays visible and page keeps its incremented value.
            hideDialog();
            noInternetLayout.setVisibility(View.VISIBLE);
            mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
        }
    }

    /**
     * Requests page 1 of the winner list, showing the spinner meanwhile, or shows the no-internet
     * layout when offline.
     */
    public void loadWinnerDetails() {
        System.out.println("@ENTERyes2");
        if (isNetworkAvailable()) {
            progress_circular.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
            presenter.getWinnerList(1);
        } else {
            noInternetLayout.setVisibility(View.VISIBLE);
            progress_circular.setVisibility(View.GONE);
            mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
        }
    }


    /**
     * Runs before onResume, so clearing the refresh flag here stops onResume from reloading right
     * after the first load.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        retryButton.setOnClickListener(this);
        // Any refresh request set before this point is dropped.
        MyDreamMoviePref.setFeedRefreshed(false);
    }


    /**
     * Handles the contests button, which opens the full contest list rather than the user's own,
     * and the retry button, which reloads page 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contests:
                Intent intent = new Intent(getContext(), ContestsListActivity.class);
                intent.putExtra("isMine", false);
                startActivity(intent);
                break;

            case R.id.retryTV:
                loadFirstFeedDetails();

                break;
        }
    }


    /**
     * Saves the tapped index in both position fields before the login check.
     */
    @Override
    public void onCommentClicked(int position) {

        Timber.v("clicked comment " + position);
        this.itemPosition = position;
        itemClickPosition = position;
        if (isUserValid()) {
            // Overwrites the shared activityId, so a later page-1 response scrolls to this item if
            // it appears in the list.
            activityId = results.get(position).getActivity_id();
            openCommentBottomSheet();
        } else {
            redirectUser();
        }
    }

    @Override
    public void onContestsClick() {
        Intent intent = new Intent(getContext(), ContestsListActivity.class);
        intent.putExtra("isMine", false);
        startActivity(intent);
    }


    /**
     * Shows a fresh comment sheet for activityId through the activity's fragment manager, with the
     * close listener attached before show.
     */
    private void openCommentBottomSheet() {
        bottomSheetDialogFragment = new FragmentCommentDialog();
        FragmentCommentDialog.newInstance(context, activityId, 0);
        bottomSheetDialogFragment.setOnBottomDialogCloseListener(onBottomDialogCloseListener);
        bottomSheetDialogFragment.show(((FragmentActivity) this.context).getSupportFragmentManager(), bottomSheetDialogFragment.getTag());

    }


    /**
     * releasePlayer runs in onDestroyView, onDestroy and onDetach, so it is called more than once
     * per teardown and has to tolerate repeated calls.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mRecyclerView.releasePlayer();
        // Clears the shared instance only when it is this object, so a newer fragment already
        // returned by newInstance is not lost.
        if (instence == this) {
            instence = null;
        }
        Timber.tag("FeedLifeC").v("fragment onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRecyclerView.releasePlayer();
        Timber.tag("FeedLifeC").v("fragment onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mRecyclerView.releasePlayer();
        Timber.tag("FeedLifeC").v("fragment onDetach");
    }

    /************** EventBus Related Code ************************************************/
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(String message) {


        // Subscriber for plain String commands, delivered on the posting thread. This fragment
        // also posts "showTabView" and "hideTabView", which arrive here and match no case.
        Timber.tag("EventBus Inner").v(message);

        // Leaving the feed pauses the video; mute and unmute toggle sound; returning to the feed
        // resumes; "resume" scrolls back to the top.
        switch (message) {
            case "fab_menu":
            case "ic_record":
            case "navigation_profile":
            case "navigation_discover":
            case "navigation_notifications":
                mRecyclerView.pauseVideo();
                break;

            case "unmute":
                mRecyclerView.muteVideo(false);
                break;

            case "mute":
                mRecyclerView.muteVideo(true);
                break;

            case "navigation_feed":
                // The one-second delay gives the tab switch time to finish before playback
                // resumes, and playback resumes only if the fragment is still marked visible then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (FullScreenRecyclerView.isFragmentVisible) {
                            mRecyclerView.resumeVideo();
                        }
                    }
                }, 1000);
                break;

            case "resume":
                // Long lists far from the top jump instantly behind a dialog after three seconds
                // instead of animating. Example: 30 items at position 15 jumps; 30 items at
                // position 5, or any list of at most 10 items, smooth-scrolls.
                if (results != null && results.size() > 10 && mRecyclerView.getCurrentPosition() > 10) {
                    showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRecyclerView.scrollToPosition(0);
                            hideDialog();
                        }
                    }, 3000);
                } else {
                    mRecyclerView.smoothScrollToPosition(0);
                }
                break;
        }


    }


    /**
     * Delete requests from the adapter always go through the confirmation dialog.
     */
    @Override
    public void onFeedRemove(int position) {
        confirmDeletePopup(position);
    }


    /**
     * Handles both the first page and later pages. Spinner, dialog and touch blocker are removed
     * first, then new items are filtered and appended, and for page 1 the screen scrolls to the
     * item opened from another screen.
     */
    @Override
    public void onFeedSuccess(FeedModel feedModel) {
        progress_circular.setVisibility(View.GONE);
        hideDialog();
        mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
        flag = 1;

        // isLastPage is true when the response has no next link, which sets canLoadNext to false
        // after a non-empty page.
        isLastPage = (feedModel.getNext() == null);
        next = feedModel.getNext();
        this.feedModel = feedModel;
        if (feedModel != null && feedModel.getResults() != null && this.feedModel.getResults().size() != 0) {
            noItemFound.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);

            Timber.tag("ListLogic").v(" Before removing already added items size " + results.size());
            Timber.tag("ListLogic").v(" New Items from server size " + feedModel.getResults().size());
            // New items are appended after removing seen ones; the first page starts from an empty
            // list because loadFirstFeedDetails cleared it.
            results.addAll(removeAlreadyAddedVideo(feedModel.getResults()));
            Timber.tag("ListLogic").v(" After removing already added items size " + results.size());


            // If the list is still empty after filtering, every new item was already seen and the
            // next page is requested at once. Example: all ten items of page 1 seen, so page 2 is
            // fetched, and so on until unseen items or an empty response arrive.
            if (results != null && !results.isEmpty()) {
                mRecyclerView.setMediaObjects(results);
                adapter.notifyDataSetChanged();
                // Paging is allowed again only when a next link exists.
                canLoadNext = !isLastPage;
            } else {
                loadNextFeedDetails(++page);
            }


        } else {
            // An empty response shows the no-items view only when no items are loaded. Any empty
            // response allows paging again.
            if (results.isEmpty()) {
                noItemFound.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.GONE);
            }
            canLoadNext = true;

        }

        // The scroll to the item opened from another screen happens only for the first page.
        // discoverPosition is then reset to 0 so later pages do not jump back to it.
        if (page == 1) {
            discoverPosition = getClickedItemPosition();
            if (discoverPosition > 0) {
                layoutManager.scrollToPosition(discoverPosition);
                discoverPosition = 0;
            }
        }


    }

    /**
     * Returns a copy of the response with seen items removed. Removal acts on the copy while the
     * loops walk the original list, so no ConcurrentModificationException occurs.
     */
    private ArrayList<Results> removeAlreadyAddedVideo(List<Results> allResults) {

        ArrayList<Results> filteredResults = new ArrayList<>();
        filteredResults.addAll(allResults);
        Timber.tag("SeenVideo").v("" + removeAlreadySeenVideo);

        // When the stored value parses to null or holds no seen entries, the copy is returned
        // unchanged.
        if (removeAlreadySeenVideo) {
            SeenVideos seenVideosItem = new SeenVideos();
            // The "seen_videos" preference holds a JSON SeenVideos object read back with Gson.
            String favTopicsString = SharedPreferencesHelper.getString(getActivity(), "seen_videos", "");
            Gson gson = new Gson();
            seenVideosItem = gson.fromJson(favTopicsString, SeenVideos.class);
            if (seenVideosItem != null && seenVideosItem.getSeenVideo() != null && !seenVideosItem.getSeenVideo().isEmpty()) {

                // Every response item is compared with every seen entry; each match removes that
                // item from the copy by object, so later matches for the same item remove nothing.
                for (Results resultsItem : allResults) {
                    for (SeenVideoItem seenVideoItem : seenVideosItem.getSeenVideo()) {
                        if (resultsItem.getActivity_id().equals(seenVideoItem.getActivityId())) {
                            Timber.tag("SeenVideo").v(resultsItem.getActivity_id() + "  =======  " + seenVideoItem.getActivityId());
                            Timber.tag("SeenVideo Removed").v(filteredResults.remove(resultsItem) + "  ");
                        }
                    }
                }
            }
        }
        return filteredResults;
    }

    /**
     * Removes the first item whose id equals the deleted item's id, if the parsed payload has a
     * user, and returns at once because the list has just changed inside the for-each loop.
     */
    private void setDelete(EventDelete eventLike) {
        if (eventLike.getType().equalsIgnoreCase("update_delete_r")) {
            Results delete = new Gson().fromJson(eventLike.getData(), Results.class);

            // The loop variable shadows the field, so the field is reached through this.results.
            for (Results results : results) {
                if (delete != null && delete.getUser() != null) {
                    if (results.getId().equals(delete.getId())) {

                        int index = this.results.indexOf(results);
                        if (adapter != null) {
                            try {
                                this.results.remove(index);
                                adapter.notifyItemRemoved(index);
                                return;
                            } catch (Exception exception) {
                                exception.printStackTrace();

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies a follow change from another screen. The payload is parsed by event type, as
     * Participant, Results or ProfileModel, and every loaded post by the matching user gets the
     * new following flag.
     */
    private void setFollowStatus(EventFollow eventLike) {
        if (results != null && results.size() > 0) {
            if (mRecyclerView != null) {
                // For "update_follow_p" the participant's nested user id is compared with each
                // post's user id.
                if (eventLike.getType().equalsIgnoreCase("update_follow_p")) {
                    Participant follow = new Gson().fromJson(eventLike.getData(), Participant.class);

                    for (Results results : results) {
                        if (follow != null && follow.getId() != null) {
                            if (results.getUser() != null && results.getUser().getId() != null) {
                                Timber.tag("user_id").v(" *** Results " + results.getUser().getId());
                                Timber.tag("user_id").v(" *** ProfileModel " + follow.getId());

                                if (results.getUser().getId().equals(follow.getUser().getId())) {
                                    int index = this.results.indexOf(results);
                                    // set does not change the list's structure, so calling it
                                    // inside the for-each loop does not break the iteration.
                                    results.setFollowing(eventLike.isFollowing());
                                    this.results.set(index, results);
                                    // Only the item on screen is redrawn at once; other updated
                                    // items show the new flag when they are next bound.
                                    if (adapter != null && mRecyclerView.getCurrentPosition() == index) {
                                        adapter.notifyDataSetChanged();
                                    }

                                }
                            }
                        }

                    }

                } else if (eventLike.getType().equalsIgnoreCase("update_follow_r")) {
                    Results follow = new Gson().fromJson(eventLike.getData(), Results.class);

                    for (Results results : results) {

                        if (follow != null && follow.getUser() != null) {
                            if (results.getUser() != null) {
                                if (results.getUser().getId() != null) {

                                    Timber.tag("user_id").v(" *** Results " + results.getUser().getId());
                                    Timber.tag("user_id").v(" *** ProfileModel " + follow.getId());

                                    if (results.getUser().getId().equals(follow.getUser().getId())) {
                                        int index = this.results.indexOf(results);
                                        results.setFollowing(eventLike.isFollowing());
                                        this.results.set(index, results);
                                        if (adapter != null && mRecyclerView.getCurrentPosition() == index) {
                                            adapter.notifyDataSetChanged();
                                        }

                                    }
                                }
                            }
                        }

                    }

                } else if (eventLike.getType().equalsIgnoreCase("update_follow_u")) {
                    ProfileModel follow = new Gson().fromJson(eventLike.getData(), ProfileModel.class);

                    for (Results results : results) {
                        if (follow != null && follow.getId() != null) {
                            if (results.getUser() != null) {
                                if (results.getUser().getId() != null) {
                                    Timber.tag("user_id").v(" *** Results " + results.getUser().getId());
                                    Timber.tag("user_id").v(" *** ProfileModel " + follow.getId());

                                    if (results.getUser().getId().equals(follow.getId())) {
                                        int index = this.results.indexOf(results);
                                        results.setFollowing(eventLike.isFollowing());
                                        this.results.set(index, results);
                                        if (adapter != null && mRecyclerView.getCurrentPosition() == index) {
                                            adapter.notifyDataSetChanged();
                                        }

                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Applies a like change by event type. Some types match by user id, so every post by that user
     * receives the same like state and count; others match by activity id, and "update_delete_r"
     * removes the first item with the same id.
     */
    private void setLikeCount(EventLike eventLike) {
        if (results != null && results.size() > 0) {
            if (mRecyclerView != null) {
                // The follow-typed branches here also update likes; the same type names are also
                // handled by setFollowStatus for the following flag.
                if (eventLike.getType().equalsIgnoreCase("update_follow_p")) {
                    Participant like = new Gson().fromJson(eventLike.getData(), Participant.class);

                    for (Results results : results) {
                        if (like != null && like.getUser() != null) {
                            if (results.getUser().getId().equals(like.getUser().getId())) {
                                int index = this.results.indexOf(results);
                                results.setIs_liked(eventLike.isLiked());
                                results.setLike_count(eventLike.getLike_count());
                                this.results.set(index, results);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }

                            }
                        }
                    }
                } else if (eventLike.getType().equalsIgnoreCase("update_like_r")) {
                    // Like events from a Results payload match by activity id, so only that post
                    // changes.
                    Results like = new Gson().fromJson(eventLike.getData(), Results.class);

                    for (Results results : results) {
                        if (like != null && like.getUser() != null) {
                            if (results.getActivity_id().equals(like.getActivity_id())) {
                                int index = this.results.indexOf(results);
                                results.setIs_liked(eventLike.isLiked());
                                results.setLike_count(eventLike.getLike_count());
                                this.results.set(index, results);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }

                            }
                        }
                    }
                } else if (eventLike.getType().equalsIgnoreCase("update_like_p")) {
                    Participant like = new Gson().fromJson(eventLike.getData(), Participant.class);

                    for (Results results : results) {
                        if (like != null && like.getUser() != null) {
                            if (results.getActivity_id().equals(like.getActivityId())) {
                                int index = this.results.indexOf(results);
                                results.setIs_liked(eventLike.isLiked());
                                results.setLike_count(eventLike.getLike_count());
                                this.results.set(index, results);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }

                            }
                        }
                    }
                } else if (eventLike.getType().equalsIgnoreCase("update_delete_r")) {
                    // Matches on id rather than activity id, unlike the EventDelete subscriber,
                    // which removes by activity id.
                    Results delete = new Gson().fromJson(eventLike.getData(), Results.class);

                    for (Results results : results) {
                        if (delete != null && delete.getUser() != null) {
                            if (results.getId().equals(delete.getId())) {
                                int index = this.results.indexOf(results);
                                this.results.remove(index);
                                if (adapter != null) {
                                    adapter.notifyItemRemoved(index);
                                }
                                // the list was modified, so iteration cannot continue
                                break;
                            }
                        }
                    }
                } else if (eventLike.getType().equalsIgnoreCase("update_follow_u")) {
                    ProfileModel like = new Gson().fromJson(eventLike.getData(), ProfileModel.class);

                    for (Results results : results) {
                        if (like != null && like.getId() != null) {
                            if (results.getUser().getId().equals(like.getId())) {
                                int index = this.results.indexOf(results);
                                results.setIs_liked(eventLike.isLiked());
                                results.setLike_count(eventLike.getLike_count());
                                this.results.set(index, results);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }

                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Logs a Firebase Analytics "share" event with fixed screen name and class, and the item's
     * activity id under the "package_name" key when present.
     */
    private void setPageTracker(Results results) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "FeedFragment");
        bundle.putString("screen_class", "FeedFragmentNew");
        if (results != null) {
            if (results.getActivity_id() != null) {
                bundle.putString("package_name", results.getActivity_id().toString());
            }
        }


        MyDreamMovieApplication.mFirebaseAnalytics.logEvent("share", bundle);
    }

    /**
     * Sends a follow request for the user of the tapped post; both position fields are saved first
     * because onFollowSuccess reads itemPosition.
     */
    @Override
    public void onFollowListner(int clickedItemPosition) {
        itemPosition = clickedItemPosition;
        itemClickPosition = clickedItemPosition;
        if (isUserValid()) {
            showDialog();
            // This local shadows the userId field, which selects the feed type.
            String userId = results.get(clickedItemPosition).getUser().getId();
            presenter.followUser(userId);
        } else {
            hideDialog();
            redirectUser();
        }

    }

    /**
     * On a "success" message the following flag of the item at itemPosition flips and is then
     * copied to every post by the same user. Example: posts at indexes 2 and 7 by one user, not
     * followed; tapping follow on 2 marks both as followed.
     */
    @Override
    public void onFollowSuccess(JSONObject response) {
        try {
            hideDialog();
            String currentState = response.getString("message");

            // The old flag is read before toggling; both the toggled item and the setFollowStatus
            // call use its negation.
            Boolean following = results.get(itemPosition).getFollowing();
            if (currentState.equalsIgnoreCase("success")) {
                results.get(itemPosition).setFollowing(!following);
                // Clearing the recycled view pool stops a holder still showing the old state from
                // being reused before the full redraw.
                mRecyclerView.getRecycledViewPool().clear();
                adapter.notifyDataSetChanged();
                setFollowStatus(results.get(itemPosition), !following);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens contest details for the winner's contest id.
     */
    @Override
    public void onWinnerClick(int id) {
        Intent intent = new Intent(getActivity(), ContestDetailsActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    public void onFeedRated(RateModel rateModel, boolean isRated, int position) {


    }

    /**
     * Handles a tap on an item: it restarts the recycler view's countdown for that holder, updates
     * the play or pause icon for videos, then shows the tab bar and hides it five seconds later.
     */
    @Override
    public void onItemClick(int clickedItemPosition, FullScreenViewHolder holder) {

        // The countdown starts for every tap, before the video check.
        mRecyclerView.startCountdownTimer(holder, clickedItemPosition);
        boolean isVideo = getIsVideo(clickedItemPosition);

        // Visibility is captured before any change and decides below whether the icon fades in or
        // out.
        int visibilityBeforeAnimate = holder.playIcon.getVisibility();

        // Pause icon while playing, play icon while stopped.
        if (isVideo) {
            if (mRecyclerView.isPlaying()) {
                holder.playIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_pause_vdo));

            } else {
                holder.playIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_play_button2));

            }

            // player states: 3 = ready, 1 = idle
            Animation animation = null;
            // While playing, a visible icon fades out and a hidden one is made visible and fades
            // in.
            if (mRecyclerView.isPlaying()) {

                if (visibilityBeforeAnimate == View.VISIBLE) {
                    animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
                } else {
                    holder.playIcon.setVisibility(View.VISIBLE);
                    animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
                }
            } else {
                // When not playing, the icon fades in only if it was hidden and the player status
                // is 3 or 1; any other status leaves animation null.
                if (mRecyclerView.getVideoPlayerStatus() == 3) {
                    if (visibilityBeforeAnimate != View.VISIBLE) {
                        holder.playIcon.setVisibility(View.VISIBLE);
                        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
                    }
                } else {
                    if (mRecyclerView.getVideoPlayerStatus() == 3) {
                        if (visibilityBeforeAnimate != View.VISIBLE) {
                            holder.playIcon.setVisibility(View.VISIBLE);
                            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
                        }
                    } else {

                        if (mRecyclerView.getVideoPlayerStatus() == 1) {
                            if (visibilityBeforeAnimate != View.VISIBLE) {
                                holder.playIcon.setVisibility(View.VISIBLE);
                                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
                            }
                        }
                    }
                }
            }


            // The fade-out does not change the view's visibility, so the icon stays VISIBLE but
            // transparent and the next tap still reads VISIBLE.
            if (animation != null) {

                holder.playIcon.startAnimation(animation);
                // fillAfter keeps the animation's final alpha after it ends.
                animation.setFillAfter(true);
                animation.setAnimationListener(new Animation.AnimationListener() {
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
                // Without an animation the icon is set directly: a hidden icon becomes visible
                // while playing and stays gone otherwise; a visible icon is hidden.
                Timber.tag("animation").v(" animation null onAnimationEnd");
                if (visibilityBeforeAnimate != View.VISIBLE) {

                    if (mRecyclerView.isPlaying()) {
                        holder.playIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.playIcon.setVisibility(View.GONE);
                    }
                } else {
                    holder.playIcon.setVisibility(View.GONE);
                }

            }

        }


        // Each tap queues its own delayed hide, so taps at 0 s and 3 s hide the tab bar at 5 s and
        // again at 8 s.
        EventBus.getDefault().post("showTabView");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post("hideTabView");
            }
        }, 5000);

    }


    /**
     * Playback stops whenever the fragment leaves the foreground; onResume resumes it.
     */
    @Override
    public void onPause() {
        super.onPause();
        mRecyclerView.pauseVideo();
        Timber.tag("FeedLifeC").v("fragment onPause");
    }

    @Override
    public void onPostSuccess(String msg) {
        hideDialog();
        // "report" marks the item stored in itemPosition. "delete" posts an empty Results event,
        // which takes the reload path in getRatedObject. Page 1 is loaded here only when this
        // fragment is not registered to receive that event.
        if (msg.equals("report")) {
            results.get(itemPosition).setReported_by_me(true);
            adapter.notifyDataSetChanged();
            showAlertSnackbar(getActivity(), "Reported Successfully");
        } else if (msg.equals("delete")) {
            EventBus.getDefault().post(new Results());
            Toast.makeText(getActivity(), "Deleted", Toast.LENGTH_SHORT).show();
            if (!EventBus.getDefault().isRegistered(this)) {
                loadFirstFeedDetails();
            }
        }
    }

    /**
     * Opens the profile of the post's user, passed as a string extra, except for movie_update
     * items and posts without a user.
     */
    @Override
    public void onProfileClick(int clickedItemPosition) {
        if (results.get(clickedItemPosition).getUser() != null && !results.get(clickedItemPosition).getFormatted_data().getData_type().equalsIgnoreCase("movie_update")) {
            Intent userIntent = new Intent(getActivity(), UserProfileActivity.class);
            userIntent.putExtra("user_id", results.get(clickedItemPosition).getUser().getId() + "");
            String userId = results.get(clickedItemPosition).getUser().getId() + "";
            getActivity().startActivity(userIntent);

        }
    }


    /**
     * Publishes the rated item so getRatedObject, and any other Results subscriber, updates its
     * copy; it also flags the profile screen for refresh.
     */
    @Override
    public void onRatingSuccess(Results rateModel) {
        MyDreamMoviePref.setFeedRefreshed(false);
        EventBus.getDefault().post(rateModel);
        MyDreamMoviePref.setFeedRefreshedProfile(true);
    }

    /**
     * Pull-to-refresh always reloads from page 1.
     */
    @Override
    public void onRefresh() {
        loadFirstFeedDetails();
    }

    /**
     * Opens the report sheet for the item's content type and id, with this fragment as callback;
     * itemPosition must still name this item when the "report" reply arrives.
     */
    @Override
    public void onReportAbuse(int clickedItemPosition) {

        if (isUserValid()) {
            this.itemPosition = clickedItemPosition;
            itemClickPosition = clickedItemPosition;

            int contestId = results.get(clickedItemPosition).getId();
            // The item id is passed as the sheet's contestId argument.
            CustomBottomSheetPopUpReportAbuse popUpReportAbuse = CustomBottomSheetPopUpReportAbuse.newInstance(results.get(clickedItemPosition).getContent_type_id(), contestId, this);
            popUpReportAbuse.setCancelable(true);
            popUpReportAbuse.show(getFragmentManager(), popUpReportAbuse.getTag());
        } else {
            redirectUser();
        }
    }

    /**
     * Sends the post's activity id with the logged-in user's id; onLikeSuccess reads the result
     * into the item at itemPosition.
     */
    @Override
    public void onLike(int clickedItemPosition, int count) {
        itemPosition = clickedItemPosition;
        itemClickPosition = clickedItemPosition;

        if (isUserValid()) {
            showDialog();
            presenter.likeFeed(results.get(clickedItemPosition).getActivity_id(), MyDreamMoviePref.getUserId());
        } else {
            redirectUser();
        }
    }

    /**
     * Decides liked or unliked by comparing the server's total with the local count. Example:
     * local 4, server 5 sets liked with 5; server 3 or 4 sets unliked with that count.
     */
    @Override
    public void onLikeSuccess(JSONObject response) {
        hideDialog();
        try {
            int currentLikesCount = 0;
            // A null local count is treated as 0, so any positive server total marks the item as
            // liked.
            if (results.get(itemPosition).getLike_count() != null) {
                currentLikesCount = results.get(itemPosition).getLike_count();
            }

            int newLikesCount = response.getInt("total_likes");
            // A missing "total_likes" key throws JSONException, which is caught after the dialog
            // has already been hidden.
            if (newLikesCount > currentLikesCount) {
                newLikesCount = response.getInt("total_likes");
                results.get(itemPosition).setLike_count(newLikesCount);
                results.get(itemPosition).setIs_liked(true);
                mRecyclerView.getRecycledViewPool().clear();
                adapter.notifyDataSetChanged();
            } else {
                newLikesCount = response.getInt("total_likes");
                results.get(itemPosition).setIs_liked(false);
                results.get(itemPosition).setLike_count(newLikesCount);
                mRecyclerView.getRecycledViewPool().clear();
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears all loading indicators and the touch blocker, then shows the server message.
     */
    @Override
    public void onResponseFailure(String message) {
        hideDialog();
        progress_circular.setVisibility(View.GONE);
        mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
        showAlertSnackbar(getActivity(), message);
    }


    /**
     * Only sets isLoading; the visible spinner is driven by the load methods.
     */
    @Override
    public void showProgress(String message) {
        isLoading = true;
    }

    /**
     * Resumes playback, then reloads page 1 when another screen has set the feed refresh flag,
     * clearing it so the reload happens once.
     */
    @Override
    public void onResume() {
        super.onResume();
        Timber.tag("FeedLifeC").v("fragment onResume");
        mRecyclerView.resumeVideo();
        String message = "" + UserProfileActivity.isUserProfile;
        if (MyDreamMoviePref.isFeedRefreshed()) {
            onRefresh();
            MyDreamMoviePref.setFeedRefreshed(false);

        }

    }

    /**
     * Shares the post's image together with its link once Picasso delivers the bitmap; text posts
     * also open a text-only link share right away.
     */
    @Override
    public void onShareClicked(int position) {
        // The dialog is shown again when loading starts and hidden when the bitmap arrives or
        // fails.
        shareTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                showDialog();
                // The share is logged to analytics before the chooser opens.
                setPageTracker(results.get(position));

                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, results.get(position).getShareable_url());

                // The bitmap is written to a file and shared by content URI, because the receiving
                // app cannot read it from memory.
                share.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));

                share.setType("image/*");
                // Grants the receiving app read access to the FileProvider URI.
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


        if (isUserValid()) {
            showDialog();
            // contest_update posts share the file at url; all other types share the image field.
            // The check uses the top-level data type, not the formatted one.
            if (results.get(position).getData_type().equals("contest_update")) {
                Picasso.get().load(results.get(position).getFormatted_data().getUrl()).into(shareTarget);
            } else {
                Picasso.get().load(results.get(position).getFormatted_data().getImage()).into(shareTarget);
            }


            // This text share does not wait for the image load started above, so both may reach
            // the user.
            if (results.get(position).getFormatted_data().getContestFileType().equals("text")) {

                Intent textShareIntent = new Intent(Intent.ACTION_SEND);
                textShareIntent.setType("text/plain");
                // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET was deprecated in API 21 in favour of
                // FLAG_ACTIVITY_NEW_DOCUMENT, which has the same value, so each version gets its
                // own name for one flag.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    textShareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    textShareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                }


                textShareIntent.putExtra(Intent.EXTRA_TEXT, results.get(position).getShareable_url());
                startActivity(Intent.createChooser(textShareIntent, "Share link!"));

                hideDialog();

            }
        } else {
            hideDialog();
            redirectUser();
        }


    }


    /**
     * Events arrive only while the fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Registering also delivers the latest sticky EventFollow, EventLike and EventDelete, so
        // those changes are applied again on each start.
        EventBus.getDefault().register(this);

    }

    /**
     * Events sent while stopped are missed, except the sticky ones replayed on the next start.
     */
    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
        mRecyclerView.pauseVideo();
        Timber.tag("FeedLifeC").v("fragment pauseVideo");
    }

    /**
     * Toggles play and pause. Both branches show the play icon; it fades in when playback is
     * running and fades out when it is stopped.
     */
    @Override
    public void onVideoPlay(FullScreenViewHolder fullScreenViewHolder, int clickedItemPosition) {
        // The playing state is read before the toggle and decides the fade direction.
        if (mRecyclerView.isPlaying()) {
            fullScreenViewHolder.playIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_play_button2));
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
            fullScreenViewHolder.playIcon.startAnimation(animation);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The toggle runs when the animation starts, with the state read at that
                    // moment; the icon's final visibility is set when it ends.
                    mRecyclerView.videoResumePause(fullScreenViewHolder, clickedItemPosition, mRecyclerView.isPlaying());
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    fullScreenViewHolder.playIcon.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            fullScreenViewHolder.playIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_play_button2));
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            fullScreenViewHolder.playIcon.startAnimation(animation);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mRecyclerView.videoResumePause(fullScreenViewHolder, clickedItemPosition, mRecyclerView.isPlaying());
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    fullScreenViewHolder.playIcon.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }

    }

    /**
     * Sticky subscriber: the latest follow event is applied here and again at each registration.
     */
    @Subscribe(sticky = true)
    public void onEvent(EventFollow eventLike) {
        Timber.tag("EventBus").v(new Gson().toJson(eventLike));
        if (eventLike != null) {
            setFollowStatus(eventLike);
        }
    }

    /**
     * Sticky subscriber forwarding like events to setLikeCount.
     */
    @Subscribe(sticky = true)
    public void onEvent(EventLike eventLike) {
        Timber.tag("EventBus").v(new Gson().toJson(eventLike));
        if (eventLike != null) {
            setLikeCount(eventLike);
        }
    }

    /**
     * Sticky subscriber that removes the first post with the deleted item's activity id, then
     * redraws the whole list.
     */
    @Subscribe(sticky = true)
    public void onEvent(EventDelete eventLike) {
        Timber.tag("EventBus").v(new Gson().toJson(eventLike));
        if (eventLike != null) {
            if (eventLike.getType().equalsIgnoreCase("update_delete_r")) {
                Results delete = new Gson().fromJson(eventLike.getData(), Results.class);

                // The loop variable shadows the field, so removal goes through this.results and
                // the loop stops right after it.
                for (Results results : results) {


                    if (delete != null) {
                        if (delete.getActivity_id() != null) {
                            if (results.getActivity_id().equals(delete.getActivity_id())) {
                                int index = this.results.indexOf(results);
                                this.results.remove(index);
                                // the list was modified, so iteration cannot continue
                                break;
                            }
                        }
                    }

                }
                // Redraws even when nothing matched.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            }
        }
    }

    /**
     * Sets the following flag on every loaded post by the given post's user. It does not redraw;
     * onFollowSuccess has already notified the adapter, so other posts pick up the flag when
     * bound.
     */
    private void setFollowStatus(Results followedResult, boolean isFollowing) {
        if (results != null && results.size() > 0) {
            for (Results results : results) {
                // Items without a user are skipped; the followed post must carry a user for the
                // comparison.
                if (results.getUser() != null && results.getUser().getId().equals(followedResult.getUser().getId())) {
                    int index = this.results.indexOf(results);
                    results.setFollowing(isFollowing);
                    this.results.set(index, results);
                }
            }
        }
    }

    @Override
    public void onRatedResponseSuccess(FeedModel feedModel) {
    }

    @Override
    public void onWinnerSuccess(WinnerModel winnerModel) {
    }

    @Override
    public void retrofitError(String message) {
    }

}
