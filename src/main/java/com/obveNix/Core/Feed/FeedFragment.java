/*
 * Shows a paged social feed in a RecyclerView and routes row actions (open, like, comment, report,
 * delete, share, profile) to other screens or to the presenter. loadFirstFeedDetails empties the
 * lists and asks for page 1, and scrolling near the end asks for later pages. Results come back
 * through the FeedActivityView callbacks such as onFeedSuccess and onResponseFailure. Row
 * callbacks pass adapter positions that are used directly as indexes into results, and several
 * record that position so a later result can update the same row. Rating results travel over
 * EventBus to getRatedObject, which patches one row or reloads the whole feed.
 */
package com.obveNix.Core.Feed;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.CoProducer.CoProducerProjectDetailActivity;
import com.obveNix.Core.Contests.ContestsListActivity;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.RateModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Feed.Model.WinnerModel;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.Core.TextActivity;
import com.obveNix.Core.VideoScroll.VideoPlayerRecyclerAdapter;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Utils.WrapperContentLinearLayoutManager;
import com.obveNix.app.contest.ContestDetailsActivity;
import com.obveNix.helper.AbstractBaseFragment;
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
import org.json.JSONObject;

/**
 * Implements listener interfaces of both FeedListAdapter and VideoPlayerRecyclerAdapter, so some
 * callbacks for the same action exist with two signatures; several of them have empty bodies here.
 */
public class FeedFragment extends AbstractBaseFragment implements FeedActivityView, FeedListAdapter.OnLikeClickListner, FeedListAdapter.OnReportAbuseClickListner, FeedListAdapter.OnItemClickListner, FeedListAdapter.OnProfileClickListner, FeedListAdapter.OnDeleteClickListner, FeedListAdapter.OnFeedRated, ContestWinnerAdapter.OnWinnerClickListener, ContestWinnerAdapter.OnContestsClickListener, SwipeRefreshLayout.OnRefreshListener,FeedListAdapter.OnShareClickedListener, FeedListAdapter.OnCommentClickedListener,
        VideoPlayerRecyclerAdapter.OnProfileClickListner, VideoPlayerRecyclerAdapter.OnLikeClickListner,VideoPlayerRecyclerAdapter.OnCommentClickedListener,VideoPlayerRecyclerAdapter.OnShareClickedListener,VideoPlayerRecyclerAdapter.OnReportAbuseClickListner {
    /**
     * Bound by ButterKnife in onCreateView and null before that, so any method touching these
     * views needs onCreateView to have run first.
     */
    @BindView(R.id.feedRecyclerView)
    RecyclerView feedRecyclerView;
    @BindView(R.id.contests)
    ImageView img_contests;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.noInternetLayout)
    ConstraintLayout noInternetLayout;
    @BindView(R.id.retryTV)
    AppCompatTextView retryButton;
    @BindView(R.id.noItemFound)
    AppCompatTextView noItemFound;


    /**
     * Created in initViews2; every feed, winner, rating, report and delete request goes through
     * it.
     */
    private FeedActivityPresenter presenter;
    private FeedListAdapter feedListAdapter;
    private ContestWinnerAdapter contestWinnerAdapter;
    private int flag = 0;
    private int page = 1;
    /**
     * Next-page marker from the last response; null means no further page, which onFeedSuccess
     * also turns into isLastPage.
     */
    private String next = null;
    private FeedModel feedModel;
    private int paginationTotalCount = 0;
    /**
     * Fragment-side copy of the loaded rows; adapter callbacks index into it, so it must hold the
     * same rows in the same order as the adapter.
     */
    private List<Results> results = new ArrayList<>();
    /**
     * Row last acted on by comment, like or report; onPostSuccess uses it to mark the reported
     * row.
     */
    private int itemPosition;
    private LinearLayoutManager feedLayoutManager;
    private LinearLayoutManager winnersLayoutManager;
    /**
     * Added as an item touch listener while a full reload runs, and removed when a load succeeds,
     * fails or finds no network.
     */
    private RecyclerDisabler recyclerDisabler = new RecyclerDisabler();
    /**
     * True between showProgress and hideProgress; the scroll listener skips paging while it is
     * set, so the same page is not requested twice.
     */
    private boolean isLoading = false;
    /**
     * Picasso keeps only a weak reference to a Target, so holding it in this field keeps the share
     * callback reachable until the image arrives.
     */
    private Target shareTarget;
    /**
     * Static so other classes can read whether the last winners response had any entries; it
     * starts true before any response.
     */
    public static boolean isWinnerResult = true;
    /**
     * Starts true so the scroll listener asks for no extra page until the first response sets it
     * from getNext().
     */
    private boolean isLastPage = true;
    private WrapperContentLinearLayoutManager wrapperContentLinearLayoutManager;
    private int commentPosition = -1;
    /**
     * Row that getRatedObject will patch when a rating event arrives; 0 until a row handler sets
     * it.
     */
    private int itemClickPosition = 0;
    /**
     * Elapsed-realtime stamps of the last accepted tap on each of the three image-opening paths in
     * onItemClick, kept apart so each path debounces on its own.
     */
    private long mLastClickTime_1 = 0;
    private long mLastClickTime_2 = 0;
    private long mLastClickTime_3 = 0;

    /**
     * Stores the caller tag under "from" in the arguments bundle, which the system keeps when it
     * re-creates the fragment.
     */
    public static FeedFragment newInstance(String from) {
        FeedFragment fragment = new FeedFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Logs an analytics "share" event with fixed screen name and class strings, adding the row's
     * activity id as "package_name" only when the row and its id are non-null. It is called from
     * the non-contest share path after the image has loaded.
     */
    private void setPageTracker(Results data) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "My Package list");
        bundle.putString("screen_class", "MyPackageListFragment");
        if (data != null && data.getActivity_id() != null) {
            bundle.putString("package_name", data.getActivity_id().toString());
        }
        MyDreamMovieApplication.mFirebaseAnalytics.logEvent("share", bundle);
    }


    /**
     * Asks for confirmation before deleting; Cancel only closes the dialog and Yes goes to
     * onDeleteConfirmed. The position is captured now, so it refers to the list as it was when the
     * dialog opened.
     */
    public void confirmDeletePopup(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setMessage(getResources().getString(R.string.do_you_want_to_delete));
        builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
            onDeleteConfirmed(position, dialog, which);
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            dialog.cancel();
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Without network the request is skipped with no message; the dialog closes in both cases. A
     * successful deletion comes back through onPostSuccess with "delete".
     */
    private void onDeleteConfirmed(int position, DialogInterface dialog, int which) {
        if (isNetworkAvailable()) {
            showDialog();
            presenter.deletePost(results.get(position).getActivity_id());
        }
        dialog.cancel();
    }


    /**
     * The presenter gets this fragment as its view, so its callbacks reach this instance.
     */
    @Override
    protected void initViews2() {
        presenter = new FeedActivityPresenterImpl(this);
    }

    /**
     * Writes the bitmap as a PNG with a timestamped name under the app's external Pictures folder
     * and turns it into a content Uri through FileProvider, whose authority is the package name
     * plus ".provider" and must be declared in the manifest. PNG is lossless, so the quality value
     * 90 has no effect. On IOException the trace is printed and null is returned, so the share
     * intent then carries a null stream.
     */
    Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Receives Results posted on EventBus, on the main thread, including those posted by
     * onRatingSuccess and by a delete in onPostSuccess. When the row at itemClickPosition has the
     * same activity id, only that row is replaced and redrawn; otherwise the whole feed reloads
     * from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRatedObject(Results results) {
        // itemClickPosition is set by the click, like, comment and report handlers before the
        // event arrives. If the list has since shrunk below it, the feed reloads.
        if (this.results != null && itemClickPosition < this.results.size() && this.results.get(itemClickPosition).getActivity_id().equals(results.getActivity_id())) {
            // Both the fragment list and the adapter get the new row so their positions stay
            // aligned.
            this.results.set(itemClickPosition, results);
            feedListAdapter.setFeedDetailsList(this.results);
            feedListAdapter.notifyItemChanged(itemClickPosition);
        } else {
            loadFirstFeedDetails();
        }
    }

    /**
     * Clearing isLoading here lets the scroll listener request pages again.
     */
    @Override
    public void hideProgress() {
        isLoading = false;
    }

    /**
     * Builds the list with a WrapperContentLinearLayoutManager, the feed adapter with this
     * fragment as every row listener, and a scroll listener that drives paging. It must run after
     * ButterKnife.bind because it uses feedRecyclerView.
     */
    public void initRV() {
        wrapperContentLinearLayoutManager = new WrapperContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        feedRecyclerView.setLayoutManager(wrapperContentLinearLayoutManager);
        // Created with this fragment as winner and contest tap listener; onWinnerSuccess fills it
        // later.
        contestWinnerAdapter = new ContestWinnerAdapter(getContext(),this, this);
        feedListAdapter = new FeedListAdapter(getActivity(), results,this, this, this, this, this, this, this, this);
        // Stable ids let RecyclerView keep views matched to rows across notifyDataSetChanged.
        feedListAdapter.setHasStableIds(true);
        // With change animations off, notifyItemChanged in getRatedObject redraws a row in place
        // instead of cross-fading it.
        RecyclerView.ItemAnimator animator = feedRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        feedRecyclerView.setAdapter(feedListAdapter);
        // Drops cached row views so none bound to earlier data are reused.
        feedRecyclerView.getRecycledViewPool().clear();
        feedListAdapter.notifyDataSetChanged();
        RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // More rows are requested once the last visible row is within five of the end.
            // Example: 20 rows, first visible 12, 3 visible gives 15 >= 15, so it loads page 20 /
            // 10 + 1 = 3. isLoading and isLastPage block repeated or needless requests.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = wrapperContentLinearLayoutManager.getChildCount();
                int totalItemCount = wrapperContentLinearLayoutManager.getItemCount();
                int firstVisibleItemPosition = wrapperContentLinearLayoutManager.findFirstVisibleItemPosition();
                if (!isLoading && !isLastPage) {
                    if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount - 5)
                            && firstVisibleItemPosition >= 0
                            && totalItemCount >= feedListAdapter.getItemCount()) {
                        //load more list
                        loadNextFeedDetails(feedListAdapter.getItemCount() / 10 + 1);
                    }
                }
            }
        };
        feedRecyclerView.addOnScrollListener(recyclerViewOnScrollListener);
    }

    /**
     * Only a logged-in user with at least one of the talent, audience or co-producer roles may act
     * on rows; the handlers call redirectUser for anyone else.
     */
    @Override
    public boolean isUserValid() {
        return MyDreamMoviePref.isUserLoggedIn() && (MyDreamMoviePref.isIsTalent() || MyDreamMoviePref.isAudience() || MyDreamMoviePref.isCoproducer());
    }

    /**
     * Full reload: blocks row touches, shows the spinner, empties both lists and asks for page 1,
     * which onFeedSuccess then appends. Without network it shows the no-internet layout and hides
     * the list instead.
     */
    public void loadFirstFeedDetails() {
        if (isNetworkAvailable()) {
            feedRecyclerView.addOnItemTouchListener(recyclerDisabler);
            swipeLayout.setRefreshing(true);
            // A new list rather than clear(), so the fragment and adapter lists are separate
            // objects from here on and each page must be appended to both.
            results = new ArrayList<>();
            noInternetLayout.setVisibility(View.GONE);
            feedRecyclerView.setVisibility(View.VISIBLE);
            feedListAdapter.setFeedDetailsList(new ArrayList<>());
            presenter.getFeedDetails("1");
        } else {
            swipeLayout.setRefreshing(false);
            feedRecyclerView.removeOnItemTouchListener(recyclerDisabler);
            noInternetLayout.setVisibility(View.VISIBLE);
            feedRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * count is the page number sent as a string; unlike a full reload this keeps existing rows and
     * leaves the list visible and touchable. Without network the no-internet layout is shown while
     * the current rows stay loaded.
     */
    public void loadNextFeedDetails(int count) {
        if (isNetworkAvailable()) {
            swipeLayout.setRefreshing(true);
            noInternetLayout.setVisibility(View.GONE);
            presenter.getFeedDetails(count + "");
        } else {
            feedRecyclerView.removeOnItemTouchListener(recyclerDisabler);
            swipeLayout.setRefreshing(false);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always asks for the first winners page; with no network it only stops the spinner and
     * removes the touch block, without showing the no-internet layout.
     */
    public void loadWinnerDetails() {
        if (isNetworkAvailable()) {
            swipeLayout.setRefreshing(true);
            noInternetLayout.setVisibility(View.GONE);
            presenter.getWinnerList(1);
        } else {
            feedRecyclerView.removeOnItemTouchListener(recyclerDisabler);
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * Sets the click and refresh listeners and clears the feed refresh flag, so the onResume that
     * follows does not reload again, then starts the feed and winner loads together.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((SimpleItemAnimator) feedRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        retryButton.setOnClickListener(this);
        swipeLayout.setOnRefreshListener(this);
        img_contests.setOnClickListener(this);
        swipeLayout.setNestedScrollingEnabled(true);
        MyDreamMoviePref.setFeedRefreshed(false);
        loadFirstFeedDetails();
        loadWinnerDetails();
    }

    /**
     * Handles the two views that get this fragment as click listener in onActivityCreated: the
     * contests icon and the retry text.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contests:
                Intent in_contest = new Intent(getContext(), ContestsListActivity.class);
                in_contest.putExtra("isMine", false);
                startActivity(in_contest);
                break;
            case R.id.retryTV:
                loadFirstFeedDetails();
                break;
        }
    }

    /**
     * productId is used as a row position into results; it is stored in both position fields so a
     * later rating event can patch this row.
     */
    @Override
    public void onCommentClicked(int productId) {
        itemPosition = productId;
        itemClickPosition = productId;
        if (isUserValid()) {
            Intent intent = new Intent(getActivity(), CommentActivity.class);
            intent.putExtra("activityId", results.get(productId).getActivity_id().toString());
            startActivity(intent);
        } else {
            redirectUser();
        }
    }

    @Override
    public void onContestsClick() {
        Intent in_contest = new Intent(getContext(), ContestsListActivity.class);
        in_contest.putExtra("isMine", false);
        startActivity(in_contest);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_feed, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists; EventBus rejects a second registration of the same subscriber, which this
        // pairing avoids.
        EventBus.getDefault().register(this);
        // Runs after binding because it uses the bound RecyclerView.
        initRV();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFeedRated(RateModel rateModel, boolean rate, int position) {

    }

    /**
     * A delete request from a row goes through the confirmation dialog first.
     */
    @Override
    public void onFeedRemove(int position) {
        confirmDeletePopup(position);
    }

    /**
     * Handles every loaded page, first or later: stores paging data, appends the page to both
     * lists and lifts the touch block and spinner. When nothing has been loaded, the no-items
     * message replaces the list.
     */
    @Override
    public void onFeedSuccess(FeedModel feedModel) {
        hideDialog();
        feedRecyclerView.removeOnItemTouchListener(recyclerDisabler);
        swipeLayout.setRefreshing(false);
        flag = 1;
        paginationTotalCount = feedModel.getCount();
        // A null next link marks the last page and stops the scroll listener from asking for more.
        isLastPage = feedModel.getNext() == null;
        next = feedModel.getNext();
        this.feedModel = feedModel;
        this.results.addAll(feedModel.getResults());
        if (this.results == null || this.results.size() == 0) {
            noItemFound.setVisibility(View.VISIBLE);
            feedRecyclerView.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.GONE);
        } else {
            noItemFound.setVisibility(View.GONE);
            feedRecyclerView.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
            feedListAdapter.addFeedDetailsList(feedModel.getResults());
            feedListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens a screen by the row's data type and, for participant updates, by its contest file
     * type; types not listed do nothing. Several screens receive the row as Gson JSON under
     * "data". The three image paths drop a tap within 1000 ms of the last accepted one on the same
     * path: accepted at 5000 ms, a tap at 5600 ms is dropped and one at 6100 ms opens.
     */
    @Override
    public void onItemClick(int position, View view) {
        flag = 1;
        itemClickPosition = position;
        if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("user_image")) {
            if (SystemClock.elapsedRealtime() - mLastClickTime_1 < 1000) {
                return;
            }
            mLastClickTime_1 = SystemClock.elapsedRealtime();
            Intent intent = new Intent(getActivity(), FeedImageFullScreenActivity.class);
            intent.putExtra("data",new Gson().toJson(results.get(position)));
            intent.putExtra("image_type", "user_image");
            intent.putExtra("image", results.get(position).getFormatted_data().getImage());
            intent.putExtra("title", results.get(position).getFormatted_data().getTitle());
            startActivity(intent);
        } else if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("user_media")) {
            if (results.get(position).getFormatted_data().getUser_media_type().equalsIgnoreCase("video")) {
                Intent intent = new Intent(getActivity(), FeedVideoActivityNew.class);
                intent.putExtra("url", results.get(position).getFormatted_data().getUrl());
                startActivity(intent);
            } else if (results.get(position).getFormatted_data().getUser_media_type().equalsIgnoreCase("image")) {
                if (SystemClock.elapsedRealtime() - mLastClickTime_2 < 1000) {
                    return;
                }
                mLastClickTime_2 = SystemClock.elapsedRealtime();
                Intent intent = new Intent(getActivity(), FeedImageFullScreenActivity.class);
                intent.putExtra("data",new Gson().toJson(results.get(position)));
                intent.putExtra("image", results.get(position).getFormatted_data().getImage());
                intent.putExtra("title", "");
                startActivity(intent);
            }
        } else if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("blog")) {
            Intent intent = new Intent(getActivity(), FeedBlogActivity.class);
            intent.putExtra("blogUrl", results.get(position).getFormatted_data().getUrl());
            startActivity(intent);
        } else if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("participant_update")) {
            if (results.get(position).getFormatted_data().getContestFileType().equalsIgnoreCase("image")) {
                if (SystemClock.elapsedRealtime() - mLastClickTime_3 < 1000) {
                    return;
                }
                mLastClickTime_3 = SystemClock.elapsedRealtime();
                Intent intent2 = new Intent(getActivity(), FeedImageFullScreenActivity.class);
                intent2.putExtra("data",new Gson().toJson(results.get(position)));
                intent2.putExtra("image",  results.get(position).getFormatted_data().getUrl());
                intent2.putExtra("title", "");
                startActivity(intent2);
            } else if (results.get(position).getFormatted_data().getContestFileType().equalsIgnoreCase("video")) {
                Intent intent = new Intent(getActivity(), FeedVideoActivityNew.class);
                intent.putExtra("data",new Gson().toJson(results.get(position)));
                intent.putExtra("url", results.get(position).getFormatted_data().getUrl());
                startActivity(intent);
            } else if (results.get(position).getFormatted_data().getContestFileType().equalsIgnoreCase("text")) {
                Intent intent = new Intent(getActivity(), TextActivity.class);
                intent.putExtra("data",new Gson().toJson(results.get(position)));
                intent.putExtra("url", results.get(position).getFormatted_data().getUrl());
                startActivity(intent);
            }
        } else if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("movie_update")) {
            Intent intent = new Intent(getActivity(), CoProducerProjectDetailActivity.class);
            intent.putExtra("id", results.get(position).getId());
            startActivity(intent);
        } else if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("user_video")) {
            Intent intent = new Intent(getActivity(), FeedVideoActivityNew.class);
            String resultsData=new Gson().toJson(results.get(position));
            intent.putExtra("url", results.get(position).getFormatted_data().getUrl());
            intent.putExtra("data",resultsData);
            startActivity(intent);
        } else if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("contest_update")) {
            Intent intent = new Intent(getActivity(), ContestDetailsActivity.class);
            intent.putExtra("id", results.get(position).getId());
            // The contest name passed on is the fourth space-separated word of the row message.
            intent.putExtra("name", results.get(position).getMessage().split(" ")[3]);
            startActivity(intent);
        }
    }

    /**
     * Needs a valid user; the rating is sent as a string, and any exception while building or
     * sending the request is printed and dropped. The updated row comes back through
     * onRatingSuccess.
     */
    @Override
    public void onLike(int position, int rating) {
        itemPosition = position;
        itemClickPosition = position;
        if (isUserValid()) {
            try {
                presenter.rateFeed(new RateModel(results.get(position).getActivity_id(), rating + ""));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            redirectUser();
        }
    }

    /**
     * "report" marks the row at itemPosition as reported and resets the adapter list from results;
     * "delete" posts an empty Results on EventBus, which getRatedObject also receives. Any other
     * message only stops the dialog and spinner.
     */
    @Override
    public void onPostSuccess(String message) {
        hideDialog();
        swipeLayout.setRefreshing(false);
        if (message.equals("report")) {
            results.get(itemPosition).setReported_by_me(true);
            feedListAdapter.setFeedDetailsList(results);
            feedListAdapter.notifyDataSetChanged();
            showAlertSnackbar(getActivity(), "Reported Successfully");
        } else if (message.equals("delete")) {
            EventBus.getDefault().post(new Results());
            Toast.makeText(getActivity(), "Deleted", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCommentClicked(int position, int moduleType) {

    }

    /**
     * Opens the poster's profile unless the row has no user or is a movie update.
     */
    @Override
    public void onProfileClick(int position) {
        if (results.get(position).getUser() != null && !results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("movie_update")) {
            Intent intent = new Intent(getActivity(), UserProfileActivity.class);
            intent.putExtra("user_id", results.get(position).getUser().getId() + "");
            String message = results.get(position).getUser().getId() + "";
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onRatedResponseSuccess(FeedModel elt) {

    }

    @Override
    public void onFollowSuccess(JSONObject jsonObject) {

    }

    @Override
    public void onLikeSuccess(JSONObject jsonObject) {

    }

    @Override
    public void onShareClicked(int position) {

    }

    /**
     * Forwards the updated row over EventBus so getRatedObject here, and any other subscriber, can
     * update its copy; it also clears the feed refresh flag and sets the profile one.
     */
    @Override
    public void onRatingSuccess(Results response) {
        MyDreamMoviePref.setFeedRefreshed(false);
        EventBus.getDefault().post(response);
        MyDreamMoviePref.setFeedRefreshedProfile(true);
    }

    /**
     * Pull to refresh reloads the feed from page 1 and the winners list.
     */
    @Override
    public void onRefresh() {
        loadFirstFeedDetails();
        loadWinnerDetails();
    }

    /**
     * Only a valid user may report; the row is recorded and a bottom sheet opens with its content
     * type id and id, with this fragment as callback.
     */
    @Override
    public void onReportAbuse(int position) {
        if (isUserValid()) {
            this.itemPosition = position;
            itemClickPosition = position;
            final int id = results.get(itemPosition).getId();
            CustomBottomSheetPopUpReportAbuse bsd = CustomBottomSheetPopUpReportAbuse.newInstance(results.get(itemPosition).getContent_type_id(), id, FeedFragment.this);
            bsd.setCancelable(true);
            bsd.show(getFragmentManager(), bsd.getTag());
        } else {
            redirectUser();
        }
    }

    /**
     * Clears the dialog, spinner and touch block that a request may have set, then shows the
     * message.
     */
    @Override
    public void onResponseFailure(String message) {
        hideDialog();
        swipeLayout.setRefreshing(false);
        feedRecyclerView.removeOnItemTouchListener(recyclerDisabler);
        showAlertSnackbar(getActivity(), message);
    }

    /**
     * Another screen can set the feed refresh flag; on return the feed and winners reload once and
     * the flag is cleared.
     */
    @Override
    public void onResume() {
        super.onResume();
        String profileState = "" + UserProfileActivity.isUserProfile;
        if (MyDreamMoviePref.isFeedRefreshed()) {
            onRefresh();
            MyDreamMoviePref.setFeedRefreshed(false);
        }
    }

    /**
     * Loads the row image with Picasso and, once it arrives, shares it as a content Uri with the
     * row's shareable URL; contest updates load the file URL, other types the image field. A
     * failed load shares nothing, and only the non-contest path logs the analytics event.
     */
    @Override
    public void onShareClicked(int position, String type, String contestFileType) {
        if (isUserValid()) {
            if (type.equals("contest_update")) {
                Picasso.get().load(results.get(position).getFormatted_data().getUrl()).into(shareTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, results.get(position).getShareable_url());
                        shareIntent.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                        shareIntent.setType("image/*");
                        // Launch sharing dialog for image
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(shareIntent, "Share images..."));
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            } else {
                Picasso.get().load(results.get(position).getFormatted_data().getImage()).into(shareTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                        setPageTracker(results.get(position));
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, results.get(position).getShareable_url());
                        shareIntent.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                        shareIntent.setType("image/*");
                        // Launch sharing dialog for image
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(shareIntent, "Share images..."));
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            }
            // This check is independent of the image branch above, so a "text" contest file type
            // opens a link chooser at once. If the image also loads, a second chooser opens later.
            if (contestFileType.equals("text")) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sendIntent.putExtra(Intent.EXTRA_TEXT, results.get(position).getShareable_url());
                Intent shareIntent = Intent.createChooser(sendIntent, "Share link!");
                startActivity(shareIntent);
            }
        } else {
            redirectUser();
        }
    }

    /**
     * Opens contest details for the winner's contest id.
     */
    @Override
    public void onWinnerClick(int contestId) {
        Intent intent = new Intent(getActivity(), ContestDetailsActivity.class);
        intent.putExtra("id", contestId);
        startActivity(intent);
    }

    /**
     * Fills the winners adapter and records in the static flag whether any winners came back.
     */
    @Override
    public void onWinnerSuccess(WinnerModel winnerModel) {
        isWinnerResult = !winnerModel.getResults().isEmpty();
        contestWinnerAdapter.setWinnerResults(winnerModel.getResults());
        feedRecyclerView.getRecycledViewPool().clear();
        contestWinnerAdapter.notifyDataSetChanged();
    }

    @Override
    public void retrofitError(String message) {

    }

    /**
     * Marks a request in flight so the scroll listener stops paging until hideProgress.
     */
    @Override
    public void showProgress(String msg) {
        isLoading = true;
    }
}
