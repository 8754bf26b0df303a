/*
 * Lists the posts a user has rated, loaded page by page through the feed presenter, and shows an
 * empty-state panel when there are none. Presenter callbacks such as onRatedResponseSuccess,
 * onPostSuccess and onResponseFailure update the shared results list and the adapter. The
 * adapter's listener callbacks send row taps to detail, comment, profile, share, report and delete
 * actions by list index. Reloads are coordinated through a stored profile-refresh flag, read in
 * onActivityCreated and onResume, and through event-bus Results events that either replace one row
 * or reload from page 1. Scroll paging is gated by isLoading, which showProgress sets and
 * hideProgress clears, and by isLastPage, which starts true so no extra page is requested before
 * the first response arrives.
 */
package com.obveNix.Core.Profile.Likes;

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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.CoProducer.CoProducerProjectDetailActivity;
import com.obveNix.Core.Feed.CommentActivity;
import com.obveNix.Core.Feed.CustomBottomSheetPopUpReportAbuse;
import com.obveNix.Core.Feed.FeedActivityPresenter;
import com.obveNix.Core.Feed.FeedActivityPresenterImpl;
import com.obveNix.Core.Feed.FeedActivityView;
import com.obveNix.Core.Feed.FeedBlogActivity;
import com.obveNix.Core.Feed.FeedImageFullScreenActivity;
import com.obveNix.Core.Feed.FeedListAdapter;
import com.obveNix.Core.Feed.FeedVideoActivityNew;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.RateModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Feed.Model.WinnerModel;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.Core.TextActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Utils.WrapperContentLinearLayoutManager;
import com.obveNix.app.contest.ContestDetailsActivity;
import com.obveNix.helper.AbstractBaseFragment;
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
 * Acts both as the presenter's view and as every adapter listener, so initRV hands this fragment
 * to the adapter seven times.
 */
public class LikesFragment extends AbstractBaseFragment implements FeedActivityView, FeedListAdapter.OnLikeClickListner, FeedListAdapter.OnReportAbuseClickListner, FeedListAdapter.OnItemClickListner, FeedListAdapter.OnProfileClickListner, FeedListAdapter.OnDeleteClickListner, FeedListAdapter.OnShareClickedListener, SwipeRefreshLayout.OnRefreshListener, FeedListAdapter.OnCommentClickedListener {

    /**
     * Created in initViews2; every load, rate, report and delete request goes through it, and its
     * replies arrive on this fragment's view callbacks.
     */
    private FeedActivityPresenter feedActivityPresenter;
    private LinearLayoutManager feedLayoutManager;
    private LikesAdapter feedListAdapter;
    private WrapperContentLinearLayoutManager wrapperContentLinearLayoutManager;
    private FeedModel feedModel;

    @BindView(R.id.liked_items)
    RecyclerView likedItems;
    @BindView(R.id.no_posts_rated)
    ConstraintLayout noPostsRated;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    /**
     * feedPosition holds the row index chosen in onReportAbuse, so onPostSuccess can mark that row
     * as reported.
     */
    private int feedPosition, flag;
    private boolean isShowing = false;
    private boolean isLoading = false;
    private boolean isLastPage = true;
    /**
     * Backing list shared with the adapter; indices from adapter callbacks are looked up here, and
     * a page-1 load replaces it with a new list.
     */
    private List<Results> results = new ArrayList<>();
    /**
     * Touch blocker added during pull-to-refresh and removed on success, on failure or when
     * offline.
     */
    private RecyclerDisabler recyclerDisabler = new RecyclerDisabler();
    /**
     * itemClickPosition is the index of the row last opened; onMessageEvent replaces that row when
     * an event with the same activity id arrives.
     */
    private int itemPosition = -1, itemClickPosition = 0;

    /**
     * Elapsed-realtime of the last accepted share tap, used to drop repeat taps.
     */
    private long lastClickTime = 0;

    // Held here because the image loader keeps only a weak reference to its target.
    private Target shareTarget;

    /**
     * Asks for confirmation before deleting the row at the given index; only the positive button
     * sends the delete, and cancel just closes the dialog.
     */
    private void confirmDeletePopup(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setMessage(getResources().getString(R.string.do_you_want_to_delete));
        builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
            deleteFeedPost(position, dialog, which);
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, id) -> dialog.cancel());
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Requests one page of rated posts. Page 1 starts over with empty lists in both the fragment
     * and the adapter, so later pages append. Without network nothing is requested, and the
     * refresh touch blocker and spinner are cleared so the list stays usable.
     */
    private void getUserRatedPosts(int page) {
        if (AbstractBaseFragment.isNetworkAvailable()) {
            swipeLayout.setRefreshing(true);
            if (page == 1) {
                results = new ArrayList<>();
                feedListAdapter.setFeedDetailsList(new ArrayList<>());
            }
            feedActivityPresenter.getUserRatedPosts(page);
        } else {
            likedItems.removeOnItemTouchListener(recyclerDisabler);
            swipeLayout.setRefreshing(false);
            AbstractBaseFragment.showAlertSnackbar(getActivity(), "No internet connection.");
        }
    }

    /**
     * Sends the delete only when online, but closes the dialog either way; the outcome arrives in
     * onPostSuccess with action "delete" or in onResponseFailure.
     */
    private void deleteFeedPost(int position, DialogInterface dialog, int which) {
        if (AbstractBaseFragment.isNetworkAvailable()) {
            showDialog();
            feedActivityPresenter.deletePost(this.results.get(position).getActivity_id());
        }
        dialog.cancel();
    }

    /**
     * Packs the user id into the fragment arguments under the key "userId".
     */
    public static LikesFragment newInstance(int userId, String url) {
        Bundle bundle = new Bundle();
        LikesFragment fragment = new LikesFragment();
        bundle.putInt("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews2() {
        // The presenter must exist before any load, since every request method here dereferences
        // it.
        feedActivityPresenter = new FeedActivityPresenterImpl(this);
    }

    /**
     * Writes the bitmap as a PNG into the app's external pictures directory, with the current time
     * in the file name so repeated shares do not overwrite each other. It then returns a content
     * URI through the FileProvider authority formed from the package name plus ".provider", or
     * null if writing fails.
     */
    Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            File file = new File(getActivity().getExternalFilesDir(Environment.
                    DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();

            bmpUri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName()
                    + ".provider", file);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    @Override
    public void hideProgress() {
        // Clearing isLoading lets the scroll listener request the next page again.
        isLoading = false;
        swipeLayout.setRefreshing(false);
    }

    /**
     * Called from onCreateView after binding, so likedItems exists; it builds the adapter around
     * the results list and adds a listener that loads the next page once the end of the list is
     * reached.
     */
    public void initRV() {
        wrapperContentLinearLayoutManager = new WrapperContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        likedItems.setLayoutManager(wrapperContentLinearLayoutManager);

        feedListAdapter = new LikesAdapter(getContext(), results, this,
                this, this, this, this, this, this);
        // Stable ids let RecyclerView match rows by id rather than by position when the data
        // changes.
        feedListAdapter.setHasStableIds(true);

        likedItems.setAdapter(feedListAdapter);
        feedListAdapter.notifyDataSetChanged();

        RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = wrapperContentLinearLayoutManager.getItemCount();
                int visibleItemCount = wrapperContentLinearLayoutManager.getChildCount();
                int firstVisibleItemPosition = wrapperContentLinearLayoutManager.findFirstVisibleItemPosition();

                // Paging runs only when no request is in flight and the last response reported a
                // next page.
                if (!isLoading && !isLastPage) {
                    // True once the last row is on screen: with 20 items, the first visible at 14
                    // and 6 visible, 14 + 6 = 20 triggers a load.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0 && totalItemCount >= feedListAdapter.getItemCount()) {
                        // pages hold 10 items each
                        int page = feedListAdapter.getItemCount() / 10 + 1;
                        getUserRatedPosts(page);
                    }
                }
            }
        };
        likedItems.addOnScrollListener(recyclerViewOnScrollListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Pull-to-refresh goes to onRefresh, which blocks touches and reloads page 1.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setNestedScrollingEnabled(true);
        // When the refresh flag is set, onResume requests page 1 instead.
        if (!MyDreamMoviePref.isFeedRefreshedProfile()) {
            getUserRatedPosts(1);
        }
    }

    @Override
    public void onCommentClicked(int position) {
        // Both indices record the tapped row; itemClickPosition lets a later matching Results
        // event update that row in place.
        itemPosition = position;
        itemClickPosition = position;
        // Users who fail isUserValid go through redirectUser instead of opening comments.
        if (isUserValid()) {
            Intent i = new Intent(getActivity(), CommentActivity.class);
            i.putExtra("activityId", this.results.get(position).getActivity_id().toString());
            startActivity(i);
        } else {
            redirectUser();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_likes, container, false);
        ButterKnife.bind(this, view);

        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        EventBus.getDefault().register(this);
        initRV();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFeedRemove(int id) {
        // The adapter passes the row index, which confirmDeletePopup later uses to look up the
        // activity id.
        confirmDeletePopup(id);
    }

    @Override
    public void onItemClick(int position, View view) {
        // Opens a screen chosen by the row's data type, compared ignoring case. Data types, media
        // types or contest file types not listed here open nothing. Image and most video screens
        // receive the whole row as Gson JSON under "data".
        flag = 1;
        itemClickPosition = position;
        if (this.results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("user_image")) {
            Intent i = new Intent(getActivity(), FeedImageFullScreenActivity.class);
            String data = new Gson().toJson(this.results.get(position));
            i.putExtra("data", data);
            i.putExtra("image", this.results.get(position).getFormatted_data().getImage());
            i.putExtra("title", this.results.get(position).getFormatted_data().getTitle());
            startActivity(i);
        } else if (this.results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("user_media")) {
            if (this.results.get(position).getFormatted_data().getUser_media_type().equalsIgnoreCase("video")) {
                Intent i = new Intent(getActivity(), FeedVideoActivityNew.class);
                i.putExtra("url", this.results.get(position).getFormatted_data().getUrl());
                startActivity(i);
            } else if (this.results.get(position).getFormatted_data().getUser_media_type().equalsIgnoreCase("image")) {
                Intent i = new Intent(getActivity(), FeedImageFullScreenActivity.class);
                String data = new Gson().toJson(this.results.get(position));
                i.putExtra("data", data);
                i.putExtra("image", this.results.get(position).getFormatted_data().getImage());
                i.putExtra("title", "");
                startActivity(i);
            }
        } else if (this.results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("blog")) {
            Intent i = new Intent(getActivity(), FeedBlogActivity.class);
            i.putExtra("blogUrl", this.results.get(position).getFormatted_data().getUrl());
            startActivity(i);
        } else if (this.results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("participant_update")) {
            if (this.results.get(position).getFormatted_data().getContestFileType().equalsIgnoreCase("image")) {
                Intent i = new Intent(getActivity(), FeedImageFullScreenActivity.class);
                String data = new Gson().toJson(this.results.get(position));
                i.putExtra("data", data);
                i.putExtra("image", this.results.get(position).getFormatted_data().getUrl());
                i.putExtra("title", "");
                startActivity(i);
            } else if (this.results.get(position).getFormatted_data().getContestFileType().equalsIgnoreCase("video")) {
                Intent i = new Intent(getActivity(), FeedVideoActivityNew.class);
                String data = new Gson().toJson(this.results.get(position));
                i.putExtra("data", data);
                i.putExtra("url", this.results.get(position).getFormatted_data().getUrl());
                startActivity(i);
            } else if (this.results.get(position).getFormatted_data().getContestFileType().equalsIgnoreCase("text")) {
                Intent i = new Intent(getActivity(), TextActivity.class);
                String data = new Gson().toJson(this.results.get(position));
                i.putExtra("data", data);
                i.putExtra("url", this.results.get(position).getFormatted_data().getUrl());
                startActivity(i);
            }

        } else if (this.results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("movie_update")) {
            // movie_update and contest_update pass the row's id rather than its activity id.
            Intent i = new Intent(getActivity(), CoProducerProjectDetailActivity.class);
            i.putExtra("id", this.results.get(position).getId());
            startActivity(i);

        } else if (this.results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("user_video")) {
            Intent i = new Intent(getActivity(), FeedVideoActivityNew.class);
            String data = new Gson().toJson(this.results.get(position));
            i.putExtra("url", this.results.get(position).getFormatted_data().getUrl());
            i.putExtra("data", data);
            startActivity(i);
        } else if (this.results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("contest_update")) {
            Intent i = new Intent(getActivity(), ContestDetailsActivity.class);
            i.putExtra("id", this.results.get(position).getId());
            startActivity(i);
        }
    }

    @Override
    public void onLike(int position, int likeType) {
        // Sends the row's activity id with the like type as a decimal string, so 1 becomes "1".
        feedActivityPresenter.rateFeed(new RateModel(this.results.get(position).getActivity_id().intValue(), likeType + ""));
    }

    @Override
    public void onLikeSuccess(JSONObject likes) {

    }

    @Override
    public void onClick(View v) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Results event) {
        // When the event matches the row last opened, only that row is replaced. Any other event,
        // including the empty Results posted after a delete, reloads from page 1.
        // An itemClickPosition outside the list also reloads from page 1.
        if (results != null && itemClickPosition < results.size() && results.get(itemClickPosition).getActivity_id().equals(event.getActivity_id())) {
            // set replaces the row in place, and notifyItemChanged redraws only that row instead
            // of reloading.
            this.results.set(itemClickPosition, event);
            feedListAdapter.setFeedDetailsList(this.results);
            feedListAdapter.notifyItemChanged(itemClickPosition);
        } else {
            getUserRatedPosts(1);
        }
    }

    @Override
    public void onFeedSuccess(FeedModel feedModel) {

    }

    @Override
    public void onFollowSuccess(JSONObject object) {

    }

    @Override
    public void onPostSuccess(String action) {
        hideDialog();
        swipeLayout.setRefreshing(false);
        if (action.equals("report")) {
            // feedPosition was stored by onReportAbuse before the sheet opened, so the reported
            // mark lands on the row that was reported.
            this.results.get(feedPosition).setReported_by_me(true);
            feedListAdapter.setFeedDetailsList(this.results);
            feedListAdapter.notifyDataSetChanged();
            showAlertSnackbar(getActivity(), "Report successfully");
        } else if (action.equals("delete")) {
            Toast toast = Toast.makeText(getActivity(), "deleted", Toast.LENGTH_SHORT);
            toast.show();
            EventBus.getDefault().post(new Results());
        }
        // Both refresh flags are set for either action, so onResume reloads page 1 the next time
        // this fragment resumes.
        MyDreamMoviePref.setFeedRefreshed(true);
        MyDreamMoviePref.setFeedRefreshedProfile(true);
    }

    @Override
    public void onProfileClick(int position) {
        Intent feedUserProfileIntent = new Intent(getActivity(), UserProfileActivity.class);
        // The user id is passed as a string extra.
        feedUserProfileIntent.putExtra("user_id", "" + results.get(position).getUser().getId());
        getActivity().startActivity(feedUserProfileIntent);
    }

    @Override
    public void onRatedResponseSuccess(FeedModel feedModel) {
        hideDialog();
        // Clearing the flag stops onResume from reloading again once this page has arrived.
        MyDreamMoviePref.setFeedRefreshedProfile(false);
        likedItems.removeOnItemTouchListener(recyclerDisabler);
        swipeLayout.setRefreshing(false);
        flag = 1;
        // A missing next link marks the last page and stops scroll paging.
        isLastPage = feedModel.getNext() == null;
        this.feedModel = feedModel;
        // New rows are appended to results and handed to the adapter separately.
        this.results.addAll(feedModel.getResults());
        String jsonString = new Gson().toJson(results);
        // When the accumulated list is empty, the placeholder panel takes the list's place.
        if (results == null || results.size() == 0) {
            noPostsRated.setVisibility(View.VISIBLE);
            likedItems.setVisibility(View.GONE);
        } else {
            noPostsRated.setVisibility(View.GONE);
            likedItems.setVisibility(View.VISIBLE);
            feedListAdapter.addFeedDetailsList(feedModel.getResults());
            feedListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRatingSuccess(Results result) {
        String a = result.getAverageRating() + "";
    }

    @Override
    public void onRefresh() {
        // Touches on the list stay blocked while page 1 replaces the data, until success, failure
        // or the offline branch removes the blocker.
        likedItems.addOnItemTouchListener(recyclerDisabler);
        getUserRatedPosts(1);
    }

    @Override
    public void onReportAbuse(int id) {
        // The row index is saved so onPostSuccess can mark that row once the report succeeds.
        feedPosition = id;
        int activity_id = this.results.get(id).getId();
        // The sheet gets the row's content type id, the row's id and this fragment; being
        // non-cancelable, it closes only through its own actions.
        CustomBottomSheetPopUpReportAbuse modelDeleteReport = CustomBottomSheetPopUpReportAbuse.newInstance(this.results.get(id).getContent_type_id(), activity_id, this);
        modelDeleteReport.setCancelable(false);
        modelDeleteReport.show(getFragmentManager(), modelDeleteReport.getTag());
    }

    @Override
    public void onResponseFailure(String message) {
        // Resets the same loading state as a successful load, leaves the list unchanged and shows
        // the message.
        hideDialog();
        likedItems.removeOnItemTouchListener(recyclerDisabler);
        showAlertSnackbar(getActivity(), message);
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set by onPostSuccess and cleared by onRatedResponseSuccess, so each resume reloads page
        // 1 until a load succeeds.
        if (MyDreamMoviePref.isFeedRefreshedProfile()) {
            onRefresh();
        }
    }

    @Override
    public void onShareClicked(int position, String data_type, String contestFileType) {
// Preventing multiple clicks, using threshold of 1 second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        // A tap at 5,000 ms that follows an accepted tap at 4,400 ms is dropped, since 600 <
        // 1,000; only accepted taps move the timestamp.
        lastClickTime = SystemClock.elapsedRealtime();

        if (isUserValid()) {

            // contest_update shares the image at the row's url, and other types share the row's
            // image field. The load is asynchronous, so the chooser opens in onBitmapLoaded, and a
            // failed load shows nothing.
            if (data_type.equals("contest_update")) {
                Picasso.get().load(results.get(position).getFormatted_data().getUrl()).into(shareTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_SEND);
                        i.putExtra(Intent.EXTRA_TEXT, results.get(position).getShareable_url());
                        i.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                        i.setType("image/*");
                        // The read grant lets the receiving app open the FileProvider URI.
                        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(i, "Share images..."));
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
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_SEND);
                        i.putExtra(Intent.EXTRA_TEXT, results.get(position).getShareable_url());
                        i.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                        i.setType("image/*");
                        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(i, "Share images..."));
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            }

            // Text contest entries also get a plain link share, separate from the image load
            // started above.
            if (contestFileType.equals("text")) {

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, results.get(position).getShareable_url());
                startActivity(Intent.createChooser(shareIntent, "Share link!"));
            }
        } else {
            redirectUser();
        }
    }

    @Override
    public void retrofitError(String message) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view is bound, so the reload runs only once likedItems
        // exists.
        if (isVisibleToUser) {
            isShowing = true;
            if (likedItems != null) {
                onRefresh();
            }
        }
    }

    @Override
    public void showProgress(String message) {
        // Blocks scroll paging until hideProgress clears it.
        isLoading = true;
    }

    @Override
    public void onWinnerSuccess(WinnerModel winnerModel) {
    }
}
