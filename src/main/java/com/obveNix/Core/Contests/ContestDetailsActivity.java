/*
 * Shows one contest's details, fetched by the id in the intent, and lets an eligible user enter it
 * by picking a video or image or by writing text. onCreate binds the views and calls loadDetails,
 * which asks the presenter for the details. The answer arrives in onContestDetailsResponseSuccess,
 * which fills the screen, stores the ContestResult and sets the action button's label. That label
 * and the stored result then drive onClick: "Participate Now" runs call(), which checks
 * permissions and opens a picker, and the picked file returns through onActivityResult to
 * uploadParticipation. Upload progress, success and failure come back through the callbacks below,
 * which update or dismiss the shared progress dialog; success reloads the details.
 */
package com.obveNix.Core.Contests;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Contests.Model.ContestModel;
import com.obveNix.Core.Contests.Model.ContestResult;
import com.obveNix.Core.Contests.Model.LeaderModel;
import com.obveNix.Core.Contests.Model.WinnerModel;
import com.obveNix.Core.Discover.DiscoverViewAllActivity;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.Splash.RedirectActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.ImageUtility;
import com.obveNix.helper.PermissionHelper;
import com.obveNix.helper.ProgressRequestBody;
import com.github.lzyzsd.circleprogress.DonutProgress;

import java.io.File;
import java.math.BigDecimal;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ContestDetailsActivity extends AbstractBaseActivity implements ContestView, ProgressRequestBody.UploadCallbacks {
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.leader_board)
    ImageView leaderBoard;
    @BindView(R.id.banner_image)
    ImageView bannerImage;
    @BindView(R.id.contest_name)
    TextView contestName;
    @BindView(R.id.contest_prize_money)
    TextView contestPrizeMoney;
    @BindView(R.id.participate_now)
    Button participateNow;
    @BindView(R.id.retryTV)
    AppCompatTextView retryTV;
    @BindView(R.id.noInternetLayout)
    ConstraintLayout noInternetLayout;
    @BindView(R.id.entries)
    LinearLayout entries;
    @BindView(R.id.scroll_container)
    ScrollView scrollContainer;
    @BindView(R.id.description)
    View description;
    @BindView(R.id.do_and_dont)
    View doAndDonts;
    @BindView(R.id.how_we_evaluate)
    View howWeEvaluate;
    @BindView(R.id.result_date)
    TextView resultDate;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.profile_edit_button)
    ImageView threeDot;
    @BindView(R.id.tv_title_appbar)
    TextView title;
    /**
     * Heading and body views inside the three included sections are not bound by annotation.
     * onCreate looks them up inside each include, so they are null until then.
     */
    TextView descriptionHeading;
    TextView descriptionBody;
    TextView dosAndDontsHeading;
    TextView dosAndDontsBody;
    TextView evaluateHeading;
    TextView evaluateBody;
    /**
     * Set only when a details response arrives with a non-null body. call(), onActivityResult and
     * the entries click read it, so they depend on that response having come first.
     */
    ContestPresenter presenter;
    ContestResult contestResult;
    View descriptionContainer;
    View dosAndDontsContainer;
    View evaluateContainer;
    /**
     * Read from the "id" intent extra, or 0 when the extra is absent. Used for both the details
     * request and uploads.
     */
    int contestId;
    /**
     * Non-cancelable dialog built in onCreate and shown only by uploadParticipation. hideProgress,
     * onError, onFailure and onFinish dismiss it; progressRing and progressText live inside it.
     */
    private Dialog mProgressDialog;
    DonutProgress progressRing;
    TextView progressText;

    // Opens the picker matching the file type the contest accepts, or the text entry screen
    private void call() {
        // The permission checks use &&, so when camera access is not yet granted the storage check
        // is skipped and nothing starts. onRequestPermissionsResult re-enters this method after a
        // grant, and request code 100 is the one onActivityResult handles.
        if (contestResult.getFileTypeAllowed().equals("video")) {
            if ((PermissionHelper.requestCameraAccess(this)) && (PermissionHelper.requestStorageAcees(ContestDetailsActivity.this))) {
                Intent intent = ImageUtility.getPickVideoIntent(ContestDetailsActivity.this);
                startActivityForResult(intent, 100);
            }
        } else if (contestResult.getFileTypeAllowed().equals("image")) {
            if ((PermissionHelper.requestCameraAccess(this)) && (PermissionHelper.requestStorageAcees(ContestDetailsActivity.this))) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, 100);
            }
        } else {
            // Any other allowed type opens the text entry screen with the contest id and title; it
            // is started without a result, so it never reaches onActivityResult.
            Intent intent = new Intent(ContestDetailsActivity.this, TextInputActivity.class);
            intent.putExtra("id", contestResult.getId());
            intent.putExtra("name", contestResult.getTitle());
            startActivity(intent);
        }
    }

    @Override
    protected void initContent() {
        presenter = new ContestPresenterImpl(this);
    }

    /**
     * Offline, the content is swapped for the no-internet layout. The retry text calls this again,
     * and a successful response swaps them back.
     */
    void loadDetails() {
        if (isNetworkAvailable()) {
            presenter.getContestDetails(contestId);
        } else {
            noInternetLayout.setVisibility(View.VISIBLE);
            constraintLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideProgress() {
        // Called by onSubmitted; besides the base class's hideDialog, it dismisses the upload
        // dialog.
        hideDialog();
        mProgressDialog.dismiss();
    }

    @Override
    public void onContestDetailsResponseSuccess(ContestResult result) {
        if (result != null) {
            this.contestResult = result;
            Glide.with(this)
                    .load(result.getBannerImage())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.place_holder)
                            .optionalFitCenter())
                    .into(bannerImage);
            contestName.setText(result.getTitle());
            contestPrizeMoney.setText(result.getPrizeMoney());

            // The section appears when either text is present. The heading takes the short
            // description and the body the long one, each hidden on its own when empty. For
            // example, short "" and long "Submit one clip" give a visible section showing only the
            // body.
            if ((result.getDescription() != null && !result.getDescription().isEmpty()) || (result.getShortDescription() != null && !result.getShortDescription().isEmpty())) {
                description.setVisibility(View.VISIBLE);

                if (result.getShortDescription() != null && !result.getShortDescription().isEmpty()) {
                    descriptionHeading.setVisibility(View.VISIBLE);
                    descriptionHeading.setText(result.getShortDescription());
                } else {
                    descriptionHeading.setVisibility(View.GONE);
                }

                if (result.getDescription() != null && !result.getDescription().isEmpty()) {
                    descriptionBody.setVisibility(View.VISIBLE);
                    descriptionBody.setText(result.getDescription());
                } else {
                    descriptionBody.setVisibility(View.GONE);
                }
            } else {
                descriptionHeading.setVisibility(View.GONE);
            }

            // These two sections use fixed headings and hide the whole include when their text is
            // null or empty.
            if (result.getDosDonts() != null && !result.getDosDonts().isEmpty()) {
                doAndDonts.setVisibility(View.VISIBLE);
                dosAndDontsHeading.setText("Dos and donts");
                dosAndDontsBody.setText(result.getDosDonts());
            } else {
                doAndDonts.setVisibility(View.GONE);
            }

            if (result.getHowWeEvaluate() != null && !result.getHowWeEvaluate().isEmpty()) {
                howWeEvaluate.setVisibility(View.VISIBLE);
                evaluateHeading.setText("How we evaluate");
                evaluateBody.setText(result.getHowWeEvaluate());
            } else {
                howWeEvaluate.setVisibility(View.GONE);
            }

            resultDate.setText(result.getResultDateString());

            // Before the end date, someone who has entered sees an unclickable "Awaiting Results"
            // and everyone else sees "Participate Now", which is hidden for the audience and
            // coproducer roles. After the end date, every user sees "Winner Board". The start-date
            // check runs last and overrides both: with a start tomorrow and an end next week, the
            // button is first set to "Participate Now" and then hidden along with the entries
            // link.
            Date now = new Date();
            if (result.getEndDate().after(now)) {
                if (result.isParticipated()) {
                    participateNow.setText("Awaiting Results");
                    participateNow.setTextColor(getResources().getColor(R.color.passwordRed));
                    participateNow.setBackground(getResources().getDrawable(R.drawable.background_button_grey_curved));
                    participateNow.setClickable(false);
                } else {
                    participateNow.setText("Participate Now");
                    participateNow.setBackground(getResources().getDrawable(R.drawable.background_my_prize_won_button));
                    participateNow.setClickable(true);
                }
                if (MyDreamMoviePref.isAudience() || MyDreamMoviePref.isCoproducer()) {
                    participateNow.setVisibility(View.GONE);
                } else {
                    participateNow.setVisibility(View.VISIBLE);
                }
            } else {
                participateNow.setVisibility(View.VISIBLE);
                participateNow.setText("Winner Board");
            }
            if (result.getStartDate().after(now)) {
                entries.setVisibility(View.GONE);
                participateNow.setVisibility(View.GONE);
            }
            noInternetLayout.setVisibility(View.GONE);
            constraintLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it.
        setContentView(R.layout.activity_contest_details);
        ButterKnife.bind(this);
        threeDot.setVisibility(View.GONE);
        title.setText("Challenge Details");
        mProgressDialog = new Dialog(this, R.style.DialogTheme);
        mProgressDialog.setCancelable(false);
        mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mProgressDialog.setContentView(R.layout.progress_dialog);
        mProgressDialog.getWindow().setBackgroundDrawable(null);

        progressRing = mProgressDialog.findViewById(R.id.donut_progress);
        progressText = mProgressDialog.findViewById(R.id.text);

        // Each included section reuses the same ids (container, heading, body), so each lookup
        // searches inside that include rather than the whole window.
        descriptionContainer = description.findViewById(R.id.container);
        descriptionHeading = (TextView) description.findViewById(R.id.heading);
        descriptionBody = (TextView) description.findViewById(R.id.body);

        dosAndDontsContainer = doAndDonts.findViewById(R.id.container);
        dosAndDontsHeading = (TextView) doAndDonts.findViewById(R.id.heading);
        dosAndDontsBody = (TextView) doAndDonts.findViewById(R.id.body);

        evaluateContainer = howWeEvaluate.findViewById(R.id.container);
        evaluateHeading = (TextView) howWeEvaluate.findViewById(R.id.heading);
        evaluateBody = (TextView) howWeEvaluate.findViewById(R.id.body);

        participateNow.setOnClickListener(this);
        backButton.setOnClickListener(this);
        retryTV.setOnClickListener(this);
        entries.setOnClickListener(this);
        search.setVisibility(View.GONE);
        leaderBoard.setVisibility(View.GONE);

        contestId = getIntent().getIntExtra("id", 0);

        loadDetails();
    }

    @Override
    public void onContestListResponseSuccess(ContestModel model) {
    }

    @Override
    public void onLeaderBoardListResponseSuccess(LeaderModel model) {
    }

    @Override
    public void onWinnersListResponseSuccess(WinnerModel model) {

    }

    @Override
    public void onError() {
        mProgressDialog.dismiss();
    }

    @Override
    public void onFailure(String message) {
        showAlertSnackbar(ContestDetailsActivity.this, message);
        mProgressDialog.dismiss();
    }

    @Override
    public void onFinish() {
        mProgressDialog.dismiss();
    }

    @Override
    public void onProgressUpdate(double progress, boolean isFile) {
        // Progress is rounded to one decimal before it is shown; the isFile flag from the request
        // body picks the label.
        progressRing.setProgress(round(progress, 1));
        if (isFile)
            progressText.setText("Compressing...");
        else
            progressText.setText("Uploading...");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 150:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (PermissionHelper.requestCameraAccess(this)) {
                        call();
                    }
                } else {
                    showSnackbar(this, "Camera & Storage permission is required to participate");
                }
                break;

            case 151:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (PermissionHelper.requestStorageAcees(this)) {
                        call();
                    }
                } else {
                    showSnackbar(this, "Camera & Storage permission is required to participate");
                }
                break;
        }
    }

    @Override
    public void onSubmitted(boolean isSubmitted) {
        // Reloading after an upload refreshes the participated flag, so the button becomes
        // "Awaiting Results". The "Uploaded" snackbar shows only when the flag passed in is true.
        hideProgress();
        loadDetails();
        if (isSubmitted)
            showAlertSnackbar(this, "Uploaded");
    }

    @Override
    public void showProgress(String string) {

    }

    /**
     * Rounds half up to the given number of decimals and returns a float; a negative count throws
     * IllegalArgumentException. For example, round(12.25, 1) gives 12.3. new BigDecimal(d) takes
     * the double's exact binary value, so a decimal that only looks like a tie can round down.
     */
    public float round(double d, int decimalPlace) {
        if (decimalPlace < 0) throw new IllegalArgumentException();
        BigDecimal bd = new BigDecimal(d);
        bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }

    /**
     * Builds a multipart request from three parts. The first is the file, wrapped in
     * ProgressRequestBody so progress reaches this activity's onProgressUpdate, under form field
     * "file" with the file's own name. The other two are the contest id and an empty text, both as
     * plain text. Only when a network is available is the dialog shown and the request passed to
     * the presenter; offline, just a snackbar appears.
     */
    public void uploadParticipation(String filePath, int id, String type) {
        File imageFile = new File(filePath);
        ProgressRequestBody imageBody = new ProgressRequestBody(imageFile, type, this);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", imageFile.getName(), imageBody);
        RequestBody contestId = RequestBody.create(MediaType.parse("text/plain"), id + "");
        RequestBody text = RequestBody.create(MediaType.parse("text/plain"), "");
        if (isNetworkAvailable()) {
            mProgressDialog.show();
            presenter.uploadContent(part, contestId, text);
        } else
            showAlertSnackbar(ContestDetailsActivity.this, "No Internet connection!");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only uncancelled picker results (code 100) are handled. getPath turns the returned
        // content URI into a file path, and the type passed on matches the contest's allowed type.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (contestResult.getFileTypeAllowed().equals("video")) {
                String filePath = getPath(this, data.getData());
                uploadParticipation(filePath, contestId, "video");
            }

            if (contestResult.getFileTypeAllowed().equals("image")) {
                String filePath = getPath(this, data.getData());
                uploadParticipation(filePath, contestId, "image");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A deep-link launch goes to the home screen and resets the static flag so later back
        // presses act normally. A screen that is alone in its task also goes home instead of
        // closing the task.
        if (RedirectActivity.isDeepLink) {
            RedirectActivity.isDeepLink = false;
            startActivity(new Intent(ContestDetailsActivity.this, HomeActivity.class));
            finish();
        } else {
            if (isTaskRoot()) {
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;

            case R.id.participate_now:
                // The label is the state: only "Participate Now" enters the contest, and any other
                // label, "Awaiting Results" included, opens the winner board. Entering also needs
                // a logged-in talent user with a skill selected; otherwise redirectUser is called.
                if (participateNow.getText().equals("Participate Now")) {
                    if (MyDreamMoviePref.isUserLoggedIn() && MyDreamMoviePref.isIsTalent() && MyDreamMoviePref.isSkillSelected()) {
                        call();
                    } else {
                        redirectUser();
                    }
                } else {
                    Intent intent = new Intent(this, WinnerBoardActivity.class);
                    intent.putExtra("id", contestResult.getId());

                    startActivity(intent);
                }
                break;

            case R.id.retryTV:
                loadDetails();
                break;

            case R.id.entries:
                // Opens this contest's entry list, passing the title as the list type plus flags
                // telling that screen it came from details.
                Intent intent = new Intent(this, DiscoverViewAllActivity.class);
                intent.putExtra("type", contestResult.getTitle());
                intent.putExtra("id", contestResult.getId());
                intent.putExtra("shouldShow", false);
                intent.putExtra("isFromDetails", true);
                startActivity(intent);
                break;
        }
    }
}
