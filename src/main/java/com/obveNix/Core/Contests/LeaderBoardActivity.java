/*
 * Shows the contest leader board as a list that grows page by page. onCreate builds the list over
 * the shared leaders array and asks for page 1; every scroll event checks whether the last row is
 * visible and, unless a request is running or no further page exists, asks the presenter for the
 * next one. Answers arrive through the ContestView callbacks: a leader board page is appended and
 * clears the loading flag, a failure clears it as well, and the other ContestView answers are left
 * empty.
 */
package com.obveNix.Core.Contests;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obveNix.Core.Contests.Model.ContestModel;
import com.obveNix.Core.Contests.Model.ContestResult;
import com.obveNix.Core.Contests.Model.LeaderModel;
import com.obveNix.Core.Contests.Model.WinnerModel;
import com.obveNix.R;
import com.obveNix.helper.AbstractBaseActivity;

import java.util.ArrayList;

/**
 * The leader board of all contests (getLeaderBoard), paged: the next page loads when the list's end
 * comes into view.
 */
public class LeaderBoardActivity extends AbstractBaseActivity implements ContestView {

    ImageView backButton;
    RecyclerView leaderRecyclerView;
    TextView noItemsText;
    ProgressBar progressBar;

    ContestPresenter presenter;
    LinearLayoutManager layoutManager;
    LeaderBoardAdapter adapter;
    ArrayList<LeaderModel.Leader> leaders = new ArrayList<>();
    /**
     * Number of the last page asked for; loadPage sets it when the request goes out, not when the
     * answer arrives.
     */
    int page = 1;
    /**
     * True while a page request is running, so a burst of scroll events sends only one request.
     */
    boolean isLoading = false;
    /**
     * Turns false once a page arrives with a null next, which stops further loads; a null model
     * also counts as having no next page.
     */
    boolean hasNext = true;

    @Override
    protected void initContent() {
        presenter = new ContestPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board);
        backButton = findViewById(R.id.backButton);
        leaderRecyclerView = findViewById(R.id.leaderRecyclerView);
        noItemsText = findViewById(R.id.noItemsText);
        progressBar = findViewById(R.id.progressBar);
        backButton.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(this);
        leaderRecyclerView.setLayoutManager(layoutManager);
        adapter = new LeaderBoardAdapter(this, leaders);
        leaderRecyclerView.setAdapter(adapter);
        leaderRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires when the last visible row is the last loaded one: with 20 leaders,
                // position 19 is at least 19, so page + 1 is asked for. With no rows both sides
                // are -1, so the check passes too.
                if (!isLoading && hasNext && layoutManager.findLastVisibleItemPosition() >= leaders.size() - 1) {
                    loadPage(page + 1);
                }
            }
        });
        loadPage(1);
    }

    private void loadPage(int pageNo) {
        // Without a network only a notice is shown and isLoading stays false, so the next scroll
        // event tries again.
        if (isNetworkAvailable()) {
            isLoading = true;
            page = pageNo;
            presenter.getLeaderBoard(pageNo);
        } else {
            showAlertSnackbar(this, getString(R.string.no_internet));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backButton) {
            onBackPressed();
        }
    }

    @Override
    public void onLeaderBoardListResponseSuccess(LeaderModel model) {
        isLoading = false;
        // Worked out before the results check so that a page with no results still ends paging.
        hasNext = model != null && model.getNext() != null;
        if (model != null && model.getResults() != null) {
            // New rows are announced as a range starting at the old size: 20 rows plus a page of
            // 10 inserts positions 20 to 29 without rebinding the rows already shown.
            int start = leaders.size();
            leaders.addAll(model.getResults());
            adapter.notifyItemRangeInserted(start, model.getResults().size());
        }
        // The empty message shows only while no leader has been loaded at all.
        noItemsText.setVisibility(leaders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(String message) {
        isLoading = false;
        // Clears the loading flag and the spinner so that a later scroll can ask again; the empty
        // message appears only if nothing has loaded.
        progressBar.setVisibility(View.GONE);
        noItemsText.setVisibility(leaders.isEmpty() ? View.VISIBLE : View.GONE);
        showAlertSnackbar(this, message);
    }

    @Override
    public void showProgress(String message) {
        // The message argument is not shown; only the spinner appears.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * This screen asks the presenter only for leader board pages, so the other ContestView answers
     * do nothing here.
     */
    @Override
    public void onContestListResponseSuccess(ContestModel model) {
    }

    @Override
    public void onWinnersListResponseSuccess(WinnerModel model) {
    }

    @Override
    public void onContestDetailsResponseSuccess(ContestResult model) {
    }

    @Override
    public void onSubmitted(boolean message) {
    }
}
