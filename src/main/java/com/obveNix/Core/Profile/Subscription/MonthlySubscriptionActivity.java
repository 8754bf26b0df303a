/*
 * Shows a paged list of posts for the package id handed in by the starting intent, loading each
 * page through a Retrofit call and feeding the shared monthList to the adapter. Page 1 replaces
 * the list while later pages append, and the page, isLoading and isLastPage fields decide when
 * scrolling asks for the next page. Pull-to-refresh and string events received through EventBus
 * reload from page 1. Like and delete taps go to the server and then update the matching entry of
 * monthList by position. setRV must run before any page request, since every response callback
 * uses mAdapter.
 */
package com.obveNix.Core.Profile.Subscription;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.Profile.Model.DeletePostResponse;
import com.obveNix.Core.Profile.Model.LikeResponseModel;
import com.obveNix.Core.Profile.Model.MonthList;
import com.obveNix.Core.Profile.Model.MonthlySubResponseModel;
import com.obveNix.Core.SubscriptionDetail.SubscriptionDetailActivity;
import com.obveNix.Core.SubscriptionFilePost.SubscriptionFilePostActivity;
import com.obveNix.R;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.helper.AbstractBaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

@SuppressWarnings("Convert2Lambda")
public class MonthlySubscriptionActivity extends AbstractBaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, SubscriptionTimelineListAdapter.ClickAction {

    private final String TAG = "SubscriptionList";
    /**
     * Position of the last post opened in the detail screen.
     */
    private int mPosition = 0;
    @BindView(R.id.no_item_container)
    LinearLayout noItemsAvailable;
    @BindView(R.id.tv_title_appbar)
    TextView tv_title;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.no_item_text)
    TextView noItemText;
    @BindView(R.id.video_progress)
    ProgressBar video_progress;
    List<MonthList> monthList = new ArrayList<>();
    private SubscriptionTimelineListAdapter mAdapter;
    LinearLayoutManager layoutManager;
    private Dialog mProgressDialog;
    private boolean isLoading = false;
    /**
     * Starts true so scrolling cannot request another page until the first response reports
     * whether a next page exists.
     */
    private boolean isLastPage = true;
    private boolean canLoadNext = true;
    /**
     * Holds the number of the next page to request: each successful response stores the page it
     * asked for and then adds one.
     */
    private int page = 1;
    private String mPackageId;
    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_montly_subscription);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent, and that null is then sent as
            // the package id.
            mPackageId = getIntent().getStringExtra("package_id");
        }
        swipeRefresh.setOnRefreshListener(this);
        tv_title.setText(getString(R.string.post));

        // The adapter has to exist before the first request, because the response callback calls
        // notifyDataSetChanged and setData on it.
        setRV();
        getSubscriptionList(1);

        backButton.setOnClickListener(view -> onBackButtonClick(view));
    }

    @Override
    protected void initContent() {

    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    private void setRV() {

        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new SubscriptionTimelineListAdapter(this, this, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(recyclerViewOnScrollListener);
    }
    /**
     * Removes the post only when the response body carries status 200; a missing body or any other
     * status leaves the list untouched, and a transport failure only shows a toast.
     */
    private void deletePost(String post_id, int position){
        RetroClientService.getPackageService().doDelete(post_id).enqueue(new Callback<DeletePostResponse>() {
            @Override
            public void onResponse(Call<DeletePostResponse> call, Response<DeletePostResponse> response) {
                if (response.body() != null) {
                    if (response.body().getStatus() == 200) {
                        // position is the index captured when the user tapped, so it must still
                        // point at the same post when the response arrives.
                        monthList.remove(position);
                        mAdapter.setData(monthList);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<DeletePostResponse> call, Throwable t) {
                Toast.makeText(MonthlySubscriptionActivity.this.getApplicationContext(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                Timber.tag("deletePost Error").e("%s", t.getMessage());
            }
        });
    }
    /**
     * Shared by the first load, scroll paging, pull-to-refresh and EventBus events.
     */
    private void getSubscriptionList(int pages) {
        RetroClientService.getPackageService().getSubscriptionList(mPackageId,pages).enqueue(new Callback<MonthlySubResponseModel>() {
            @Override
            public void onResponse(Call<MonthlySubResponseModel> call, Response<MonthlySubResponseModel> response) {
                // Both callbacks clear isLoading and hide both spinners, so a new page can be
                // requested after success or failure alike.
                isLoading = false;
                video_progress.setVisibility(View.INVISIBLE);
                swipeRefresh.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null) {
                    // A next value of 0 marks the last page, which stops scroll paging through
                    // isLastPage.
                    canLoadNext = response.body().getData().getNext() != 0;
                    isLastPage = response.body().getData().getNext() == 0;
                    if (response.body().getData().getList().size()==0) {
                        noItemsAvailable.setVisibility(View.VISIBLE);
                    } else noItemsAvailable.setVisibility(View.GONE);

                    // Example: a response for page 2 sets page to 2 here and to 3 below, so the
                    // next scroll requests page 3.
                    page = pages;
                    if (page == 1) {
                        monthList.clear();
                        monthList.addAll(response.body().getData().getList());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        monthList.addAll(response.body().getData().getList());
                        mAdapter.notifyDataSetChanged();
                    }
                    mAdapter.setData(monthList);

                    page++;
                } else {
                    canLoadNext = response.body() != null && response.body().getData().getNext() != 0;
                    // On an unsuccessful response the empty-state view depends on what is already
                    // loaded, not on the response.
                    if (monthList == null || monthList.size() == 0) {
                        noItemsAvailable.setVisibility(View.VISIBLE);
                    } else noItemsAvailable.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<MonthlySubResponseModel> call, Throwable t) {
                Timber.e(t.getMessage());
                // The progress bar and refresh spinner are hidden here as well.
                isLoading = false;
                video_progress.setVisibility(View.INVISIBLE);
                swipeRefresh.setRefreshing(false);
            }
        });


    }
    /**
     * Flips the like state locally from the values the adapter passed in rather than from the
     * response body. Example: isLiked true with likeCount 5 becomes not liked with 4; isLiked
     * false with 5 becomes liked with 6.
     */
    private void likePost(String post_id, int position, boolean isLiked, int likeCount){
        RetroClientService.getPackageService().doLike(post_id).enqueue(new Callback<LikeResponseModel>() {
            @Override
            public void onResponse(Call<LikeResponseModel> call, Response<LikeResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (isLiked) {
                        monthList.get(position).setLiked(false);
                        monthList.get(position).setLikeCount(likeCount - 1);
                    } else {
                        monthList.get(position).setLiked(true);
                        monthList.get(position).setLikeCount(likeCount + 1);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<LikeResponseModel> call, Throwable t) {
                Toast.makeText(MonthlySubscriptionActivity.this.getApplicationContext(), "failed " + t.getMessage(), Toast.LENGTH_SHORT).show();
                Timber.tag("Like Error").e("%s", t.getMessage());
            }
        });
    }
    /**
     * Without network no request is sent and the list is hidden; with network isLoading is set so
     * scrolling cannot start a second request for the same page.
     */
    void loadPage(int pages) {
        if (isNetworkAvailable()) {
            // The page-1 load is covered by the swipe refresh spinner, so the bottom progress bar
            // is shown only for later pages.
            if (pages != 1) {
               video_progress.setVisibility(View.VISIBLE);
            }
            isLoading = true;
            getSubscriptionList(pages);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            isLoading = false;
            swipeRefresh.setRefreshing(false);
            mRecyclerView.setVisibility(View.GONE);
        }
    }
    // Loads the next page once the list is scrolled close to its end
    private final RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
            {
                if (!isLoading && !isLastPage) {
                    // Triggers when the visible range comes within 20 items of the end. Example:
                    // 30 items, first visible at 5 and 6 on screen gives 11, which is at least 30
                    // - 20 = 10, so the next page loads.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount - 20) {
                        // findFirstVisibleItemPosition returns -1 when nothing is laid out, and
                        // that case is skipped.
                        if (pastVisibleItems >= 0 && mAdapter.getItemCount() <= totalItemCount) {
                            loadPage(page);
                        }
                    }
                }
            }
        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Registration happens in onStart and removal only here, so events keep arriving while the
        // activity is stopped but not yet destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice when onStart runs again after the activity comes back
        // from the background.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String status) {
        // Any other string is ignored.
        switch (status) {
            case "post_delete":
            case "post_updated":
            case "post_like":
                Timber.e("UPDATE POST API");
                // Page 1 replaces the whole list, so the changed post is fetched again wherever
                // it sits once the later pages load.
                getSubscriptionList(1);
                break;
            // Unlike the cases above, this clears the list first and shows the refresh spinner.
            case "post_reload":
                onRefresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Set before the list is cleared so the scroll listener cannot start a load while the list
        // is empty and page 1 is still pending.
        isLoading = true;
        swipeRefresh.setRefreshing(true);
        monthList.clear();
        mAdapter.notifyDataSetChanged();
        canLoadNext = false;
        page = 1;
        loadPage(1);
    }

    @Override
    public void doComment() {
        Toast.makeText(this, "comment", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void doDelete(String post_id, int position) {
        deletePost(post_id,position);

    }

    @Override
    public void doLike(String post_id, int position, boolean isLiked, int likeCount) {
        likePost(post_id,position,isLiked,likeCount);
    }

    @Override
    public void doShare() {
        Toast.makeText(this, "share", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void doTransaction(int position) {
        // The post itself goes to the detail screen as a JSON string under "data".
        this.mPosition = position;
        Intent intent = new Intent(this, SubscriptionDetailActivity.class);
        intent.putExtra("data", new Gson().toJson(monthList.get(position)));
        startActivity(intent);
    }

    /**
     * Opens the edit screen for the given post; it reads the first attachment's thumbnail, so the
     * post needs at least one attachment.
     */
    @Override
    public void doMenu(MonthList monthList) {
        Intent intent = new Intent(this, SubscriptionFilePostActivity.class);
        intent.putExtra("isEdit", true);
        intent.putExtra("post_id", monthList.getId());
        intent.putExtra("title", monthList.getPostTitle());
        intent.putExtra("description", monthList.getPostContent());
        intent.putExtra("tags", "amoungUs");
        intent.putExtra("attachmentUrl", monthList.getAttachment().get(0).getThumb());
        intent.putExtra("status", monthList.getPostStatus());
        startActivity(intent);
    }

}
