/*
 * Follows the same pattern as the contest holder: the constructor finds the views once by id, and
 * onBind runs on each reuse. onBind clears the old avatar request; sets the name, title,
 * description and comment count; and stores the RequestManager, with the holder itself as the item
 * view's tag. This row shows no follow label and sets no like count. Its thumbnail comes from the
 * formatted data's image rather than from the entry itself, and clapFAB is public, so callers can
 * reach it directly.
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
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Feed.Model.User;
import com.obveNix.R;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.wajahatkarim3.clapfab.ClapFAB;

/**
 * Holds the views of one feed video row and fills them from a Results item in onBind. The item
 * view carries the holder as its tag, which VideoPlayerRecyclerViewFeed reads.
 */
public class VideoPlayerViewHolderFeed extends RecyclerView.ViewHolder {

    public ClapFAB clapFAB;

    View itemView;
    FrameLayout mediaContainer;
    ImageView thumbnail, volumeControl, commentButton, shareButton, menuButton;
    ProgressBar progressBar;
    CircularImageView profileImage;
    TextView nameText, titleText, descriptionText, likeCountText, commentCountText;
    RequestManager requestManager;

    public VideoPlayerViewHolderFeed(@NonNull View itemView) {
        super(itemView);
        this.itemView = itemView;
        mediaContainer = itemView.findViewById(R.id.media_container);
        thumbnail = itemView.findViewById(R.id.thumbnail);
        volumeControl = itemView.findViewById(R.id.volume_control);
        progressBar = itemView.findViewById(R.id.progressBar);
        titleText = itemView.findViewById(R.id.title);
        descriptionText = itemView.findViewById(R.id.description);
        likeCountText = itemView.findViewById(R.id.likeCount);
        profileImage = itemView.findViewById(R.id.imgProfile);
        nameText = itemView.findViewById(R.id.txtname);
        commentButton = itemView.findViewById(R.id.comment);
        commentCountText = itemView.findViewById(R.id.commentCount);
        shareButton = itemView.findViewById(R.id.share);
        menuButton = itemView.findViewById(R.id.feedMenuImageView);
        clapFAB = itemView.findViewById(R.id.clapFAB);
    }

    /**
     * Expects a non-null entry; only its user and formatted data are checked for null.
     */
    public void onBind(Results object, RequestManager requestManager) {
        this.requestManager = requestManager;
        itemView.setTag(this);

        User user = object.getUser();
        String name = "";
        // Cleared first, so a reused row whose new entry has no user or no picture shows no avatar
        // left over.
        requestManager.clear(profileImage);
        if (user != null) {
            // An empty nickname falls back to the first and last name joined by one space, so a
            // first name A and a last name B give A B.
            name = !TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : user.getFirst_name() + " " + user.getLast_name();
            if (!TextUtils.isEmpty(user.getProfile_pic_url_small_thumbnail())) {
                requestManager.load(user.getProfile_pic_url_small_thumbnail()).into(profileImage);
            }
        }
        nameText.setText(name);
        // Missing formatted data gives an empty title.
        titleText.setText(object.getFormatted_data() == null ? "" : object.getFormatted_data().getTitle());
        descriptionText.setText(object.getMessage());
        commentCountText.setText(String.valueOf(object.getCommentCount()));
        // A load starts only when both the formatted data and a non-empty image URL are present.
        if (object.getFormatted_data() != null && !TextUtils.isEmpty(object.getFormatted_data().getImage())) {
            requestManager.load(object.getFormatted_data().getImage()).into(thumbnail);
        }
    }
}
