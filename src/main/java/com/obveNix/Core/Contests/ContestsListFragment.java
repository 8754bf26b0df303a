/*
 * Shows a paged, pull-to-refresh list of contests, either all games or the user's own challenges
 * depending on the "isMine" argument, and opens a details screen for a tapped item. onCreateView
 * binds the views and creates the presenter, then onViewCreated builds the progress dialog, reads
 * the arguments and calls businessLogic, which wires the list and requests page 1. The presenter
 * answers through the ContestView callbacks, mainly onContestListResponseSuccess and onFailure.
 * The shared flags isLoading and isLastPage decide whether the scroll listener may request another
 * page. contestResults collects filtered results without duplicates and is replaced by a fresh
 * list before every page-1 reload.
 */
package com.obveNix.Core.Contests;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.Contests.Model.ContestModel;
import com.obveNix.Core.Contests.Model.ContestResult;
import com.obveNix.Core.Contests.Model.LeaderModel;
import com.obveNix.Core.Contests.Model.WinnerModel;
import com.obveNix.R;
import com.obveNix.app.contest.ContestDetailsActivity;
import com.obveNix.helper.AbstractBaseFragment;
import com.obveNix.helper.RecyclerDisabler;
import com.github.lzyzsd.circleprogress.DonutProgress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;

import timber.log.Timber;

public class ContestsListFragment extends AbstractBaseFragment implements ContestView, SwipeRefreshLayout.OnRefreshListener,
        ContestListAdapter.OnParticipateNowClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.leader_board)
    ImageView leaderBoard;
    @BindView(R.id.contest_list)
    RecyclerView contestList;
    @BindView(R.id.retryTV)
    AppCompatTextView retryTV;
    @BindView(R.id.noInternetLayout)
    ConstraintLayout noInternetLayout;
    @BindView(R.id.no_items_available)
    AppCompatTextView noItemsAvailable;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    ContestPresenter presenter;
    ContestListAdapter adapter;
    LinearLayoutManager layoutManager;
    public Dialog mProgressDialog;
    ArrayList<ContestResult> contestResults = new ArrayList<>();
    /**
     * isLastPage starts true, so scrolling cannot request more pages until a response with a
     * non-null next link arrives; isLoading stops a second request from starting while one is in
     * flight.
     */
    private boolean isLoading = false, isLastPage = true;
    private RecyclerDisabler recyclerDisabler = new RecyclerDisabler();
    private int id;
    private String type;
    private boolean isFromSplash;
    private boolean isMine = false;

    public ContestsListFragment() {
    }

    /**
     * The flags travel in the arguments Bundle under "isSplash" and "isMine", which onViewCreated
     * reads back; passing a null Boolean throws on unboxing.
     */
    public static ContestsListFragment newInstance(Boolean isFromSplash, Boolean isMine) {
        ContestsListFragment contestsListFragment = new ContestsListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSplash", isFromSplash);
        bundle.putBoolean("isMine", isMine);
        contestsListFragment.setArguments(bundle);
        return contestsListFragment;
    }

    /**
     * Needs the bound views and the presenter, so it only runs from onViewCreated, after
     * onCreateView has bound them.
     */
    private void businessLogic() {
        swipeRefresh.setOnRefreshListener(this);
        if (!isMine)
            title.setText("Games");
        else
            title.setText("My Challenges");
        leaderBoard.setOnClickListener(this);
        retryTV.setOnClickListener(this);
        search.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(requireActivity());
        adapter = new ContestListAdapter(this, contestResults, this);
        contestList.setLayoutManager(layoutManager);
        contestList.setAdapter(adapter);
        contestList.addOnScrollListener(recyclerViewOnScrollListener);
        swipeRefresh.setRefreshing(true);
        // The adapter still holds the previous list; the new one reaches it through
        // setContestResults once the first response arrives.
        contestResults = new ArrayList<>();
        loadContests(1);
    }

    /**
     * Writes the bitmap as a PNG with a timestamped name into the app's external Pictures
     * directory and returns a content URI from the "<package>.provider" FileProvider authority, or
     * null if writing fails with an IOException.
     */
    private Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            File file = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(requireActivity(), requireActivity().getPackageName() + ".provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Linear scan by id over everything loaded so far, so each check costs time proportional to
     * the list size.
     */
    private boolean isAlreadyListed(ContestResult i) {
        for (ContestResult j : contestResults) {
            if (i.getId() == j.getId()) {
                return true;
            }
        }
        return false;
    }

    // Keeps contests that are upcoming, running, or still awaiting their results.
    private ArrayList<ContestResult> removeInvalidContest(ArrayList<ContestResult> newList) {
        ArrayList<ContestResult> finalContestList = new ArrayList<>();
        Date date = new Date();
        for (ContestResult i : newList) {
            // Example: a contest that started yesterday and ended an hour ago but publishes
            // results tomorrow is kept through the result-date test; one whose start time equals
            // now exactly passes neither after nor before and is dropped.
            if (i.getStartDate().after(date) || (i.getStartDate().before(date)
                    && (i.getEndDate().after(date) || i.getResultDate().after(date)))) {
                // The item is added only when no existing entry has the same id.
                if (!isAlreadyListed(i)) {
                    finalContestList.add(i);
                }
            } else {
                Timber.tag("ItemRemoved").v(" Item removed " + i.getId());
            }
        }
        return finalContestList;
    }

    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // All three values are read from the layout manager, which businessLogic must have
            // created before the first scroll.
            int visibleChildCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            // Paging triggers only when idle, when a next page exists, and when scrolled to the
            // bottom.
            if (!isLoading && !isLastPage && (visibleChildCount + firstVisibleItemPosition) >= totalItemCount &&
                    firstVisibleItemPosition >= 0 && totalItemCount >= adapter.getItemCount()) {
                // Assumes pages of 30 items: with 30 items loaded, 30 / 30 + 1 requests page 2,
                // and with 45 items, integer division gives 45 / 30 + 1, which is also page 2.
                loadContests((adapter.getItemCount() / 30) + 1);
            }
        }
    };

    @Override
    public void OnParticipateNowClick(int position) {
        Intent intent = new Intent(requireActivity(), ContestDetailsActivity.class);
        // Returns without navigating when the position lies outside contestResults.
        if (position >= contestResults.size()) return;
        intent.putExtra("id", contestResults.get(position).getId());
        intent.putExtra("name", contestResults.get(position).getTitle());
        startActivity(intent);
    }

    @Override
    protected void initViews2() {
        // onCreateView calls this only while presenter is null, so a re-created view keeps the
        // same presenter.
        presenter = new ContestPresenterImpl(this);
    }

    @Override
    public void hideProgress() {
        isLoading = false;
        contestList.removeOnItemTouchListener(recyclerDisabler);
        // mProgressDialog is created in onViewCreated, so this must not run before that.
        mProgressDialog.dismiss();
    }

    void loadContests(int current) {
        // When online, marks loading, asks for all contests or only the user's own ones, and shows
        // the list; when offline, clears loading and the spinner, re-enables touches and shows the
        // no-internet layout instead.
        if (AbstractBaseFragment.isNetworkAvailable()) {
            isLoading = true;
            if (!isMine)
                presenter.getContestList(current, false);
            else
                presenter.getContestList(current, true);
            noInternetLayout.setVisibility(View.GONE);
            contestList.setVisibility(View.VISIBLE);
            swipeRefresh.setRefreshing(true);
        } else {
            isLoading = false;
            swipeRefresh.setRefreshing(false);
            contestList.removeOnItemTouchListener(recyclerDisabler);
            noInternetLayout.setVisibility(View.VISIBLE);
            contestList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Listeners for these two ids are attached in businessLogic; Retry starts again from page
        // 1 with an empty list.
        switch (view.getId()) {
            case R.id.leader_board: {
                startActivity(new Intent(requireActivity(), LeaderBoardActivity.class));
                break;
            }
            case R.id.retryTV: {
                contestResults = new ArrayList<>();
                loadContests(1);
                break;
            }
        }
    }

    @Override
    public void onContestListResponseSuccess(ContestModel model) {
        swipeRefresh.setRefreshing(false);
        contestList.removeOnItemTouchListener(recyclerDisabler);
        // An empty result shows the no-items text and leaves isLastPage unchanged.
        if (model.getCount() == 0) {
            noInternetLayout.setVisibility(View.GONE);
            contestList.setVisibility(View.GONE);
            noItemsAvailable.setVisibility(View.VISIBLE);
        } else {
            // A null next link means the server has no further page.
            this.isLastPage = model.getNext() == null;
            noInternetLayout.setVisibility(View.GONE);
            contestList.setVisibility(View.VISIBLE);
            noItemsAvailable.setVisibility(View.GONE);
            // Only the filtered, not-yet-listed items from this page are appended.
            contestResults.addAll(removeInvalidContest(model.getContestResults()));
            adapter.setContestResults(contestResults);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onContestDetailsResponseSuccess(ContestResult contestResult) {

    }

    @Override
    public void onLeaderBoardListResponseSuccess(LeaderModel model) {

    }

    @Override
    public void onWinnersListResponseSuccess(WinnerModel model) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment's host attaches the returned view itself.
        View view = inflater.inflate(R.layout.activity_contests_list, container, false);
        ButterKnife.bind(this, view);
        if (presenter == null) initViews2();
        return view;
    }

    @Override
    public void onFailure(String message) {
        // Clears loading and the spinner, shows the message, re-enables touches and dismisses the
        // dialog.
        isLoading = false;
        swipeRefresh.setRefreshing(false);
        AbstractBaseFragment.showAlertSnackbar(requireActivity(), message);
        contestList.removeOnItemTouchListener(recyclerDisabler);
        mProgressDialog.dismiss();
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        contestResults = new ArrayList<>();
        loadContests(1);
        contestList.addOnItemTouchListener(recyclerDisabler);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSubmitted(boolean s) {
        // Reloads page 1 whether or not the submission succeeded; the "Uploaded" message appears
        // only when s is true.
        hideDialog();
        if (s)
            AbstractBaseFragment.showAlertSnackbar(requireActivity(), "Uploaded");

        contestResults = new ArrayList<>();
        loadContests(1);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog cannot be cancelled and has no title or background.
        mProgressDialog = new Dialog(requireActivity(), R.style.DialogTheme);
        mProgressDialog.setCancelable(false);
        mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mProgressDialog.setContentView(R.layout.progress_dialog);
        mProgressDialog.getWindow().setBackgroundDrawable(null);
        DonutProgress retentionProgress = mProgressDialog.findViewById(R.id.donut_progress);
        TextView textRetention = mProgressDialog.findViewById(R.id.text);
        // Requires arguments set through newInstance; without them getArguments returns null.
        isFromSplash = getArguments().getBoolean("isSplash", false);
        isMine = getArguments().getBoolean("isMine", false);
        businessLogic();
    }

    /**
     * Rounds with HALF_UP on the exact decimal value of the double, then narrows it to float:
     * round(2.5, 0) gives 3.0 and round(1.25, 1) gives 1.3; a negative number of places throws
     * IllegalArgumentException.
     */
    public float round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.floatValue();
    }

    @Override
    public void showProgress(String s) {
        // Only sets the loading flag and does not show the progress dialog.
        isLoading = true;
    }
}
