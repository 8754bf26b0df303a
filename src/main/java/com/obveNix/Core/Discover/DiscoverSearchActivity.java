/*
 * Runs a search screen where each edit of the query, each IME search, go or done action, and each
 * tap on the search icon clears the shown results and requests fresh search data when the network
 * is available. Search results arrive through SearchView.onSearchSuccess, which rebuilds the view
 * pager of profile and hashtag pages and posts the model on the EventBus. Discover results arrive
 * through DiscoverView callbacks and fill a RecyclerView that requests the next contest page when
 * scrolled to the end. currentPosition, isLastPage and isLoading are shared by the scroll listener
 * and both result handlers and decide when more pages load.
 */
package com.obveNix.Core.Discover;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.CoProducer.Model.GetAllProjects.GetAllProjectResponse;
import com.obveNix.Core.Discover.Model.DiscoverModel;
import com.obveNix.Core.Discover.Model.ViewAllModel;
import com.obveNix.Core.DiscoverNew.DiscoverViewPagerAdapter;
import com.obveNix.Core.DiscoverNew.Model.SearchModel;
import com.obveNix.Core.DiscoverNew.SearchPresenter;
import com.obveNix.Core.DiscoverNew.SearchPresenterImpl;
import com.obveNix.Core.DiscoverNew.SearchView;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.FeedNew.FullScreenRecyclerView;
import com.obveNix.R;
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.MyDreamMovieApplication;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import timber.log.Timber;

public class DiscoverSearchActivity
        extends AbstractBaseActivity
        implements DiscoverView, DiscoverSectionAdapter.OnViewAllClicked, SearchView {

    /**
     * Rebuilt on every setTab call, so it always holds the most recent search model, or null
     * before the first result.
     */
    DiscoverViewPagerAdapter viewPagerAdapter = null;

    @BindView(R.id.tabLabout)
    TabLayout tabLabout;
    @BindView(R.id.viewpager)
    ViewPager2 viewpager;
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.cancel)
    ImageView cancel;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    private DiscoverSectionAdapter discoverSectionAdapter;
    @BindView(R.id.appBar)
    LinearLayout appBar;
    @BindView(R.id.search_result)
    RecyclerView searchResult;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.no_item_container)
    LinearLayout noItemContainer;
    @BindView(R.id.no_item_text)
    TextView noItemText;
    /**
     * Static, so it is shared by every instance and outlives this activity; it is set from
     * discover results and reset to false on back navigation.
     */
    public static boolean contestant;
    private SearchPresenter searchPresenter;
    private boolean isLoading = false;
    /**
     * Starts true, so scroll paging stays off until a discover response reports a next contest
     * page.
     */
    private boolean isLastPage = true;
    /**
     * Updated on every text change and sent as the query by both data requests and by
     * onViewAllClicked.
     */
    private String searchString = "";
    private DiscoverPresenter discoverPresenter;
    /**
     * Current contest page as reported by the server; the next request asks for this value plus
     * one.
     */
    private int currentPosition;
    private RecyclerView.OnScrollListener recyclerViewOnScrollListener =
            new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition =
                            layoutManager.findFirstVisibleItemPosition();

                    // Paging fires only when the last item is in view. Example: 5 visible children
                    // starting at position 15 out of 20 items gives 5 + 15 >= 20, so page
                    // currentPosition + 1 is requested. firstVisibleItemPosition is -1 when
                    // nothing is laid out, which the >= 0 check filters.
                    if (!isLoading && !isLastPage) {
                        if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount)
                                && firstVisibleItemPosition >= 0
                                && totalItemCount >= discoverSectionAdapter.getItemCount()) {
                            getDiscoverData(String.valueOf(currentPosition + 1));
                        }
                    }
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            };

    /**
     * The argument is the page number as text. Without a network connection the no-items container
     * shows the no-internet message instead of calling the presenter.
     */
    private void getDiscoverData(String s) {
        if (AbstractBaseActivity.isNetworkAvailable()) {
            discoverPresenter.getDiscoverDetails(s, searchString);
        } else {
            noItemContainer.setVisibility(View.VISIBLE);
            noItemText.setText(getResources().getString(R.string.no_internet));
        }
    }

    @Override
    protected void initContent() {
        searchPresenter = new SearchPresenterImpl(this);
    }

    @Override
    public void hideProgress() {
        // Makes the result list visible again, undoing showProgress.
        hideDialog();
        searchResult.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        contestant = false;
    }

    @Override
    public void onClick(View view) {
        // Clearing the field fires the TextWatcher, which then restarts the search with an empty
        // query.
        if (view.getId() == R.id.cancel) {
            search.setText("");
        } else if (view.getId() == R.id.backButton) {
            onBackPressed();
            contestant = false;
        } else if (view.getId() == R.id.imgSearch) {
            hideKeyboard();
            startSearch();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initRV, because initRV uses the bound searchResult
        // view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_search);
        ButterKnife.bind(this);
        initRV();

        cancel.setOnClickListener(this);
        backButton.setOnClickListener(this);
        imgSearch.setOnClickListener(this);


        //To show the Keyboard Automatically
        search.setFocusable(true);
        search.setCursorVisible(true);
        search.setEnabled(true);
        search.requestFocus();


        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
                    startSearch();
                    return true;
                }
                return false;
            }
        });
        // Installs a pager adapter with a null model so the pager and tabs exist before any search
        // result arrives.
        setTab(null);

        // The first search runs before the TextWatcher is attached, so the setup above does not
        // trigger extra searches.
        startSearch();

        search.addTextChangedListener(new TextWatcher() {
                                          @Override
                                          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                          }

                                          @Override
                                          public void onTextChanged(CharSequence s, int start, int before, int count) {
                                              if (s.length() == 0) {
                                                  cancel.setVisibility(View.INVISIBLE);
                                                  imgSearch.setVisibility(View.VISIBLE);
                                              } else {
                                                  cancel.setVisibility(View.GONE);
                                                  imgSearch.setVisibility(View.VISIBLE);
                                              }
                                              // The query field is updated before startSearch,
                                              // because getSearchData reads searchString.
                                              searchString = s.toString();
                                              startSearch();
                                          }

                                          @Override
                                          public void afterTextChanged(Editable s) {
                                          }
                                      }
        );
        setPageTracker();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();

    }

    @Override
    public void onDiscoverResponseSuccess(DiscoverModel discoverModel) {
        if (discoverModel != null) {
            // A result counts as empty only when contest results, movies and debutants are all
            // empty; then the list is hidden and the no-results text shown.
            if (discoverModel.getContests().getResults().size() == 0 && discoverModel.getMovies().size() == 0 && discoverModel.getDebutants().size() == 0) {
                searchResult.setVisibility(View.GONE);
                noItemContainer.setVisibility(View.VISIBLE);
                noItemText.setText(getResources().getString(R.string.no_results_found));
            } else {
                // Set true only when both contest results and debutants are non-empty.
                contestant = discoverModel.getContests().getResults().size() > 0 && discoverModel.getDebutants().size() > 0;
                searchResult.setVisibility(View.VISIBLE);
                noItemContainer.setVisibility(View.GONE);
                currentPosition = discoverModel.getContests().getCurrent();
                // Paging stays possible only while the contests block reports a next page; a null
                // next marks the last page and stops the scroll listener from requesting more.
                isLastPage = !(discoverModel.getContests() != null && discoverModel.getContests().getNext() != null);
                discoverSectionAdapter.setDiscoverModel(discoverModel);
                discoverSectionAdapter.notifyDataSetChanged();
            }
        }
        hideDialog();

    }

    /**
     * Runs on the posting thread and switches the pager page: "home_feed" selects page 0 and
     * "foryou_feed" page 1; other strings are only logged.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(String s) {
        Timber.tag("EventBus Inner").v(s);
        switch (s){
            case "home_feed":
                viewpager.setCurrentItem(0);
                break;
            case "foryou_feed":
                viewpager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onFeedSuccess(FeedModel feedModel) {

    }

    @Override
    public void onFollowSuccess(JSONObject message) {

    }

    @Override
    public void onLikeSuccess(JSONObject msg) {

    }

    @Override
    public void onMoviesResponseSuccess(GetAllProjectResponse allProjectResponse) {

    }

    @Override
    public void onParticipantsResponseSuccess(ViewAllModel viewAllModel) {

    }

    @Override
    public void onPostSuccess(String msg) {

    }

    @Override
    public void onSearchSuccess(SearchModel discoverModel) {
        // A null model only dismisses the dialog. Otherwise the tabs are rebuilt and the model is
        // posted on the EventBus even when users and tags are both empty.
        if (discoverModel != null) {
            if (discoverModel.getData().getUsers().size() == 0 && discoverModel.getData().getTags().size() == 0) {
                searchResult.setVisibility(View.GONE);
                noItemContainer.setVisibility(View.VISIBLE);
                noItemText.setText(getResources().getString(R.string.no_results_found));
            } else {
                searchResult.setVisibility(View.VISIBLE);
                noItemContainer.setVisibility(View.GONE);
                // Search results are not paged: currentPosition is reset to 1 and isLastPage set
                // true, which turns off the scroll listener's loading.
                currentPosition = 1;
                isLastPage = true;
            }
            setTab(discoverModel);
            EventBus.getDefault().post(discoverModel);
        }
        hideDialog();
    }

    @Override
    public void onViewAllClicked(Intent intent) {
        // Adds the current query as the "search" extra so the launched screen gets the same search
        // text.
        intent.putExtra("search", searchString);
        startActivity(intent);
    }

    private void getSearchData() {
        if (AbstractBaseActivity.isNetworkAvailable()) {
            searchPresenter.getSearchDetails(searchString);
        } else {
            noItemContainer.setVisibility(View.VISIBLE);
            noItemText.setText(getResources().getString(R.string.no_internet));
        }
    }

    /**
     * The adapter starts with an empty list; the scroll listener is attached here, so
     * layoutManager must be assigned before any scroll event.
     */
    private void initRV() {
        discoverSectionAdapter = new DiscoverSectionAdapter(this,
                this, true, this, new ArrayList<>());
        layoutManager = new LinearLayoutManager(this);
        searchResult.setLayoutManager(layoutManager);
        searchResult.setAdapter(discoverSectionAdapter);
        searchResult.addOnScrollListener(recyclerViewOnScrollListener);

    }

    /**
     * Logs a "search" analytics event with this screen's name and class through the application's
     * shared FirebaseAnalytics instance.
     */
    private void setPageTracker() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Search");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "DiscoverSearchActivity");
        MyDreamMovieApplication
                .mFirebaseAnalytics
                .logEvent("search", bundle);
    }

    private void startSearch() {
        // Old results are removed from the adapter and the list hidden before the new request, so
        // stale rows are not shown while it is pending.
        searchResult.setVisibility(View.GONE);
        discoverSectionAdapter.setDiscoverModel(null);
        discoverSectionAdapter.notifyDataSetChanged();
        getSearchData();
    }

    @Override
    public void showProgress(String msg) {
        // Only hides the result list; no dialog is opened here.
        searchResult.setVisibility(View.GONE);
    }

    /**
     * Builds a new pager adapter from the given model, which may be null, and turns off swiping so
     * pages change only through code. Each call also registers one more page callback and tab
     * listener on the same views.
     */
    public void setTab(SearchModel discoverModel) {
        viewPagerAdapter = new DiscoverViewPagerAdapter(this, discoverModel);
        Timber.tag("lifecycle").v("onViewCreated");
        viewpager.setUserInputEnabled(false);
        viewpager.setAdapter(viewPagerAdapter);

        new TabLayoutMediator(tabLabout, viewpager,
                (tab, position) -> {
                    // Position 0 is titled with the profiles string; every other position gets the
                    // hashtags string.
                    if (position == 0) {
                        tab.setText(R.string.profiles);
                    } else {
                        tab.setText(R.string.hashtags);
                    }
                }).attach();

        viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The FullScreenRecyclerView.isFragmentVisible static flag is true only while page
                // 0 is selected.
                if (position == 0){
                    FullScreenRecyclerView.isFragmentVisible = true;
                } else {
                    FullScreenRecyclerView.isFragmentVisible = false;
                }
            }
        });
        tabLabout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab whose title equals the stories string sets the visible flag, and posts
                // "resume" on the EventBus when page 0 is current; any other tab clears the flag.
                if (tab.getText().equals(getString(R.string.stories))) {
                    FullScreenRecyclerView.isFragmentVisible = true;
                    if (viewpager.getCurrentItem()==0){
                        EventBus.getDefault().post("resume");
                    }
                } else {
                    FullScreenRecyclerView.isFragmentVisible = false;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getText().equals(getString(R.string.stories))) {
                    FullScreenRecyclerView.isFragmentVisible = true;
                    if (viewpager.getCurrentItem()==0){
                        EventBus.getDefault().post("resume");
                    }
                } else {
                    FullScreenRecyclerView.isFragmentVisible = false;
                }
            }
        });
        // The tab strip is hidden after setup, so pages change only through setCurrentItem calls
        // such as those in onEvent.
        tabLabout.setVisibility(View.GONE);
    }
}
