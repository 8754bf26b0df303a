/*
 * Shows the discover screen, a pull-to-refresh list of sections (contest banners, contests,
 * movies, debutants) that a presenter fetches page by page and reports back through the
 * DiscoverView callbacks. Creating the view binds the widgets, registers on the default EventBus,
 * resets pageNumber to 1, requests data, and then builds the adapter and seeds it from the
 * Gson-cached first page so content shows before the reply. onDiscoverResponseSuccess replaces the
 * adapter's model on page 1 and rewrites the cache, or merges later pages, and advances pageNumber
 * only while the contests section reports a next page. Pull-to-refresh, the retry label and
 * participant_update events all restart at page 1 and block touches on the list until progress
 * ends.
 */
package com.obveNix.Core.Discover;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obveNix.Core.CoProducer.Model.GetAllProjects.GetAllProjectResponse;
import com.obveNix.Core.Contests.ContestsListActivity;
import com.obveNix.Core.Discover.Model.DiscoverModel;
import com.obveNix.Core.Discover.Model.ViewAllModel;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.FeedNew.EventFollow;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.helper.AbstractBaseFragment;
import com.obveNix.helper.RecyclerDisabler;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import timber.log.Timber;

public class DiscoverFragment extends AbstractBaseFragment implements DiscoverView, DiscoverSectionAdapter.OnViewAllClicked, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Looked up in the host activity rather than the inflated layout, so ButterKnife does not bind
     * or clear it.
     */
    TextView searchView;
    Unbinder unbinder;
    @BindView(R.id.discover_sections_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.contests)
    ImageView contests;
    @BindView(R.id.no_items_found)
    TextView noItemsFound;

    /**
     * Time of the last accepted contests tap, in elapsedRealtime milliseconds, used to drop taps
     * that come within one second.
     */
    private long mLastClickTime_1 = 0;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private DiscoverSectionAdapter adapter;
    private DiscoverPresenter discoverPresenter;

    private LinearLayoutManager layoutManager;
    private int currentPosition;
    /**
     * isLoading follows showProgress and hideProgress; isLastPage starts true and turns false only
     * when a response's contests section has a next page.
     */
    private boolean isLoading = false, isLastPage = true;
    /**
     * Added as an item touch listener while a refresh runs and removed when a response or
     * hideProgress arrives, so rows can't be tapped mid-reload.
     */
    private RecyclerDisabler recyclerDisabler = new RecyclerDisabler();
    /**
     * Page that the next request asks for; reset to 1 on create and refresh, and incremented only
     * after a response that has a next page.
     */
    int pageNumber = 1;
    /**
     * Pages keyed by page number, read by notifyNextPage when the user reaches the end of list.
     */
    public HashMap<Integer, DiscoverModel> pagenation = new HashMap<Integer, DiscoverModel>();

    @BindView(R.id.retryTV)
    AppCompatTextView retryTV;

    @BindView(R.id.noInternetLayout)
    ConstraintLayout noInternetLayout;

    /**
     * Backing list handed to the adapter; its size drives the thresholds in loadNextPageLogic and
     * notifyNextPage.
     */
    public ArrayList<DiscoverModel> list = new ArrayList<DiscoverModel>();
    /**
     * Cleared when an online request starts and set again by a response that has a next page, so
     * scrolling can't fire a second request while one is in flight.
     */
    private boolean canLoadNext = true;


    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The fragment itself listens to both views, and onClick tells them apart by id.
        contests.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        retryTV.setOnClickListener(this);

    }

    @Override
    public void onClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.search:
                // SINGLE_TOP with CLEAR_TOP reuses a search activity already in the task and
                // closes those above it instead of stacking a new copy.
                startActivity(new Intent(getContext(), DiscoverSearchActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.retryTV :
                onRefresh();
                break;
            case R.id.contests:
                // Example: taps at 5000 ms and 5600 ms differ by 600, so the second is ignored; a
                // tap at 6100 ms differs by 1100, opens the list and becomes the new reference
                // time.
                if (SystemClock.elapsedRealtime() - mLastClickTime_1 < 1000) {
                    return;
                }
                mLastClickTime_1 = SystemClock.elapsedRealtime();
                Intent intent = new Intent(getContext(), ContestsListActivity.class);
                intent.putExtra("isMine", false);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // container is dereferenced here, so this fragment must be added into a parent view.
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.fragment_discover, container, false);
        unbinder = ButterKnife.bind(this, view);

        searchView = getActivity().findViewById(R.id.search);
        searchView.setOnClickListener(this);

        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);

        // The presenter is created once per fragment instance and kept when the view is recreated.
        if (discoverPresenter == null) {
            initViews2();
        }
        // getDiscoverData runs before initRV creates the adapter, and onDiscoverResponseSuccess
        // dereferences adapter, so the reply must arrive after this method returns.
        pageNumber = 1;
        getDiscoverData();
        initRV();

        return view;
    }


    @Override
    protected void initViews2() {
        discoverPresenter = new DiscoverPresenterImpl(this);
    }

    /**
     * Delivered on the main thread because it touches views; only participant_update events
     * reload, and they use the same page-1 reset as onRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRatedObject(Results results) {
        // Assumes the event carries formatted data with a non-null data type.
        if (results.getFormatted_data().getData_type().equalsIgnoreCase("participant_update")) {
            // swipeRefresh is null once the view is unbound, which skips reloads that arrive after
            // the view is gone.
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(true);
                adapter.setDiscoverModel(null);
                pageNumber = 1;
                getDiscoverData();
                mRecyclerView.addOnItemTouchListener(recyclerDisabler);
            }
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Detaching the adapter cancels its banner timer.
        mRecyclerView.setAdapter(null);
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so later callbacks must null-check them, as
        // hideProgress and onDiscoverResponseSuccess do.
        unbinder.unbind();
    }

    @Override
    public void showProgress(String message) {
        isLoading = true;
        // The cache is parsed on each call: the spinner shows only when nothing is cached or a
        // later page is loading. Example: cache present and pageNumber 1 gives no spinner;
        // pageNumber 2 shows it.
        DiscoverModel discoverModel = new Gson().fromJson(MyDreamMoviePref.getDiscoverCache(), DiscoverModel.class);
        if (discoverModel == null || pageNumber > 1)
            swipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        isLoading = false;
        // Guards late callbacks after the fragment is detached or its views are cleared.
        if (isAdded() && swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
            mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
        }
    }

    @Override
    public void onPostSuccess(String jsonObject) {
    }

    @Override
    public void onFollowSuccess(@NonNull JSONObject jsonObject) {
    }


    @Override
    public void onParticipantsResponseSuccess(ViewAllModel viewAllModel) {
    }

    @Override
    public void onDiscoverResponseSuccess(@Nullable DiscoverModel response) {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
            mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
            if (response != null) {
                // A page counts as empty only when all four sections are empty; a null contests
                // section counts as empty, but the other three lists must be non-null.
                if (response.getContestBanners().size() == 0 && (response.getContests() == null || response.getContests().getResults().size() == 0) && response.getMovies().size() == 0 && response.getDebutants().size() == 0) {
                    // An empty later page changes nothing, so rows already shown stay on screen.
                    if (pageNumber == 1) {
                        noItemsFound.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        // Caching the empty page 1 makes the next initRV seed the adapter with it
                        // instead of an older non-empty page.
                        MyDreamMoviePref.setDiscoverCache(new Gson().toJson(response));
                    }
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    noItemsFound.setVisibility(View.GONE);
                    // Reads the current contests page only when the contests section is present.
                    if (response.getContests() != null)
                        currentPosition = response.getContests().getCurrent();
                    // Example: contests present with a non-null next gives false; contests null or
                    // next null gives true.
                    isLastPage = response.getContests() != null && response.getContests().getNext() != null ? false : true;
                    if (pageNumber == 1) {
                        // Page 1 replaces the whole model and refreshes the cache; later pages go
                        // through setDiscoverModelNotify and leave the cache as page 1.
                        adapter.setDiscoverModel(response);
                        adapter.notifyDataSetChanged();
                        MyDreamMoviePref.setDiscoverCache(new Gson().toJson(response));
                    } else {
                        adapter.setDiscoverModelNotify(response);
                        adapter.notifyDataSetChanged();
                    }
                    // On the last page canLoadNext stays false and pageNumber stays put, so
                    // scroll-triggered loads stop.
                    if (!isLastPage) {
                        canLoadNext = true;
                        pageNumber++;
                    }

                }
            }
        }
    }

    @Override
    public void onMoviesResponseSuccess(GetAllProjectResponse response) {

    }

    @Override
    public void onFeedSuccess(FeedModel feedModel) {
    }

    @Override
    public void onLikeSuccess(JSONObject jsonObject) {
    }


    @Override
    public void onViewAllClicked(Intent intent) {
        // The view-all screen receives an empty search term.
        intent.putExtra("search", "");
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().findViewById(R.id.homeToolbar).setVisibility(View.VISIBLE);
        // Posts a plain string on the default bus, so only String subscribers receive it.
        EventBus.getDefault().post("navigation_discover");

    }

    private void getDiscoverData() {
        // Online, canLoadNext is cleared before the request. Offline, the request is still issued
        // but canLoadNext is left as it was, the spinner stops and the no-internet layout ends up
        // visible.
        if (isNetworkAvailable()) {
            canLoadNext = false;
            noInternetLayout.setVisibility(View.GONE);

            discoverPresenter.getDiscoverDetails(pageNumber, true);
            noInternetLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

        } else {
            discoverPresenter.getDiscoverDetails(pageNumber, true);
            noInternetLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            showSnackbar(getActivity(), "you are offline");
            swipeRefresh.setRefreshing(false);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initRV() {
        adapter = new DiscoverSectionAdapter(getContext(), getActivity(), false, this, list);
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // When the cache yields no model the adapter stays empty until the response arrives.
        DiscoverModel discoverModel = new Gson().fromJson(MyDreamMoviePref.getDiscoverCache(), DiscoverModel.class);
        if (discoverModel != null) {
            adapter.setDiscoverModel(discoverModel);
            adapter.notifyDataSetChanged();
            hideDialog();
        }
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);

                int itemCount = parent.getAdapter().getItemCount();
                // itemCount -= 1 turns the count into the last index. Example: with 5 items only
                // position 4 gets a 20-pixel bottom offset.
                if (itemCount > 0 && itemPosition == (itemCount -= 1)) {
                    outRect.set(0, 0, 0, 20);
                }
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });

        mRecyclerView.addOnScrollListener(recyclerViewOnScrollListener);
    }


    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        // Clearing the model first empties the list while page 1 reloads.
        adapter.setDiscoverModel(null);
        pageNumber = 1;
        getDiscoverData();
        // Blocks touches on rows until hideProgress or a response removes the listener.
        mRecyclerView.addOnItemTouchListener(recyclerDisabler);


    }

    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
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
            // Runs on every scroll callback; canLoadNext is what keeps this from sending repeat
            // requests.
            loadNextPageLogic(firstVisibleItemPosition);
            notifyNextPage(firstVisibleItemPosition);
        }
    };


    /**
     * Does nothing while a request is pending or after the last page; offline it shows the
     * no-internet layout instead of requesting.
     */
    public void loadNextFeedPage() {
        if (canLoadNext) {
            System.out.println("@ENTERyes3");
            if (isNetworkAvailable()) {
                getDiscoverData();
            } else {
                hideDialog();
                noInternetLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Example: with 3 items any scroll tries to load; with 25 items only a first visible position
     * of exactly 15 does.
     */
    private void loadNextPageLogic(int firstVisibleItemPosition) {
        if (list.size() < 10) {

            loadNextFeedPage();
        } else {
            if (firstVisibleItemPosition == list.size() - 10) {
                loadNextFeedPage();
            }
        }
    }

    private void notifyNextPage(int firstVisibleItemPosition) {
        // Appends the stored model for the current pageNumber once the last row of list is first
        // visible, provided that page has contests results; its contests section must be non-null.
        if (list != null && list.size() > 0 && firstVisibleItemPosition == list.size() - 1 && pagenation.containsKey(pageNumber) && pagenation.get(pageNumber) != null && pagenation.get(pageNumber).getContests().getResults().size() > 0) {
            int insertStart = list.size();
            list.add(pagenation.get(pageNumber));
            int insertEnd = list.size() - 1;
            adapter.notifyItemRangeInserted(insertStart, insertEnd);
        }

    }


    /**
     * Sticky, so the latest EventFollow posted before registration is delivered on register;
     * without a threadMode it runs on the posting thread.
     */
    @Subscribe(sticky = true)
    public void onEvent(EventFollow eventFollow) {
        Timber.tag("EventBus").v("EventFollow  DiscoverFragment ");
        if (eventFollow != null) {
            setFollowStatus(eventFollow);
        }
    }

    private void setFollowStatus(EventFollow eventFollow) {
    }

}
