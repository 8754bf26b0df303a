/*
 * Holds the views of one liked-post row in a RecyclerView list. The constructor hands the row's
 * root view to ButterKnife, which fills each @BindView field through LikesViewHolder_ViewBinding,
 * and then passes the holder's clap counter to MyDreamMoviePref.setClap.
 */
package com.obveNix.Core.Profile.Likes;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.wajahatkarim3.clapfab.ClapFAB;

public class LikesViewHolder extends RecyclerView.ViewHolder {
    /**
     * The fields are package-private because LikesViewHolder_ViewBinding, in the same package,
     * assigns them directly. Making one private would stop that assignment from compiling.
     */
    @BindView(R.id.imgProfile)
    CircularImageView feedProfileImageView;
    @BindView(R.id.feedNameTextView)
    AppCompatTextView feedNameTextView;
    @BindView(R.id.feedContentTextView)
    AppCompatTextView feedContentTextView;
    @BindView(R.id.feedSeeMoreTextView)
    AppCompatTextView feedSeeMoreTextView;
    @BindView(R.id.feedImageView)
    ImageView postImageView;
    @BindView(R.id.image_container)
    ConstraintLayout imageContainer;
    @BindView(R.id.feedMenuImageView)
    ImageView feedMenuImageView;
    @BindView(R.id.feedLikeImageView)
    ImageView feedLikeImageView;
    @BindView(R.id.feedLikeTextView)
    TextView feedLikeTextView;
    @BindView(R.id.clapFAB)
    ClapFAB feedLikeClapFAB;
    @BindView(R.id.feedCommentLinearLayout)
    LinearLayout feedCommentLinearLayout;
    @BindView(R.id.feedShareLinearLayout)
    LinearLayout feedShareLinearLayout;
    @BindView(R.id.videoPlayImageView)
    ImageView videoPlayImageView;
    @BindView(R.id.profileNameLayout)
    LinearLayout profileNameLayout;
    @BindView(R.id.contest_item)
    LinearLayout contestItem;
    @BindView(R.id.contest_name)
    TextView contestName;
    @BindView(R.id.feedMessageTextView)
    TextView feedMessageTextView;
    @BindView(R.id.avg_rating)
    TextView averageRating;
    @BindView(R.id.created_date)
    TextView createdDate;
    @BindView(R.id.comments)
    TextView comments;
    @BindView(R.id.line)
    View view;
    @BindView(R.id.commentContainer)
    View commentContainer;
    /**
     * This is a second ClapFAB, bound to R.id.clapFAB_end and separate from feedLikeClapFAB above.
     */
    @BindView(R.id.clapFAB_end)
    ClapFAB clap_done;
    @BindView(R.id.feedTextContest)
    TextView feedTextContest;
    @BindView(R.id.contest_item1)
    LinearLayout contest_item_layout;
    @BindView(R.id.contest_name1)
    TextView text_contest_name;

    /**
     * Starts at 0 and is never changed in this class, so the constructor always passes 0.
     */
    int clapCount = 0;

    public LikesViewHolder(View itemView) {
        super(itemView);
        // Must run before any field is read, because every @BindView field is null until it
        // returns. A missing id in the row layout makes it throw here.
        ButterKnife.bind(this, itemView);
        // Runs once for each holder created, so a reused holder does not call it again.
        MyDreamMoviePref.setClap(clapCount);
    }
}
