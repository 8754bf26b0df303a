/*
 * Shows a paginated three-column grid of feed activity items from one of three sources: another
 * user's activity ("userProfile"), liked items ("profile_liked"), or the viewer's own activity for
 * any other value. The fragment asks a presenter for pages, and the presenter answers through the
 * FeedActivityView callbacks. Those callbacks mutate one shared `results` list that the adapter
 * displays and record each received page in `pagenation`, while `page` and `canLoadNext` drive
 * loading from the scroll listener. EventBus events from other screens patch like and comment
 * state or remove items in place, and a preference cache can supply or receive the first page.
 * onCreateView must run first, since it binds views, reads arguments, creates the presenter and
 * adapter, and starts the first load.
 */
package com.obveNix.Core.Profile.MyActivity;

import android.content.Context;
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
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.CoProducer.CoProducerProjectDetailActivity;
import com.obveNix.Core.Discover.DiscoverListActivity;
import com.obveNix.Core.Discover.Model.Participant;
import com.obveNix.Core.Feed.CommentActivity;
import com.obveNix.Core.Feed.CustomBottomSheetPopUpReportAbuse;
import com.obveNix.Core.Feed.FeedActivityPresenter;
import com.obveNix.Core.Feed.FeedActivityPresenterImpl;
import com.obveNix.Core.Feed.FeedActivityView;
import com.obveNix.Core.Feed.FeedBlogActivity;
import com.obveNix.Core.Feed.FeedImageFullScreenActivity;
import com.obveNix.Core.Feed.FeedListProfileAdapter;
import com.obveNix.Core.Feed.FeedVideoActivityNew;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.RateModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Feed.Model.WinnerModel;
import com.obveNix.Core.FeedNew.EventComment;
import com.obveNix.Core.FeedNew.EventDelete;
import com.obveNix.Core.FeedNew.EventLike;
import com.obveNix.Core.Profile.Model.ProfileModel;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.Core.TextActivity;
import com.obveNix.R;
import com.obveNix.Utils.GridSpacingItemDecoration;
import com.obveNix.Utils.MyDreamMoviePref;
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
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The implemented listener interfaces route every adapter action (like, report, item click,
 * profile, delete, rating, share, comment) and the swipe-to-refresh gesture back into this
 * fragment. For that reason initRV hands `this` to the adapter for each of its eight listener
 * parameters.
 */
public class MyActivityFragment extends AbstractBaseFragment implements
        FeedActivityView, FeedListProfileAdapter.OnLikeClickListner,
        FeedListProfileAdapter.OnReportAbuseClickListner, FeedListProfileAdapter.OnItemClickListner,
        FeedListProfileAdapter.OnProfileClickListner, FeedListProfileAdapter.OnDeleteClickListner,
        FeedListProfileAdapter.OnFeedRated, FeedListProfileAdapter.OnShareClickedListener,
        SwipeRefreshLayout.OnRefreshListener, FeedListProfileAdapter.OnCommentClickedListener {

    @BindView(R.id.myFeedRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.video_progress)
    ProgressBar video_progress;
    @BindView(R.id.addNewPostLayout)
    ConstraintLayout addNewPostLayout;
    @BindView(R.id.error_text)
    AppCompatTextView errorText;
    @BindView(R.id.error_image)
    AppCompatImageView errorImage;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Index into `results` set before a delete or like request and read back when the presenter
     * answers, in onPostSuccess, onLikeSuccess and onFollowSuccess.
     */
    int selectedPosition;
    FeedActivityPresenter presenter;
    /**
     * Holds the "from" argument once onCreateView has run. Every load path compares it
     * case-insensitively to pick the presenter call: "userProfile", "profile_liked", or the
     * own-activity request for anything else.
     */
    String source = "null";
    int userId;
    /**
     * Set true only when onCreateView starts a network load for the own-activity source.
     * showProgress turns it into `isLoading`, and onFeedSuccess clears it.
     */
    boolean refreshing = false;
    FeedListProfileAdapter adapter;
    /**
     * Picasso holds targets weakly, so keeping the target in a field keeps it reachable until the
     * bitmap arrives.
     */
    Target shareTarget;
    private long mLastClickTime = 0;
    /**
     * Time of the last accepted share tap, compared with SystemClock.elapsedRealtime for a
     * one-second debounce in onShareClicked.
     */
    private long mLastClickTime_1 = 0;
    /**
     * Index of the item being reported, read in onPostSuccess when the "report" reply arrives.
     */
    private int feedPosition;
    private Context mContext;
    private GridLayoutManager gridLayoutManager;
    private int flag = 0;
    /**
     * Number of the last page requested, starting at 1. The scroll listener increments it before
     * asking for the next page, and setFeedData uses it to decide between replacing and appending.
     */
    private int page = 1;
    private String next = null;
    private int paginationTotalCount = 0;
    /**
     * This same list instance is handed to the adapter in initRV, so it is only mutated in place
     * (clear, addAll, set, remove) and never reassigned. A new list would leave the adapter
     * showing the old one.
     */
    private ArrayList<Results> results = new ArrayList<>();
    /**
     * Added as an item touch listener when a swipe refresh starts, so taps on stale rows are
     * blocked, and removed when a load finishes, fails, or cannot start offline.
     */
    private RecyclerDisabler recyclerDisabler = new RecyclerDisabler();
    /**
     * Maps a page number to the FeedModel received for it, including null when a response was
     * null. Reloading page 1 overwrites key 1, and the map is serialized to JSON for
     * DiscoverListActivity.
     */
    public HashMap<Integer, FeedModel> pagenation = new HashMap<>();
    private boolean isLoading = false;
    private boolean isLastPage = true;
    /**
     * Index of the item last opened, liked or commented on. onMessageEvent uses it to find the
     * item a returning Results update belongs to.
     */
    private int itemClickPosition = 0;
    /**
     * Replaced with a fresh event on each successful delete before being posted.
     */
    EventDelete deleteEvent = new EventDelete();


    /**
     * mContext is set here, or from the host in onCreateView when missing, and not through the
     * arguments bundle.
     */
    public static MyActivityFragment newInstance(String from, int userId, String name, Context mContext) {
        MyActivityFragment myActivityFragment = new MyActivityFragment();
        // The arguments bundle survives fragment recreation by the system, which the plain
        // `mContext` field set below does not.
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putInt("userId", userId);
        args.putString("username", name);
        myActivityFragment.setArguments(args);
        myActivityFragment.mContext = mContext;
        return myActivityFragment;
    }


    /**
     * Static fields are shared by every instance. Only `isWinnerResult` gets the initializer true,
     * while `MyActivity_deleted` starts false and is set true in onPostSuccess after a delete.
     */
    public static boolean MyActivity_deleted, isWinnerResult = true;

    /**
     * Runs from the confirmation dialog's positive button. Storing the position lets onPostSuccess
     * serialize the removed item into the delete event. When offline no request is made, but the
     * dialog still closes.
     */
    private void deleteFeedItem(int position, DialogInterface dialog, int id) {
        if (isNetworkAvailable()) {
            showDialog();
            selectedPosition = position;
            presenter.deletePost(results.get(position).getActivity_id());
        }
        dialog.cancel();
    }


    /**
     * Toggles the empty-state layout against the current list size. The message shown depends on
     * whether another user's profile or the viewer's own feed is displayed.
     */
    private void noDataVisibleLogic() {
        if (results != null && results.size() > 0) {
            addNewPostLayout.setVisibility(View.GONE);
        } else {
            addNewPostLayout.setVisibility(View.VISIBLE);
            if (source.equalsIgnoreCase("userProfile"))
                errorText.setText(mContext.getResources().getString(R.string.not_published));
            else
                errorText.setText(mContext.getResources().getString(R.string.error_one));
        }
    }

    /**
     * @param eventComment fired from any other screen, and hence updated in our list
     */
    private void setCommentCount(EventComment eventComment) {
        ArrayList<Results> data = results;
        if (data == null || data.size() <= 0)
            return;
        if (mRecyclerView == null)
            return;
        if (eventComment.getType().equalsIgnoreCase("comment")) {
            // Both the position and the activity id must match, so an event whose position now
            // points at a different item (after a reload or removal) changes nothing.
            if (eventComment.getPosition() < data.size() && data.get(eventComment.getPosition()).getActivity_id().equals(eventComment.getActivityId())) {
                int commentCount = data.get(eventComment.getPosition()).getCommentCount();
                if (eventComment.getCommented())
                    commentCount = commentCount + 1;
                else {
                    // A removal never takes the count below zero. For example, a count of 0 with a
                    // "not commented" event stays 0.
                    if (commentCount > 0 && !eventComment.getCommented())
                        commentCount = commentCount - 1;
                }
                data.get(eventComment.getPosition()).setCommentCount(commentCount);
                // Writes the updated list into the cached feed so a later cache-based start shows
                // the new count.
                setFeedCaches(data);
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Updates the cached feed with the given list.
     *
     * @param arrayList current feed items.
     */

    private void setFeedCaches(ArrayList<Results> arrayList) {
        // The cached FeedModel is read only to keep its non-list fields, and its results are
        // replaced with the whole current list. When Gson yields null, nothing is written.
        FeedModel itemFragmentEventBus = new Gson().fromJson(MyDreamMoviePref.getFeedCache(), FeedModel.class);
        if (itemFragmentEventBus == null)
            return;
        itemFragmentEventBus.setResults(arrayList);
        // The model is rebuilt for any source, but only the "profile" source writes it back to
        // preferences.
        if (source.equalsIgnoreCase("profile")) {
            MyDreamMoviePref.setFeedCache(new Gson().toJson(itemFragmentEventBus));
        }
    }

    /**
     * Applies one page response to `results`, `pagenation` and the paging flag, then releases the
     * refresh touch blocker. The `page` field decides whether the response replaces or extends the
     * list.
     */
    private void setFeedData(FeedModel topHeadlines) {
        swipeLayout.setRefreshing(false);

        if (topHeadlines != null) {
            // Paging continues only when the response has a next link and a full page. For
            // example, a page of 12 items sets `canLoadNext` to false even when next is non-null,
            // because the check treats 30 as the full size.
            canLoadNext = topHeadlines.getNext() != null;
            FeedModel feedModel = topHeadlines;
            pagenation.put(page, feedModel);
            if (topHeadlines.getResults().size() < 30) {
                canLoadNext = false;
            }
            // The first page replaces the list. Later pages are appended and hide the footer
            // spinner that getFeedDetails(id, page) showed.
            if (page == 1) {
                results.clear();
                results.addAll(topHeadlines.getResults());
            } else {
                video_progress.setVisibility(View.INVISIBLE);
                results.addAll(topHeadlines.getResults());
            }
            adapter.notifyDataSetChanged();
            mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
        } else {
            // A null response is still stored under the current page, paging stops, and only a
            // first-page null empties the list.
            FeedModel feedModel = topHeadlines;
            pagenation.put(page, feedModel);
            video_progress.setVisibility(View.INVISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            canLoadNext = false;
            if (page == 1) {
                results.clear();
            }
            adapter.notifyDataSetChanged();
            mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
        }
    }

    /**
     * Applies an EventLike posted elsewhere to the matching items here. The type string picks both
     * the class the JSON data is parsed into and the field used to match items. Items are updated
     * in place, so no reload is needed.
     */
    private void setLikeCount(EventLike like) {

        ArrayList<Results> data = results;

        if (data == null || data.size() <= 0)
            return;
        if (mRecyclerView == null)
            return;

        // "update_follow_p" matches by the item owner's user id, and the loop keeps going, so
        // every item by that user receives the same like flag and count.
        if (like.getType().equalsIgnoreCase("update_follow_p")) {
            Participant user = new Gson().fromJson(like.getData(), Participant.class);

            for (Results dataItem : data) {

                if (user != null && user.getUser() != null) {

                    if (dataItem.getUser().getId().equals(user.getUser().getId())) {
                        int position = data.indexOf(dataItem);

                        dataItem.setIs_liked(like.isLiked());
                        dataItem.setLike_count(like.getLike_count());
                        data.set(position, dataItem);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } else if (like.getType().equalsIgnoreCase("update_like_r")) {

            Results users = new Gson().fromJson(like.getData(), Results.class);

            for (Results dataItem : data) {
                if (users != null && users.getUser() != null) {
                    if (dataItem.getActivity_id().equals(users.getActivity_id())) {
                        int position = data.indexOf(dataItem);
                        dataItem.setIs_liked(like.isLiked());
                        dataItem.setLike_count(like.getLike_count());
                        data.set(position, dataItem);
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (like.getType().equalsIgnoreCase("update_like_p")) {

            Participant participant = new Gson().fromJson(like.getData(), Participant.class);
            for (Results dataItem : data) {
                if (participant != null && participant.getUser() != null) {
                    if (dataItem.getActivity_id().equals(participant.getActivityId())) {
                        int position = data.indexOf(dataItem);
                        dataItem.setIs_liked(like.isLiked());
                        dataItem.setLike_count(like.getLike_count());
                        data.set(position, dataItem);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

        } else if (like.getType().equalsIgnoreCase("update_delete_r")) {
            Results contest = new Gson().fromJson(like.getData(), Results.class);
            for (Results dataItem : data) {
                if (contest != null && contest.getUser() != null) {
                    if (dataItem.getId().equals(contest.getId())) {
                        int position = data.indexOf(dataItem);
                        data.remove(position);
                        if (adapter != null) {
                            adapter.notifyItemRemoved(position);
                        }
                        break;
                    }
                }
            }
        } else if (like.getType().equalsIgnoreCase("update_follow_u")) {
            ProfileModel profileModel = new Gson().fromJson(like.getData(), ProfileModel.class);
            for (Results dataItem : data) {
                if (profileModel != null && profileModel.getId() != null) {
                    if (dataItem.getUser().getId().equals(profileModel.getId())) {
                        int position = data.indexOf(dataItem);
                        dataItem.setIs_liked(like.isLiked());
                        dataItem.setLike_count(like.getLike_count());
                        data.set(position, dataItem);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } else if (like.getType().equalsIgnoreCase("")) {

            // An empty type behaves like "update_like_r", but also refreshes the cache for items
            // inside the first 30. For example, position 12 updates the cache and position 45 does
            // not.
            Results users = new Gson().fromJson(like.getData(), Results.class);

            for (Results dataItem : data) {
                if (users != null && users.getUser() != null) {
                    if (dataItem.getActivity_id().equals(users.getActivity_id())) {
                        int position = data.indexOf(dataItem);
                        dataItem.setIs_liked(like.isLiked());
                        dataItem.setLike_count(like.getLike_count());
                        data.set(position, dataItem);
                        // Only the first page is kept in the cache
                        if (position < 30)
                            setFeedCaches(data);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }

    }

    /**
     * Logs a Firebase Analytics "share" event naming this screen, with the item's activity id as
     * "package_name" when one exists.
     */
    private void setPageTracker(Results results, boolean isShare) {
        Bundle params = new Bundle();
        params.putString("screen_name", "MyActivity Page");
        params.putString("screen_class", "MyActivityFragment");
        if (results != null && results.getActivity_id() != null)
            params.putString("package_name", results.getActivity_id().toString());
        MyDreamMovieApplication.mFirebaseAnalytics.logEvent("share", params);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Yes runs deleteFeedItem with the chosen position. Cancel only dismisses the dialog.
     */
    public void confirmDeletePopup(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setMessage(getResources().getString(R.string.do_you_want_to_delete));
        builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> deleteFeedItem(position, dialog, which));
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.cancel());
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    @Override
    protected void initViews2() {
        // The presenter gets this fragment as its view, so request outcomes come back through the
        // FeedActivityView callbacks below.
        presenter = new FeedActivityPresenterImpl(this);
    }

    @Override
    public void showProgress(String msg) {
        // Marks a load in progress only for the cache-bypassing start in onCreateView.
        // hideProgress clears the flag again.
        if (refreshing) {
            isLoading = true;
        }

    }

    /**
     * Loads another user's activity. Page 1 clears the list and notifies the adapter before the
     * request so old rows disappear at once, while later pages show the footer spinner instead.
     * When offline, the touch blocker is removed so the list stays usable.
     */
    public void getFeedDetails(int id, int page) {
        if (isNetworkAvailable()) {

            if (page == 1) {
                results.clear();
                adapter.notifyDataSetChanged();
            } else {
                video_progress.setVisibility(View.VISIBLE);
            }
            presenter.getFeedDetails(id, page);
        } else {
            mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
            showAlertSnackbar(getActivity(), "Please check your internet");
        }
    }


    /**
     * Loads the liked items for the user. Unlike the overload above, later pages show no footer
     * spinner.
     */
    public void getFeedDetails(int id, boolean isLiked, int page) {
        if (isNetworkAvailable()) {

            if (page == 1) {
                results.clear();
                adapter.notifyDataSetChanged();
            }
            presenter.getLikedFeedDetails(id, isLiked, page);
        } else {
            mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
            showAlertSnackbar(getActivity(), "Please check your internet");
        }
    }

    /**
     * Loads the viewer's own activity. This is the only overload that also stops the swipe spinner
     * when offline.
     */
    public void getFeedDetails(int page) {
        if (isNetworkAvailable()) {

            if (page == 1) {
                results.clear();
                adapter.notifyDataSetChanged();
            }
            presenter.getmyActivityDetails(true,page);
        } else {
            swipeLayout.setRefreshing(false);
            mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
            showAlertSnackbar(getActivity(), getString(R.string.you_are_offline));
        }
    }

    @Override
    public void onFeedSuccess(FeedModel topHeadlines) {
        // The raw first page of the "profile" source is cached before setFeedData, as is any page
        // once the profile-changed flag is set.
        if ((page == 1 && source.equalsIgnoreCase("profile")) || MyDreamMoviePref.isProfileChanged()) {
            MyDreamMoviePref.setFeedCache(new Gson().toJson(topHeadlines));
        }
        refreshing = false;
        setFeedData(topHeadlines);
        hideDialog();
        noDataVisibleLogic();
    }

    /**
     * Clears the refresh state and shows the message, except "Invalid page.", which is suppressed.
     * The scroll listener cleared `canLoadNext` before the request, and only setFeedData sets it
     * again, so after a failed page no further page loads until page 1 is reloaded.
     */
    @Override
    public void onResponseFailure(String message) {
        swipeLayout.setRefreshing(false);
        mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
        if (!message.equalsIgnoreCase("Invalid page."))
            showAlertSnackbar(getActivity(), message);
        hideDialog();
        noDataVisibleLogic();
    }

    @Override
    public void retrofitError(String message) {
        hideDialog();
        swipeLayout.setRefreshing(false);
        noDataVisibleLogic();
    }

    @Override
    public void hideProgress() {
        isLoading = false;
        swipeLayout.setRefreshing(false);
    }

    /**
     * Both outcomes end by setting the two feed-refreshed preference flags, hiding the dialog and
     * rechecking the empty state.
     */
    @Override
    public void onPostSuccess(String message) {
        swipeLayout.setRefreshing(false);
        // "report" marks the item stored by onReportAbuse as reported so the adapter can redraw
        // it.
        if (message.equals("report")) {
            results.get(feedPosition).setReported_by_me(true);
            adapter.notifyDataSetChanged();
            showAlertSnackbar(getActivity(), "Report successfully");
        } else if (message.equals("delete")) {
            MyActivity_deleted = true;
            Toast.makeText(getActivity(), "Deleted", Toast.LENGTH_SHORT).show();
            deleteEvent = new EventDelete();
            deleteEvent.setType("update_delete_r");
            // The deleted item is serialized before reloadFirstPage, because the page-1 reload
            // clears `results` when online, after which `selectedPosition` no longer points at it.
            deleteEvent.setData(new Gson().toJson(results.get(selectedPosition)));
            reloadFirstPage();
            EventBus.getDefault().postSticky(deleteEvent);
        }
        MyDreamMoviePref.setFeedRefreshed(true);
        MyDreamMoviePref.setFeedRefreshedProfile(true);
        hideDialog();
        noDataVisibleLogic();
    }

    @Override
    public void onWinnerSuccess(WinnerModel winnerModel) {

    }

    @Override
    public void onReportAbuse(int position) {
        // Only a valid user can report. Otherwise redirectUser runs and nothing is stored.
        if (isUserValid()) {
            feedPosition = position;
            int contest_id;

            contest_id = results.get(feedPosition).getId();
            CustomBottomSheetPopUpReportAbuse bottomSheetFragment = CustomBottomSheetPopUpReportAbuse.newInstance(
                    results.get(position).getContent_type_id(),
                    contest_id,
                    this
            );
            // The bottom sheet cannot be dismissed by tapping outside, so it closes only through
            // its own actions.
            bottomSheetFragment.setCancelable(false);
            bottomSheetFragment.show(getFragmentManager(), bottomSheetFragment.getTag());
        } else {
            redirectUser();
        }
    }

    @Override
    public void onRefresh() {
        // Touches stay blocked until setFeedData, onResponseFailure or the offline branch removes
        // the blocker.
        if (mRecyclerView != null)
            mRecyclerView.addOnItemTouchListener(recyclerDisabler);
        reloadFirstPage();
    }

    /** Loads page 1 again from this screen's source. */
    private void reloadFirstPage() {
        // Resetting `page` makes setFeedData replace the list and makes the next scroll request
        // page 2.
        page = 1;
        if (source.equalsIgnoreCase("userProfile")) {
            getFeedDetails(userId, 1);
        } else if (source.equalsIgnoreCase("profile_liked")) {
            getFeedDetails(userId, true, 1);
        } else {
            getFeedDetails(1);
        }
    }

    @Override
    public void onProfileClick(int position) {
        Intent myIntent = new Intent(getActivity(), UserProfileActivity.class);
        // The user id is sent as a String extra, built by concatenating it with an empty string.
        myIntent.putExtra("user_id", "" + results.get(position).getUser().getId());
        getActivity().startActivity(myIntent);
    }

    /**
     * Opens a detail screen chosen by the item's formatted data type, and for some types by its
     * media or contest file type. The branches are tested in order, so the video branch below is
     * reached only when the data type is none of user_image, user_media, blog, participant_update
     * or movie_update.
     */
    @Override
    public void onItemClick(int position, View view) {
        flag = 1;
        this.itemClickPosition = position;

        if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("user_image")) {
            System.out.println("@ERR1");
            Intent intent = new Intent(getActivity(), FeedImageFullScreenActivity.class);
            intent.putExtra("data", new Gson().toJson(results.get(position)));
            intent.putExtra("image", results.get(position).getFormatted_data().getImage());
            intent.putExtra("title", results.get(position).getFormatted_data().getTitle());


            startActivity(intent);
        } else if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("user_media")) {
            //Video or image
            System.out.println("@ERR2");
            if (results.get(position).getFormatted_data().getUser_media_type().equalsIgnoreCase("video")) {
                Intent intent = new Intent(getActivity(), FeedVideoActivityNew.class);
                intent.putExtra("url", results.get(position).getFormatted_data().getUrl());
                startActivity(intent);
            }
            //Image
            else if (results.get(position).getFormatted_data().getUser_media_type().equalsIgnoreCase("image")) {
                System.out.println("@ERR3");
                Intent intent = new Intent(getActivity(), FeedImageFullScreenActivity.class);
                intent.putExtra("data", new Gson().toJson(results.get(position)));
                intent.putExtra("image", results.get(position).getFormatted_data().getImage());
                intent.putExtra("title", "");
                startActivity(intent);
            }
        } else if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("blog")) {
            System.out.println("@ERR4");
            Intent intent = new Intent(getActivity(), FeedBlogActivity.class);
            intent.putExtra("blogUrl", results.get(position).getFormatted_data().getUrl());

            startActivity(intent);
        } else if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("participant_update")) {
            // A participant update is routed by its contest file type. Image, text and video each
            // open a different screen, and other file types open nothing.
            if (results.get(position).getFormatted_data().getContestFileType().equalsIgnoreCase("image")) {
                System.out.println("@ERR5");
                Intent intent = new Intent(getActivity(), FeedImageFullScreenActivity.class);
                intent.putExtra("data", new Gson().toJson(results.get(position)));
                intent.putExtra("image", results.get(position).getFormatted_data().getUrl());
                intent.putExtra("title", "");
                startActivity(intent);
            }

            else if (results.get(position).getFormatted_data().getContestFileType().equalsIgnoreCase("text")) {
                Intent intent = new Intent(getActivity(), TextActivity.class);
                intent.putExtra("data", new Gson().toJson(results.get(position)));
                intent.putExtra("url", results.get(position).getFormatted_data().getUrl());
                startActivity(intent);
            }

            else if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("user_video")
                    || results.get(position).getFormatted_data().getContestFileType().equalsIgnoreCase("video")) {
                System.out.println("@ERR8");
                Intent intent = new Intent(mContext, DiscoverListActivity.class);
                String data = new Gson().toJson(results.get(position));
                // This local `results` shadows the field, which is why the following lines use
                // `this.results` for the list.
                String results = new Gson().toJson(pagenation);
                intent.putExtra("discover", data);
                intent.putExtra("result", results);
                intent.putExtra("position", position);
                intent.putExtra("activityId", this.results.get(position).getActivity_id());
                if (this.results.get(position).getUser() != null && this.results.get(position).getUser().getId() != null)
                    intent.putExtra("userId", this.results.get(position).getUser().getId());
                startActivity(intent);
            }
        } else if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("movie_update")) {
            Intent intent = new Intent(getActivity(), CoProducerProjectDetailActivity.class);
            intent.putExtra("id", results.get(position).getId());
            startActivity(intent);
        }
        else if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("user_video")
                || results.get(position).getFormatted_data().getContestFileType().equalsIgnoreCase("video")) {
            // Unlike the participant-update video branch, which sends the whole `pagenation` map,
            // this one trims the map once three or more pages are loaded.
            System.out.println("@ERR8");
            // From the third page on, pass only three loaded pages around the clicked item
            HashMap<Integer, FeedModel> list = new HashMap<>();
            int r;
            if (page >= 3) {
                // `r` is the page number derived from the position by rounding up. For example,
                // position 45 gives 1 + 1 = 2, and position 60 gives exactly 2.
                if (position % 30 == 0)
                    r = position / 30;
                else
                    r = (position / 30) + 1;

                // When r is past page - 2, the window is the last three loaded pages instead. For
                // example, with page = 6 the entries are pages 4, 5 and 6. The new map is always
                // keyed 1..3, whatever page numbers it holds.
                if (r > page - 2) {
                    list.put(1, pagenation.get(page - 2));
                    list.put(2, pagenation.get(page - 1));
                    list.put(3, pagenation.get(page));
                } else {
                    // Example: with page = 5 and r = 2, the entries are pages 2, 3 and 4, keyed 1,
                    // 2 and 3.
                    list.put(1, pagenation.get(r));
                    list.put(2, pagenation.get(r + 1));
                    list.put(3, pagenation.get(r + 2));
                }
            } else {
                // With one or two pages loaded, the whole map is passed, serialized as is.
                list = pagenation;
            }

            Intent intent = new Intent(mContext, DiscoverListActivity.class);
            String data = new Gson().toJson(results.get(position));
            String resultss = new Gson().toJson(list);
            intent.putExtra("discover", data);
            intent.putExtra("result", resultss);
            intent.putExtra("position", position);
            intent.putExtra("activityId", this.results.get(position).getActivity_id());
            if (this.results.get(position).getUser() != null && this.results.get(position).getUser().getId() != null)
                intent.putExtra("userId", this.results.get(position).getUser().getId());
            startActivity(intent);
        } else if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("contest_update")) {
            System.out.println("@ERR9");
            Intent intent = new Intent(mContext, ContestDetailsActivity.class);
            intent.putExtra("id", results.get(position).getId());
            startActivity(intent);
        }
    }

    @Override
    public void onCommentClicked(int position) {
        // The position is stored even for a signed-out user, so onMessageEvent can still match it
        // later.
        this.itemClickPosition = position;
        if (isUserValid()) {
            Intent intent = new Intent(getActivity(), CommentActivity.class);
            intent.putExtra("activityId", results.get(position).getActivity_id().toString());
            startActivity(intent);
        } else {
            redirectUser();
        }
    }

    @Override
    public void onFollowSuccess(JSONObject jsonObject) {
        // When the server reports success, the `following` flag of the item at `selectedPosition`
        // is toggled. Clearing the recycled view pool stops cached holders from rebinding with the
        // old state, and JSON errors are only logged.
        try {
            hideDialog();
            String msg = jsonObject.getString("message");
            Boolean isContestFollow = results.get(selectedPosition).getFollowing();
            if (msg.equalsIgnoreCase("success")) {
                results.get(selectedPosition).setFollowing(!isContestFollow);
                mRecyclerView.getRecycledViewPool().clear();
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFeedRated(RateModel rateModel, boolean isComingFromWinner, int position) {

    }

    @Override
    public void onFeedRemove(int position) {
        confirmDeletePopup(position);
    }

    @Override
    public void onLike(int position, int type) {
        // Both indices are stored before the login check. onLikeSuccess reads `selectedPosition`,
        // and onMessageEvent reads `itemClickPosition`.
        selectedPosition = position;
        itemClickPosition = position;
        if (isUserValid()) {
            presenter.likeFeed(results.get(position).getActivity_id(), MyDreamMoviePref.getUserId());
        } else {
            redirectUser();
        }
    }

    @Override
    public void onLikeSuccess(JSONObject jsonObject) {

        // Whether the item is now liked is inferred by comparing the server's total_likes with the
        // local count, with a null count taken as 0. For example, a local 4 and a server 5 mark it
        // liked with 5, while a server 3 or 4 marks it unliked with that count.
        hideDialog();
        int like_count;
        try {
            if (results.get(selectedPosition).getLike_count() != null) {
                like_count = results.get(selectedPosition).getLike_count();
            } else {
                like_count = 0;
            }
            if (jsonObject.getInt("total_likes") > like_count) {
                int isLiked = jsonObject.getInt("total_likes");
                results.get(selectedPosition).setLike_count(isLiked);
                results.get(selectedPosition).setIs_liked(true);
                mRecyclerView.getRecycledViewPool().clear();
                adapter.notifyDataSetChanged();
            } else {
                int isLiked = jsonObject.getInt("total_likes");
                results.get(selectedPosition).setIs_liked(false);
                results.get(selectedPosition).setLike_count(isLiked);
                mRecyclerView.getRecycledViewPool().clear();
                adapter.notifyDataSetChanged();
            }

            // The updated item is posted as a sticky "update_like_r" event, so other screens and
            // this fragment's own setLikeCount apply the same state.
            EventLike likeEventBus = new EventLike();
            likeEventBus.setType("update_like_r");
            likeEventBus.setData(new Gson().toJson(results.get(selectedPosition)));

            likeEventBus.setLiked(results.get(selectedPosition).getIs_liked());
            likeEventBus.setLike_count(results.get(selectedPosition).getLike_count());
            EventBus.getDefault().postSticky(likeEventBus);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRatingSuccess(Results results) {

    }

    @Override
    public void onRatedResponseSuccess(FeedModel topHeadlines) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_activity, container, false);
        // Views must be bound before anything below touches swipeLayout, the RecyclerView or the
        // empty-state views.
        ButterKnife.bind(this, view);
        if (mContext == null)
            mContext = getContext();
        // Registering delivers any pending sticky EventComment or EventLike at once. At this point
        // `results` is still empty, so setCommentCount and setLikeCount return at their empty-list
        // checks.
        EventBus.getDefault().register(this);
        source = getArguments().getString("from");
        String userName = getArguments().getString("username");
        userId = getArguments().getInt("userId");
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setNestedScrollingEnabled(true);
        // The presenter is created only once per fragment instance and is kept when the view is
        // recreated.
        if (presenter == null)
            initViews2();
        initRV();
        initClick();

        if (source.equalsIgnoreCase("userProfile")) {
            // For another user's profile, the profile-refreshed preference flag is cleared before
            // loading from the network.
            MyDreamMoviePref.setFeedRefreshedProfile(false);

            getFeedDetails(userId, 1);
        } else if (source.equalsIgnoreCase("profile_liked")) {
            getFeedDetails(userId, true, 1);
        } else {
            // The own-activity source renders from the preference cache unless the cache is empty
            // or the profile-changed flag is set. Only the network path sets `refreshing`.
            if (MyDreamMoviePref.getFeedCache().equals("") || MyDreamMoviePref.isProfileChanged()) {
                refreshing = true;
                getFeedDetails(1);
            } else {
                refreshing = false;
                FeedModel feedModel = new Gson().fromJson(MyDreamMoviePref.getFeedCache(), FeedModel.class);
                // `page` is still 1 here, so setFeedData replaces the list with the cached results
                // and takes `canLoadNext` from the cached model's next link and size.
                setFeedData(feedModel);

            }
        }
        return view;
    }


    public void initRV() {
        // A three-column grid, matched by the three-column spacing decoration added below.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new FeedListProfileAdapter(getActivity(), results, this, this, this, this, this, this, this, this);
        // Stable ids let RecyclerView keep item identity across the many notifyDataSetChanged
        // calls.
        adapter.setHasStableIds(true);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 1, false));
        mRecyclerView.getRecycledViewPool().clear();
        adapter.notifyDataSetChanged();

        RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (results != null && results.size() > 0) {
                    int previousPosition = results.size() - 1;

                    // `previousPosition` and `currentPosition` are only logged.
                    int currentPosition = (gridLayoutManager.findLastCompletelyVisibleItemPosition() + 1) + 4;
                    // The next page is requested when the last completely visible item is the
                    // final one. For example, with 30 items and index 29 fully visible, 29 + 1
                    // equals 30, so page 2 is requested.
                    if ((gridLayoutManager.findLastCompletelyVisibleItemPosition() + 1) == results.size()) {

                        if (canLoadNext) {
                            Timber.tag("ListLogic").v(" Before reloading currentposition " + currentPosition);
                            Timber.tag("ListLogic").v(" Before reloading " + previousPosition);
                            Timber.tag("RV Scroll").v(" onScrolled " + " loadNextFeedDetails " + adapter.getItemCount());
                            // The flag is cleared before the request, so further scroll events
                            // cannot fire duplicate requests before setFeedData recomputes it.
                            canLoadNext = false;
                            page = page + 1;
                            if (source.equalsIgnoreCase("userProfile")) {
                                getFeedDetails(userId, page);
                            } else if (source.equalsIgnoreCase("profile_liked")) {
                                getFeedDetails(userId, true, page);
                            } else {
                                getFeedDetails(page);
                            }
                        }
                    }
                }

            }
        };
        mRecyclerView.addOnScrollListener(mScrollListener);
    }

    public void initClick() {
    }


    /**
     * Gate for loading another page. It starts true and is set from each response's next link and
     * size, or set false on a null response or a request in flight.
     */
    private boolean canLoadNext = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so events stop reaching this fragment once
        // its views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A sticky subscription on the main thread, so the adapter is notified on the UI thread and
     * the last posted comment event is delivered on registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventComment eventComment) {
        Timber.tag("EventBus").v(" EventComment \n ***** FeedItemFragment **** \n");
        setCommentCount(eventComment);
    }

    /**
     * Priority 1 makes EventBus deliver an EventLike to this subscriber before lower-priority
     * subscribers on the same posting thread.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBusEvent(@Nullable EventLike feedModel) {
        setLikeCount(feedModel);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Results results) {
        // When the item at the stored position still has the same activity id, only that row is
        // replaced and redrawn. Otherwise page 1 of the current source is requested again.
        if (null != this.results && itemClickPosition < this.results.size()
                && this.results.get(itemClickPosition).getActivity_id().equals(results.getActivity_id())) {
            this.results.set(itemClickPosition, results);
            adapter.notifyItemChanged(itemClickPosition);
        }
        else if (source.equalsIgnoreCase("userProfile")) {
            getFeedDetails(userId, 1);
        } else if (source.equalsIgnoreCase("profile_liked")) {
            getFeedDetails(userId, true, 1);
        } else {
            getFeedDetails(1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after the superclass writes it means nothing is kept in the saved
        // state for this fragment.
        outState.clear();
    }

    @Override
    public void onShareClicked(int position, String contentType) {

        // Taps within 1000 ms of the last accepted one are ignored. For example, a second tap 400
        // ms later returns here.
        if (SystemClock.elapsedRealtime() - mLastClickTime_1 < 1000) {
            return;
        }
        mLastClickTime_1 = SystemClock.elapsedRealtime();

        if (isUserValid()) {
            // Text content shares only its shareable URL as plain text, and no image is loaded.
            if (contentType.equals("text")) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, results.get(position).getShareable_url());
                startActivity(Intent.createChooser(sharingIntent, "Share link!"));
                return;
            }


            shareTarget = new Target() {
                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    hideDialog();
                }

                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // This callback runs after the image loads, when the item's image is saved to
                    // a file and shared together with its URL.
                    setPageTracker(results.get(position), true);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, results.get(position).getShareable_url());
                    intent.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                    intent.setType("image/*");
                    // Grants the receiving app read access to the FileProvider content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    startActivity(Intent.createChooser(intent, "Share images..."));
                    hideDialog();
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    showDialog();
                }
            };

            // onPrepareLoad shows the dialog, and either the loaded or the failed callback hides
            // it.
            Picasso.get()
                    .load(results.get(position).getFormatted_data().getImage())
                    .into(shareTarget);


        } else {
            redirectUser();
        }

    }

    Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            // Each share writes a new PNG, named with the current time, into the app's external
            // Pictures directory.
            File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared for the app. On an IOException the method returns null, and the share
            // intent then carries a null stream.
            bmpUri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }
}
