/*
 * Shows a single-column, paginated list of packages fetched through a presenter, with
 * pull-to-refresh and loading of further pages on scroll. getData asks the presenter for a page,
 * and the presenter answers through onFullPackagesSuccess or onFailure. Those callbacks add rows
 * to the shared results list, advance page and stop the loading indicators. The isLoading1 and
 * isLastPage1 flags gate the scroll listener, so it starts no request while one is pending or
 * after the server reports no next page. A swipe refresh or a "participant_update" event clears
 * the rows, resets page to 1 and blocks touches on the list until a response comes back.
 */
package com.obveNix.Core.TopPackages;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.PackageDetail.PackageDetailActivity;
import com.obveNix.Core.TopPackages.Model.NewDiscoverResponse;
import com.obveNix.Core.TopPackages.Model.NewPackageResponse;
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

/**
 * Serves as the presenter's view, the adapter's click listener and the swipe-refresh listener at
 * once.
 */
public class PackageViewAllActivity extends AbstractBaseActivity  implements SwipeRefreshLayout.OnRefreshListener,TopPackagesView, PackageListAdapter.OnClickListener {

    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.listing)
    RecyclerView mRecyclerView;

    @BindView(R.id.profile_edit_button)
    ImageView threeDot;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.participate_now)
    Button participateNow;

    @BindView(R.id.appBar)
    ConstraintLayout appBar;
    @BindView(R.id.tv_title_appbar)
    TextView title;

    @BindView(R.id.contest_name)
    AppCompatTextView contestName;


    @BindView(R.id.addNewPostLayout)
    ConstraintLayout addNewPostLayout;
    @BindView(R.id.buttonContainer)
    ConstraintLayout buttonContainer;

    @BindView(R.id.video_progress)
    ProgressBar video_progress;

    @BindView(R.id.contests)
    ImageView contests;


    private TopPackagesPresenter topPackagesPresenter;
    private PackageListAdapter adapter;

    /**
     * Passed to the adapter and sent as the "id" extra in the contest intents.
     */
    private int id;
    private String type = "", search = "";


    /**
     * Attached while a reload is in flight so the list takes no touches. Every success, failure
     * and offline path removes it again.
     */
    private RecyclerDisabler recyclerDisabler = new RecyclerDisabler();
    private boolean shouldShow = true;
    private boolean isFromDetails = false;


    private long mLastClickTime = 0;
    /**
     * The adapter holds this same list, so it is always changed in place and then followed by
     * notifyDataSetChanged, never replaced.
     */
    private ArrayList<PackageList> results = new ArrayList<>();
    /**
     * page is the next page to request. It starts at 1 and rises after each non-null response, so
     * once page 1 has loaded the scroll listener asks for page 2.
     */
    private int page = 1,listing_page = 1;
    private boolean canLoadNext = true;



    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_view_all);
        // Must run after setContentView and before any bound field is used below.
        ButterKnife.bind(this);


        if(getIntent() != null){

            // The app bar title comes from the "type" string extra.
            title.setText(getIntent().getStringExtra("type"));
        }

        if (topPackagesPresenter == null)
            initContent();

           threeDot.setVisibility(View.GONE);
           contests.setVisibility(View.GONE);
           contestName.setVisibility(View.GONE);
           participateNow.setVisibility(View.GONE);

        // The adapter is built before setRV attaches it to the RecyclerView.
        adapter = new PackageListAdapter(this, this, results, id, this);


        backButton.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        participateNow.setOnClickListener(this);


        setRV();
        // Page 1 is requested after the adapter is attached. Because pageNumber is 1, the bottom
        // progress bar stays hidden.
        getData(1);
    }

    @Override
    protected void initContent() {

        topPackagesPresenter = new TopPackagePresenterImpl(this);
    }

    /**
     * Runs on the main thread, so touching the views here is allowed. A "participant_update" event
     * reloads from page 1 after clearing the rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRatedObject(Results result) {

        // The data type is compared without regard to case, and any other event type is ignored.
        if (result.getFormatted_data().getData_type().equalsIgnoreCase("participant_update")) {

            mRecyclerView.addOnItemTouchListener(recyclerDisabler);
            swipeRefresh.setRefreshing(true);
            results.clear();
            adapter.notifyDataSetChanged();
            // Resetting page to 1 makes onFullPackagesSuccess replace the rows instead of
            // appending to them.
            page = 1;
            getData(1);

        }
    }



    /**
     * isLastPage1 starts true, so scroll loading stays off until a response reports a nonzero next
     * page.
     */
    private boolean isLoading1 = false, isLastPage1 = true;


    private void getData(int pageNumber) {

        // Offline, the touch blocker is removed, the loading flag is cleared and the swipe
        // indicator is stopped.
        if (isNetworkAvailable()) {

            // Later pages show the bottom progress bar, while page 1 relies on the swipe
            // indicator.
            if(pageNumber!=1) {
                video_progress.setVisibility(View.VISIBLE);
            }
            topPackagesPresenter.getFullPackages(pageNumber);
            isLoading1 = true;

        } else {
            isLoading1 = false;
            mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
            swipeRefresh.setRefreshing(false);

        }
    }

    /**
     * Calls the init endpoint for the current user only while the stored package info yields no
     * Data object, then saves the returned data as JSON.
     */
    private void getPackageToken() {
        if (isNetworkAvailable()) {
            Gson gson = new Gson();
            Data data = gson.fromJson(MyDreamMoviePref.getPackageInfo(), Data.class);
            if (data == null) {

                RetroClientService.getNewService().getPackageInit(MyDreamMoviePref.getUserId()).enqueue(new Callback<BaseResponse<PackageInitRes>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResponse<PackageInitRes>> call, @NonNull Response<BaseResponse<PackageInitRes>> response) {

                        // A missing body is only logged and nothing is saved, so the request is
                        // tried again on the next onResume.
                        if (response.body() != null) {
                            timber.log.Timber.tag("PackageToken").v("getPackageToken PackageViewAllActivity " + response.body().getData().getUserId());
                            try {
                                // Any exception while serializing or saving is caught and printed,
                                // so the callback does not throw.
                                MyDreamMoviePref.setPackageInfo(new Gson().toJson(response.body().getData()));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            System.out.println("@Enterfail");
                            timber.log.Timber.tag("PackageToken").v("getPackageToken PackageViewAllActivity fail");
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResponse<PackageInitRes>> call, @NonNull Throwable t) {
                        System.out.println("@Enterfail");
                        timber.log.Timber.tag("PackageToken").v("getPackageToken PackageViewAllActivity fail");

                    }
                });
            }
        }
    }


    private void setRV() {

        // A span count of 1 makes the grid a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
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
                // Load the next page once the user is within 20 items of the end
                if (!isLoading1 && !isLastPage1 && (visibleItemCount + firstVisibleItemPosition) >= (totalItemCount - 20)
                        && firstVisibleItemPosition >= 0 && totalItemCount >= adapter.getItemCount()) {


                    {
                        // page is always the next unloaded page. Example: with 30 items loaded and
                        // 5 visible from position 6, 5 + 6 = 11 is at least 30 - 20 = 10, so the
                        // next page is requested.
                        getData(page);
                    }

                }
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onClick(View v) {

        // Only the back button and the participate button are registered with this listener, in
        // onCreate.
        switch (v.getId()) {

            case R.id.backButton:

                onBackPressed();
                break;

            case R.id.participate_now:

                // The button's text decides the action: the exact text "Participate Now" leads to
                // the contest path, and any other text opens the winner board.
                if ( participateNow.getText().equals("Participate Now")){

                    if(isFromDetails){
                        onBackPressed();
                    }else {
                        Intent intent = new Intent(this, ContestDetailsActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("name", "Contest");
                        startActivity(intent);
                    }
                }else {


                    Intent intent = new Intent(this, WinnerBoardActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
                break;

        }

    }

    @Override
    public void onFailure(String localizedMessage) {
        // page is not advanced on failure, so the next scroll or refresh asks for the same page
        // again.
        hideDialog();
        showToast(this,localizedMessage);

        isLoading1 = false;
        video_progress.setVisibility(View.INVISIBLE);
        swipeRefresh.setRefreshing(false);
        mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
    }

    /**
     * Left empty, because this activity only calls getFullPackages on the presenter.
     */
    @Override
    public void onTopPackagesSuccess(NewDiscoverResponse response) {

    }

    @Override
    public void onCreatorsSuccess(NewPackageResponse response) {

    }

    @Override
    public void onFullPackagesSuccess(NewPackageResponse response) {

        video_progress.setVisibility(View.INVISIBLE);
        isLoading1 = false;
        swipeRefresh.setRefreshing(false);

        if (response != null) {

            addNewPostLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // A next value of 0 marks the last page, which turns scroll loading off.
            canLoadNext = response.getData().getNext()!=0;
            isLastPage1 = response.getData().getNext() == 0;

            // On page 1 the rows are replaced, and on later pages the new rows are appended. Both
            // branches redraw the whole list.
            if (page == 1) {
                results.clear();
                results.addAll(response.getData().getList());
                adapter.notifyDataSetChanged();
            } else {
                results.addAll(response.getData().getList());
                adapter.notifyDataSetChanged();
            }

            mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
            // page advances only here, after a non-null response.
            page++;

        } else {


            // A null response leaves page and isLastPage1 unchanged, so scrolling can request the
            // same page again.
            addNewPostLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            canLoadNext = false;

            mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
        }


        hideDialog();

    }



    @Override
    public void hideProgress() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showProgress(String localizedMessage) {
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void onRefresh() {

        // The loading flag is set before the rows are cleared, so the scroll listener cannot start
        // a later-page request during the reset. getData clears the flag again when offline.
        isLoading1 = true;
        mRecyclerView.addOnItemTouchListener(recyclerDisabler);
        swipeRefresh.setRefreshing(true);
        results.clear();
        adapter.notifyDataSetChanged();
        canLoadNext = false;
        page = 1;
        listing_page = 1;
        getData(1);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but makes a network request only while the stored package info is
        // missing.
        getPackageToken();

        if (VideoScrollActivity.isScroll) {
            // Clears VideoScrollActivity's static flag. Nothing else in this class reads it.
            VideoScrollActivity.isScroll = false;

        }
    }

    @Override
    public void onViewPackage(String dataId) {
        // Only a valid user opens the package details. Otherwise the user is redirected.
        if (isUserValid()) {
            Intent intent = new Intent(this, PackageDetailActivity.class);
            intent.putExtra("package_id", dataId);
            intent.putExtra("fromShare", true);
            intent.putExtra("fromDiscover", true);
            startActivity(intent);

        } else {
            hideDialog();
            redirectUser();
        }
    }
}
