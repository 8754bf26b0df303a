/*
 * Shows a list of people in one of two modes chosen by the creation arguments. In paged mode it
 * asks the follow presenter for the following list or the followers list, page by page, and adds
 * more pages on scroll or starts again on pull-to-refresh. Each page arrives through
 * onFollowSuccess and is appended to a running list. In search mode it shows the users of a
 * SearchModel passed in the arguments and replaces them whenever the EventBus delivers a newer
 * SearchModel while the fragment is started. Follow taps from the adapter go to the presenter, and
 * a successful follow can reload the following list from page one.
 */
package com.obveNix.Core.DiscoverNew;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.DiscoverNew.Model.SearchModel;
import com.obveNix.Core.Profile.FollowLisPresenterImpl;
import com.obveNix.Core.Profile.FollowersView;
import com.obveNix.Core.Profile.FollowingListPresenter;
import com.obveNix.Core.Profile.Model.FollowList;
import com.obveNix.Core.Profile.Model.FollowListResponseModel;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.helper.AbstractBaseFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Use the {@link PeopleFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PeopleFragment extends AbstractBaseFragment implements FollowersView,
        SwipeRefreshLayout.OnRefreshListener, PeopleListAdapter.OnItemSelect {


    /**
     * Layout manager for paged mode; the scroll listener built in initRV reads it.
     */
    LinearLayoutManager listLayoutManager;
    FollowingListPresenter followingPresenter;
    @BindView(R.id.search_result1)
    RecyclerView searchResult;
    @BindView(R.id.no_item_container)
    LinearLayout noItemContainer;
    @BindView(R.id.no_item_text)
    TextView noItemText;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private PeopleListAdapter peopleListAdapter;
    /**
     * Set to 1 whenever a list is shown; the field scroll listener asks for the page after it.
     */
    private int currentPosition;
    /**
     * Set true when a page request goes out and false when a page arrives or the device is
     * offline, so scrolling does not send a second request for the same page.
     */
    private boolean isLoading = false;
    /**
     * Starts true, so no scroll paging happens until a follow response with a non-null next value
     * sets it false.
     */
    private boolean isLastPage = true;
    /**
     * Layout manager for search mode; only the field scroll listener reads it.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Every follow entry loaded so far, across pages; a new empty list is made whenever page 1 is
     * requested.
     */
    private List<FollowList> results;
    /**
     * Search results shown when the list is not paged.
     */
    SearchModel searchModel;
    /**
     * Whether the list is loaded page by page from the follow presenter.
     */
    boolean isPaged = false;
    /**
     * Holds the first follow response, and the entries of later pages are appended to its list; it
     * is set to null before each page-1 load so the next response takes its place.
     */
    FollowListResponseModel cachedResponse;
    String userId = "";
    /**
     * 0 requests the following list and 1 requests the followers list; see the switch in
     * getPeopleList.
     */
    int listType = 0;
    /**
     * Page number of the last call to getPeopleList.
     */
    int pageNumber = 1;
    /**
     * Scroll listener for search mode. It fires only when isLastPage is false, and setData always
     * sets it true.
     */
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
            if (!isLoading && !isLastPage) {
                // True once the last adapter row is on screen, for example 5 visible rows starting
                // at position 25 of 30 gives 30 >= 30.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= peopleListAdapter.getItemCount()) {
                    getDiscoverData(String.valueOf(currentPosition + 1));
                }
            }
        }
    };
    /**
     * Reloads the following list after a follow action.
     */
    boolean reloadOnFollow = false;

    public static boolean contestant = false;

    public PeopleFragment() {
        // Required empty public constructor
    }

    /**
     * The values travel in the arguments and onCreate reads them, so a fragment recreated by the
     * system keeps them.
     */
    public static PeopleFragment newInstance(SearchModel searchModel, boolean isPaged, String userId, int followingList, boolean reloadOnFollow) {
        PeopleFragment fragmentPeopleNew = new PeopleFragment();
        Bundle args = new Bundle();
        // The Bundle holds the model as a JSON string; a null model is written as "null", and Gson
        // reads that back as null in onCreate.
        args.putString("searchModel", new Gson().toJson(searchModel));
        args.putBoolean("isPaged", isPaged);
        args.putString("userId", userId);
        args.putInt("listType", followingList);
        args.putBoolean("reloadOnFollow", reloadOnFollow);
        fragmentPeopleNew.setArguments(args);
        return fragmentPeopleNew;
    }

    private void initRV() {

        // Vertical, not reversed.
        listLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        searchResult.setLayoutManager(listLayoutManager);
        // fromSearch is false here, so the adapter treats the rows as follow-list rows.
        peopleListAdapter = new PeopleListAdapter(getActivity(), this,isUserValid(),false);
        searchResult.setAdapter(peopleListAdapter);
        // This local listener has the same name as the field but is a separate object; it loads
        // follow-list pages instead of calling getDiscoverData.
        RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = listLayoutManager.getChildCount();
                int totalItemCount = listLayoutManager.getItemCount();
                int firstVisibleItemPosition = listLayoutManager.findFirstVisibleItemPosition();
                if (!isLoading && !isLastPage) {
                    // Starts loading five rows before the end, for example 6 visible rows from
                    // position 20 of 30 gives 26 >= 25.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount - 5 && firstVisibleItemPosition >= 0 && totalItemCount >= peopleListAdapter.getItemCount()) {
                        // Works out the next page from the row count at 30 rows per page: 30 rows
                        // gives page 2, and 45 rows also gives page 2.
                        getPeopleList((peopleListAdapter.getItemCount() / 30) + 1);
                    }
                }
            }
        };

        searchResult.addOnScrollListener(recyclerViewOnScrollListener);
    }

    /**
     * When online it only shows the progress dialog; when offline it hides the dialog and shows
     * the no-internet message.
     */
    private void getDiscoverData(String s1) {

        if (AbstractBaseFragment.isNetworkAvailable()) {
            showDialog();
        } else {
            hideDialog();
            noItemContainer.setVisibility(View.VISIBLE);
            noItemText.setText(getResources().getString(R.string.no_internet));
        }
    }

    @Override
    public void hideProgress() {

    }

    private void initRV_people() {
        // fromSearch is true, so the adapter treats the rows as search results.
        peopleListAdapter = new PeopleListAdapter(getActivity(), this,isUserValid(),true);
        layoutManager = new LinearLayoutManager(getActivity());
        searchResult.setLayoutManager(layoutManager);
        searchResult.setAdapter(peopleListAdapter);
        searchResult.addOnScrollListener(recyclerViewOnScrollListener);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initViews2() {
        // onCreate calls this when no presenter exists yet, so the presenter is ready before
        // onCreateView asks for page 1.
        followingPresenter = new FollowLisPresenterImpl(this);
    }

    @Override
    public void showProgress(String s) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance.
        searchModel = new Gson().fromJson(getArguments().getString("searchModel"), SearchModel.class);
        isPaged = getArguments().getBoolean("isPaged");
        userId = getArguments().getString("userId");
        listType = getArguments().getInt("listType");
        reloadOnFollow = getArguments().getBoolean("reloadOnFollow");
        setHasOptionsMenu(true);
        if (followingPresenter == null) {
            initViews2();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_hashtag, container, false);
        // Views must be bound before initRV, initRV_people or setData touch them.
        ButterKnife.bind(this, rootView);
        if (isPaged) {
            initRV();
            swipeRefresh.setOnRefreshListener(this);
            // Cleared so that the first page to arrive becomes the cached response.
            cachedResponse = null;
            getPeopleList(1);

        } else {
            initRV_people();
            // Search mode has no pull-to-refresh; its data comes from the arguments and from
            // EventBus events.
            swipeRefresh.setEnabled(false);
            setData(searchModel);
        }

        return rootView;
    }

    /**
     * Sends nothing when the user is not logged in; in that case isLoading and the refresh spinner
     * stay as they were.
     */
    private void getPeopleList(int pagingNumber) {
        this.pageNumber = pagingNumber;
        if (MyDreamMoviePref.isUserLoggedIn()) {
            if (AbstractBaseFragment.isNetworkAvailable()) {
                isLoading = true;
                // A fresh list for page 1 means a refresh replaces the old entries instead of
                // adding to them.
                if (pagingNumber == 1) {
                    results = new ArrayList<>();
                }
                // Any listType other than 0 or 1 sends no request.
                switch (listType) {
                    case 0:
                        followingPresenter.getFollowList(userId, pagingNumber);
                        break;
                    case 1:
                        followingPresenter.getFollowersList(userId, pagingNumber);
                        break;

                }
            } else {
                // Offline: stops the spinner and clears isLoading so a later scroll or refresh can
                // try again.
                swipeRefresh.setRefreshing(false);
                isLoading = false;
                AbstractBaseFragment.showAlertSnackbar(getActivity(), "you are offline");
            }

        }
    }

    @Override
    public void onDoFollowCallBack(String id, int pos) {
            // Logged-out users are sent to redirectUser instead of following.
            if (isUserValid()) {
                showDialog();
                followingPresenter.followUser(id);
            }
            else {
                redirectUser();
            }

    }

    /**
     * Receives SearchModel events posted to the default EventBus, but only between onStart and
     * onStop while the fragment is registered.
     */
    @Subscribe
    public void onEvent(SearchModel model) {
        setData(model);
    }

    private void setData(SearchModel model) {
        // Empties the adapter first, so stale rows disappear even when the new model is null.
        peopleListAdapter.setSearchModel(null);
        peopleListAdapter.notifyDataSetChanged();
        if (model != null) {
            // The no-results view shows only when both users and tags are empty; a model with tags
            // but no users still shows the list, with zero rows.
            if (model.getData().getUsers().size() == 0 && model.getData().getTags().size() == 0) {
                searchResult.setVisibility(View.GONE);
                noItemContainer.setVisibility(View.VISIBLE);
                noItemText.setText(getResources().getString(R.string.no_results_found));
            } else {
                searchResult.setVisibility(View.VISIBLE);
                noItemContainer.setVisibility(View.GONE);
                currentPosition = 1;
                // Keeps the field scroll listener from requesting more search data.
                isLastPage = true;
                peopleListAdapter.setSearchModel(model.getData().getUsers());
                peopleListAdapter.notifyDataSetChanged();
            }
        } else {
            searchResult.setVisibility(View.GONE);
            noItemContainer.setVisibility(View.VISIBLE);
            noItemText.setText(getResources().getString(R.string.no_results_found));
        }
        hideDialog();
    }

    /**
     * Registers this fragment with the {@link EventBus} so that the
     * {@code @Subscribe} method receives search results.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps each register call matched with one
        // unregister call.
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters this fragment from the {@link EventBus}.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs for every page the presenter returns. It updates the paging flags from the next value,
     * adds the page to the cached response and to results, and shows the combined list.
     */
    private void setFollowingList(FollowListResponseModel response) {
        searchResult.setVisibility(View.VISIBLE);
        noItemContainer.setVisibility(View.GONE);
        currentPosition = 1;
        isLastPage = true;
        // For a moment the adapter holds only this page; once results has been filled, the adapter
        // is given the whole combined list instead.
        peopleListAdapter.setSearchModel(response.getData().getList());
        peopleListAdapter.notifyDataSetChanged();
        isLoading = false;
        swipeRefresh.setRefreshing(false);
        // A null next value marks the last page, which stops scroll paging.
        if (response.getData().getNext() == null) {
            isLastPage = true;
        } else {
            isLastPage = false;
        }

        // The first response becomes the cache, and later pages add their entries to its list.
        if (cachedResponse != null) {
            cachedResponse.getData().getList().addAll(response.getData().getList());
        } else {
            cachedResponse = response;
        }
        if (response != null) {
            if (response.getData().getTotal() > 0) {
                searchResult.setVisibility(View.VISIBLE);
                // Adds this page to results, for example page 1 with 30 entries and then page 2
                // with 30 entries give 60 rows.
                results.addAll(response.getData().getList());
                peopleListAdapter.setSearchModel(results);
                peopleListAdapter.notifyDataSetChanged();
            } else {
                searchResult.setVisibility(View.GONE);
            }
        } else {
            searchResult.setVisibility(View.GONE);
        }
        hideDialog();
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onFollowSuccess(FollowListResponseModel followList) {
        hideDialog();
        setFollowingList(followList);
    }

    @Override
    public void onRefresh() {
        // Clears the cache and starts again from page 1; the spinner stops in setFollowingList or
        // in the offline branch.
        swipeRefresh.setRefreshing(true);
        cachedResponse = null;
        getPeopleList(1);
    }

    @Override
    public void doFollowingSuccess(JSONObject jsonObject) {
        hideDialog();
        MyDreamMoviePref.setIsProfileChanged(true);
        // After following someone, only the following list reloads, and it reloads from the
        // first page.
        if (reloadOnFollow && listType == 0) {
            // Clears the cache so the reloaded page 1 becomes the new cached response.
            cachedResponse = null;
            getPeopleList(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public interface FollowListener {
        void callback(boolean followed, int pos);
    }
}
