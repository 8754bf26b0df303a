/*
 * Shows one feed item full screen, with the image taken from the "image" argument and the poster's
 * details read once in onCreateView from the item JSON under "data". Taps on the back button,
 * name, avatar, like, comment and share controls go through onClick. onClick opens a profile or
 * the comments, sends a like through the presenter, or loads the image with Picasso and shares it
 * as a PNG through a content URI. The presenter answers through the FeedActivityView callbacks;
 * onRatingSuccess posts the updated item on the default EventBus and clears the like icon's tint.
 * Tapping the photo recomputes the title overlay from the "title" argument.
 */
package com.obveNix.swipe;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Feed.CommentActivity;
import com.obveNix.Core.Feed.FeedActivityPresenterImpl;
import com.obveNix.Core.Feed.FeedActivityView;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.RateModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Feed.Model.WinnerModel;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.R;
import com.obveNix.helper.AbstractBaseFragment;
import com.obveNix.helper.MyDreamMovieApplication;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ImageViewFragment extends AbstractBaseFragment implements FeedActivityView {
    @BindView(R.id.feedImageView)
    PhotoView feedImageView;
    @BindView(R.id.feedTitle)
    TextView feedTitle;
    @BindView(R.id.shadowLayout)
    ConstraintLayout shadowLayout;
    @BindView(R.id.imgProfile)
    CircularImageView feedProfileImageView;
    @BindView(R.id.feedNameTextView)
    AppCompatTextView feedNameTextView;
    @BindView(R.id.profileNameLayout)
    LinearLayout profileNameLayout;
    @BindView(R.id.feedLikeLinearLayout)
    LinearLayout feedLikeLinearLayout;
    @BindView(R.id.feedCommentLinearLayout)
    LinearLayout feedCommentLinearLayout;
    @BindView(R.id.feedShareLinearLayout)
    LinearLayout feedShareLinearLayout;
    @BindView(R.id.backButton)
    AppCompatImageView backButton;
    @BindView(R.id.created_date)
    AppCompatTextView createdDate;

    @BindView(R.id.feedLikeImageView)
    ImageView feedLikeImageView;
    /**
     * Alternates between 1 and 0 on each photo tap in toggleTitle.
     */
    private int flag = 1;
    /**
     * Image URL from the "image" argument; while it is null, onCreateView skips reading the item
     * JSON.
     */
    private String image = null;
    private FeedActivityPresenterImpl presenter;
    private String sharableLink;
    /**
     * Kept in a field because Picasso holds its Target only weakly, so without this reference the
     * share callback could be garbage collected before the bitmap arrives.
     */
    private Target shareTarget;

    /**
     * The id and the poster's details below are copied from the item JSON in onCreateView and then
     * used by the click handlers and the header views.
     */
    private int activityId;

    private String userId;
    private String profilePic;
    private String userName;
    private String time;

    /**
     * True when the item JSON carried a rate model; onResume uses it to choose the like icon's
     * look.
     */
    private boolean isRated;


    /**
     * Either branch calls checkTitleIsValid, which sets the overlay from the "title" argument; the
     * branches differ only in the value they leave in flag.
     */
    private void toggleTitle(View view) {
        if (flag == 0) {
            checkTitleIsValid();
            flag = 1;


        } else {
            checkTitleIsValid();
            flag = 0;

        }
    }

    /**
     * Logs a Firebase Analytics "share" event with the id stored as text under package_name, so
     * activity 42 is logged as "42".
     */
    private void setPageTracker(int packageName, boolean isShare) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "ImageViewFragment");
        bundle.putString("screen_class", "ImageViewFragment");
        bundle.putString("package_name", "" + packageName);
        MyDreamMovieApplication.mFirebaseAnalytics.logEvent("share", bundle);
    }

    /**
     * Hides the title overlay when the "title" argument is missing or empty, and otherwise shows
     * it with that text, so "Storyreel" makes the overlay visible with that word. With no
     * arguments at all, neither branch changes the overlay.
     */
    public void checkTitleIsValid() {

        if (getArguments() != null && getArguments().getString("title", "").equalsIgnoreCase("")) {
            shadowLayout.setVisibility(View.GONE);
        } else {

            if (getArguments() != null) {
                feedTitle.setText(getArguments().getString("title"));
                shadowLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initViews2() {
        // The presenter is created only here, so initViews2 must have run before a like tap calls
        // presenter.rateFeed.
        presenter = new FeedActivityPresenterImpl(this);
    }


    /**
     * Saves the bitmap to a PNG file and returns a content URI for sharing it,
     * or null if the file could not be written.
     */
    Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            // Store image in the app's external pictures directory
            File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();

            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared for the app, or getUriForFile throws.
            bmpUri = FileProvider.getUriForFile(getContext(), getActivity().getApplicationContext().getPackageName() + ".provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    @Override
    public void onClick(View view) {

        // Views are told apart by id; every listener set in onCreateView except the photo's points
        // here.
        switch (view.getId()) {

            case R.id.backButton:
                getActivity().onBackPressed();
                break;
            case R.id.feedNameTextView:
            case R.id.imgProfile:

                Intent intent = new Intent(getActivity(), UserProfileActivity.class);
                // Concatenating with "" makes the id a String extra, so a null id arrives as the
                // text null.
                intent.putExtra("user_id", "" + userId);
                startActivity(intent);
                break;

            case R.id.feedCommentLinearLayout:
                // Commenting and liking both need a valid user; otherwise redirectUser runs
                // instead.
                if (isUserValid()) {

                    Intent intent1 = new Intent(getActivity(), CommentActivity.class);
                    intent1.putExtra("activityId", String.valueOf(activityId));
                    startActivity(intent1);
                } else {
                    redirectUser();
                }
                break;

            case R.id.feedLikeLinearLayout:
                if (isUserValid()) {
                    // Rates the item with value "1"; success arrives in onRatingSuccess, while
                    // onResponseFailure and retrofitError are empty and leave the screen
                    // unchanged.
                    presenter.rateFeed(new RateModel(activityId, "1"));

                } else {
                    redirectUser();
                }
                break;

            case R.id.feedShareLinearLayout:

                // Loads the image as a Bitmap; the share sheet opens only when the load succeeds,
                // since onBitmapFailed does nothing.
                Picasso.get().load(image).into(shareTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                        setPageTracker(activityId, true);
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_SEND);
                        i.putExtra(Intent.EXTRA_TEXT, sharableLink);
                        // If the PNG cannot be written, getLocalBitmapUri returns null, so the
                        // stream extra is null and only the link text is sent.
                        i.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                        i.setType("image/*");
                        // Lets the app picked in the chooser read the content URI served by the
                        // FileProvider.
                        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(i, "Share images..."));
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
                break;
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is not attached to container, since attachToRoot is false; the
        // fragment manager adds it. The return value is the layout root, and ButterKnife binds
        // against it.
        View view = inflater.inflate(R.layout.activity_feed_image_fullscreen, container, false);

        ButterKnife.bind(this, view);
        Results results1;

        // The item JSON is read only when an image argument exists; otherwise the ids, name, time
        // and avatar URL stay unset.
        if (getArguments() != null) {
            image = getArguments().getString("image", null);
        }
        if (image != null) {
            Glide.with(this)
                    .load(image)
                    .apply(new RequestOptions().placeholder(R.drawable.place_holder))
                    .into(feedImageView);

            // The "data" argument is the whole item serialized with Gson, so it is parsed back
            // into Results here.
            results1 = new Gson().fromJson(getArguments().getString("data"), Results.class);
            profilePic = results1.getUser().getProfile_pic_url();
            activityId = results1.getActivity_id();
            userId = results1.getUser().getId();
            userName = results1.getUser().getNickname();
            time = results1.getCreated();
            // A non-null rate model counts as rated; onResume uses this for the like icon.
            isRated = results1.getRateModel() != null;

            sharableLink = results1.getShareable_url();


        }
        // Runs even without an image; the mipmap placeholder is shown until the avatar loads.
        Glide.with(this)
                .load(profilePic)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_dk))
                .into(feedProfileImageView);
        feedNameTextView.setText(userName);


        feedShareLinearLayout.setOnClickListener(this);
        feedNameTextView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        feedLikeLinearLayout.setOnClickListener(this);
        feedCommentLinearLayout.setOnClickListener(this);
        feedProfileImageView.setOnClickListener(this);
        createdDate.setText(time);
        checkTitleIsValid();

        // Tapping the photo toggles the title overlay instead of going through onClick.
        feedImageView.setOnClickListener((view1) -> toggleTitle(view1));

        return view;

    }


    /**
     * This and the other empty FeedActivityView callbacks ignore the presenter; only
     * onRatingSuccess changes this screen.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void onFeedSuccess(FeedModel feedModel) {

    }

    @Override
    public void onLikeSuccess(JSONObject jsonObject) {

    }

    @Override
    public void onPostSuccess(String message) {

    }

    @Override
    public void onResponseFailure(String message) {

    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void retrofitError(String message) {

    }

    @Override
    public void onWinnerSuccess(WinnerModel winnerModel) {

    }

    @Override
    public void onFollowSuccess(JSONObject jsonObject) {

    }

    @Override
    public void onRatingSuccess(Results model) {
        // Posts the updated item on the default EventBus so subscribers elsewhere can refresh it.
        EventBus.getDefault().post(model);
        // Removing the tint list shows the like icon in its drawable's own colours.
        ImageViewCompat.setImageTintList(feedLikeImageView, null);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Rated items get their colour filter cleared and unrated ones are tinted white, going by
        // isRated as read in onCreateView.
        if (isRated) {
            feedLikeImageView.setColorFilter(null);
        } else {
            ImageViewCompat.setImageTintList(feedLikeImageView, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));
        }

    }

    @Override
    public void onRatedResponseSuccess(FeedModel feedModel) {

    }

}
