/*
 * Shows the signed-in user's notifications as a paged, pull-to-refresh list and opens a package
 * screen when a row is tapped. onCreateView binds the views, builds the presenter and the list,
 * and requests page 1. The presenter answers through the NotificationView callbacks, and
 * onResponseSuccess appends each page to both the adapter's backing list and the accumulated
 * notificationModel. Scrolling near the end requests the next page while isLoading and isLastPage
 * allow it, and a swipe clears everything and starts again from page 1. Tapping a row routes by
 * its type and then asks the presenter to mark that notification read.
 */
package com.obveNix.Core.Notification;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.Feed.FeedImageFullScreenActivity;
import com.obveNix.Core.Feed.FeedVideoActivityNew;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Notification.Model.ListItem;
import com.obveNix.Core.Notification.Model.NotificationModel;
import com.obveNix.Core.Notification.Model.NotificationReadModel;
import com.obveNix.Core.PackageDetail.PackageDetailActivity;
import com.obveNix.Core.Profile.PayperTimeLine;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.helper.AbstractBaseFragment;
import com.obveNix.helper.MyDreamMovieApplication;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class NotificationFragment extends AbstractBaseFragment implements NotificationView, NotificationListAdapter.OnItemSelect, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.notificationRV)
    RecyclerView notificationRV;

    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.profile_edit_button)
    ImageView threeDot;
    @BindView(R.id.tv_title_appbar)
    TextView tv_title_appbar;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.leader_board)
    ImageView leaderBoard;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.no_posts_rated)
    ConstraintLayout noPostsRated;

    /**
     * Created in initViews2, which onCreateView calls before the first request, so it exists
     * before getNotificationList runs.
     */
    NotificationPresenter presenter;
    NotificationListAdapter notificationAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * The adapter is given this list itself in onResponseSuccess, so clearing it in onRefresh
     * empties the shown rows before notifyDataSetChanged.
     */
    private final List<ListItem> results = new ArrayList<>();
    /**
     * Page sent with the next request. A value of 1 means a fresh list, and onResponseSuccess uses
     * it to decide whether to cache the response and clear results.
     */
    int pageNumber = 1;
    LinearLayoutManager rvLayoutManager;
    /**
     * Set when a request is sent and cleared by the success, failure and error callbacks and by
     * onResume. The scroll listener sends nothing while it is set, so pages are fetched one at a
     * time.
     */
    private boolean isLoading = false;
    /**
     * Starts true, so scrolling requests nothing until the first response sets it from the
     * server's next value. It becomes true again when next is 0.
     */
    private boolean isLastPage = true;
    private boolean canLoadNext = true;
    /**
     * Accumulates every page received, and tap positions index into it. It is set from the first
     * response and extended afterwards; a refresh starts it again.
     */
    NotificationModel notificationModel;

    /**
     * Treats the item as video if its data type, user media type or contest file type contains
     * "video", checked in that order. A null item is not video.
     */
    @NotNull
    private Boolean getIsVideo(Results model) {
        if (model != null) {

            if (model.getFormatted_data().getData_type().contains("video"))
                return true;

            else if (model.getFormatted_data().getUser_media_type().contains("video"))
                return true;

            else if (model.getFormatted_data().getContestFileType().contains("video"))
                return true;

        }
        return false;
    }

    public static NotificationFragment newInstance() {
        NotificationFragment fragment = new NotificationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Logs a screen_view analytics event naming this page, once for each view creation, after the
     * first request is sent.
     */
    private void setPageTracker() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "Notification Page");
        bundle.putString("screen_class", "NotificationFragment");
        MyDreamMovieApplication.mFirebaseAnalytics.logEvent("screen_view", bundle);
    }

    @Override
    protected void initViews2() {
        presenter = new NotificationPresenterImpl(this);
    }

    @Override
    public void hideProgress() {
        isLoading = false;
        swipeRefresh.setRefreshing(false);
    }

    /**
     * The scroll listener reads rvLayoutManager and notificationAdapter, so both must be set here
     * before any scroll event arrives. The adapter reports taps back to this fragment.
     */
    public void initRV() {
        rvLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        notificationRV.setLayoutManager(rvLayoutManager);
        notificationAdapter = new NotificationListAdapter(getActivity(), this);
        notificationRV.setAdapter(notificationAdapter);
        notificationRV.addOnScrollListener(scrollListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_notification, container, false);
        ButterKnife.bind(this, view);
        tv_title_appbar.setText(getString(R.string.notification));
        // The app bar's extra buttons are hidden here, and backButton too, so its click listener
        // below runs only if something shows the button again.
        threeDot.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        leaderBoard.setVisibility(View.GONE);
        search.setVisibility(View.GONE);
        swipeRefresh.setOnRefreshListener(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });

        initViews2();

        // Fragment fields outlive its view, so these are reset to make a recreated view start from
        // page 1 instead of appending to pages from an earlier view.
        pageNumber = 1;
        notificationModel = null;
        initRV();
        getNotificationList();
        setPageTracker();
        return view;
    }

    /**
     * A video item opens the video player with its url; any other item opens the image viewer with
     * its image and an empty title. Either way the whole item goes along as Gson JSON under
     * "data", and an item without formatted data opens nothing.
     */
    @Override
    public void onFeedSuccess(Results response) {

        if (response.getFormatted_data() != null) {

            if (getIsVideo(response)) {

                Intent intent = new Intent(getActivity(), FeedVideoActivityNew.class);
                intent.putExtra("url", response.getFormatted_data().getUrl());
                intent.putExtra("data", new Gson().toJson(response));
                startActivity(intent);

            } else {

                Intent intent1 = new Intent(getActivity(), FeedImageFullScreenActivity.class);
                intent1.putExtra("data", new Gson().toJson(response));
                intent1.putExtra("image", response.getFormatted_data().getImage());
                intent1.putExtra("title", "");
                startActivity(intent1);
            }

        }

    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = rvLayoutManager.getChildCount();
            int totalItemCount = rvLayoutManager.getItemCount();
            int firstVisibleItem = rvLayoutManager.findFirstVisibleItemPosition();
            if (!isLoading && !isLastPage) {
                // Loads once the last visible row is within 5 of the end. Example: 20 rows with 6
                // visible from position 10 gives 16 >= 15, so it loads. firstVisibleItem is -1
                // when nothing is laid out, and that case is skipped.
                if (visibleItemCount + firstVisibleItem >= totalItemCount - 5
                        && firstVisibleItem >= 0
                        && totalItemCount >= notificationAdapter.getItemCount()) {
                    // next page, with 20 items per page
                    int diff = notificationAdapter.getItemCount() / 20;
                    // The page is derived from the rows held rather than incremented: 40 rows give
                    // 40 / 20 = 2, so page 3 is requested.
                    pageNumber = diff + 1;
                    getNotificationList();
                }
            }
        }
    };

    /**
     * Does nothing for a logged-out user. When online, it sets isLoading and asks the presenter
     * for pageNumber. When offline, it stops the spinner, clears isLoading so a later scroll can
     * try again, and shows an offline snackbar.
     */
    private void getNotificationList() {
        if (MyDreamMoviePref.isUserLoggedIn()) {
            if (isNetworkAvailable()) {
                isLoading = true;
                if (pageNumber == 1) {
                    if (results.size() > 0) {

                    }
                    presenter.getNotifications(pageNumber);
                } else {
                    presenter.getNotifications(pageNumber);
                }
            } else {
                swipeRefresh.setRefreshing(false);
                isLoading = false;
                AbstractBaseFragment.showAlertSnackbar(getActivity(), getString(R.string.you_are_offline));
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * pos indexes notificationModel's accumulated list, which lines up with the adapter's rows
     * because onResponseSuccess extends both with each page in the same order. Taps are ignored
     * until the first page has arrived.
     */
    @Override
    public void onProceedClickCallBack(int pos) {
        if (notificationModel != null && notificationModel.getData() != null) {
            String type = notificationModel.getData().getList().get(pos).getType();

            if (!TextUtils.isEmpty(type)) {
                switch (type) {
                    // Payper and modification notices open the package timeline with the title,
                    // package id, order id and subscriber flag from the item's extra.
                    case "user-package-payper":
                    case "user-request-modification":

                        Timber.e("--------------------------------");
                        Timber.e(notificationModel.getData().getList().get(pos).getExtra().getPackageId());
                        Intent intent = new Intent(requireActivity(), PayperTimeLine.class);
                        intent.putExtra("package_title", notificationModel.getData().getList().get(pos).getExtra().getPackageTitle());
                        intent.putExtra("package_id", notificationModel.getData().getList().get(pos).getExtra().getPackageId());
                        intent.putExtra("order_id", notificationModel.getData().getList().get(pos).getExtra().getOrderId());
                        intent.putExtra("isSubscriber", notificationModel.getData().getList().get(pos).getExtra().isIsSubscriber());
                        startActivity(intent);
                        break;

                    // Subscription notices open the package detail screen, passing the item's
                    // subscriber flag as fromCurator.
                    case "user-package-subscription":

                        Intent intent1 = new Intent(requireActivity(), PackageDetailActivity.class);
                        intent1.putExtra("fromNotification", true);
                        intent1.putExtra("fromCurator", notificationModel.getData().getList().get(pos).getExtra().isIsSubscriber());
                        intent1.putExtra("package_id", notificationModel.getData().getList().get(pos).getExtra().getPackageId());
                        intent1.putExtra("package_title", notificationModel.getData().getList().get(pos).getExtra().getPackageTitle());
                        startActivity(intent1);
                        break;

                    default:
                        Toast.makeText(getActivity(), getString(R.string.notification_item_doesnt_exist), Toast.LENGTH_LONG).show();

                }
                // After any known or unknown type, the tapped notification is sent as read as a
                // one-element id array. When offline the read call is skipped without notice.
                String[] strings = {
                        notificationModel.getData().getList().get(pos).getId(),
                };
                NotificationReadModel notificationReadModel = new NotificationReadModel();
                notificationReadModel.ids = strings;
                if (isNetworkAvailable()) {
                    presenter.readNotification(notificationReadModel);
                }
            } else {
                // An item with an empty type opens no screen and is only marked read.
                String[] strings = {
                        notificationModel.getData().getList().get(pos).getId(),
                };
                NotificationReadModel notificationReadModel = new NotificationReadModel();
                notificationReadModel.ids = strings;
                if (isNetworkAvailable()) {
                    presenter.readNotification(notificationReadModel);
                }
            }
        }

    }

    /**
     * Clears both the shown rows and the accumulated model before requesting page 1, so the first
     * response replaces them instead of being appended.
     */
    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        pageNumber = 1;
        results.clear();
        notificationAdapter.notifyDataSetChanged();
        notificationModel = null;
        getNotificationList();
    }

    /**
     * Clearing isLoading lets a later scroll retry the same page.
     */
    @Override
    public void onResponseFailure(String responce) {
        isLoading = false;
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Only stops the spinner; the list is left as it is.
     */
    @Override
    public void onResponseSuccess(String responce) {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Clears isLoading on return to the screen, so a request still marked as running does not
     * block scroll loading.
     */
    @Override
    public void onResume() {
        super.onResume();
        isLoading = false;
    }

    @Override
    public void retrofitError(String errorMessage) {
        isLoading = false;
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Only marks a request as running; the argument is not read.
     */
    @Override
    public void showProgress(String date) {
        isLoading = true;
    }

    @Override
    public void onResponseSuccess(NotificationModel response) {
        isLoading = false;
        swipeRefresh.setRefreshing(false);
        // A next value of 0 means the server has no further page.
        isLastPage = response.getData().getNext() == 0;

        // Only a first page that has rows is cached as JSON in preferences.
        if (pageNumber == 1) {
            if (response != null && response.getData().getList().size() > 0) {
                MyDreamMoviePref.setNotificationCache(new Gson().toJson(response));
            }
        }
        // Each later page is appended to the held model; a first response, or the first after a
        // refresh, becomes the model.
        if (notificationModel != null) {
            notificationModel.getData().getList().addAll(response.getData().getList());
        } else {
            notificationModel = response;
        }

        // When the response's count is 0, the empty-state view replaces the list and results is
        // left untouched.
        if (response != null && response.getData().getCount() > 0) {
            noPostsRated.setVisibility(View.GONE);
            notificationRV.setVisibility(View.VISIBLE);
            // A first page replaces earlier rows, and later pages append to them.
            if (pageNumber == 1) {
                results.clear();
            }
            results.addAll(response.getData().getList());
            // From here on the adapter and this fragment share one list.
            notificationAdapter.setNotificationList(results);
            notificationAdapter.notifyDataSetChanged();
        } else {
            noPostsRated.setVisibility(View.VISIBLE);
            notificationRV.setVisibility(View.GONE);
        }
        swipeRefresh.setRefreshing(false);

    }
}
