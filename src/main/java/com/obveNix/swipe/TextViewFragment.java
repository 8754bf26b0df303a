/*
 * Shows one text post full screen with its author's nickname, creation date, and like, comment,
 * share and profile actions. onCreateView reads the post text and a JSON record from the fragment
 * arguments and parses the record with Gson into plain fields. Those fields are read later by the
 * click handler and by onResume. A like goes through the presenter set up in initViews2; its
 * success callback posts the returned Results on the EventBus and updates the like icon. onResume
 * reapplies the like icon's look from the liked flag each time the fragment returns to the
 * foreground.
 */
package com.obveNix.swipe;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.Discover.Model.Participant;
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
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TextViewFragment extends AbstractBaseFragment implements
        FeedActivityView

{
    @BindView(R.id.feedText)
    AppCompatTextView feedText;
    @BindView(R.id.backButton)
    AppCompatImageView backButton;
    @BindView(R.id.imgProfile)
    CircularImageView feedProfileImageView;
    @BindView(R.id.feedNameTextView)
    AppCompatTextView feedNameTextView;
    @BindView(R.id.created_date)
    AppCompatTextView createdDate;
    @BindView(R.id.feedTitle)
    AppCompatTextView feedTitle;
    @BindView(R.id.feedLikeImageView)
    ImageView feedLikeImageView;
    @BindView(R.id.feedLikeLinearLayout)
    LinearLayout feedLikeLinearLayout;
    @BindView(R.id.feedCommentLinearLayout)
    LinearLayout feedCommentLinearLayout;
    @BindView(R.id.feedShareLinearLayout)
    LinearLayout feedShareLinearLayout;
    @BindView(R.id.action_container)
    LinearLayout actionContainer;
    /**
     * True when the parsed record carried a rating of the current user (a non-null rating object),
     * and set to true after a successful rating; onResume picks the icon tint from it.
     */
    boolean liked;
    /**
     * Filled from the arguments in onCreateView; if the fragment has no arguments, this and the
     * other record fields below keep their defaults (null strings, activityId 0).
     */
    String nickname;
    String userId;
    String shareUrl;
    String text;
    String createdAt;
    private FeedActivityPresenterImpl presenter;
    /**
     * Sent inside RateModel when liking, and passed as a String extra to the comment screen.
     */
    int activityId;

    @Override
    protected void initViews2() {
        // Passes this fragment as the presenter's view, so rating replies come back through the
        // FeedActivityView callbacks below; the like branch of onClick dereferences this field.
        presenter = new FeedActivityPresenterImpl(this);
    }

    @Override
    public void onClick(View view) {
        // Only the views registered in onCreateView reach here; any other id matches no case and
        // does nothing.
        switch (view.getId()) {
            case R.id.backButton:
                getActivity().onBackPressed();
                break;
            case R.id.feedLikeLinearLayout:
                // Liking and commenting require isUserValid(); otherwise redirectUser() is called
                // instead of the action.
                if (isUserValid()) {
                    // Rates with the string "1" for this activity; the outcome arrives in
                    // onRatingSuccess.
                    presenter.rateFeed(new RateModel(activityId, "1"));
                } else {
                    redirectUser();
                }
                break;
            case R.id.feedCommentLinearLayout:
                if (isUserValid()) {
                    Intent intent = new Intent(getActivity(), CommentActivity.class);
                    // The id goes as text, e.g. activityId 42 becomes the extra "42", so the
                    // comment screen must read it as a String.
                    intent.putExtra("activityId", String.valueOf(activityId));
                    startActivity(intent);
                } else {
                    redirectUser();
                }
                break;
            // Tapping either the nickname or the avatar falls through to the same profile launch.
            case R.id.feedNameTextView:
            case R.id.imgProfile:
                Intent intent = new Intent(getActivity(), UserProfileActivity.class);
                // Concatenation always yields a String, so a null userId is sent as the text
                // "null".
                intent.putExtra("user_id", "" + userId);
                startActivity(intent);
                break;
            case R.id.feedShareLinearLayout:
                // An implicit ACTION_SEND with type text/plain offers the share URL to any
                // installed app that accepts shared plain text.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.feed_text_full_screen_view, container, false);
        // Binding must run before any bound field is touched below; until then every view field is
        // null.
        ButterKnife.bind(this, v);
        if (getArguments() != null) {
            Gson gson = new Gson();
            text = getArguments().getString("text");
            feedText.setText(text);
            // A "data" string selects the Results shape; otherwise the "participant" string is
            // parsed, so the arguments must carry one of the two keys or the parse yields null.
            if (getArguments().getString("data") == null) {
                Participant participant = gson.fromJson(getArguments().getString("participant"), Participant.class);
                activityId = participant.getActivityId();
                String imageUrl = participant.getUser().getProfilePicUrl();
                userId = participant.getUser().getId();
                nickname = participant.getUser().getNickname();
                createdAt = participant.getCreated();
                // Participant and Results expose the same facts under different getter names; both
                // branches derive liked from whether a rating object is present.
                liked = participant.getMyRating() != null;
                shareUrl = participant.getSharableUrl();
            } else {
                Results results = gson.fromJson(getArguments().getString("data"), Results.class);
                String imageUrl = results.getUser().getProfile_pic_url();
                activityId = results.getActivity_id();
                userId = results.getUser().getId();
                nickname = results.getUser().getNickname();
                createdAt = results.getCreated();
                liked = results.getRateModel() != null;
                shareUrl = results.getShareable_url();
            }
        }
        feedNameTextView.setText(nickname);
        // Listeners are attached after binding; every tap routes to onClick above.
        feedShareLinearLayout.setOnClickListener(this);
        feedNameTextView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        feedLikeLinearLayout.setOnClickListener(this);
        feedCommentLinearLayout.setOnClickListener(this);
        feedProfileImageView.setOnClickListener(this);
        createdDate.setText(createdAt);
        return v;
    }


    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onLikeSuccess(JSONObject object) {

    }

    @Override
    public void onRatingSuccess(Results results) {
        // Posts the returned Results to the default EventBus so any subscriber for that type can
        // update its copy of the post.
        EventBus.getDefault().post(results);
        liked = true;
        if (liked) {
            // A null tint list removes any tint so the icon shows its own drawable colours; the
            // unliked look uses a white tint.
            ImageViewCompat.setImageTintList(feedLikeImageView, null);
        } else {
            ImageViewCompat.setImageTintList(feedLikeImageView, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));
        }
    }

    @Override
    public void onRatedResponseSuccess(FeedModel feedModel) {

    }

    @Override
    public void onFeedSuccess(FeedModel feedModel) {

    }

    @Override
    public void onFollowSuccess(JSONObject object) {

    }

    @Override
    public void onPostSuccess(String message) {

    }

    @Override
    public void onWinnerSuccess(WinnerModel winnerModel) {

    }

    @Override
    public void onResponseFailure(String message) {

    }

    @Override
    public void retrofitError(String e) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground: liked clears the colour filter, unliked tints
        // the icon white using the current context's colour.
        if (liked) {
            feedLikeImageView.setColorFilter(null);
        } else {
            ImageViewCompat.setImageTintList(feedLikeImageView, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));
        }
    }
}
