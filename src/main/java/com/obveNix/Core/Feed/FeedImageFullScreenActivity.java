/*
 * Shows one feed image full screen with its author, like count, comment count, follow button,
 * hashtags and a share action. onCreate fills the screen from one of three sources: a
 * push-notification flag in Variables, a JSON "participant" extra, or a JSON "data" extra holding
 * a Results. onResume then calls api() every time, which reloads the activity details from the
 * server and redraws most of the screen. Like and follow taps go through
 * FeedActivityPresenterImpl, whose callbacks flip the held model and post sticky EventBus events.
 * Share loads the image with Picasso, saves it as a PNG and sends it with the share link.
 */
package com.obveNix.Core.Feed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Discover.Model.Participant;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Feed.Model.WinnerModel;
import com.obveNix.Core.FeedNew.EventFollow;
import com.obveNix.Core.FeedNew.EventLike;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.Core.Splash.RedirectActivity;
import com.obveNix.Core.VideoScroll.VideoScrollActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.MyDreamMovieApplication;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.util.Log;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the FeedActivityView for its presenter, so every presenter callback below lands here on
 * the activity. onClick serves the views that onCreate registers with this. Most callbacks end by
 * hiding the progress dialog that was opened before the request.
 */
public class FeedImageFullScreenActivity extends AbstractBaseActivity implements FeedActivityView {
    public static final String TAG = FeedImageFullScreenActivity.class.getSimpleName();
    @BindView(R.id.backNavButton)
    ImageView backNavButton;

    @BindView(R.id.feedImageView)
    PhotoView feedImageView;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.txtname)
    AppCompatTextView txtname;

    @BindView(R.id.created_date)
    AppCompatTextView createdDate;

    @BindView(R.id.layComment)
    LinearLayout feedCommentLinearLayout;

    @BindView(R.id.layShare)
    LinearLayout feedShareLinearLayout;

    @BindView(R.id.imgProfile)
    CircularImageView imgProfile;

    @BindView(R.id.imgLike)
    ImageView imgLike;

    @BindView(R.id.layLike)
    LinearLayout layLike;

    @BindView(R.id.txtTags)
    TextView txtTags;

    @BindView(R.id.txtFollow)
    TextView txtFollow;

    @BindView(R.id.imgVerifiedIcon)
    ImageView verified_icon;

    /**
     * Author fields. They are filled by whichever source onCreate uses, and api() overwrites them
     * after each server reply.
     */
    String profileImageUrl;
    String userNickname, userId, createdAt;
    /**
     * Server id of the shown activity. It is used by api(), by likeFeed and by the comment
     * screen's extra.
     */
    int activityId;
    /**
     * True when the last api() reply carried a clap model.
     */
    boolean hasClap;

    /**
     * The Results model. It is set from the "data" extra or by api(). When participant is
     * non-null, the like and follow callbacks update participant instead of this.
     */
    Results feedResults;
    /**
     * Non-null only when onCreate parsed a "participant" extra. The like and follow callbacks
     * check it first.
     */
    Participant participant;
    /**
     * Image URL loaded into the PhotoView and fetched again by Picasso when sharing.
     */
    String imageUrl = null;
    /**
     * Link sent as the EXTRA_TEXT of the share intent.
     */
    String shareUrl;
    /**
     * Static, so it can be reached without an instance. onCreate and onResume both point it at
     * this screen's commentCount view, so the instance most recently created or resumed holds it.
     */
    public static TextView txt_tot_comment;
    /**
     * Flipped between 1 and 0 by toggleTitle on each image tap.
     */
    int titleState = 1;
    /**
     * Kept in a field because Picasso holds a Target only through a weak reference. A local Target
     * could be garbage-collected before its bitmap arrives.
     */
    Target shareTarget;
    /**
     * ratingDelta is written by getapi as the truncated average rating minus baseRating.
     */
    int baseRating, ratingDelta = 0;
    /**
     * Comment total shown in txt_tot_comment. It stays 0 when the source reports zero comments.
     */
    int commentCount;

    // "participant" when opened with a Participant extra, "type" otherwise
    String sourceType = "type";

    /**
     * Assigned in initContent. It sends the like and follow requests whose results come back
     * through the FeedActivityView callbacks.
     */
    private FeedActivityPresenterImpl presenter;

    @BindView(R.id.likeCount)
    TextView txt_count_clap;

    @BindView(R.id.commentCount)
    TextView txt_comment_count;


    /**
     * Fetches the details for activityId and, on success, rebuilds feedResults and every field and
     * view derived from it. It runs from onResume each time and, in the push path, also from
     * onCreate. Callers show the dialog first; both callbacks hide it.
     */
    private void api() {

        RetroClientService.getService().getRatedActivityDetails(activityId
        ).enqueue(new Callback<Results>() {
            @Override
            public void onResponse(Call<Results> call, final Response<Results> response) {
                if (response.isSuccessful()) {

                    hideDialog();
                    Log.e("ON RESUME", "API RESPONSE");
                    // Replaces any Results parsed from the intent, so later like and follow
                    // callbacks act on the server copy when participant is null.
                    feedResults = response.body();

                    profileImageUrl = response.body().getUser().getProfile_pic_url();
                    userId = response.body().getUser().getId();
                    userNickname = response.body().getUser().getNickname();
                    createdAt = response.body().getCreated();
                    // hasClap is derived purely from the clap model being present, regardless of
                    // its contents.
                    hasClap = (response.body().getClapModel() != null);
                    shareUrl = response.body().getShareable_url();
                    imageUrl = response.body().getFormatted_data().getImage();
                    Glide.with(FeedImageFullScreenActivity.this).load(imageUrl).apply(new RequestOptions().placeholder(R.drawable.place_holder)).into(feedImageView);
                    txtname.setText(userNickname);
                    Glide.with(FeedImageFullScreenActivity.this)
                            .load(profileImageUrl)
                            .apply(new RequestOptions().placeholder(R.mipmap.ic_dk))
                            .into(imgProfile);

                    boolean liked = response.body().getIs_liked();

                    if (response.body().getUser().getAccount_verified()) {
                        verified_icon.setVisibility(View.VISIBLE);
                    } else
                        verified_icon.setVisibility(View.GONE);

                    // TextUtils.equals also treats two nulls as equal. The follow button is hidden
                    // when the viewer owns the post, because a user cannot follow themselves here.
                    if (TextUtils.equals(MyDreamMoviePref.getUserId(), userId)) {
                        txtFollow.setVisibility(View.GONE);
                    } else {
                        if (response.body().getFollowing()) {
                            txtFollow.setText(R.string.following_);
                            txtFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_tick), null, null, null);
                        } else {
                            txtFollow.setText(R.string.follow);
                            txtFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_plus_white), null, null, null);
                        }
                    }

                    if (liked) {
                        imgLike.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_like_positive));
                    } else {
                        imgLike.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_like_negative));
                    }

                    // A null like count leaves the label as it was, for example the value onCreate
                    // wrote.
                    if (response.body().getLike_count() != null) {
                        txt_count_clap.setText(String.valueOf(response.body().getLike_count()));
                    }

                    // A count of zero leaves the label untouched. A drop from 3 to 0 would still
                    // show 3.
                    if (response.body().getCommentCount() != 0) {
                        if (response.body().getCommentCount() != 0) {
                            txt_comment_count.setText(String.valueOf(response.body().getCommentCount()));
                        }
                    }


                    // Builds one string with two spaces after each tag. For example, ["sun",
                    // "sea"] becomes "#sun  #sea  ". A null or empty list hides the tags view.
                    if (response.body().getHashtags() != null && response.body().getHashtags().size() > 0) {
                        List<String> tags = response.body().getHashtags();
                        String hashTags = "";
                        for (String tag : tags) {
                            hashTags = hashTags + "#" + tag + "  ";
                        }

                        if (!TextUtils.isEmpty(hashTags)) {
                            txtTags.setText(hashTags);
                            txtTags.setVisibility(View.VISIBLE);
                        } else {
                            txtTags.setVisibility(View.GONE);
                        }
                    } else
                        txtTags.setVisibility(View.GONE);

                    if (response.body().getClapModel() == null) {
                        Log.e("CLAP NULL ------- ", "CLAP NULL");
                    } else {
                        Log.e("CLAP  ------- ", response.body().getUser().getNickname() + " ---- " + response.body().getClapModel().getClap());
                    }
                }
                // Runs for unsuccessful responses too, where body() is null. setPageTracker checks
                // for null before reading the activity id.
                hideDialog();
                setPageTracker(response.body());
            }

            @Override
            public void onFailure(Call<Results> call, Throwable t) {

                hideDialog();
            }
        });

    }

    /**
     * Requests the same details as api() but only posts the body on EventBus and shows the average
     * rating in the like label. For example, an average of 4.7 displays "4", because the cast
     * truncates, and ratingDelta becomes 4 minus baseRating.
     */
    private void getapi(int activityId) {

        RetroClientService.getService().getRatedActivityDetails(activityId
        ).enqueue(new Callback<Results>() {
            @Override
            public void onResponse(Call<Results> call, final Response<Results> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(response.body());
                    txt_count_clap.setText("" + (int) response.body().getAverageRating());
                    ratingDelta = ((int) response.body().getAverageRating()) - baseRating;
                    String ratingText = "" + ratingDelta;
                    response.body().getClapModel();
                }
            }

            @Override
            public void onFailure(Call<Results> call, Throwable t) {

                hideDialog();
            }
        });

    }


    /**
     * Each image tap re-applies the title from the intent extras and flips titleState. Whether the
     * title is visible depends only on the "title" extra, not on titleState.
     */
    private void toggleTitle(View view) {
        if (titleState == 0) {
            checkTitleIsValid();
            titleState = 1;
        } else {
            checkTitleIsValid();
            titleState = 0;
        }
    }

    /**
     * Builds the same bundle as the one-argument overload and logs it to Firebase Analytics under
     * the event name "share". package_name carries the activity id only when results and its id
     * are non-null.
     */
    private void setPageTracker(Results results, boolean shareStatus) {
        Bundle logBundle = new Bundle();
        logBundle.putString("screen_name", "FeedImageFullscreen");
        logBundle.putString("screen_class", "FeedImageFullscreenActivity");
        if (results != null && results.getActivity_id() != null) {
            logBundle.putString("package_name", results.getActivity_id().toString());
        }
        MyDreamMovieApplication.mFirebaseAnalytics.logEvent("share", logBundle);
    }

    /**
     * Precondition: the launching intent has extras with a non-null "title" string; otherwise the
     * calls below throw. An empty title hides the view, and any other value is shown.
     */
    public void checkTitleIsValid() {
        if (getIntent().getExtras().getString("title").equalsIgnoreCase("")) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(getIntent().getExtras().getString("title"));
            title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initContent() {
        presenter = new FeedActivityPresenterImpl(this);
    }

    /**
     * Compresses the bitmap to a PNG in the app's external Pictures directory. The file name
     * carries the current time in milliseconds, so each share writes a new file. The method
     * returns a content URI from FileProvider, whose authority, the package name plus ".provider",
     * must match a provider declared in the manifest. PNG is lossless, so the quality value 90 has
     * no effect. On an IOException it returns null.
     */
    Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    @Override
    public void hideProgress() {
        hideDialog();
    }

    /**
     * Sets both VideoScrollActivity static flags to true before leaving. When the screen was
     * reached through a deep link, it clears that flag first so only this exit is affected, then
     * opens HomeActivity before finishing.
     */
    @Override
    public void onBackPressed() {
        VideoScrollActivity.isScroll = true;
        VideoScrollActivity.isScroll2 = true;


        if (RedirectActivity.isDeepLink) {
            RedirectActivity.isDeepLink = false;
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            finish();
        }
    }

    /**
     * Dispatches taps on views registered with this activity. The like, follow and image views get
     * their own listeners in onCreate.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.backNavButton:
                onBackPressed();
                break;

            case R.id.layLike:
                // A like needs a valid user; otherwise redirectUser() runs and no request is sent.
                // The result arrives in onLikeSuccess.
                if (isUserValid()) {
                    showDialog();
                    presenter.likeFeed(activityId, MyDreamMoviePref.getUserId());
                } else {
                    redirectUser();
                }
                break;

            case R.id.txtname:
            case R.id.imgProfile:
                // Opening the author's profile also finishes this screen. ""+userId becomes the
                // text "null" if userId was never set.
                Intent intent = new Intent(this, UserProfileActivity.class);
                intent.putExtra("user_id", "" + userId);
                startActivity(intent);
                finish();
                break;

            case R.id.layComment:

                if (isUserValid()) {
                    // Passes the id as a String and "from" as 3 for CommentActivity. When the user
                    // returns, onResume calls api(), which refreshes the comment count.
                    Intent in = new Intent(this, CommentActivity.class);
                    in.putExtra("activityId", String.valueOf(activityId));
                    in.putExtra("from", 3);
                    startActivity(in);
                } else {
                    redirectUser();
                }

                break;

            case R.id.layShare:

                if (isUserValid()) {
                    // Resets sourceType to "type" on the first participant share, so any later
                    // share tap takes the else branch. Both branches build the same share intent.
                    if (sourceType.equals("participant")) {
                        sourceType = "type";
                        // Picasso calls onPrepareLoad before loading and then exactly one of
                        // onBitmapLoaded or onBitmapFailed. The dialog opens in onPrepareLoad and
                        // closes in either of the other two.
                        shareTarget = new Target() {

                            @Override
                            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {


                                showDialog();
                                setPageTracker(feedResults, true);

                                Intent i = new Intent();
                                i.setAction(Intent.ACTION_SEND);
                                i.putExtra(Intent.EXTRA_TEXT, shareUrl);
                                i.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                                i.setType("image/*");
                                // Lets the receiving app read the FileProvider URI; without the
                                // grant the chooser target could not open the image.
                                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(Intent.createChooser(i, "Share images..."));
                                hideDialog();
                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {
                                showDialog();
                            }

                            @Override
                            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                                hideDialog();
                            }
                        };


                        Picasso.get().load(imageUrl).into(shareTarget);
                    } else {
                        // Same flow as the participant branch, except the analytics call runs
                        // before showDialog.
                        shareTarget = new Target() {

                            @Override
                            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {

                                setPageTracker(feedResults, true);
                                showDialog();
                                Intent i = new Intent();
                                i.setAction(Intent.ACTION_SEND);
                                i.putExtra(Intent.EXTRA_TEXT, shareUrl);
                                i.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                                i.setType("image/*");
                                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(Intent.createChooser(i, "Share images..."));
                                hideDialog();
                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {
                                showDialog();
                            }

                            @Override
                            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                                hideDialog();
                            }
                        };


                        Picasso.get().load(imageUrl).into(shareTarget);
                    }
                } else {
                    redirectUser();
                }
                break;
        }
    }

    /**
     * Views must be bound by ButterKnife before any field below is touched. The three source paths
     * then fill the author fields, and the avatar, name, date, click listeners and title are set
     * up the same way for all of them.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_image_fullscreen);
        ButterKnife.bind(this);
        System.out.println("@ENTER" + "FeedImageFullScreenActivity");

        txt_tot_comment = (TextView)findViewById(R.id.commentCount);

        title.setMovementMethod(new ScrollingMovementMethod());

        backNavButton.setVisibility(View.VISIBLE);
        // The notification flag is cleared at once, so a later launch without a notification takes
        // the extras path. The id comes from Variables, and the views are filled by api() when its
        // reply arrives.
        if (Variables.pushNotificationClicked) {
            Variables.pushNotificationClicked = false;
            activityId = Variables.activityId;
            showDialog();
            api();
        } else {
            imageUrl = getIntent().getExtras().getString("image");
            if (getIntent().getExtras().getString("image_type") != null) {
                if (getIntent().getExtras().getString("image_type").equals("user_image")) {

                }
            }

            // The model fields are filled only when an "image" extra is present. Otherwise they
            // stay null until api() answers after onResume.
            if (imageUrl != null) {
                Glide
                        .with(FeedImageFullScreenActivity.this)
                        .load(imageUrl)
                        .apply(new RequestOptions().placeholder(R.drawable.place_holder))
                        .into(feedImageView);
                Gson gson = new Gson();
                // A missing "data" extra means the "participant" JSON must be present. sourceType
                // is set to "participant" here, which selects the first share branch.
                if (getIntent().getStringExtra("data") == null) {
                    sourceType = "participant";
                    participant = gson.fromJson(getIntent().getStringExtra("participant"), Participant.class);
                    activityId = participant.getActivityId();
                    profileImageUrl = participant.getUser().getProfilePicUrlSmallThumbnail();
                    userId = participant.getUser().getId();
                    userNickname = participant.getUser().getNickname();
                    createdAt = participant.getCreated();
                    participant.getMyRating();
                    shareUrl = participant.getSharableUrl();
                    boolean liked = participant.getIs_liked();

                    if (participant.getLike_count() != 0) {
                        txt_count_clap.setText("" + participant.getLike_count());
                    }

                    // commentCount changes only for a non-zero count. With 0 comments it keeps its
                    // default 0, and the label shows "0".
                    if (participant.getComments_count() != 0) {
                        if (participant.getComments_count() != 0) {
                            commentCount = participant.getComments_count();
                        }
                    }

                    if (participant.getAccount_verified()) {
                        verified_icon.setVisibility(View.VISIBLE);
                    } else
                        verified_icon.setVisibility(View.GONE);

                    txt_tot_comment.setText("" + commentCount);

                    if (TextUtils.equals(MyDreamMoviePref.getUserId(), userId)) {
                        txtFollow.setVisibility(View.GONE);
                    } else {
                        if (participant.getFollowing()) {
                            txtFollow.setText(R.string.following_);
                            txtFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_tick), null, null, null);
                        } else {
                            txtFollow.setText(R.string.follow);
                            txtFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_plus_white), null, null, null);
                        }
                    }

                    if (liked) {
                        imgLike.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_like_positive));
                    } else {
                        imgLike.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_like_negative));
                    }
                } else {
                    // The "data" path parses a Results and reads the same author, like, comment
                    // and follow fields from its getters.
                    feedResults = gson.fromJson(getIntent().getStringExtra("data"), Results.class);
                    profileImageUrl = feedResults.getUser().getProfile_pic_url();
                    activityId = feedResults.getActivity_id();
                    userId = feedResults.getUser().getId();
                    userNickname = feedResults.getUser().getNickname();
                    createdAt = feedResults.getCreated();
                    feedResults.getRateModel();
                    shareUrl = feedResults.getShareable_url();
                    boolean liked = feedResults.getIs_liked();

                    if (feedResults.getUser().getAccount_verified()) {
                        verified_icon.setVisibility(View.VISIBLE);
                    } else
                        verified_icon.setVisibility(View.GONE);


                    if (feedResults.getLike_count() != null) {
                        txt_count_clap.setText("" + feedResults.getLike_count());
                    }


                    if (feedResults.getCommentCount() != 0) {
                        if (feedResults.getCommentCount() != 0) {
                            commentCount = feedResults.getCommentCount();
                        }
                    }
                    txt_tot_comment.setText("" + commentCount);

                    if (TextUtils.equals(MyDreamMoviePref.getUserId(), userId)) {
                        txtFollow.setVisibility(View.GONE);
                    } else {
                        if (feedResults.getFollowing()) {
                            txtFollow.setText(R.string.following_);
                            txtFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_tick), null, null, null);
                        } else {
                            txtFollow.setText(R.string.follow);
                            txtFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_plus_white), null, null, null);
                        }
                    }

                    if (liked) {
                        imgLike.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_like_positive));
                    } else {
                        imgLike.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_like_negative));
                    }
                }
            }
        }

        // In the push path these values are still null here. api() loads the avatar and name again
        // once its reply arrives.
        Glide
                .with(FeedImageFullScreenActivity.this)
                .load(profileImageUrl)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_dk))
                .into(imgProfile);

        txtname.setText(userNickname);

        feedShareLinearLayout.setOnClickListener(this);
        txtname.setOnClickListener(this);
        backNavButton.setOnClickListener(this);
        feedCommentLinearLayout.setOnClickListener(this);
        imgProfile.setOnClickListener(this);
        txt_tot_comment.setOnClickListener(this);
        createdDate.setText(createdAt);

        // Sets the title's first state from the "title" extra before the image tap listener can
        // toggle it.
        checkTitleIsValid();
        feedImageView.setOnClickListener((view) -> toggleTitle(view));

        // Its own listener replaces any earlier one on layLike. It follows the same rule as
        // onClick: a valid user sends likeFeed, anyone else is redirected.
        layLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUserValid()) {
                    showDialog();
                    presenter.likeFeed(activityId, MyDreamMoviePref.getUserId());
                } else {
                    redirectUser();
                }
            }
        });


        // Follow requests use userId, which is the author's id. The reply flips the button in
        // onFollowSuccess.
        txtFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUserValid()) {
                    showDialog();
                    presenter.followUser(userId);
                } else {
                    hideDialog();
                    redirectUser();
                }
            }
        });

    }

    @Override
    public void onFeedSuccess(FeedModel feedModel) {
        hideDialog();
    }

    /**
     * Flips the following state only when "message" equals "success", ignoring case. Any other
     * message redraws the button from the model's current value. For example, a model with
     * following false plus the message "Success" becomes true and posts "update_follow_p", or
     * "update_follow_r" when using feedResults. A missing "message" key throws a JSONException,
     * which leaves the button unchanged, but the dialog is still hidden.
     */
    @Override
    public void onFollowSuccess(final JSONObject response) {
        Boolean following = null;
        try {
            EventFollow eventFollow;
            String message = response.getString("message");
            if (participant != null) {
                following = participant.getFollowing();
                if (message.equalsIgnoreCase("success")) {
                    following = !following;
                    participant.setFollowing(following);
                    eventFollow = new EventFollow();
                    eventFollow.setType("update_follow_p");
                    eventFollow.setData(new Gson().toJson(participant));
                    eventFollow.setFollowing(following);
                    // Sticky, so a subscriber that registers later still receives the latest
                    // follow change.
                    EventBus.getDefault().postSticky(eventFollow);
                }
            } else {
                following = feedResults.getFollowing();
                if (message.equalsIgnoreCase("success")) {
                    following = !following;
                    feedResults.setFollowing(following);
                    eventFollow = new EventFollow();
                    eventFollow.setType("update_follow_r");
                    eventFollow.setData(new Gson().toJson(feedResults));
                    eventFollow.setFollowing(following);
                    EventBus.getDefault().postSticky(eventFollow);
                }
            }

            if (following) {
                txtFollow.setText(R.string.following_);
                txtFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_tick), null, null, null);
            } else {
                txtFollow.setText(R.string.follow);
                txtFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_plus_white), null, null, null);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        hideDialog();
    }

    /**
     * Infers the liked state by comparing the server's total_likes with the stored count. For
     * example, stored 5 and server 6 marks the post liked with 6 likes, while server 5 or 4 marks
     * it unliked. A null stored count counts as 0, so any positive total reads as liked. Both
     * model branches post the type "update_like_r".
     */
    @Override
    public void onLikeSuccess(final JSONObject likeResponse) {
        Boolean tempTrue = true;
        Boolean tempFalse = false;
        try {
            int likeCount = 0;
            int totalLikes;

            EventLike eventLike = new EventLike();

            if (participant != null) {
                if (participant.getLike_count() != null) {
                    likeCount = participant.getLike_count();
                }

                if (likeResponse.getInt("total_likes") > likeCount) {
                    totalLikes = likeResponse.getInt("total_likes");
                    participant.setLike_count(totalLikes);
                    participant.setIs_liked(tempTrue);
                } else {
                    totalLikes = likeResponse.getInt("total_likes");
                    participant.setIs_liked(tempFalse);
                    participant.setLike_count(totalLikes);
                }

                if (participant.getIs_liked()) {
                    imgLike.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_like_positive));
                } else {
                    imgLike.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_like_negative));
                }

                txt_count_clap.setText("" + totalLikes);
                eventLike.setType("update_like_r");
                eventLike.setData(new Gson().toJson(participant));
                eventLike.setLiked(participant.getIs_liked());
                eventLike.setLike_count(participant.getLike_count());
                EventBus.getDefault().postSticky(eventLike);
            } else {

                if (feedResults.getLike_count() != null) {
                    likeCount = feedResults.getLike_count();
                }

                if (likeResponse.getInt("total_likes") > likeCount) {
                    totalLikes = likeResponse.getInt("total_likes");
                    feedResults.setLike_count(totalLikes);
                    feedResults.setIs_liked(tempTrue);
                } else {
                    totalLikes = likeResponse.getInt("total_likes");
                    feedResults.setIs_liked(tempFalse);
                    feedResults.setLike_count(totalLikes);
                }

                if (feedResults.getIs_liked()) {
                    imgLike.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_like_positive));
                } else {
                    imgLike.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_like_negative));
                }
                txt_count_clap.setText("" + totalLikes);
                eventLike.setType("update_like_r");
                eventLike.setData(new Gson().toJson(feedResults));
                eventLike.setLiked(feedResults.getIs_liked());
                eventLike.setLike_count(feedResults.getLike_count());
                EventBus.getDefault().postSticky(eventLike);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        hideDialog();
    }

    @Override
    public void onPostSuccess(String message) {
        hideDialog();
    }

    @Override
    public void onRatedResponseSuccess(FeedModel feedResponse) {
        hideDialog();
    }

    /**
     * Posts the rated Results on EventBus and shows the average rating, truncated to an int, in
     * the like-count label. This callback does not hide the dialog.
     */
    @Override
    public void onRatingSuccess(Results results) {
        EventBus.getDefault().post(results);
        txt_count_clap.setText("" + (int) results.getAverageRating());
        String rater = new Gson().toJson(results.getAverageRating());
    }

    @Override
    public void onResponseFailure(String message) {
        hideDialog();
    }

    @Override
    public void onWinnerSuccess(WinnerModel response) {
        hideDialog();
    }

    @Override
    public void retrofitError(String error) {
        hideDialog();
    }


    /**
     * Does nothing. Call sites in this activity show the dialog themselves through showDialog
     * before each request.
     */
    @Override
    public void showProgress(String message) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen in front owns the shared label, as in TextActivity.
        txt_tot_comment = findViewById(R.id.commentCount);
        // Reloads the details every time the screen comes to the front, for example after
        // CommentActivity, so counts and follow state match the server. No dialog is opened here,
        // but api()'s callbacks still call hideDialog.
        api();
    }

    /**
     * Called after every api() reply. It logs the "share" event with the screen name and class,
     * plus package_name when the Results and its activity id are non-null.
     */
    private void setPageTracker(Results results) {
        Bundle logBundle = new Bundle();
        logBundle.putString("screen_name", "FeedImageFullscreen");
        logBundle.putString("screen_class", "FeedImageFullscreenActivity");
        if (results != null && results.getActivity_id() != null) {
            logBundle.putString("package_name", results.getActivity_id().toString());
        }
        MyDreamMovieApplication.mFirebaseAnalytics.logEvent("share", logBundle);
    }
}
