/*
 * Lets the user type a text entry for a contest and submit it through the contest presenter.
 * onCreate reads the contest id and name from the launching intent, binds the views and routes
 * both buttons to onClick. Submitting wraps the id and trimmed text as plain-text request bodies
 * and passes them to the presenter when a network is available. The presenter answers through the
 * ContestView callbacks: a failure shows a snackbar, and a successful submission shows a snackbar
 * and closes the screen a second later.
 */
package com.obveNix.Core.Contests;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.Contests.Model.ContestModel;
import com.obveNix.Core.Contests.Model.ContestResult;
import com.obveNix.Core.Contests.Model.LeaderModel;
import com.obveNix.Core.Contests.Model.WinnerModel;
import com.obveNix.R;
import com.obveNix.helper.AbstractBaseActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TextInputActivity extends AbstractBaseActivity implements ContestView {
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.leader_board)
    ImageView leaderBoard;
    @BindView(R.id.postEdittext)
    EditText postEdittext;
    @BindView(R.id.submit_button)
    Button submitButton;

    /**
     * Assigned only in initContent, with this activity as the view that receives the presenter's
     * callbacks.
     */
    ContestPresenter presenter;
    String contestName;
    /**
     * Read from the "id" intent extra in onCreate; it is 0 when the extra is absent.
     */
    int contestId;

    @Override
    protected void initContent() {
        presenter = new ContestPresenterImpl(this);
    }

    @Override
    public void hideProgress() {
        hideDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                this.onBackPressed();
                break;
            case R.id.submit_button:
                // Blank or whitespace-only input is ignored without feedback; the text is trimmed
                // before sending, so "  hi " is submitted as "hi".
                if (!postEdittext.getText().toString().trim().isEmpty())
                    uploadParticipation(contestId, postEdittext.getText().toString().trim());

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_input);
        ButterKnife.bind(this);

        contestId = getIntent().getIntExtra("id", 0);
        contestName = getIntent().getStringExtra("name");

        backButton.setOnClickListener(this);
        title.setText(contestName);
        search.setVisibility(View.GONE);
        leaderBoard.setVisibility(View.GONE);

        submitButton.setOnClickListener(this);
    }

    @Override
    public void onContestDetailsResponseSuccess(ContestResult contestResult) {

    }

    @Override
    public void onContestListResponseSuccess(ContestModel contestModel) {

    }

    @Override
    public void onFailure(String s) {
        hideDialog();
        showAlertSnackbar(this, s);
    }

    @Override
    public void onLeaderBoardListResponseSuccess(LeaderModel leaderModel) {

    }

    @Override
    public void onSubmitted(boolean isSubmitted) {
        // A false result does nothing, so the screen stays open for another try.
        if (isSubmitted) {
            showAlertSnackbar(this, "Submitted");
            // Finishing waits 1000 ms so the "Submitted" snackbar can be seen before the activity
            // closes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }
    }

    @Override
    public void onWinnersListResponseSuccess(WinnerModel winnerModel) {

    }

    @Override
    public void showProgress(String s) {
        showDialog();
    }

    public void uploadParticipation(int id, String desc) {
        // The integer id is sent as its decimal string, so 42 becomes "42" in a text/plain body.
        RequestBody contestId = RequestBody.create(MediaType.parse("text/plain"), id + "");
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), desc);
        // Without a network no request is made and no dialog is shown; the user only sees a
        // snackbar.
        if (isNetworkAvailable()) {
            showDialog();
            presenter.uploadContent(null, contestId, description);
        } else {
            showAlertSnackbar(this, "No Internet connection!");

        }


    }
}
