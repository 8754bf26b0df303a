/*
 * Shows a contest's winner board as a paged list, loading more pages from the contest presenter as
 * the user scrolls. onCreate reads the contest id from the intent, creates the adapter with a null
 * model and requests page 1. showProgress and hideProgress only toggle isLoading. Together with
 * isLastPage, this flag stops the scroll listener from requesting a page while one is loading or
 * after the last page. Each winners response is merged into the kept model and passed to the
 * adapter. loadWinnerPage switches between the list and a no-internet layout depending on network
 * state.
 */
package com.obveNix.Core.Contests;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.Contests.Model.ContestModel;
import com.obveNix.Core.Contests.Model.ContestResult;
import com.obveNix.Core.Contests.Model.LeaderModel;
import com.obveNix.Core.Contests.Model.WinnerModel;
import com.obveNix.R;
import com.obveNix.helper.AbstractBaseActivity;
import com.google.gson.Gson;

public class WinnerBoardActivity extends AbstractBaseActivity implements ContestView {

    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.tv_title_appbar)
    TextView title;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.leader_board)
    ImageView leaderBoard;
    @BindView(R.id.appBar)
    ConstraintLayout appBar;
    @BindView(R.id.winner_list)
    RecyclerView winnerList;
    @BindView(R.id.no_items_found)
    TextView noItemsFound;
    @BindView(R.id.noInternetLayout)
    ConstraintLayout noInternetLayout;
    @BindView(R.id.profile_edit_button)
    ImageView threeDot;

    /**
     * Contest id from the "id" intent extra, 0 if absent; it is sent with every page request.
     */
    private int id;
    private ContestPresenter contestPresenter;
    private WinnerBoardAdapter winnerBoardAdapter;
    /**
     * The first response is kept as this model, and the results of later pages are appended to its
     * result list.
     */
    private WinnerModel winnerModel;
    private LinearLayoutManager layoutManager;
    /**
     * Set by showProgress, and cleared by hideProgress and by each winners response.
     */
    private boolean isLoading;
    private boolean isLastPage;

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
            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

            if (!isLoading && !isLastPage) {
                // Loads only once the last visible row reaches the end of the list.
                // findFirstVisibleItemPosition returns -1 when no row is laid out, and the
                // pastVisibleItems check excludes that case.
                if ((visibleItemCount + pastVisibleItems) >= totalItemCount
                        && pastVisibleItems >= 0 && totalItemCount >= winnerBoardAdapter.getItemCount()) {
                    // The next page number comes from the adapter's row count divided by 10 rows
                    // per page; for example, 24 rows gives 24 / 10 + 1 = 3.
                    loadWinnerPage(winnerBoardAdapter.getItemCount() / 10 + 1);
                }
            }
        }
    };

    @Override
    protected void initContent() {
        contestPresenter = new ContestPresenterImpl(this);

    }

    @Override
    public void hideProgress() {
        isLoading = false;

    }

    @Override
    public void onContestDetailsResponseSuccess(ContestResult contestResult) {

    }

    @Override
    public void onContestListResponseSuccess(ContestModel contestModel) {

    }

    @Override
    public void onFailure(String s) {

    }

    @Override
    public void onLeaderBoardListResponseSuccess(LeaderModel leaderModel) {

    }

    @Override
    public void onSubmitted(boolean isSubmitted) {

    }

    @Override
    public void onWinnersListResponseSuccess(WinnerModel winnerModel) {
        Gson gson = new Gson();
        String winnerString = gson.toJson(winnerModel);
        String count = winnerModel.getCount() + "";
        isLoading = false;
        // Both branches pass the accumulated model to the adapter, so the adapter rebuilds from
        // everything loaded so far.
        if (this.winnerModel != null) {
            this.winnerModel.getResults().addAll(winnerModel.getResults());
            winnerBoardAdapter.updateData(this.winnerModel);
            winnerBoardAdapter.notifyDataSetChanged();
        } else {
            this.winnerModel = winnerModel;
            winnerBoardAdapter.updateData(winnerModel);
            winnerBoardAdapter.notifyDataSetChanged();
        }
        if (winnerModel != null) {
            // A null next link marks the last page and stops further loads on scroll.
            isLastPage = winnerModel.getNext() == null;

            // The empty message replaces the list only when there are no results and the critique
            // has no position.
            if (winnerModel.getResults().isEmpty() && winnerModel.getCritique().getPosition() == null) {
                noItemsFound.setVisibility(View.VISIBLE);
                noInternetLayout.setVisibility(View.GONE);
                winnerList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showProgress(String s) {
        isLoading = true;

    }

    void loadWinnerPage(int page) {
        if (isNetworkAvailable()) {
            noItemsFound.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.GONE);
            winnerList.setVisibility(View.VISIBLE);
            contestPresenter.getWinnerBoard(id, page);
        } else {
            noItemsFound.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
            winnerList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winner_board);
        ButterKnife.bind(this);
        title.setText("Winner board");
        threeDot.setVisibility(View.GONE);
        search.setVisibility(View.GONE);
        leaderBoard.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        id = getIntent().getIntExtra("id", 0);
        winnerBoardAdapter = new WinnerBoardAdapter(winnerModel, this);
        layoutManager = new LinearLayoutManager(this);
        winnerList.addOnScrollListener(recyclerViewOnScrollListener);
        winnerList.setLayoutManager(layoutManager);
        winnerList.setAdapter(winnerBoardAdapter);
        loadWinnerPage(1);
    }
}
