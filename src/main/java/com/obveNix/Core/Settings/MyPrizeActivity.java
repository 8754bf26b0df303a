/*
 * Shows prizes as a two-column grid with a total amount above it, loading them page by page from
 * the web service. onCreate binds the views and asks for page 1. getPrizeData checks connectivity
 * and chooses between the loading, offline and list views, and getMyPrizeDetails sends the
 * request. On reply, getMyPrizeDetails appends the results to prizeResults, the same list the
 * adapter displays. The scroll listener asks for the next page when the end of the grid comes into
 * view; isLoading blocks overlapping requests, and isLastPage, set from each reply, stops requests
 * after the final page.
 */
package com.obveNix.Core.Settings;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.Settings.Model.MyPrizes;
import com.obveNix.Core.Settings.Model.PrizeResult;
import com.obveNix.R;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.helper.AbstractBaseFragment;
import com.obveNix.helper.MyDreamMovieApplication;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPrizeActivity extends AppCompatActivity implements View.OnClickListener
{
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.tv_title_appbar)
    TextView title;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.leader_board)
    ImageView leaderBoard;
    @BindView(R.id.myPrizeRecyclerView)
    RecyclerView myPrizeRecyclerView;
    @BindView(R.id.total_amount_won)
    TextView total_amount_won;
    @BindView(R.id.my_prize_content_container)
    LinearLayout my_prize_content_container;
    @BindView(R.id.no_my_prize_item)
    TextView no_my_prize_item;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.noInternetLayout)
    ConstraintLayout noInternetLayout;
    @BindView(R.id.retryTV)
    AppCompatTextView retryButton;



    /**
     * Holds the most recent reply that had a non-zero count; the grid itself is built from
     * prizeResults.
     */
    MyPrizes prizes;
    /**
     * Results from every page are appended here in arrival order, and the adapter is handed this
     * same list, so changes show up in the grid after notifyDataSetChanged.
     */
    ArrayList<PrizeResult> prizeResults = new ArrayList<>();
    /**
     * The request for the page most recently asked for.
     */
    Call<MyPrizes> prizeCall;
    private MyPrizeListAdapter myPrizeListAdapter;
    private GridLayoutManager gridLayoutManager;
    private ArrayList<MyPrizes> array = new ArrayList<>();
    /**
     * Set while a page request is in flight so the scroll listener does not start a second one;
     * every callback path clears it again.
     */
    private boolean isLoading = false;
    /**
     * Starts true, so scrolling requests nothing until a reply carries a next-page link; each
     * reply with a non-zero count sets it from getNext().
     */
    private boolean isLastPage = true;

    /**
     * Fires a page request once the last loaded item of the grid is on screen.
     */
    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener()
    {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
        {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = gridLayoutManager.getChildCount();
            int totalItemCount = gridLayoutManager.getItemCount();
            int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
            // Both guards must pass: no request is in flight, and the last reply named a next
            // page.
            if (!isLoading && !isLastPage)
            {
                // The end is reached when the first visible position plus the visible count
                // reaches the total: with 20 items loaded, first visible 14 and 6 children, 14 + 6
                // >= 20 triggers a load. findFirstVisibleItemPosition gives -1 when nothing is
                // laid out, which the second test rejects. The page asked for is the loaded count
                // divided by 20, plus one, so 40 items ask for page 3.
                if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount) && firstVisibleItemPosition >= 0 && totalItemCount >= myPrizeListAdapter.getItemCount())
                {
                    // pages hold 20 items each
                    getPrizeData((myPrizeListAdapter.getItemCount() / 20) + 1);
                }
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState)
        {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };
    /**
     * Requests page i and wires the reply into the shared list and the views; isLoading is raised
     * before the call is made, so scroll events arriving before the reply cannot fire a duplicate
     * request.
     */
    private void getMyPrizeDetails(int i)
    {
        isLoading = true;
        prizeCall = RetroClientService.getService().getMyPrize(i);
        Callback<MyPrizes> callback = new Callback<MyPrizes>() {
            @Override
            public void onResponse(Call<MyPrizes> call, Response<MyPrizes> response) {

                // On a 2xx reply, the spinner is hidden and the list container is shown before the
                // body is inspected.
                if(response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    my_prize_content_container.setVisibility(View.VISIBLE);
                    isLoading = false;
                    if(response.body() != null) {
                        // A count of 0 means the server has nothing to list, so the empty message
                        // replaces the list instead of a zero total.
                        if(response.body().getCount().equals(0)) {
                            my_prize_content_container.setVisibility(View.GONE);
                            no_my_prize_item.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            noInternetLayout.setVisibility(View.GONE);
                        } else {
                            my_prize_content_container.setVisibility(View.VISIBLE);
                            // The total is taken from each reply, so it is overwritten page by
                            // page, not added up.
                            total_amount_won.setText("₹ " + response.body().getTotalSum().toString());
                            prizes = response.body();


                            // Results are appended rather than replaced, so page 2 extends page 1;
                            // the adapter gets the same list, and notifyDataSetChanged redraws the
                            // whole grid.
                            prizeResults.addAll(response.body().getResults());
                            myPrizeListAdapter.setMyPrizes(prizeResults);
                            myPrizeListAdapter.notifyDataSetChanged();



                            // A null next link marks the final page and stops further
                            // scroll-triggered requests.
                            isLastPage = (response.body().getNext() == null);
                        }
                    } else {
                        // A 2xx reply with no body leaves the list as it was; the error body is
                        // only parsed here, and nothing is shown.
                        try {
                            if (response.errorBody() != null) {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A non-2xx reply still clears isLoading so scrolling can ask again, and it
                    // shows the server's "detail" text; if the error body is not JSON with that
                    // key, only a stack trace is printed.
                    isLoading = false;
                    progressBar.setVisibility(View.GONE);
                    my_prize_content_container.setVisibility(View.VISIBLE);
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        AbstractBaseFragment.showAlertSnackbar(MyPrizeActivity.this, jObjError.getString("detail"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<MyPrizes> call, Throwable t) {
                // Network failure clears the loading flag and hides the progress bar; page 1 shows
                // the offline layout with its retry, later pages keep the list and show a snackbar.
                isLoading = false;
                progressBar.setVisibility(View.GONE);
                if (i == 1) {
                    noInternetLayout.setVisibility(View.VISIBLE);
                    my_prize_content_container.setVisibility(View.GONE);
                } else {
                    my_prize_content_container.setVisibility(View.VISIBLE);
                    AbstractBaseFragment.showAlertSnackbar(MyPrizeActivity.this, "No Network connection.");
                }
            }
        };

        prizeCall.enqueue(callback);


    }

    /**
     * Chooses what to show for page i before any request. Online, the spinner replaces the list
     * while getMyPrizeDetails runs. Offline, page 1 gets the full-screen retry layout, while later
     * pages keep the list and show a snackbar.
     */
    private void getPrizeData(int i) {
        if(isNetworkAvailable()) {
            progressBar.setVisibility(View.VISIBLE);
            my_prize_content_container.setVisibility(View.GONE);
            getMyPrizeDetails(i);
            noInternetLayout.setVisibility(View.GONE);
        } else {
            if(i == 1) {
                progressBar.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
                my_prize_content_container.setVisibility(View.GONE);
            }else{
                AbstractBaseFragment.showAlertSnackbar(this, "No Network connection.");
            }
        }
    }
    /**
     * Static, so it needs no activity: it reads connectivity through the application instance,
     * counts a network that is still connecting as available, and returns false when there is no
     * active network.
     */
    public static Boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MyDreamMovieApplication.getInstance().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetInfo != null && activeNetInfo.isConnectedOrConnecting();
    }


    @Override
    public void onClick(View v) {
    switch (v.getId())
    {
        case R.id.backButton:
            this.onBackPressed();
            break;
        // Retry reloads from page 1, since only a page-1 failure shows the retry layout.
        case R.id.retryTV:
            getPrizeData(1);
            break;
    }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_prize);
        // Views must be bound before any of the fields below is touched.
        ButterKnife.bind(this);
        String s = this.getClass().getSimpleName();

        title.setText(getResources().getString(R.string.my_prizes));

        leaderBoard.setVisibility(View.GONE);
        search.setVisibility(View.GONE);

        backButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);

        // The adapter is created before the first request because the reply callback writes into
        // it.
        myPrizeListAdapter = new MyPrizeListAdapter(this);

        getPrizeData(1);

        // Two columns; the item decoration below relies on this count through position % 2.
        gridLayoutManager = new GridLayoutManager(this, 2);

        myPrizeRecyclerView.setLayoutManager(gridLayoutManager);
        myPrizeRecyclerView.setAdapter(myPrizeListAdapter);
        myPrizeRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, int position, @NonNull RecyclerView parent) {
                // Splits a 35 px offset so that the outer edges and the gap between columns are
                // all 35. Column 0 gets left 35 and right 35/2 = 17; column 1 gets left 35 - 17 =
                // 18 and right 35, so the gap is 17 + 18 = 35.
                int offset = 35;
                int column = position % 2;

                outRect.left = offset - column * offset / 2;
                outRect.right = (column + 1) * offset / 2;
                // Only the first row (positions 0 and 1) gets a top margin; later rows are spaced
                // by the bottom margin of the row above.
                if (position < 2) {
                    outRect.top = offset;
                }
                outRect.bottom = offset;
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });


        // Added after the layout manager is assigned, since the listener reads it on every scroll.
        myPrizeRecyclerView.addOnScrollListener(recyclerViewOnScrollListener);
    }
}
