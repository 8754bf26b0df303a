/*
 * Shows a two-column grid of creators that loads page by page, with swipe-to-refresh. onCreate
 * binds views, hides the contest widgets, builds the adapter over the shared results list, sets up
 * the grid and asks TopPackagesPresenter.getCreators for page 1. The presenter answers through
 * onCreatorsSuccess, which replaces or appends rows and advances page, or through onFailure.
 * Scrolling near the end requests the next page while isLoading1 and isLastPage1 allow it. A
 * refresh or a "participant_update" event clears the list, blocks touches with RecyclerDisabler
 * until a response arrives, and starts again at page 1.
 */
package com.obveNix.Core.TopPackages;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.Contests.WinnerBoardActivity;
import com.obveNix.Core.CreatePackage.model.Data;
import com.obveNix.Core.CreatePackage.model.PackageInitRes;
import com.obveNix.Core.Discover.Model.Participant;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.TopPackages.Model.NewDiscoverResponse;
import com.obveNix.Core.TopPackages.Model.NewPackageResponse;
import com.obveNix.Core.TopPackages.Model.PackageData_;
import com.obveNix.Core.TopPackages.Model.PackageList;
import com.obveNix.Core.VideoScroll.VideoScrollActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.contest.ContestDetailsActivity;
import com.obveNix.app.model.BaseResponse;
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.RecyclerDisabler;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class InfluencersViewAllActivity extends AbstractBaseActivity implements SwipeRefreshLayout.OnRefreshListener, TopPackagesView {
    // ConstraintLayout
    @BindView(R.id.addNewPostLayout)
    ConstraintLayout addNewPostLayout;
    @BindView(R.id.appBar)
    ConstraintLayout appBar;
    @BindView(R.id.buttonContainer)
    ConstraintLayout buttonContainer;
    GridLayoutManager layoutManager;
    // ImageView
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.contests)
    ImageView contests;
    ArrayList<Participant> participants = new ArrayList<>();
    private InfluencerListAdapter adapter;
    private TopPackagesPresenter topPackagesPresenter;
    private int id;
    @BindView(R.id.contest_name)
    AppCompatTextView contestName;
    @BindView(R.id.tv_title_appbar)
    TextView title;
    @BindView(R.id.participate_now)
    Button participateNow;
    @BindView(R.id.profile_edit_button)
    ImageView threeDot;
    // Swipe Refresh
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    // Video Progress
    @BindView(R.id.video_progress)
    ProgressBar video_progress;
    // Recycler View
    @BindView(R.id.listing)
    RecyclerView mRecyclerView;
    // String
    private String type = "";
    private String search = "";
    /**
     * Added as an item touch listener while the list is being reset, so taps cannot reach rows of
     * a list that is being cleared; every response path removes it again.
     */
    private RecyclerDisabler recyclerDisabler = new RecyclerDisabler();
    // boolean
    private boolean shouldShow = true;
    private boolean isFromDetails = false;
    private long mLastClickTime = 0;
    /**
     * The next page number to request; starts at 1 and goes up only after a response that carries
     * data.
     */
    private int page = 1;
    private int listing_page = 1;
    private boolean canLoadNext = true;

    /**
     * True while a request is in flight, which keeps the scroll listener from sending a second
     * request for the same page.
     */
    private boolean isLoading1 = false;
    /**
     * Starts true so scroll paging stays off until the first response reports a nonzero next page.
     */
    private boolean isLastPage1 = true;
    private ArrayList<PackageList> results=new ArrayList<>();
    private void getData(int page) {
        if (isNetworkAvailable()) {
            // The bottom progress bar is only for later pages; page 1 relies on the swipe
            // indicator.
            if (page != 1)
                video_progress.setVisibility(View.VISIBLE);
            isLoading1 = true;
            topPackagesPresenter.getCreators(page);
        } else {
            isLoading1 = false;
            // With no network, the touch blocker added for a refresh is removed so the list does
            // not stay frozen, and the swipe indicator is stopped.
            mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
            swipeRefresh.setRefreshing(false);
        }
    }
    /**
     * Asks the server for package init data only when the stored package info parses to null, and
     * stores the response data as JSON in preferences for later use.
     */
    private void getPackageToken() {

        if (isNetworkAvailable()) {
            Data packageInfo = new Gson().fromJson(MyDreamMoviePref.getPackageInfo(), Data.class);
            if (packageInfo == null) {
                RetroClientService.getNewService().getPackageInit(MyDreamMoviePref.getUserId()).enqueue(new Callback<BaseResponse<PackageInitRes>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResponse<PackageInitRes>> call, @NonNull Response<BaseResponse<PackageInitRes>> response) {
                        // Retrofit returns a null body for unsuccessful HTTP responses, so that
                        // case is logged the same way as a network failure.
                        if (response.body() != null) {
                            Timber.tag("PackageToken").v("getPackageToken InfluencersViewAllActivity " + response.body().getData().getUserId());
                            try {
                                MyDreamMoviePref.setPackageInfo(new Gson().toJson(response.body().getData()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            System.out.println("@Enterfail");
                            Timber.tag("PackageToken").v("getPackageToken InfluencersViewAllActivity fail");
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResponse<PackageInitRes>> call, @NonNull Throwable t) {
                        System.out.println("@Enterfail");
                        Timber.tag("PackageToken").v("getPackageToken InfluencersViewAllActivity fail");
                    }
                });

            }
        }


    }
    // Verticle layout setup grid style
    private void setRV() {
        // Two columns; the decoration below spaces them.
        layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Even positions are in the left column and get a left offset, odd positions get a
                // right offset, e.g. position 3 gets right = 10 px; every cell gets 10 px top and
                // bottom.
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.left = 10;
                    outRect.top = 10;
                    outRect.bottom = 10;
                } else {
                    outRect.right = 10;
                    outRect.top = 10;
                    outRect.bottom = 10;
                }
            }
        });
        // The adapter must already exist here, which is why onCreate builds it before calling
        // setRV.
        mRecyclerView.setAdapter(adapter);
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (!isLoading1 && !isLastPage1) {
                    // Do pagination.. i.e. fetch new data
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount - 20 &&
                            firstVisibleItemPosition >= 0 && totalItemCount >= adapter.getItemCount()) {
                        // Passes the field page, which already holds the number of the next page
                        // after each successful load.
                        getData(page);
                    }
                }
            }
        };
        mRecyclerView.addOnScrollListener(onScrollListener);
    }

    @Override
    protected void initContent() {
        // The presenter gets this activity as its view, so its results come back through
        // onCreatorsSuccess, onFailure and the progress methods.
        topPackagesPresenter = new TopPackagePresenterImpl(this);
    }

    /**
     * Runs on the main thread for EventBus events; only "participant_update" events clear the list
     * and reload from page 1, with touches blocked as in a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRatedObject(Results obj) {
        if (obj.getFormatted_data().getData_type().equalsIgnoreCase("participant_update")) {
            mRecyclerView.addOnItemTouchListener(recyclerDisabler);
            swipeRefresh.setRefreshing(true);
            results.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            getData(1);
        }
    }

    @Override
    public void hideProgress() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {

        // "Participate Now" returns to the previous screen when isFromDetails is set and otherwise
        // opens ContestDetailsActivity; any other button text opens WinnerBoardActivity. Both pass
        // id as the "id" extra.
        switch (v.getId()) {
            //FOR BACK BUTTON
            case R.id.backButton:
                onBackPressed();
                break;

            case R.id.participate_now:
                if (participateNow.getText().equals("Participate Now")) {
                    if (isFromDetails) {
                        onBackPressed();
                    } else {
                        Intent intent = new Intent(this, ContestDetailsActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("name", "Contest");
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(this, WinnerBoardActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
                break;
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_influencers_view_all);
        ButterKnife.bind(this);
        // The presenter must exist before getData runs below; the null check keeps one that was
        // created earlier.
        if (topPackagesPresenter == null)
            initContent();
        threeDot.setVisibility(View.GONE);
        if (getIntent() != null) {
            // The app-bar title comes from the "type" extra.
            title.setText(getIntent().getStringExtra("type"));
        }
        contests.setVisibility(View.GONE);
        contestName.setVisibility(View.GONE);
        participateNow.setVisibility(View.GONE);
        //CREATE NEW ADAPTER OBJECT
        adapter = new InfluencerListAdapter(this, this, results, 1);
        // SET LISTENERS TO BUTTONS
        backButton.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        participateNow.setOnClickListener(this);

        setRV();

        // Page 1 is loaded on every creation of the activity.
        getData(1);
    }

    @Override
    public void onCreatorsSuccess(NewPackageResponse creatorResp) {
        video_progress.setVisibility(View.INVISIBLE);
        isLoading1 = false;
        PackageData_ packageData = creatorResp.getData();
        swipeRefresh.setRefreshing(false);
        if (packageData != null) {
            addNewPostLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // A next value of 0 means no more pages, e.g. a first response with next 2 enables
            // scroll paging and moves page to 2, and a later response with next 0 stops it.
            canLoadNext = packageData.getNext() != 0;
            isLastPage1 = packageData.getNext() == 0;
            // Page 1 replaces the list so a refresh does not keep stale rows; later pages append.
            if(page==1){
                results.clear();
                results.addAll(packageData.getList());
                adapter.notifyDataSetChanged();
            }else{
                results.addAll(packageData.getList());
                adapter.notifyDataSetChanged();
            }
            mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
            // Moving to the next page only after a successful load means a failed request is
            // retried with the same page number.
            page++;
        } else {
            addNewPostLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // No data means there is no next page to load
            canLoadNext = false;
            mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
        }
        hideDialog();
    }

    @Override
    public void onFullPackagesSuccess(NewPackageResponse response) {

    }

    @Override
    public void onTopPackagesSuccess(NewDiscoverResponse response) {

    }

    @Override
    public void onFailure(String message) {
        // Clearing isLoading1 lets scrolling retry, and removing the touch blocker unfreezes a
        // list that was cleared for a refresh.
        hideDialog();
        showToast(this, message);
        isLoading1 = false;
        swipeRefresh.setRefreshing(false);
        video_progress.setVisibility(View.INVISIBLE);
        mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
    }

    @Override
    public void onRefresh() {
        // Marking a load as active before clearing keeps the scroll listener from requesting a
        // page while the list is empty and page is being reset.
        isLoading1 = true;
        mRecyclerView.addOnItemTouchListener(recyclerDisabler);
        swipeRefresh.setRefreshing(true);
        results.clear();
        adapter.notifyDataSetChanged();
        participants.clear();
        canLoadNext = false;
        page = 1;
        listing_page = 1;
        getData(1);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the static VideoScrollActivity.isScroll flag each time this screen returns to the
        // foreground.
        if (VideoScrollActivity.isScroll) {
            VideoScrollActivity.isScroll = false;
        }
        // Runs on every resume, but only calls the server while no package info is stored.
        getPackageToken();
    }

    @Override
    public void showProgress(String message) {
        // The message is not shown; the swipe indicator stands in for progress.
        swipeRefresh.setRefreshing(true);
    }
}
