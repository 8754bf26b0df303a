/*
 * Shows a vertically paged video feed in a ViewPager2, asking a presenter for pages of results and
 * merging them into one list that the adapter reads. The arguments pick the source: "foryou",
 * "following" or "discover". A discover feed can be seeded with a Gson-serialized map of pages it
 * already has, plus the activity id to scroll to. Each page the server returns loses its already
 * seen videos, is stored in pagenation under the current page number, and is merged into results
 * without duplicates. Selecting a page near the end asks for the next one. EventBus events for
 * likes, follows, blocks, deletions and comments patch both pagenation and results and notify the
 * adapter.
 */
package com.obveNix.Core.Toro;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Feed.Model.SeenVideoItem;
import com.obveNix.Core.Feed.Model.SeenVideos;
import com.obveNix.Core.Feed.Model.WinnerModel;
import com.obveNix.Core.FeedNew.EventBlockUser;
import com.obveNix.Core.FeedNew.EventComment;
import com.obveNix.Core.FeedNew.EventDelete;
import com.obveNix.Core.FeedNew.EventFollow;
import com.obveNix.Core.FeedNew.EventLike;
import com.obveNix.Core.FeedNew.FeedFullScreenView;
import com.obveNix.Core.FeedNew.FeedFullscreenPresenterImpl;
import com.obveNix.Core.FeedNew.FeedNewPresenter;
import com.obveNix.Core.Profile.Model.ProfileModel;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Utils.SharedPreferencesHelper;
import com.obveNix.helper.AbstractBaseFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The presenter answers through the FeedFullScreenView callbacks below, mainly onFeedSuccess and
 * retrofitError. Pull to refresh arrives through onRefresh.
 */
public class FeedFragment extends AbstractBaseFragment implements FeedFullScreenView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Static, so every FeedFragment instance writes into the same value and the last write wins.
     * onPageSelected and onResume post the pager's current index with postValue, so observers
     * receive it on the main thread.
     */
    public static MutableLiveData<Integer> position = new MutableLiveData<>(0);
    FeedAdapter adapter;
    /**
     * The same list object is handed to FeedAdapter, so every add, remove or set here must be
     * followed by a matching adapter notify call.
     */
    ArrayList<Results> results = new ArrayList<>();
    Dialog dialog2;
    private FeedNewPresenter presenter;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.noInternetLayout)
    ConstraintLayout noInternetLayout;

    private String tag = "";
    /**
     * Maps a page number to the FeedModel received for it, after seen videos were filtered out. It
     * is seeded from the "result" argument in discover mode, read by notifyNextPage, and patched
     * in place by updateSingleItem.
     */
    public HashMap<Integer, FeedModel> pagenation = new HashMap<>();
    /**
     * For foryou and following this value is also written to MyDreamMoviePref and read back from
     * it, so it can resume from the stored page.
     */
    private int page = 1; //variable to keep track of pagination request
    /**
     * When this is nonzero, requests go through presenter.getFeedDetails(userId, page) instead of
     * the tag-based overload.
     */
    int userId = 0;
    /**
     * Guards against overlapping requests. It is set to false before each request and set to true
     * again only in onFeedSuccess, when the next link contains "http" or when a page came back
     * with no usable items.
     */
    private boolean canLoadNext = true;
    private int activityId = 0;
    private int layoutType = 0;
    /**
     * True by default. Only discover arguments change it. When false, onFeedSuccess keeps videos
     * that were already seen.
     */
    private boolean removeAlreadySeenVideo = true;
    /**
     * Index of the clicked activity within the page that contains it, used as the pager position
     * to jump to.
     */
    private int discoverPosition = 0;
    private String feed_type = "";
    /**
     * One-shot flag: the first onFeedSuccess in discover mode scrolls to the clicked item and then
     * clears it, so later pages do not move the pager.
     */
    private boolean scrollToClickedPosition = true;

    public FeedFragment() {
    }

    /**
     * Stores only "from". dataFromIntent therefore sets feed_type alone, userId stays 0, and
     * businessLogic takes the loadFirstPage path.
     */
    public static FeedFragment newInstance1(String from) {
        FeedFragment frag = new FeedFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        frag.setArguments(args);
        return frag;
    }

    /**
     * The second put on "from" replaces the first, so a fragment built here always reads feed_type
     * "discover", whatever from is passed.
     */
    public static FeedFragment newInstanceDiscover(String discover,
                                                   String from,
                                                   int activityId,
                                                   int layoutType,
                                                   String tage,
                                                   boolean viewAlreadyViewed,
                                                   String result,
                                                   int position,
                                                   int userId,
                                                   int page) {
        FeedFragment frag = new FeedFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putString("discover", discover);
        args.putString("from", "discover");
        args.putInt("activityId", activityId);
        args.putInt("layoutType", layoutType);
        args.putString("tag", tage);
        args.putBoolean("removeAlreadySeenVideo", viewAlreadyViewed);
        // Result and position are stored only as a pair. Without a result, getInt("position")
        // later yields 0 and pagenation starts empty.
        if (!TextUtils.isEmpty(result)) {
            args.putString("result", result);
            args.putInt("position", position);
        }
        // userId and page are stored only when positive. Otherwise getInt returns 0 for userId,
        // and page keeps its initial 1 because dataFromIntent checks containsKey first.
        if (userId > 0) {
            args.putInt("userId", userId);
        }
        if (page > 0) {
            args.putInt("page", page);
        }
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here delivers the latest sticky events of every subscribed type at once,
        // before any view exists. onStart checks isRegistered because EventBus throws when the
        // same subscriber registers twice.
        EventBus.getDefault().register(this);
        Timber.tag("lifecycle").v(" FeedFragment onCreate ");

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_toro_feed, container, false);
        // The binding must happen before businessLogic, because that method uses viewPager,
        // swipeRefresh and noInternetLayout straight away.
        ButterKnife.bind(this, view);
        businessLogic();
        return view;
    }

    /**
     * The order matters: the arguments set feed_type, userId and page; initViews2 creates the
     * presenter; initViewPager creates the adapter. Only then is a load started. A user feed
     * seeded with discover pages jumps to the clicked item without a request. Any other user feed
     * asks for that user's page directly.
     */
    private void businessLogic() {
        dataFromIntent();
        initViews2();
        initViewPager();
        if (userId == 0) {
            loadFirstPage();
        } else {
            if (pagenation != null && pagenation.size() > 0 && feed_type.equalsIgnoreCase("discover")) {
                discoverPosition = getClickedItemPosition();
                // An index of 0 needs no jump, because a new pager already sits at item 0. A
                // positive index jumps without animation, since smoothScroll is false.
                if (discoverPosition > 0) {
                    adapter.notifyDataSetChanged();
                    viewPager.setCurrentItem(discoverPosition, false);
                    discoverPosition = 0;
                }
            } else {

                if (isNetworkAvailable()) {
                    showDialogN();
                    results.clear();
                    // canLoadNext is cleared before the request, so onPageSelected cannot start a
                    // second request while this one is pending.
                    canLoadNext = false;
                    presenter.getFeedDetails(userId, page);
                    noInternetLayout.setVisibility(View.GONE);
                } else {
                    hideDialogN();
                    noInternetLayout.setVisibility(View.VISIBLE);
                }
            }

        }

    }

    private void dataFromIntent() {
        // getArguments is used without a null check, so the fragment must be built by one of the
        // two factories, which both set arguments.
        if (getArguments().containsKey("from")) {
            feed_type = getArguments().getString("from");
        }
        if (!getArguments().isEmpty() && getArguments().containsKey("discover")) {
            activityId = getArguments().getInt("activityId");
            layoutType = getArguments().getInt("layoutType");
            tag = getArguments().getString("tag");
            removeAlreadySeenVideo = getArguments().getBoolean("removeAlreadySeenVideo");
            discoverPosition = getArguments().getInt("position");
            // The TypeToken carries the generic map type, so Gson turns the JSON object keys back
            // into Integer page numbers. A missing "result" gives a null string and a null map,
            // which the next line replaces with an empty one.
            pagenation = new Gson().fromJson(getArguments().getString("result"), new TypeToken<HashMap<Integer, FeedModel>>() {
            }.getType());
            if (pagenation == null)
                pagenation = new HashMap<>();
            userId = getArguments().getInt("userId");
            // Removes every '#', so a tag of "#dance" is sent to the presenter as "dance".
            if (!TextUtils.isEmpty(tag)) {
                if (tag.contains("#")) {
                    tag = tag.replace("#", "");
                }
            }
            if (getArguments().containsKey("page")) {
                page = getArguments().getInt("page");
            }
        }
    }

    /**
     * Picks the presenter overload by feed type, passing the page as text for tag and following
     * requests. Any other feed_type sends nothing and leaves canLoadNext as the caller set it.
     */
    private void loadPage() {
        if (feed_type.equalsIgnoreCase("foryou")) {
            presenter.getFeedDetails("" + page, tag);
        } else if (feed_type.equalsIgnoreCase("following")) {
            presenter.getFeedDetails("" + page, true);
        } else if (feed_type.equalsIgnoreCase("discover")) {
            if (userId > 0) {
                presenter.getFeedDetails(userId, page);
            } else
                presenter.getFeedDetails("" + page, tag);
        }
    }

    /**
     * Writes page to the preference and then reads it back through getCachePage, so afterwards
     * page equals the stored value.
     */
    private void cachePage() {
        if (feed_type.equalsIgnoreCase("foryou") || feed_type.equalsIgnoreCase("following")) {
            MyDreamMoviePref.setPageNumber(page);
            getCachePage();
        }
    }

    private void getCachePage() {
        if (feed_type.equalsIgnoreCase("foryou") || feed_type.equalsIgnoreCase("following")) {
            page = MyDreamMoviePref.getPageNumber();
        }
    }

    ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            Timber.tag("viewPager").v("onPageScrollStateChanged state " + state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            Timber.tag("viewPager").v("onPageScrolled position " + position);
        }

        @Override
        public void onPageSelected(int vPosition) {
            super.onPageSelected(vPosition);
            Timber.tag("viewPager").v("onPageSelected position " + vPosition);
            // Published before any loading, so observers of position learn the new index even if
            // no request follows.
            position.postValue(vPosition);
            // loadNextPageLogic may start a network request for page + 1. notifyNextPage then
            // appends pagenation[page] once the last item is selected.
            loadNextPageLogic(vPosition);
            notifyNextPage(vPosition);

        }
    };

    /**
     * Walks pagenation in HashMap order and stops at the first page whose results contain
     * activityId. It replaces results with that page's items and returns the item's index within
     * the page. For example, with pages {1:[a,b,c], 2:[d,e]} and the id of e, results becomes
     * [d,e] and 1 is returned. The result is 0 when the flag is off or no page holds the id.
     */
    private int getClickedItemPosition() {
        discoverPosition = 0;
        if (scrollToClickedPosition) {
            if (pagenation != null && pagenation.size() > 0) {
                for (Map.Entry<Integer, FeedModel> entry : pagenation.entrySet()) {
                    if (entry.getValue().getResults() != null && entry.getValue().getResults().size() > 0) {
                        for (Results result : entry.getValue().getResults()) {
                            // equals boxes the int activityId, so ids compare by value rather than
                            // by reference.
                            if (result.getActivity_id().equals(activityId)) {
                                discoverPosition = entry.getValue().getResults().indexOf(result);
                                results.clear();
                                addItemsRemoveDuplicate(entry.getValue());
                                return discoverPosition;
                            }
                        }
                    }
                }
            }
        }
        return discoverPosition;

    }

    /**
     * Runs only when the very last item is selected. It appends the cached page under the current
     * number and notifies just the new range. For example, with 20 items, position 19 and a cached
     * page of 10 items of which 2 are already shown, 8 are appended and
     * notifyItemRangeInserted(20, 8) is called.
     */
    private void notifyNextPage(int position) {
        if (results != null && results.size() > 0 && position == (results.size() - 1)) {
            if (pagenation.containsKey(page)) {
                FeedModel nextItems = pagenation.get(page);
                if (nextItems.getResults() != null && nextItems.getResults().size() > 0) {
                    int oldPosition = results.size();
                    addItemsRemoveDuplicate(pagenation.get(page));
                    int end = results.size() - oldPosition;
                    adapter.notifyItemRangeInserted(oldPosition, end);
                }
            }
        }
    }

    /**
     * Compares each incoming item's activity id against a snapshot of results taken before the
     * loop and appends it only when the snapshot has no match. Items added during this call are
     * not in the snapshot. For example, results [1,2,3] merged with [3,4] becomes [1,2,3,4].
     */
    private void addItemsRemoveDuplicate(FeedModel feedModel) {
        ArrayList<Results> currentItems = new ArrayList<>();
        currentItems.addAll(results);
        for (Results newItem : feedModel.getResults()) {
            int count = 0;
            for (Results currentItem : currentItems) {
                if (newItem.getActivity_id().equals(currentItem.getActivity_id())) {
                    count += 1;
                }
                // This branch can only run when the snapshot already holds the same activity id
                // more than once.
                if (count > 1) {
                    int index = currentItems.indexOf(currentItem);
                    results.remove(index);
                    Timber.tag("LIST_NOTIFY").v(" ITEM REMOVED " + currentItem.getActivity_id());
                }
            }
            if (count == 0) {
                results.add(newItem);
                Timber.tag("LIST_NOTIFY").v(" ITEM ADDED " + newItem.getActivity_id());
            }
        }
    }

    /**
     * page moves to currentpage + 1 before the network check. For foryou and following it is then
     * synced with the preference, and onFeedSuccess stores the reply under this number.
     */
    public void loadNextFeedPage(int currentpage) {
        if (canLoadNext) {
            page = currentpage + 1;
            cachePage();
            System.out.println("@ENTERyes3");
            if (isNetworkAvailable()) {
                canLoadNext = false;
                loadPage();
            } else {
                hideDialogN();
                noInternetLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * For foryou and following, getCachePage replaces page with the persisted number, including
     * the 1 set by onRefresh, so the first request may resume further on. The request goes through
     * loadPage directly, regardless of canLoadNext.
     */
    private void loadFirstPage() {
        System.out.println("@ENTERyes1");
        if (isNetworkAvailable()) {
            showDialogN();
            results.clear();
            canLoadNext = false;
            getCachePage();
            loadPage();
            noInternetLayout.setVisibility(View.GONE);
        } else {
            hideDialogN();
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches more once the selected position is within 15 items of the end. For example, with 30
     * items, positions 15 to 29 trigger a request but position 10 does not. With fewer than 15
     * items, every selection asks. Repeated triggers are stopped by canLoadNext inside
     * loadNextFeedPage.
     */
    private void loadNextPageLogic(int position) {
        int lastPosition = results.size();
        // Loading the 1st page
        if (results.size() < 15) {
            loadNextFeedPage(page);
            return;
        }
        //loading the next page
        if (position == lastPosition - 15) {
            loadNextFeedPage(page);
        } else {
            if ((lastPosition - position) < 15) {
                loadNextFeedPage(page);
            }
        }
    }

    private void initViewPager() {
        swipeRefresh.setOnRefreshListener(this);
        // The adapter receives results by reference and the fragment as both of its first two
        // arguments, so later changes to results only show after a notify call.
        adapter = new FeedAdapter(this,
                this,
                layoutType,
                results, feed_type);
        // Keeps three pages on each side of the current one created.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        changePagerScroller();

    }

    // Doubles the touch slop of the RecyclerView inside the ViewPager2
    private void changePagerScroller() {
        try {
            Field recyclerViewField = ViewPager2.class.getDeclaredField("d");
            recyclerViewField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) recyclerViewField.get(viewPager);
            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            // For example, a slop of 16 pixels becomes 32, so a finger must travel twice as far
            // before the pager treats the touch as a page drag. If any reflective step throws, the
            // catch only logs and the default slop stays.
            int touchSlop = (int) touchSlopField.get(recyclerView);
            touchSlopField.set(recyclerView, touchSlop * 2);
        } catch (Exception ignore) {
            Timber.tag("ERROR").e("error of change scroller " + ignore.getMessage());
        }
    }


    /**
     * Despite its name, this merges a page into results and redraws the whole list. The adapter
     * itself is not replaced. The loading dialog is hidden even when the page is empty.
     */
    private void setAdapter(FeedModel feedModel) {
        hideDialogN();
        if (feedModel != null && feedModel.getResults() != null && feedModel.getResults().size() > 0) {
            Timber.tag("ResultSize").v(" New Items from server size  " + feedModel.getResults().size());
            addItemsRemoveDuplicate(feedModel);
            if (adapter != null)
                adapter.notifyDataSetChanged();
            Timber.tag("ResultSize").v(" After removing already added items size " + results.size());
        } else {
            Timber.tag("ResultSize").v(" No list available ");
        }
    }

    /**
     * Reads the "seen_videos" JSON from shared preferences and removes from a copy every item
     * whose activity id is listed there. The list passed in stays unchanged. When the stored value
     * gives no SeenVideo entries, the copy is returned complete. Each item is compared against
     * every seen entry.
     */
    private ArrayList<Results> removeAlreadyViewedVideo(List<Results> results) {
        ArrayList<Results> currentItems = new ArrayList<>();
        currentItems.addAll(results);
        Timber.tag("SeenVideo").v(removeAlreadySeenVideo + "");
        if (removeAlreadySeenVideo) {
            SeenVideos seenVideos = new SeenVideos();
            Gson gson = new Gson();
            String json = SharedPreferencesHelper.getString(getActivity(), "seen_videos", "");
            seenVideos = gson.fromJson(json, SeenVideos.class);
            if (seenVideos != null && seenVideos.getSeenVideo() != null && !seenVideos.getSeenVideo().isEmpty()) {

                for (Results currentItem : results) {
                    for (SeenVideoItem seenVideo : seenVideos.getSeenVideo()) {
                        if (currentItem.getActivity_id().equals(seenVideo.getActivityId())) {
                            Timber.tag("SeenVideo").v(currentItem.getActivity_id() + "  =======  " + seenVideo.getActivityId());
                            Timber.tag("SeenVideo Removed").v(currentItems.remove(currentItem) + "  ");
                        }
                    }
                }
                Timber.tag("SeenVideoSIZE").v(seenVideos.getSeenVideo().size() + "  ");
            }
        }
        Timber.tag("ResultSize").v("Removed activities count : removeBlockedVideos " + (results.size() - currentItems.size()));
        return currentItems;
    }

    private List<Results> removeBlockedVideos(List<Results> results) {
        ArrayList<Results> currentItems = new ArrayList<>();
        currentItems.addAll(results);
        ArrayList<Results> newItems = new ArrayList<>();
        if (removeAlreadySeenVideo) {
            for (Results currentItem : currentItems) {
                int index = currentItems.indexOf(currentItem);
                if (!currentItem.getStatus().equalsIgnoreCase("blocked")) {
                    try {
                        newItems.add(currentItem);
                        Timber.tag("ItemAdded").v(" Blocked ActivityID  Position " + index
                                + " ActivityId " + currentItem.getActivity_id() + " " +
                                "UserName " + currentItem.getUser().getNickname());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Timber.tag("ItemRemoved").v(" Blocked ActivityID "
                            + " Position " + index + " ActivityId " + currentItem.getActivity_id() +
                            " UserName " + currentItem.getUser().getNickname());
                }
            }
        } else
            newItems.addAll(results);
        Timber.tag("ResultSize").v("Removed activities Count : removeBlockedVideos " + (results.size() - newItems.size()));
        return newItems;
    }

    @Override
    protected void initViews2() {
        // Created once. The presenter is given this fragment as its view, and replies come back
        // through onFeedSuccess and the other callbacks below.
        if (presenter == null) {
            presenter = new FeedFullscreenPresenterImpl(this);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onFeedSuccess(FeedModel feedModel) {
        // A page with no results counts as a gap: canLoadNext is reopened and the next page is
        // requested, so empty pages are skipped one after another.
        if (feedModel != null && feedModel.getResults() != null && feedModel.getResults().size() <= 0) {
            canLoadNext = true;
            loadNextFeedPage(page);
        } else {
            Timber.tag("ResultSize").v(" Before Removing " + feedModel.getResults().size());
            // Seen videos are filtered out before the page is cached, so pagenation and results
            // never hold them.
            feedModel.setResults(removeAlreadyViewedVideo(feedModel.getResults()));
            Timber.tag("ResultSize").v(" After Removing " + feedModel.getResults().size());
            // Re-syncs page with the preference for foryou and following before the page is stored
            // under that key.
            getCachePage();
            // Stored even when filtering left it empty, so notifyNextPage can later find this key
            // with no results.
            pagenation.put(page, feedModel);
            if (feedModel.getResults() != null && feedModel.getResults().size() > 0) {
                Timber.tag("PAGE").v(" setAdapter Page :::: " + page);
                // Paging continues only while the server's next value contains "http". A null or
                // any other value ends it.
                if (feedModel.getNext() == null) {
                    canLoadNext = false;
                } else if (feedModel.getNext().contains("http")) {
                    canLoadNext = true;
                } else {
                    canLoadNext = false;
                }
                if (page == 1) {
                    hideDialogN();
                    // Posted only after the first page, as a plain string event for other
                    // subscribers. This class's own String handler ignores it.
                    EventBus.getDefault().post("notify_tab");
                }
                setAdapter(pagenation.get(page));
            } else {
                canLoadNext = true;
                loadNextFeedPage(page);
            }
        }
        // Runs after the merge, so getClickedItemPosition can rebuild results from the cached page
        // that holds the clicked activity.
        if (feed_type.equalsIgnoreCase("discover") && scrollToClickedPosition) {
            discoverPosition = getClickedItemPosition();
            viewPager.setCurrentItem(discoverPosition, false);
            discoverPosition = 0;
            scrollToClickedPosition = false;
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // Posted as a plain string for other subscribers. It is posted before onStop unregisters
        // this fragment, and this class's own String handler ignores it.
        EventBus.getDefault().post("pause_state");
        Timber.tag("lifecycle").v(" FeedFragment onPause ");
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.tag("lifecycle").v(" FeedFragment onResume getCurrentItem " + viewPager.getCurrentItem());
        // The current fragment in R.id.container is looked up, and "resume" is posted only when
        // its tag equals "feed" regardless of case.
        if (getUserVisibleHint()) {
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentById(R.id.container);
            String fragmentTag = fragment.getTag();
            Timber.tag("lifecycle").v(" FeedFragment onResume getCurrentItem" +
                    " " + viewPager.getCurrentItem() + "  Tag " + fragmentTag);
            if (fragmentTag.equalsIgnoreCase("feed"))
                EventBus.getDefault().post("resume");
        }

        // Republishes the visible index, so observers of the shared position are correct again
        // after returning to this fragment.
        position.postValue(viewPager.getCurrentItem());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Timber.tag("lifecycle").v(" FeedFragment onDetach ");

    }

    @Override
    public void onDestroy() {
        // Some adapter calls in updateSingleItem check for null and skip the update once this has
        // run.
        adapter = null;
        super.onDestroy();

        Timber.tag("lifecycle").v(" FeedFragment onDestroy ");
        viewPager.registerOnPageChangeCallback(pageChangeCallback);


    }

    @Override
    public void onDetach() {
        super.onDetach();
        Timber.tag("lifecycle").v(" FeedFragment onDetach ");
    }

    private void showDialogN() {
        try {
            // The dialog is built on first use. Any exception from building or showing it is
            // printed and swallowed, so loading continues without the dialog.
            if (dialog2 == null) {
                initDialogue();
            }

            if (dialog2 != null) {
                if (!dialog2.isShowing()) {
                    dialog2.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void hideDialogN() {
        try {
            if (dialog2 != null) {
                if (dialog2.isShowing()) {
                    dialog2.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initDialogue() {
        if (dialog2 == null) {
            dialog2 = new Dialog(requireActivity());

            dialog2.setCancelable(true);
            // Android requires requestWindowFeature before setContentView, which is why the title
            // is removed first.
            dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog2.setContentView(R.layout.custom_dialog);
            Objects.requireNonNull(dialog2.getWindow()).setBackgroundDrawable(null);
            // The transparent background leaves only the custom_dialog layout visible over the
            // feed.
            dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {
        hideDialogN();
    }

    @Override
    public void retrofitError(String message) {
        // canLoadNext is left as it was. A pull to refresh can still load, because loadFirstPage
        // calls loadPage without checking it.
        Timber.tag("ERROR").v("retrofitError " + message);
        hideDialogN();
    }

    @Override
    public void onResponseFailure(String message) {

    }

    @Override
    public void onPostSuccess(String message) {

    }


    @Override
    public void onRatingSuccess(Results results) {

    }

    @Override
    public void onRatedResponseSuccess(FeedModel feedModel) {

    }

    @Override
    public void onLikeSuccess(JSONObject jsonObject) {

    }

    /**
     * Sticky with MAIN delivery: the last EventLike is handed over again on every registration,
     * for example after onStop and onStart, and it always runs on the UI thread. Its data is the
     * JSON of a whole Results item, which replaces the item with the same activity id.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventLike events) {
        Timber.tag("EventBus").v("\n ***** EventLike FeedFragment **** \n ------>  " + feed_type);
        if (events != null) {
            Results results = new Gson().fromJson(events.getData(), Results.class);
            if (results != null) {
                updateSingleItem(results, false, false, false, null, null);
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventFollow events) {
        Timber.tag("EventBus").v("\n ***** EventFollow FeedFragment **** \n ------>  " + feed_type);
        if (events != null) {
            // "update_follow_u" carries a ProfileModel and matches items by that profile's id. Any
            // other type carries a Results whose user id is matched.
            if (events.getType().equalsIgnoreCase("update_follow_u")) {
                updateSingleItem(null, true, false, false, null,
                        new Gson().fromJson(events.getData(), ProfileModel.class));
            } else {
                updateSingleItem(new Gson().fromJson(events.getData(), Results.class),
                        true, false, false, null, null);
            }
        }
        Timber.tag("EventBus").v("EventFollow FeedType  ------>  " + feed_type);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBlockUser events) {
        Timber.tag("EventBus").v("\n ***** EventBlockUser FeedFragment **** \n ------>  " + feed_type);
        // Only "block_user" events change the lists. In the following feed the sticky event is
        // then removed, so later registrations do not receive it again. Other feeds leave it in
        // place.
        if (events != null && events.getType().equalsIgnoreCase("block_user")) {
            ProfileModel profileModel = new Gson().fromJson(events.getData(), ProfileModel.class);
            Timber.tag("DELETE").v(" EventBlockUser List Size " + results.size());
            updateSingleItem(null, false, false, true, events, profileModel);
        }
        if (feed_type.equalsIgnoreCase("following")) {
            EventBus.getDefault().removeStickyEvent(events);
            Timber.tag("EventBus").v("EventBlockUser FeedFragment  removeStickyEvent ------>  " + feed_type);
        }
        Timber.tag("EventBus").v("FeedType " + feed_type);
    }

    /**
     * No threadMode is given, so EventBus runs this on the thread that posted the event.
     * updateSingleItem is synchronized and notifies the adapter from that thread.
     */
    @Subscribe(sticky = true)
    public void onEvent(EventDelete delete) {
        Timber.tag("EventBus").v("\n ***** EventDelete FeedFragment **** \n ------>  " + feed_type);
        if (delete != null) {
            Results results = new Gson().fromJson(delete.getData(), Results.class);
            if (results != null) {
                updateSingleItem(results, false, true, false, null, null);
            }
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(EventComment comment) {
        Timber.tag("EventBus").v("\n ***** EventComment FeedFragment **** \n ------>  " + feed_type);
        // The count never goes below 0: an uncomment at count 0 leaves 0, while an uncomment at 3
        // gives 2.
        if (comment != null && comment.getType().equalsIgnoreCase("comment")) {
            for (Results feed : results) {
                if (feed.getActivity_id().equals(comment.getActivityId())) {
                    int position = results.indexOf(feed);
                    Results updateLikedStatus = results.get(position);
                    int commentCount = updateLikedStatus.getCommentCount();

                    if (comment.getCommented()) {
                        commentCount += 1;
                    } else if (commentCount > 0 && !comment.getCommented()) {
                        commentCount -= 1;
                    }

                    // updateLikedStatus is the object stored in results, so the new count is
                    // already visible there. updateSingleItem then copies it into pagenation and
                    // notifies the adapter for its position.
                    updateLikedStatus.setCommentCount(commentCount);
                    updateSingleItem(updateLikedStatus, false, false, false, null, null);
                }
            }
        }
    }

    @Override
    public void onWinnerSuccess(WinnerModel winnerModel) {

    }

    @Override
    public void onFollowSuccess(JSONObject jsonObject) {

    }

    /**
     * Applies one change to both pagenation and results, chosen by the flags with isFollowUpdate
     * first, then isItemRemove, then blocked, and otherwise replacement of the item with feed's
     * activity id. When profileModel is null, feed must not be null, because its user id is read
     * next.
     */
    private synchronized void updateSingleItem(Results feed,
                                               boolean isFollowUpdate,
                                               boolean isItemRemove,
                                               boolean blocked,
                                               EventBlockUser events,
                                               ProfileModel profileModel) {

        String userId = "";
        if (profileModel != null)
            userId = profileModel.getId();
        else {
            userId = feed.getUser().getId();
        }
        // Nothing is changed while results is empty, not even pagenation.
        if (results != null && results.size() > 0) {

            for (Map.Entry<Integer, FeedModel> entry : pagenation.entrySet()) {
                FeedModel feedModel = entry.getValue();
                if (feedModel.getResults().size() > 0) {
                    // An explicit Iterator is used so that remove and block can delete items
                    // during the walk without a ConcurrentModificationException.
                    for (Iterator<Results> iterator = feedModel.getResults().iterator(); iterator.hasNext(); ) {
                        Results next = iterator.next();
                        if (isFollowUpdate) {
                            if (userId.equals(next.getUser().getId())) {
                                if (profileModel != null)
                                    next.setFollowing(profileModel.getFollowing());
                                else
                                    next.setFollowing(feed.getFollowing());
                                int index = feedModel.getResults().indexOf(next);
                                feedModel.getResults().set(index, next);
                                if (next.getFollowing()) {
                                    Timber.tag("FollowingUpdate").v("\n\n ********* "
                                            + "\n ActivityId "
                                            + next.getActivity_id()
                                            + "\n Position "
                                            + feedModel.getResults().indexOf(next)
                                            + "\n KEY  " + entry.getKey()
                                            + "\n Following TRUE \n USER ID "
                                            + next.getUser().getId()
                                            + "\n UserName " + next.getUser().getNickname());
                                } else {
                                    Timber.tag("FollowingUpdate").v("\n\n ********* "
                                            + "\n ActivityId "
                                            + next.getActivity_id()
                                            + "\n Position "
                                            + feedModel.getResults().indexOf(next)
                                            + "\n KEY  " + entry.getKey()
                                            + "\n Following FALSE \n USER ID "
                                            + next.getUser().getId()
                                            + "\n UserName " + next.getUser().getNickname());
                                }
                            } else {
                                Timber.tag("FollowingUpdate").v("\n\n ********* "
                                        + "\n ActivityId "
                                        + next.getActivity_id()
                                        + "\n FollowingUpdateNotEqual "
                                        + "\n Position "
                                        + feedModel.getResults().indexOf(next)
                                        + "\n KEY  " + entry.getKey()
                                        + "\n Following FALSE \n USER ID 1 "
                                        + next.getUser().getId()
                                        + "\n USER ID 2 "
                                        + next.getUser().getId()
                                        + "\n UserName " + next.getUser().getNickname());
                            }
                        } else if (isItemRemove) {
                            if (feed.getActivity_id().equals(next.getActivity_id())) {
                                int index = feedModel.getResults().indexOf(next);
                                // Delete mode drops every item with the deleted activity id from
                                // the cached page.
                                iterator.remove();
                            }
                        } else if (blocked) {
                            if (next.getUser() != null)
                                if (next.getUser().getId().equals(userId)) {
                                    if (profileModel != null && events != null) {
                                        // Block mode removes the blocked user's items from the
                                        // page and marks them "blocked". Unblocking keeps them and
                                        // marks them "unblocked".
                                        if (events.isBlocked()) {
                                            int index = feedModel.getResults().indexOf(next);
                                            next.setStatus("blocked");
                                            String name = next.getUser().getNickname();
                                            if (TextUtils.isEmpty(name)) {
                                                name = " USER ID " + next.getUser().getId();
                                            }
                                            Timber.tag("DELETE").v("MAP DELETE ITEM : " + name);
                                            iterator.remove();
                                        } else {
                                            next.setStatus("unblocked");
                                        }
                                    } else {
                                        next.setStatus("unblocked");
                                    }
                                }
                        } else {
                            // Replace mode puts feed at the index of the cached item with the same
                            // activity id, so later restores from pagenation show the new counts.
                            if (feed.getActivity_id().equals(next.getActivity_id())) {
                                int index = feedModel.getResults().indexOf(next);
                                feedModel.getResults().set(index, feed);
                            }
                        }
                    }
                    pagenation.put(entry.getKey(), feedModel);
                }
            }
            Gson gson = new Gson();
            int index = -1;
            Iterator<Results> lIterator = results.iterator();
            Timber.tag("DELETE").v("\n\n\n  ***************************************  \n\n\n");
            Timber.tag("DELETE").v("BEFORE DELETE SIZE :" + results.size());
            Timber.tag("DELETE").v("BLOCK USER STATUS  :" + blocked);
            while (lIterator.hasNext()) {
                Results next = lIterator.next();
                // feed1 is a deep copy made by a JSON round trip. In follow mode the copy, not
                // next, gets the new following value and is written into results.
                Results feed1 = gson.fromJson(gson.toJson(next), Results.class);
                // index follows the position of next in results and is used both for set and for
                // the adapter notifications.
                ++index;
                if (isFollowUpdate) {
                    if (next.getUser().getId().equals(userId)) {
                        if (profileModel != null) {
                            feed1.setFollowing(profileModel.getFollowing());
                        } else {
                            feed1.setFollowing(feed.getFollowing());
                        }
                        // ArrayList.set does not count as a structural change, so lIterator stays
                        // valid.
                        results.set(index, feed1);
                        if (feed1.getFollowing()) {
                            Timber.tag("FollowingUpdate").v("\n\n ********* "
                                    + "\n ActivityId "
                                    + feed1.getActivity_id()
                                    + "\n CURRENT LIST "
                                    + "\n Position "
                                    + index
                                    + "\n Following TRUE \n USER ID "
                                    + feed1.getUser().getId()
                                    + "\n UserName " + feed1.getUser().getNickname());
                        } else {
                            Timber.tag("FollowingUpdate").v("\n\n ********* "
                                    + "\n ActivityId "
                                    + feed1.getActivity_id()
                                    + "\n CURRENT LIST "
                                    + "\n Position "
                                    + index
                                    + "\n Following FALSE \n USER ID "
                                    + feed1.getUser().getId()
                                    + "\n UserName " + feed1.getUser().getNickname());
                        }
                    } else {
                        Timber.tag("FollowingUpdate").v("\n\n ********* "
                                + "\n ActivityId "
                                + feed1.getActivity_id()
                                + "\n CURRENT LIST "
                                + "\n FollowingUpdateNotEqual "
                                + "\n Position "
                                + index
                                + "\n Following FALSE \n USER ID 1 "
                                + feed1.getUser().getId()
                                + "\n UserName " + feed1.getUser().getNickname());
                    }
                } else if (isItemRemove) {
                    if (feed.getActivity_id().equals(next.getActivity_id())) {
                        // Removed through the iterator, and the adapter is told about the single
                        // position if it still exists.
                        lIterator.remove();
                        if (adapter != null)
                            adapter.notifyItemRemoved(index);
                    }
                } else if (blocked) {
                    if (next.getUser() != null)
                        if (next.getUser().getId().equals(userId)) {
                            // In this branch events must not be null, because isBlocked is read
                            // from it.
                            if (events.isBlocked()) {
                                String name = next.getUser().getNickname();
                                if (TextUtils.isEmpty(name)) {
                                    name = " USER ID " + next.getUser().getId();
                                }
                                Timber.tag("DELETE").v(" DELETE ITEM : " + name);
                                lIterator.remove();
                                if (adapter != null) {
                                    adapter.notifyItemRemoved(index);
                                    Timber.tag("DELETE").v("AFTER DELETE SIZE :" + results.size());
                                }
                            }
                        }
                } else {
                    // Replacement applies only to updates that carry a Results and no profile.
                    if (profileModel == null && feed != null && feed.getActivity_id().equals(next.getActivity_id())) {
                        results.set(index, feed);
                        Timber.tag("LikeCount").v("\n %%%%%%%% "
                                + "\n FeedFrament Like Count From updateSingleItem "
                                + feed.getLike_count()
                                + "\n ActivityId "
                                + feed.getActivity_id()
                                + " \n page type" + feed_type);

                        // Passing feed as the payload lets the adapter update the visible item
                        // partially instead of binding it again in full.
                        adapter.notifyItemChanged(index, feed);
                    }
                }
            }

            Timber.tag("DELETE").v("AFTER DELETE SIZE :" + results.size());
            // After a block, the list is emptied and a new adapter is attached. With results
            // empty, loadNextPageLogic(0) takes the under-15 path and asks for the next page if
            // canLoadNext allows, and the loading dialog is shown.
            if (blocked) {
                results.clear();
                adapter.notifyDataSetChanged();
                adapter = null;
                initViewPager();
                if (results.size() == 0) {
                    loadNextPageLogic(0);
                    Timber.tag("EventBus").v(" FeedFrament blocked showDialog " + feed_type);
                    showDialogN();
                }

            }


        }
        Timber.tag("").v("");
    }

    /**
     * Plain Results events are sticky too and are handled like likes: the item with the same
     * activity id is replaced in both stores.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Results events) {
        Timber.tag("EventBus").v("\n ***** Results FeedFragment **** \n ------>  " + feed_type);
        if (events != null) {
            updateSingleItem(events, false, false, false, null, null);
        }
    }


    /**
     * Not sticky, so strings posted while the fragment is unregistered are lost. Only "feed_top"
     * is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (!TextUtils.isEmpty(event)) {
            switch (event) {
                case "feed_top":
                    // Beyond item 10 the pager jumps to the top without animation. Closer to the
                    // top it scrolls smoothly, so item 25 jumps while item 5 scrolls.
                    if (viewPager.getCurrentItem() > 10) {
                        viewPager.setCurrentItem(0, false);
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                    break;

            }
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once, and the fragment's own loading dialog shows
        // progress instead.
        swipeRefresh.setRefreshing(false);
        results.clear();
        pagenation.clear();
        // The adapter is notified right after clearing, before any new page arrives, so it never
        // reads positions past the emptied list.
        adapter.notifyDataSetChanged();
        // Reset to 1 here, but for foryou and following, loadFirstPage replaces it with the stored
        // page number.
        page = 1;
        loadFirstPage();

    }

    @Override
    public void onStart() {
        super.onStart();
        // The first onStart follows the registration in onCreate, so the check prevents a double
        // registration. Later starts after onStop register again and receive the sticky events.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        Timber.tag("lifecycle").v(" FeedFragment onStart ");

    }

    @Override
    public void onStop() {
        super.onStop();
        // While stopped, no events reach this fragment. Sticky ones are delivered at the next
        // onStart, and plain strings such as "feed_top" are missed.
        EventBus.getDefault().unregister(this);
        Timber.tag("lifecycle").v(" FeedFragment onStop ");
    }
}
