/*
 * Shows one text post in full, built from a Participant or a Results object passed as JSON in the
 * launch intent, and lets the user clap, comment on or share it, or open its author's profile.
 * onCreate fills the author, date and text from that payload and wires the clap buttons and click
 * handler. onResume then calls api() to fetch the current clap and comment totals, which overwrite
 * the views. Claps go through the presenter's rateFeed, and onRatingSuccess shows the new average
 * and posts the result on the EventBus default bus. Signed-out users see a separate clap button
 * that only offers the login screen, and share and comment send them to redirectUser.
 */
package com.obveNix.Core;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Discover.Model.Participant;
import com.obveNix.Core.Feed.CommentActivity;
import com.obveNix.Core.Feed.FeedActivityPresenterImpl;
import com.obveNix.Core.Feed.FeedActivityView;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.RateModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Feed.Model.WinnerModel;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.Core.Splash.RedirectActivity;
import com.obveNix.R;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.authentication.AuthenticationBaseActivity;
import com.obveNix.helper.AbstractBaseActivity;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.wajahatkarim3.clapfab.ClapFAB;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the presenter's view. Of the FeedActivityView callbacks below, only onRatingSuccess
 * has a body.
 */
public class TextActivity extends AbstractBaseActivity implements FeedActivityView {
    @BindView(R.id.feedLikeImageView)
    ImageView feedLikeImageView;
    @BindView(R.id.feedTextView)
    TextView feedTextView;
    @BindView(R.id.backButton)
    AppCompatImageView backButton;
    @BindView(R.id.feedTitle)
    TextView feedTitle;
    String created;
    /**
     * Static so the comment screen can reach it without this instance. Each screen takes it back
     * when it comes to the front.
     */
    public static TextView txt_tot_comment;
    /**
     * Comment total from the last api() response, shown on txt_tot_comment.
     */
    int commentCount;
    @BindView(R.id.linear_details)
    LinearLayout linear_details;
    String shareableUrl;
    String nickname;
    String userId;
    @BindView(R.id.clapFAB_notlogged)
    ClapFAB clapFAB_notlogged;
    @BindView(R.id.clapFAB1)
    ClapFAB clapFAB_clapped;
    @BindView(R.id.shadowLayout)
    ConstraintLayout shadowLayout;
    @BindView(R.id.imgProfile)
    CircularImageView feedProfileImageView;
    @BindView(R.id.feedNameTextView)
    AppCompatTextView feedNameTextView;
    @BindView(R.id.profileNameLayout)
    LinearLayout profileNameLayout;
    @BindView(R.id.clapFABb)
    ClapFAB feedLikeClapFAB;
    @BindView(R.id.commentt)
    ImageView feedCommentLinearLayout;
    @BindView(R.id.sharee)
    ImageView feedShareLinearLayout;
    @BindView(R.id.created_date)
    AppCompatTextView createdDate;
    @BindView(R.id.action_container)
    LinearLayout action_container;
    @BindView(R.id.response_linear)
    LinearLayout response_linear;
    @BindView(R.id.txt_tot_claps)
    TextView txt_tot_claps;
    private FeedActivityPresenterImpl presenter;

    String profilePicUrl;
    boolean hasClapped;
    /**
     * Identifies the post for the details fetch, the rate request and the comment screen. It is
     * set in onCreate from either intent payload.
     */
    int activityId;
    /**
     * Set by api() from the response. onRatingSuccess shows its own value on the label without
     * updating this field.
     */
    int averageRating = 0;
    /**
     * Last clap count taken from a clap button, or 0 after a signed-out tap.
     */
    int clapValue;
    /**
     * Fetches the rated details for activityId and pushes the clap and comment totals into the
     * views. The failure path only hides the loading dialog opened in onResume.
     */
    private void api(){

    Call<Results> nCall = RetroClientService
            .getService()
            .getRatedActivityDetails(activityId);
    nCall.enqueue(new Callback<Results>() {
        @Override
        public void onResponse(Call<Results> call, Response<Results> response) {

            // hideDialog runs on every response. A null body on a successful response would throw
            // below.
            hideDialog();
            if (response.isSuccessful()) {
                profilePicUrl=response.body().getUser().getProfile_pic_url();
                userId = response.body().getUser().getId();
                nickname=response.body().getUser().getNickname();
                created=response.body().getCreated();
                // True when the response carries a clap model, false otherwise.
                hasClapped=response.body().getClapModel()==null?false:true;

                shareableUrl=response.body().getShareable_url();
                // The cast truncates, so an average of 2.9 is stored and shown as 2.
                averageRating=(int)response.body().getAverageRating();
                commentCount=response.body().getCommentCount();
                txt_tot_claps.setText(averageRating+"");
                txt_tot_comment.setText(commentCount+"");
                // With no clap model, the like button keeps the visibility onCreate gave it and
                // starts at 0. With one, the clapped button replaces it and both show the stored
                // count: a stored 7 makes both read 7.
                if(response.body().getClapModel()==null){
                    feedLikeClapFAB.setClapCount(0);
                    clapFAB_clapped.setVisibility(View.GONE);
                }else {
                    String msg =response.body().getUser().getNickname() +" ---- "+response.body().getClapModel().getClap();
                    feedLikeClapFAB.setClapCount(response.body().getClapModel().getClap());
                    clapFAB_clapped.setClapCount(response.body().getClapModel().getClap());
                    clapFAB_clapped.setVisibility(View.VISIBLE);
                    feedLikeClapFAB.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onFailure(Call<Results> call, Throwable t) {
            hideDialog();
        }
    });
    }
    @Override
    protected void initContent() {
        // Passes this screen as the view, so the presenter can report back through the callbacks
        // below.
        this.presenter = new FeedActivityPresenterImpl(this);
    }
    @Override
    public void onBackPressed() {
        finish();
        // When the screen was opened through a deep link, back also starts the home screen.
        // Clearing the shared flag first means this happens only once per deep link.
        if (RedirectActivity.isDeepLink) {
            RedirectActivity.isDeepLink = false;
            startActivity(new Intent(TextActivity.this, HomeActivity.class));
            finish();
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.sharee:
                // Signed-out users go to redirectUser instead of the share chooser. The shared
                // text is the shareableUrl from the intent payload, or from api() once it has
                // returned.
                if (isUserValid()) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareableUrl);
                    startActivity(Intent.createChooser(shareIntent, "Share link!"));
                }else {
                    redirectUser();
                }
                break;
            // The comment count label and the comment icon open the same comment screen. The
            // activity id is sent as a string and the "from" extra as the int 4.
            case R.id.commentCount:

                if (isUserValid()) {
                    Intent commentIntent = new Intent(TextActivity.this, CommentActivity.class);
                    commentIntent.putExtra("activityId", String.valueOf(activityId));
                    commentIntent.putExtra("from", 4);
                    startActivity(commentIntent);
                }else {
                    redirectUser();
                }

                break;
            case R.id.commentt:
                if (isUserValid()) {
                    Intent commentIntent = new Intent(TextActivity.this, CommentActivity.class);
                    commentIntent.putExtra("activityId", String.valueOf(activityId));
                    commentIntent.putExtra("from", 4);
                    startActivity(commentIntent);
                }else {
                    redirectUser();
                }

                break;
            // Tapping the name or the avatar opens that author's profile and closes this screen,
            // with no sign-in check.
            case R.id.feedNameTextView:
            case R.id.imgProfile:

                Intent intent = new Intent(TextActivity.this,
                        UserProfileActivity.class);
                intent.putExtra("user_id", userId + "");
                startActivity(intent);

                finish();
                break;
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);

        // Fills the @BindView fields. txt_tot_comment has no binding, so it is looked up by id on
        // the next line.
        ButterKnife.bind(this);

        txt_tot_comment =findViewById(R.id.commentCount);

        // Lets the title scroll inside its own bounds.
        feedTitle.setMovementMethod(new ScrollingMovementMethod());

        // Exactly one of these two clap buttons is shown, chosen by sign-in state. The visibility
        // of clapFAB_clapped is left to api().
        if (!isUserValid()){
            feedLikeClapFAB.setVisibility(View.GONE);
            clapFAB_notlogged.setVisibility(View.VISIBLE);
        }else {
            feedLikeClapFAB.setVisibility(View.VISIBLE);
            clapFAB_notlogged.setVisibility(View.GONE);
        }
        // The signed-out button never records a clap. Each tap only asks whether to open the login
        // screen, and No just closes the dialog.
        clapFAB_notlogged.setClapListener(new ClapFAB.OnClapListener() {
            private void openLoginScreen(DialogInterface dialog, int which) {
                startActivity(new Intent(TextActivity.this, AuthenticationBaseActivity.class));
            }

            @Override
            public void onFabClapped(@NotNull ClapFAB clapFAB, int i, boolean clappped) {
                new AlertDialog.Builder(TextActivity.this).setMessage(getString(R.string.kindly_login_to_proceed_with_action))
                        .setPositiveButton(getString(R.string.yes), (dialog, which) -> openLoginScreen(dialog, which)).
                        setNegativeButton(getString(R.string.no), null).
                        show();
            }
        });

        // The intent must carry extras, because getExtras() is dereferenced directly. An
        // image_type of "user_image" hides the action row.
        String images=getIntent().getExtras().getString("image");
        if (getIntent().getExtras().getString("image_type")!=null){
            if (getIntent().getExtras().getString("image_type").equals("user_image")){
                action_container.setVisibility(View.GONE);
            }
        }
        Gson gson= new Gson();
        // Two payload shapes are accepted: a Results JSON under "data", otherwise a Participant
        // JSON under "participant". One of them must be present, or the null parse result throws
        // on the next dereference. Both branches fill the same fields.
        if(getIntent().getStringExtra("data")==null){
            Participant nResults= gson.fromJson(getIntent().getStringExtra("participant"), Participant.class);
            String myStringData = new Gson().toJson(nResults);
            activityId=nResults.getActivityId();
            profilePicUrl=nResults.getUser().getProfilePicUrl();
            userId=nResults.getUser().getId();
            nickname=nResults.getUser().getNickname();
            created=nResults.getCreated();
            nResults.getMyRating();
            shareableUrl=nResults.getSharableUrl();
            feedTextView.setText(nResults.getText());
        }else{
            Results nResults= gson.fromJson(getIntent().getStringExtra("data"), Results.class);
            profilePicUrl=nResults.getUser().getProfile_pic_url();
            activityId=nResults.getActivity_id();
            userId=nResults.getUser().getId();
            nickname=nResults.getUser().getNickname();
            created=nResults.getCreated();
            nResults.getRateModel();
            shareableUrl=nResults.getShareable_url();
            // Results carries its text inside its formatted data, while Participant carries it
            // directly.
            feedTextView.setText(nResults.getFormatted_data().getComplete_description());
        }
        // Shows the app icon as a placeholder while the avatar loads.
        Glide.with(TextActivity.this)
                .load(profilePicUrl)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_dk))
                .into(feedProfileImageView);
        feedNameTextView.setText(nickname);

        // All these views share onClick, which picks the action by view id.
        feedShareLinearLayout.setOnClickListener(this);
        feedNameTextView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        feedLikeClapFAB.setOnClickListener(this);
        feedCommentLinearLayout.setOnClickListener(this);
        feedProfileImageView.setOnClickListener(this);
        txt_tot_comment.setOnClickListener(this);
        createdDate.setText(created);


        // Each signed-in tap mirrors the button's count on clapFAB_clapped and sends it to the
        // presenter as a string: a count of 12 becomes "12" in the RateModel. Signed-out taps
        // reset the count to 0 and redirect instead.
        feedLikeClapFAB.setClapListener(new ClapFAB.OnClapListener() {
            @Override
            public void onFabClapped(@NotNull ClapFAB clapFAB, int k, boolean clapped) {
                if (!isUserValid()) {
                    clapValue=0;
                    feedLikeClapFAB.setClapCount(clapValue);
                    redirectUser();
                }else{

                        String a=k+"";
                        clapValue=k;
                        clapFAB_clapped.setClapCount(clapValue);
                        presenter.rateFeed(new RateModel(activityId, k + ""));

                }



            }
        });
        clapFAB_clapped.setClapListener(new ClapFAB.OnClapListener() {
            @Override
            public void onFabClapped(@NotNull ClapFAB clapFAB, int k, boolean clapped) {
                if (!isUserValid()) {
                    clapValue=0;
                    clapFAB_clapped.setClapCount(clapValue);
                    redirectUser();
                }else{
                    // Reaching 50 only shows a toast. The count of 50 is still stored and sent
                    // like any other.
                    if (k==50) {
                        Toast.makeText(TextActivity.this, "Claps Limit Over", Toast.LENGTH_SHORT).show();
                    }

                        String a=k+"";
                        clapValue=k;
                        clapFAB_clapped.setClapCount(clapValue);
                        presenter.rateFeed(new RateModel(activityId, k + ""));
                }


            }
        });

    }
    /**
     * These presenter callbacks need no handling on this screen and are left empty.
     */
    @Override
    public void onFeedSuccess(FeedModel response) {
    }
    @Override
    public void onPostSuccess(String response) {
    }
    @Override
    public void onFollowSuccess(JSONObject response) {
    }
    @Override
    public void onLikeSuccess(JSONObject response) {
    }
    @Override
    public void onWinnerSuccess(WinnerModel response) {
    }

    @Override
    public void onRatedResponseSuccess(FeedModel results) {
    }
    @Override
    public void onRatingSuccess(Results results) {
        // Posts the full Results on the default EventBus so subscribers can refresh. The claps
        // label shows the average truncated to an int, so 3.6 reads 3.
        EventBus.getDefault().post(results);
        txt_tot_claps.setText(String.valueOf((int) results.getAverageRating()));
        String averageRating = new Gson().toJson(results.getAverageRating());


    }
    @Override
    protected void onResume() {
        super.onResume();
        // The screen in front owns the shared label, so its counts, and the comment screen's, land
        // on its own view.
        txt_tot_comment = findViewById(R.id.commentCount);
        // The dialog is shown on every resume, so returning from comments or login refetches the
        // counts. api() hides it when the call completes or fails.
        showDialog();
        api();
    }
    /**
     * Errors and progress events from the presenter are ignored here. Only api() drives the
     * loading dialog, through showDialog and hideDialog.
     */
    @Override
    public void retrofitError(String response) {
    }
    @Override
    public void onResponseFailure(String response) {
    }
    @Override
    public void showProgress(String response) {
    }
    @Override
    public void hideProgress() {
    }
}
