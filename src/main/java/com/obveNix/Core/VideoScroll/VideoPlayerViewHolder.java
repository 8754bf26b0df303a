/*
 * The constructor looks up each child view once by id. onBind runs on every reuse of the holder
 * and resets each part that would otherwise keep the previous entry's data: it clears the pending
 * avatar request, sets every text and hides both the play and pause icons. It keeps the
 * RequestManager it is given for image loads and puts the holder on the item view's tag. Whether
 * the follow label shows depends on the entry's user and on the logged-in id from
 * MyDreamMoviePref; what it says depends on the entry's following flag.
 */
package com.obveNix.Core.VideoScroll;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.obveNix.Core.Discover.Model.Participant;
import com.obveNix.Core.Discover.Model.User;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Holds the views of one full-screen contest entry and fills them from a Participant in onBind.
 * The item view carries the holder as its tag, which VideoPlayerRecyclerView reads.
 */
public class VideoPlayerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Static: the comment count of the entry whose comments were opened last, which CommentActivity
     * updates after a comment is posted.
     */
    public static TextView txt_tot_comment;

    View itemView;
    FrameLayout mediaContainer2;
    ImageView thumbnail, volumeControl, backButton, commentButton, shareButton, menuButton, pauseButton, playButton;
    ProgressBar progressCircular;
    CircularImageView profileImage;
    View likeLayout, profileNameLayout;
    TextView followText, nameText, titleText, descriptionText, likeCountText, commentCountText;
    RequestManager requestManager;

    public VideoPlayerViewHolder(@NonNull View itemView) {
        super(itemView);
        this.itemView = itemView;
        mediaContainer2 = itemView.findViewById(R.id.media_container);
        thumbnail = itemView.findViewById(R.id.thumbnail);
        volumeControl = itemView.findViewById(R.id.volume_control);
        progressCircular = itemView.findViewById(R.id.progressBar);
        titleText = itemView.findViewById(R.id.title);
        descriptionText = itemView.findViewById(R.id.description);
        likeCountText = itemView.findViewById(R.id.likeCount);
        backButton = itemView.findViewById(R.id.backNavButton);
        profileImage = itemView.findViewById(R.id.imgProfile);
        profileNameLayout = itemView.findViewById(R.id.layTop);
        nameText = itemView.findViewById(R.id.txtname);
        followText = itemView.findViewById(R.id.txtFollow);
        likeLayout = itemView.findViewById(R.id.layLike);
        commentButton = itemView.findViewById(R.id.comment);
        shareButton = itemView.findViewById(R.id.share);
        menuButton = itemView.findViewById(R.id.feedMenuImageView);
        pauseButton = itemView.findViewById(R.id.img_pause);
        playButton = itemView.findViewById(R.id.imgPlay);
        commentCountText = itemView.findViewById(R.id.commentCount);
    }

    /**
     * Expects a non-null entry. Only its user, formatted data, like count and following flag are
     * checked for null.
     */
    public void onBind(Participant object, RequestManager requestManager) {
        this.requestManager = requestManager;
        itemView.setTag(this);

        User user = object.getUser();
        String name = "";
        // Cleared before the null check, so a row reused for an entry with no user or no small
        // thumbnail shows no avatar left over from the entry bound before.
        requestManager.clear(profileImage);
        if (user != null) {
            // The nickname is used when it has text. An empty or null nickname falls back to the
            // full name, and no user at all leaves the name empty.
            name = !TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : user.getFullName();
            if (!TextUtils.isEmpty(user.getProfilePicUrlSmallThumbnail())) {
                requestManager.load(user.getProfilePicUrlSmallThumbnail()).into(profileImage);
            }
        }
        nameText.setText(name);
        titleText.setText(object.getFormatted_data() == null ? "" : object.getFormatted_data().getTitle());
        descriptionText.setText(object.getText());
        // A null like count shows as 0 rather than as the text null.
        likeCountText.setText(String.valueOf(object.getLike_count() == null ? 0 : object.getLike_count()));
        commentCountText.setText(String.valueOf(object.getComments_count()));

        // The viewer's own entries never offer follow.
        if (user == null || TextUtils.equals(MyDreamMoviePref.getUserId(), user.getId())) {
            followText.setVisibility(View.GONE);
        } else {
            followText.setVisibility(View.VISIBLE);
            // Boolean.TRUE.equals treats a null following flag as not following, so the label then
            // reads follow.
            followText.setText(Boolean.TRUE.equals(object.getFollowing()) ? R.string.following_ : R.string.follow);
        }
        pauseButton.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        // The thumbnail is loaded only when the entry has a non-empty image URL.
        if (!TextUtils.isEmpty(object.getImage())) {
            requestManager.load(object.getImage()).into(thumbnail);
        }
    }
}
