/*
 * Lists the feed entries for one tag, given with a contest id in the intent extras, in a
 * three-column grid, with a contest button above it whose text depends on the contest's dates.
 * onCreate reads the extras and calls getData, which asks the presenter for page `page` of the
 * feed and also fetches the contest details. onFeedSuccess shows page 1 directly, caches every
 * page in pagenation and moves `page` on. While the user scrolls, loadNextPageLogic requests
 * further pages and notifyNextPage appends cached pages to results, tracking its progress in
 * listing_page. Swipe refresh and "participant_update" events clear the cache and both counters,
 * and a RecyclerDisabler blocks grid touches until a response arrives.
 */
package com.obveNix.Core.Discover;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.CoProducer.Model.GetAllProjects.GetAllProjectResponse;
import com.obveNix.Core.Contests.ContestsListActivity;
import com.obveNix.Core.Contests.Model.ContestResult;
import com.obveNix.Core.Contests.WinnerBoardActivity;
import com.obveNix.Core.Discover.Model.DiscoverModel;
import com.obveNix.Core.Discover.Model.Participant;
import com.obveNix.Core.Discover.Model.ViewAllModel;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.VideoScroll.VideoScrollActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.contest.ContestDetailsActivity;
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.RecyclerDisabler;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Shows all entries of a tag in a paged three-column grid.
 */
public class DiscoverViewAllActivity extends AbstractBaseActivity implements DiscoverView,SwipeRefreshLayout.OnRefreshListener, ViewAllAdapter.OnItemClick
{
    //region Field Declaration
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.appBar)
    ConstraintLayout appBar;
    @BindView(R.id.listing)
    RecyclerView mRecyclerView;
    @BindView(R.id.contests)
    ImageView contests;
    @BindView(R.id.profile_edit_button)
    ImageView threeDot;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.contest_name)
    AppCompatTextView contestName;
    @BindView(R.id.participate_now)
    Button participateNow;
    @BindView(R.id.addNewPostLayout)
    ConstraintLayout addNewPostLayout;
    @BindView(R.id.buttonContainer)
    ConstraintLayout buttonContainer;
    @BindView(R.id.tv_title_appbar)
    TextView title;
    private DiscoverPresenter discoverPresenter;
    private ViewAllAdapter adapter;
    /**
     * Filled only by onParticipantsResponseSuccess and handed to the adapter through describeList;
     * onRefresh empties it.
     */
    ArrayList<Participant> participants = new ArrayList<>();
    /**
     * Tag name from the "type" extra with every '#' removed; it is the feed query, the shown
     * contest name and the "tag" extra passed on item click.
     */
    private String type = "";
    private String search = "";
    /**
     * Contest id from the "id" extra, or 0 when absent; used for the contest details request and
     * passed to the contest and winner screens.
     */
    private int id;
    /**
     * Added as a touch listener while a reload is in flight; removed by the feed response, by
     * either contest-details callback, or at once when offline.
     */
    private RecyclerDisabler recyclerDisabler = new RecyclerDisabler();
    /**
     * Stays true when there is no "type" extra, but reads false when the intent has "type" without
     * "shouldShow".
     */
    private boolean shouldShow = true;
    private boolean isFromDetails = false;
    private long mLastClickTime = 0;
    /**
     * Backing list of the grid: replaced by page 1 in onFeedSuccess, then grown by notifyNextPage
     * from cached pages.
     */
    private ArrayList<Results> results = new ArrayList<>();
    /**
     * Next feed page to request; onFeedSuccess increments it, so after three responses it is 4.
     */
    private int page = 1;
    /**
     * Cached page that notifyNextPage most recently moved to for appending.
     */
    private int listing_page = 1;
    /**
     * Cleared before each scroll-triggered request so further scroll events cannot start a
     * duplicate; the feed response sets it again from its result.
     */
    private boolean canLoadNext = true;
    //endregion

    @Override
    protected void initContent() {
        // The presenter is given this activity as its DiscoverView; getData sends feed requests
        // through it.
        discoverPresenter = new DiscoverPresenterImpl(this);
    }

    /**
     * EventBus subscriber delivered on the main thread, so it may touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRatedObject(Results results1) {
        // Only "participant_update" events reload the grid; touches are blocked until the reload
        // answers, and paging is reset so the reload starts again from the first page.
        if(results1.getFormatted_data().getData_type().equalsIgnoreCase("participant_update"))
        {
            mRecyclerView.addOnItemTouchListener(recyclerDisabler);
            swipeRefresh.setRefreshing(true);
            results.clear();
            pagenation.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            listing_page = 1;
            // Unlike onRefresh, participants and canLoadNext are left as they are here.
            getData();
        }
    }
    @Override
    public void onDiscoverResponseSuccess(DiscoverModel discoverModel) {

    }
    @Override
    public void onMoviesResponseSuccess(GetAllProjectResponse getAllProjectResponse) {

    }
    @Override
    public void onParticipantsResponseSuccess(ViewAllModel viewAllModel) {
        if (viewAllModel != null)
        {
            // A count of 0 shows the empty-post layout in place of the grid; otherwise the results
            // are appended to participants, and a null next link stops paging.
            if (viewAllModel.getCount().intValue() == 0)
            {
                addNewPostLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                participants.addAll(viewAllModel.getResults());
                String temp = "----" + viewAllModel.getResults().size() + "  ------   " + new Gson().toJson(viewAllModel.getResults());
                addNewPostLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                canLoadNext = viewAllModel.getNext() != null;
                adapter.describeList(participants);
                adapter.notifyDataSetChanged();
            }
        } else {
            // A null model is treated like an empty result.
            addNewPostLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLikeSuccess(JSONObject jsonObject) {

    }

    @Override
    public void onFollowSuccess(JSONObject jsonObject) {

    }

    @Override
    public void hideProgress() {
        // Only the swipe spinner marks progress; showProgress ignores its message.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showProgress(String msg) {
        swipeRefresh.setRefreshing(true);
    }

    /**
     * Items per page used by onItemClick to turn a grid position into a page number; starts at 30
     * and is overwritten by the size of each first page.
     */
    public int pageSize = 30;

    @Override
    public void onFeedSuccess(FeedModel feedModel)
    {
        swipeRefresh.setRefreshing(false);
        if (feedModel != null)
        {
            addNewPostLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            canLoadNext = feedModel.getNext() != null;
            // A page shorter than 30 is taken as the last, even if next is set: 12 results set
            // canLoadNext false.
            if(feedModel.getResults().size()<30)
            {
                canLoadNext = false;
            }
            // Only the first page is shown directly; later pages are appended while scrolling.
            if (page == 1) {
                results.clear();
                results.addAll(feedModel.getResults());
                // A first page of 18 items makes onItemClick divide positions by 18.
                pageSize = feedModel.getResults().size();
                adapter.notifyDataSetChanged();

            }
            // Adding to pagenation.
            pagenation.put(page, feedModel);

            // Touches come back once the page is stored.
            mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
            //Increase the page.
            page++;
        } else {
            // With no model the grid stays visible with what it has and paging stops; page is not
            // increased.
            addNewPostLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            canLoadNext = false;

            mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
        }
        hideDialog();
    }

    @Override
    public void onPostSuccess(String msg) {

    }

    /**
     * Extras are read only when "type" is present; otherwise type stays "", id 0 and shouldShow
     * true.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_view_all);
        ButterKnife.bind(this);
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
            id = getIntent().getIntExtra("id", 0);
            search = getIntent().getStringExtra("search");
            shouldShow = getIntent().getBooleanExtra("shouldShow", false);
            isFromDetails = getIntent().getBooleanExtra("isFromDetails", false);
            // "#Debuts", for example, becomes "Debuts".
            if(!TextUtils.isEmpty(type)&&type.contains("#"))
            {
                type = type.replace("#","");
            }
        }

        if (shouldShow) {
            contests.setVisibility(View.VISIBLE);
        } else {
            contests.setVisibility(View.GONE);
        }

        threeDot.setVisibility(View.GONE);

        title.setText("Entries");
        contestName.setText(type);
        // The "Debuts" tag never shows the participate button.
        if (type.equals("Debuts")) {
            participateNow.setVisibility(View.GONE);
        }
        // The adapter must exist before setRV, which attaches it to the RecyclerView.
        adapter = new ViewAllAdapter(this, type, results, id);
        contests.setOnClickListener(this);
        backButton.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        participateNow.setOnClickListener(this);
        setRV();
        showDialog();
        // The first request uses page 1; showDialog is matched by hideDialog in the feed and
        // contest callbacks.
        getData();

    }

    private void getData() {
        // Each call requests one feed page and also reloads the contest details, so the button
        // state is refreshed on every page load.
        if (isNetworkAvailable()) {
            discoverPresenter.getFeedDetails(page,type);
            getContestDetails();
        } else {
            // Offline, the reload is abandoned: touches and the spinner are released and
            // canLoadNext is set true so the next scroll tries again.
            mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
            swipeRefresh.setRefreshing(false);
            canLoadNext = true;
            hideDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the shared static scroll flag of VideoScrollActivity on each return to this
        // screen.
        if (VideoScrollActivity.isScroll) {
            VideoScrollActivity.isScroll = false;

        }
    }


    /**
     * Resets the cache, both page counters and all lists before loading page 1 again.
     */
    @Override
    public void onRefresh()
    {
        mRecyclerView.addOnItemTouchListener(recyclerDisabler);
        swipeRefresh.setRefreshing(true);
        results.clear();
        pagenation.clear();
        adapter.notifyDataSetChanged();
        participants.clear();
        // Keeps scroll events from starting a second request during the refresh; onFeedSuccess or
        // the offline branch of getData sets it again.
        canLoadNext = false;
        page = 1;
        listing_page = 1;

        showDialog();
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;

            case R.id.contests:
                Intent intent2 = new Intent(this, ContestsListActivity.class);
                intent2.putExtra("isMine", false);
                startActivity(intent2);
                break;

            case R.id.participate_now:
                // The button text set by getContestDetails picks the action: "Participate Now"
                // opens the contest, or goes back when this screen was opened from it; any other
                // text opens the winner board.
                if (participateNow.getText().equals("Participate Now")) {
                    if (isFromDetails) {
                        onBackPressed();
                    } else {
                        Intent intent1 = new Intent(this, ContestDetailsActivity.class);
                        intent1.putExtra("id", id);
                        intent1.putExtra("name", "Contest");
                        startActivity(intent1);
                    }
                } else {
                    Intent intent1 = new Intent(this, WinnerBoardActivity.class);
                    intent1.putExtra("id", id);
                    startActivity(intent1);
                }
                break;
        }
    }

    private void getContestDetails()
    {
        // Retrofit runs this request in the background and delivers both callbacks on the Android
        // main thread, so the views can be changed in them.
        Call<ContestResult> call = RetroClientService.getService().getContestDetails(id);
        call.enqueue(new Callback<ContestResult>() {
            @Override
            public void onFailure(Call<ContestResult> call, Throwable t) {
                // A failed request leaves the button as laid out and only releases touches and the
                // dialog.
                mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
                hideDialog();
            }

            @Override
            public void onResponse(Call<ContestResult> call, Response<ContestResult> response) {
                mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
                if(response.isSuccessful()) {
                    ContestResult contestResult = response.body();
                    String json = new Gson().toJson(response.body());
                    Date today = new Date();
                    // Dates are checked in order: end date in the future means live, else a future
                    // result date means awaiting results, else the winner board.
                    if (contestResult.getEndDate().after(today))
                    {
                        // contest is live
                        if (contestResult.isParticipated())
                        {
                            participateNow.setText("Awaiting Results");
                            participateNow.setTextColor(getResources().getColor(R.color.passwordRed));
                            participateNow.setBackground(getResources().getDrawable(R.drawable.background_button_grey_curved));
                            // While awaiting results the button is made unclickable.
                            participateNow.setClickable(false);
                        } else {

                            participateNow.setText("Participate Now");
                            participateNow.setBackground(getResources().getDrawable(R.drawable.pink_app));
                            participateNow.setClickable(true);
                        }
                        if (MyDreamMoviePref.isCoproducer()) {
                            buttonContainer.setVisibility(View.VISIBLE);
                        } else {
                            buttonContainer.setVisibility(View.VISIBLE);
                        }
                    } else if (contestResult.getResultDate().after(today)) {
                        // contest has ended, results are pending
                        participateNow.setText("Awaiting Results");
                        participateNow.setTextColor(getResources().getColor(R.color.passwordRed));
                        buttonContainer.setVisibility(View.VISIBLE);
                        participateNow.setBackground(getResources().getDrawable(R.drawable.background_button_grey_curved));
                        participateNow.setClickable(false);
                    } else {
                        //winner board
                        participateNow.setBackground(getResources().getDrawable(R.drawable.pink_app));
                        buttonContainer.setVisibility(View.VISIBLE);
                        participateNow.setText("Winner Board");
                    }

                    // contest has not started yet
                    if (contestResult.getStartDate().after(today)) {
                        buttonContainer.setVisibility(View.GONE);
                    }
                }
                hideDialog();
            }
        });
    }

    private void setRV() {

        // Three columns, so a position modulo 3 gives its column.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
            {
                int position = parent.getChildLayoutPosition(view);
                // Offsets are pixels: positions 0, 3, 6 get a 10 px left inset, positions 1, 2, 4,
                // 5 a right inset, and every cell 10 px above and below.
                if (position % 3 == 0) {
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
        mRecyclerView.setAdapter(adapter);

        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener()
        {
            // Last vertical delta, passed to notifyNextPage as the direction.
            int scrollDy;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);

                // At the bottom and at rest, the last index is passed with a positive delta of 666
                // so the direction check in notifyNextPage passes.
                if (!recyclerView.canScrollVertically(1))
                {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    {
                        Timber.tag("notifyNextPage").v(" onScrollStateChanged scrollEnd ");
                        notifyNextPage(results.size() - 1 , 666 );
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if(results!=null&&results.size()>0) {
                    // Looks five items past the last fully visible one: if item 12 is fully
                    // visible, 17 is used.
                    int currentFirstVisible = mGridLayoutManager.findLastCompletelyVisibleItemPosition() + 5;
                    loadNextPageLogic(currentFirstVisible);
                    scrollDy = dy;
                    notifyNextPage(currentFirstVisible,scrollDy);
                }
            }
        };

        mRecyclerView.addOnScrollListener(onScrollListener);
    }

    @Override
    public void onItemClick(Results pos,int position) {
        Intent intent = new Intent(this, DiscoverListActivity.class);
        Double aDouble = Double.parseDouble(position + "");
        Double aDouble1 = Double.parseDouble(pageSize + "");
        int ceil = (int) Math.ceil(aDouble / aDouble1);

        Timber.tag("onItemClick").v(" \n activityId " + pos.getActivity_id());
        Timber.tag("onItemClick").v("tag " + type);
        Timber.tag("onItemClick").v("itemCount "  + pageSize);
        Timber.tag("onItemClick").v("position "   + position);
        Timber.tag("onItemClick").v("page "       + ceil);

        // The tapped item travels as Gson JSON together with its activity id and the tag.
        intent.putExtra("discover",new Gson().toJson(pos));
        intent.putExtra("activityId",pos.getActivity_id());
        intent.putExtra("tag",type);
        intent.putExtra("page",ceil);
        startActivity(intent);
    }

    /**
     * Maps a page number to its feed response; onFeedSuccess fills it, refresh and events clear
     * it.
     */
    public HashMap<Integer, FeedModel> pagenation = new HashMap<>();

    private void loadNextPageLogic(int currentFirstVisible)
    {
        if (
                (results.size() < 35 ||
                        currentFirstVisible == results.size() - 35 ||
                        results.size() - currentFirstVisible < 35)
                        && !pagenation.containsKey(page)
        ) {
            if(canLoadNext) {
                canLoadNext = false;
                getData();
            }
        }
    }

    private void notifyNextPage(int currentFirstVisible, int scrollDy)
    {
        Timber.tag("notifyNextPage").v("\n\n ******************************* \n\n");
        Timber.tag("notifyNextPage").v(" results.size() " + results.size());
        Timber.tag("notifyNextPage").v(" Current Position " + currentFirstVisible);
        Timber.tag("notifyNextPage").v(" results.size() - Current Position " + (results.size() - currentFirstVisible));
        if(scrollDy>0)
        {
            Timber.tag("scroll_direction").v("Scrolling up scroll_direction " + scrollDy);
        } else {
            Timber.tag("scroll_direction").v("Scrolling down scroll_direction " + scrollDy);
        }

        // Nothing can be appended before the first page is cached.
        if(pagenation==null) return;
        if(pagenation.size()==0) return;

        // Proceeds only on a positive delta once past the middle: with 30 results, position 17
        // passes because 17 > 30 - 17 = 13.
        if(currentFirstVisible>(results.size()-(currentFirstVisible))&&scrollDy>0) {
            Timber.tag("notifyNextPage").v(" listing_page " + listing_page);
            Timber.tag("notifyNextPage").v(" page " + page);
        } else {
            return;
        }

        // listing_page advances only while a later page has been requested, since page is one past
        // the last response.
        if(!pagenation.containsKey(listing_page))
        {
            listing_page--;
            return;
        } else {
            if(page>listing_page) {
                listing_page++;
            }
        }

        List<Results> newItems = new ArrayList<>();

        if(pagenation.get(listing_page)!=null) {
            newItems = pagenation.get(listing_page).getResults();
        }else{
            // Step back so the missing page is tried again on a later scroll.
            listing_page--;
        }

        if(newItems!=null) {
            if(newItems.size()>0) {
                // If results already end with this page's last item, it was appended before and is
                // skipped.
                if (!results.get(results.size() - 1).getActivity_id().equals(newItems.get(newItems.size() - 1).getActivity_id())) {
                    final List<Results> itemsToAdd = newItems;
                    // Posting defers the insert to a later main-thread message, so the adapter is
                    // not changed while RecyclerView is still dispatching the scroll callback.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            final int curSize = results.size();
                            results.addAll(itemsToAdd);
                            int sizeNow = results.size() - 1;
                            // Only the new range is announced, so existing cells are not rebound.
                            adapter.notifyItemRangeInserted(curSize, itemsToAdd.size());
                            Timber.tag("notifyNextPage").v("\n  notifyItemRangeInserted (" + curSize + " , \n " + sizeNow + " )");
                        }
                    });
                }
            }
        }
    }

}
