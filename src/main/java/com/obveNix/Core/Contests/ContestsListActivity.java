/*
 * Shows a paged list of contests fetched through ContestPresenter, with pull-to-refresh,
 * scroll-triggered paging, an offline panel and an empty-state message. Every load goes through
 * loadContests, which checks the network, sets isLoading and asks the presenter for a page;
 * results come back through the ContestView callbacks, where onContestListResponseSuccess appends
 * the page to contestResults and hands the list to the adapter. Each page-1 reload (create, retry,
 * refresh, submit) first replaces contestResults with an empty list so that the next response
 * starts a fresh list. The intent extras isSplash and isMine choose the header icons, the
 * back-button behaviour, the title and which list is fetched.
 */
package com.obveNix.Core.Contests;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.RecyclerDisabler;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class ContestsListActivity
        extends AbstractBaseActivity
        implements ContestView, SwipeRefreshLayout.OnRefreshListener,
        ContestListAdapter.OnParticipateNowClickListener
{
    /**
     * Only dismissed here, in hideProgress and onFailure; it is built in onCreate, so those
     * callbacks must not arrive before onCreate has run.
     */
    public Dialog mProgressDialog;
    @BindView(R.id.backButton) ImageView backButton;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.search) ImageView search;
    @BindView(R.id.leader_board) ImageView leaderBoard;
    @BindView(R.id.contest_list) RecyclerView contestList;
    @BindView(R.id.retryTV) AppCompatTextView retryTV;
    @BindView(R.id.noInternetLayout) ConstraintLayout noInternetLayout;
    @BindView(R.id.no_items_available) AppCompatTextView noItemsAvailable;
    @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ic_logo_one) ImageView iconImage;
    @BindView(R.id.home_icon) ImageView homeIcon;
    LinearLayoutManager layoutManager;
    ContestListAdapter contestAdapter;
    /**
     * Rows backing the adapter; reassigned on every page-1 reload, so the adapter sees the new
     * list only once setContestResults is called on the next successful response.
     */
    ArrayList<ContestResult> contestResults = new ArrayList<>();
    ContestPresenter presenter;
    private String type;
    private int id;
    /**
     * Set while a request is pending so scroll events can't start a second page load; it is
     * cleared in hideProgress, in onFailure and on the offline path.
     */
    private boolean isLoading = false;
    /**
     * Starts true so scrolling cannot request page 2 until a response with a non-null next link
     * arrives.
     */
    private boolean isLastPage = true;
    /**
     * Added as a touch listener during pull-to-refresh to block taps on rows while the list is
     * being reloaded.
     */
    private RecyclerDisabler recyclerDisabler = new RecyclerDisabler();
    private boolean isMine =false;
    /**
     * Read from the isSplash extra; when set, back needs a second press within two seconds to
     * leave.
     */
    private boolean isFromSplash;
    // Launcher activity OnBack Press variable
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Loads the next page once the last row is on screen, but only while no request is pending and
     * the server reported more pages.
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
                // Example: first visible 25, 5 visible, 30 total gives 30 >= 30, so page 30 / 30 +
                // 1 = 2 is requested; with 60 rows it would be page 3.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0
                        && totalItemCount >= contestAdapter.getItemCount()) {
                    loadContests((contestAdapter.getItemCount() / 30) + 1);
                }
            }
        }
    };

    private Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            File file =  new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Resets doubleBackToExitPressedOnce to false
     */
    private void resetDoubleBackFlag() {
        doubleBackToExitPressedOnce = false;
    }

    @Override
    public void OnParticipateNowClick(int position) {
        // Ignores positions outside the current list, which can happen after contestResults was
        // replaced by an empty list during a reload.
        if (position < 0 || position >= contestResults.size()) return;
        Intent challengeDetailsIntent = new Intent(this, com.obveNix.app.contest.ContestDetailsActivity.class);
        challengeDetailsIntent.putExtra("id", contestResults.get(position).getId());
        challengeDetailsIntent.putExtra("name", contestResults.get(position).getTitle());
        startActivity(challengeDetailsIntent);
    }

    @Override
    protected void initContent() {
        presenter = new ContestPresenterImpl(this);
    }

    @Override
    public void hideProgress() {
        // Clears the paging guard and unblocks row touches along with dismissing the dialog.
        isLoading = false;
        contestList.removeOnItemTouchListener(recyclerDisabler);
        mProgressDialog.dismiss();
    }

    /**
     * Offline, nothing is requested; the list is hidden, the retry panel is shown and isLoading is
     * cleared so a later scroll or retry can try again.
     */
    void loadContests(int pageNum) {
        if (isNetworkAvailable()) {
            isLoading = true;
            // isMine picks which list the presenter fetches: false for all challenges, true for
            // the user's own.
            if (!isMine)
                presenter.getContestList(pageNum,false);
            else
                presenter.getContestList(pageNum,true);
            noInternetLayout.setVisibility(View.GONE);
            contestList.setVisibility(View.VISIBLE);
            swipeRefresh.setRefreshing(true);
        }else {
            isLoading = false;
            swipeRefresh.setRefreshing(false);
            contestList.removeOnItemTouchListener(recyclerDisabler);
            noInternetLayout.setVisibility(View.VISIBLE);
            contestList.setVisibility(View.GONE);
        }
    }
    @Override
    public void onBackPressed() {
        if(isFromSplash) {
            // A second press while the flag is still set within its two-second window leaves the
            // screen.
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, R.string.back_to_exit, Toast.LENGTH_SHORT).show();
            // Clears the flag after two seconds, so a later press starts the cycle again.
            new Handler().postDelayed(this::resetDoubleBackFlag, 2000L);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.home_icon:
                finish();
                break;
            case R.id.leader_board:
                Intent intent = new Intent(this, LeaderBoardActivity.class);
                startActivity(intent);
                break;
            case R.id.retryTV:
                // Starts a fresh list so page 1 is not appended to the rows already loaded.
                contestResults = new ArrayList<>();
                loadContests(1);
                break;
        }
    }

    @Override
    public void onContestDetailsResponseSuccess(ContestResult contest) {

    }

    @Override
    public void onContestListResponseSuccess(ContestModel contestModel) {
        swipeRefresh.setRefreshing(false);
        contestList.removeOnItemTouchListener(recyclerDisabler);
        // A count of zero shows the empty message; isLastPage is left unchanged in that case.
        if (contestModel.getCount() == 0) {
            noInternetLayout.setVisibility(View.GONE);
            contestList.setVisibility(View.GONE);
            noItemsAvailable.setVisibility(View.VISIBLE);
        } else {
            new Gson().toJson(contestModel);
            // A missing next link marks the last page and stops scroll paging.
            isLastPage = contestModel.getNext() == null;
            noInternetLayout.setVisibility(View.GONE);
            contestList.setVisibility(View.VISIBLE);
            noItemsAvailable.setVisibility(View.GONE);
            // Appends rather than replaces, so later pages add below earlier ones; page-1 reloads
            // rely on contestResults having been emptied beforehand.
            contestResults.addAll(contestModel.getContestResults());
            contestAdapter.setContestResults(contestResults);
            contestAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLeaderBoardListResponseSuccess(LeaderModel leaderBoards) {

    }

    @Override
    public void onWinnersListResponseSuccess(WinnerModel contestModel) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contests_list);
        ButterKnife.bind(this);

        mProgressDialog = new Dialog(this,R.style.DialogTheme);
        mProgressDialog.setCancelable(false);
        mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mProgressDialog.setContentView(R.layout.progress_dialog);
        mProgressDialog.getWindow().setBackgroundDrawable(null);
        DonutProgress donutProgress = mProgressDialog.findViewById(R.id.donut_progress);
        TextView mTpsText = mProgressDialog.findViewById(R.id.text);

        // Both extras default to false when absent, giving the normal back button and the full
        // challenge list.
        isFromSplash = getIntent().getBooleanExtra("isSplash", false);
        isMine = getIntent().getBooleanExtra("isMine", false);
        if (isFromSplash) {
            backButton.setVisibility(View.INVISIBLE);
            homeIcon.setVisibility(View.VISIBLE);
            homeIcon.setOnClickListener(this);
            iconImage.setVisibility(View.VISIBLE);
        }else {
            backButton.setVisibility(View.VISIBLE);
            homeIcon.setVisibility(View.VISIBLE);
            homeIcon.setOnClickListener(this);
            iconImage.setVisibility(View.GONE);
        }

        swipeRefresh.setOnRefreshListener(this);

        if (!isMine)
            title.setText("Challenges");
        else {
            title.setText("My Challenges");
            homeIcon.setVisibility(View.GONE);
        }
        leaderBoard.setOnClickListener(this);
        backButton.setOnClickListener(this);
        retryTV.setOnClickListener(this);
        search.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(this);
        contestAdapter = new ContestListAdapter(this, contestResults,this);
        contestList.setLayoutManager(layoutManager);
        contestList.setAdapter(contestAdapter);
        contestList.addOnScrollListener(recyclerViewOnScrollListener);
        swipeRefresh.setRefreshing(true);
        // Replaced after the adapter was built with the earlier list; the first successful
        // response passes this new list to the adapter.
        contestResults = new ArrayList<>();
        loadContests(1);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        isLoading = false;
        swipeRefresh.setRefreshing(false);
        showAlertSnackbar(this, appErrorMessage);
        contestList.removeOnItemTouchListener(recyclerDisabler);
        mProgressDialog.dismiss();
    }

    /**
     * Touches on rows are blocked after the request is started and unblocked when a response is
     * handled.
     */
    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        contestResults = new ArrayList<>();
        loadContests(1);
        contestList.addOnItemTouchListener(recyclerDisabler);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reloads from page 1 whether or not the submission succeeded; only the "Uploaded" message
     * depends on b.
     */
    @Override
    public void onSubmitted(boolean b) {
        hideDialog();
        if (b) {
            showAlertSnackbar(this, "Uploaded");
        }
        contestResults = new ArrayList<>();
        loadContests(1);
    }


    /**
     * Rounds half up at the given number of decimals and throws for a negative precision; for
     * example round(1.25, 1) gives 1.3.
     */
    public float round(double value, int precision) {
        if (precision < 0) throw new IllegalArgumentException();
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(precision, RoundingMode.HALF_UP);
        return bd.floatValue();
    }

    @Override
    public void showProgress(String msg) {
        isLoading = true;
    }
}
