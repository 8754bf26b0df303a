/*
 * Shows a feed of videos as a vertical list that snaps one item at a time, loading pages through
 * the presenter. onCreate binds the views and asks for page 1, and the presenter answers through
 * onFeedSuccess. That callback appends the results, counts the page and notes whether a next page
 * exists. It builds the layout manager, decoration, adapter and scroll listener on the first
 * response and reuses them afterwards, then drops non-mp4 entries and hands the list to the
 * recycler view. The scroll listener asks for the next page near the end of the list, and
 * isLoading is cleared on success and on both failure callbacks.
 */
package com.obveNix.Core.VideoScroll;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Feed.FeedActivityPresenter;
import com.obveNix.Core.Feed.FeedActivityPresenterImpl;
import com.obveNix.Core.Feed.FeedActivityView;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Feed.Model.WinnerModel;
import com.obveNix.R;
import com.obveNix.helper.AbstractBaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VideoScrollActivityFeed extends AbstractBaseActivity implements FeedActivityView, VideoPlayerRecyclerFeedAdapter.OnLikeClickListner, VideoPlayerRecyclerFeedAdapter.OnCommentClickedListener, VideoPlayerRecyclerFeedAdapter.OnShareClickedListener, VideoPlayerRecyclerFeedAdapter.OnProfileClickListner {
    /**
     * Assigned only in initContent, so loadNextFeedDetails depends on initContent having run
     * before onCreate asks for page 1.
     */
    private FeedActivityPresenter presenter;

    @BindView(R.id.video_scroll_rvv)
    VideoPlayerRecyclerViewFeed mRecyclerView;

    @BindView(R.id.ProgressBb)
    ProgressBar progressBar;
    /**
     * Collects every page's results and is filtered in place after each append; this list is
     * passed to the adapter constructor and to setMediaObjects.
     */
    private List<Results> results = new ArrayList<>();

    /**
     * Glide requests made through the returned manager show the white background drawable both
     * while loading and on error; it is built only when the first adapter is created.
     */
    private RequestManager initGlide() {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.white_background)
                .error(R.drawable.white_background);

        return Glide.with(this).setDefaultRequestOptions(options);
    }

    @Override
    protected void initContent() {
        presenter = new FeedActivityPresenterImpl(this);

    }

    /**
     * With no network nothing happens and isLoading stays false, so a later scroll can try again;
     * the page goes to the presenter as a decimal string, e.g. 2 becomes "2".
     */
    public void loadNextFeedDetails(int page) {
        if (isNetworkAvailable()) {
            isLoading = true;
            presenter.getFeedDetails(page + "");

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_scroll_feed);
        ButterKnife.bind(this);

        // The first page is 1; the scroll listener derives later page numbers from the count of
        // pages loaded.
        loadNextFeedDetails(1);

        getIntent().getExtras();
    }

    @Override
    protected void onDestroy() {
        // ButterKnife's unbind sets this field to null, so the player is released only while the
        // view is still bound.
        if (mRecyclerView != null)
            mRecyclerView.releasePlayer();

        super.onDestroy();
    }

    private boolean isLoading = false;
    /**
     * Starts true, so scrolling requests nothing until the first response sets it from getNext().
     */
    private boolean isLastPage = true;
    /**
     * Counts successful non-null responses; after page 1 arrives it is 1, so the next scroll
     * request asks for page 2.
     */
    private int loadedPages = 0;

    @Override
    public void onFeedSuccess(FeedModel feedModel) {
        // Cleared before the null check so that a null model does not block later loads.
        isLoading = false;
        if (feedModel != null) {
            String s = new Gson().toJson(feedModel);
            results.addAll(feedModel.getResults());
            loadedPages++;

            String next = feedModel.getNext();
            // A null next link marks the end of the feed, which stops the scroll listener from
            // asking for more.
            if (next == null)
                isLastPage = true;
            else isLastPage = false;

            progressBar.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            // Before the first response the recycler view has no adapter of this type, so this is
            // true only the first time and later pages reuse the existing views.
            boolean firstPage = !(mRecyclerView.getAdapter() instanceof VideoPlayerRecyclerFeedAdapter);
            LinearLayoutManager layoutManager = firstPage ? new LinearLayoutManager(this) : (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (firstPage)
                mRecyclerView.setLayoutManager(layoutManager);


            // The decoration and the scroll listener are added only with the first page.
            VerticalSpacingItemDecorator verticalSpacingItemDecorator = new VerticalSpacingItemDecorator(10);
            if (firstPage)
                mRecyclerView.addItemDecoration(verticalSpacingItemDecorator);

            SnapHelper snapHelper = new PagerSnapHelper();
            // attachToRecyclerView throws IllegalStateException if a fling listener is already
            // set, and each response attaches a new PagerSnapHelper, so the old one must be
            // cleared first.
            mRecyclerView.setOnFlingListener(null);
            snapHelper.attachToRecyclerView(mRecyclerView);

            VideoPlayerRecyclerFeedAdapter adapter = firstPage ? new VideoPlayerRecyclerFeedAdapter(this, results, initGlide(), this, this, this, this) : (VideoPlayerRecyclerFeedAdapter) mRecyclerView.getAdapter();

            if (firstPage)
                mRecyclerView.setAdapter(adapter);

            // Keep only entries whose URL points to an mp4 file
            for (int i = 0; i < results.size(); i++) {
                // Compares the last three characters of the URL, case-sensitively: ".../a.mp4" is
                // kept, while ".../a.MP4" and ".../a.mp4?x=1" are removed.
                if (!results.get(i).getFormatted_data().getUrl().substring(results.get(i).getFormatted_data().getUrl().length() - 3).equals("mp4")) {
                    results.remove(i);
                    // Removal shifts the next element into index i, so stepping back makes sure it
                    // is checked; without this, two non-mp4 entries in a row would leave the
                    // second one in place.
                    i--;
                }
                mRecyclerView.setMediaObjects(results);
            }

            // A full refresh is used because removals and appended items both change positions.
            adapter.notifyDataSetChanged();


            // The listener is built on every response but attached only on the first, so the one
            // in use holds the first response's layoutManager and adapter, which are the same
            // objects reused later.
            RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                    String msg = "" + adapter.getItemCount();
                    super.onScrolled(recyclerView, dx, dy);

                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    // Returns -1 when no item is visible, which the condition below excludes.
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                    // isLoading is set while a page request is in flight, so only one request is
                    // made at a time.
                    if (!isLoading && !isLastPage) {
                        String logMsg = "!isLoading && !isLastPage visibleItemCount " + visibleItemCount + " firstVisibleItemPosition " + firstVisibleItemPosition + " totalItemCount " + totalItemCount;

                        // Reached the end of the list: request the next page (10 items per page)
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                                && firstVisibleItemPosition >= 0
                                && totalItemCount >= adapter.getItemCount()) {
                            // The page follows the last page loaded, whatever filtering removed
                            // from it.
                            loadNextFeedDetails(loadedPages + 1);
                        }

                    }

                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            };


            if (firstPage)
                mRecyclerView.addOnScrollListener(scrollListener);


        }

    }


    @Override
    public void onRatedResponseSuccess(FeedModel feedModel) {

    }

    @Override
    public void onPostSuccess(String s) {

    }

    @Override
    public void onLikeSuccess(JSONObject jsonObject) {

    }

    @Override
    public void onWinnerSuccess(WinnerModel jsonObject) {

    }

    @Override
    public void onRatingSuccess(Results  results) {

    }

    @Override
    public void onFollowSuccess(JSONObject jsonObject) {

    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onResponseFailure(String message) {
        // loadedPages is unchanged on failure, so the next scroll asks for the same page again.
        isLoading = false;
    }

    @Override
    public void retrofitError(String message) {
        isLoading = false;
    }

    @Override
    public void onLike(int position, int rated) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCommentClicked(int rated) {

    }

    @Override
    public void onShareClicked(int rated) {

    }

    @Override
    public void onProfileClick(int position) {

    }
}
