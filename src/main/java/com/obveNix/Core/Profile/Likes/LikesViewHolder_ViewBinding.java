/*
 * Connects each @BindView field of a LikesViewHolder to its view. The constructor looks up all
 * twenty-six ids in the row view and stores the views straight into the holder's fields, and
 * unbind later sets the same fields back to null. The target reference is the only state: it is
 * set once in the constructor and cleared on the first unbind, which makes a second unbind fail.
 */
package com.obveNix.Core.Profile.Likes;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.wajahatkarim3.clapfab.ClapFAB;

public class LikesViewHolder_ViewBinding implements Unbinder {
  private LikesViewHolder target;

  @UiThread
  public LikesViewHolder_ViewBinding(LikesViewHolder target, View source) {
    this.target = target;

    // For example, if the row layout has no view with id imgProfile, the exception names field
    // 'feedProfileImageView' and no later field is assigned.
    target.feedProfileImageView = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'feedProfileImageView'", CircularImageView.class);
    target.feedNameTextView = Utils.findRequiredViewAsType(source, R.id.feedNameTextView, "field 'feedNameTextView'", AppCompatTextView.class);
    target.feedContentTextView = Utils.findRequiredViewAsType(source, R.id.feedContentTextView, "field 'feedContentTextView'", AppCompatTextView.class);
    target.feedSeeMoreTextView = Utils.findRequiredViewAsType(source, R.id.feedSeeMoreTextView, "field 'feedSeeMoreTextView'", AppCompatTextView.class);
    target.postImageView = Utils.findRequiredViewAsType(source, R.id.feedImageView, "field 'postImageView'", ImageView.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'imageContainer'", ConstraintLayout.class);
    target.feedMenuImageView = Utils.findRequiredViewAsType(source, R.id.feedMenuImageView, "field 'feedMenuImageView'", ImageView.class);
    target.feedLikeImageView = Utils.findRequiredViewAsType(source, R.id.feedLikeImageView, "field 'feedLikeImageView'", ImageView.class);
    target.feedLikeTextView = Utils.findRequiredViewAsType(source, R.id.feedLikeTextView, "field 'feedLikeTextView'", TextView.class);
    target.feedLikeClapFAB = Utils.findRequiredViewAsType(source, R.id.clapFAB, "field 'feedLikeClapFAB'", ClapFAB.class);
    target.feedCommentLinearLayout = Utils.findRequiredViewAsType(source, R.id.feedCommentLinearLayout, "field 'feedCommentLinearLayout'", LinearLayout.class);
    target.feedShareLinearLayout = Utils.findRequiredViewAsType(source, R.id.feedShareLinearLayout, "field 'feedShareLinearLayout'", LinearLayout.class);
    target.videoPlayImageView = Utils.findRequiredViewAsType(source, R.id.videoPlayImageView, "field 'videoPlayImageView'", ImageView.class);
    target.profileNameLayout = Utils.findRequiredViewAsType(source, R.id.profileNameLayout, "field 'profileNameLayout'", LinearLayout.class);
    target.contestItem = Utils.findRequiredViewAsType(source, R.id.contest_item, "field 'contestItem'", LinearLayout.class);
    target.contestName = Utils.findRequiredViewAsType(source, R.id.contest_name, "field 'contestName'", TextView.class);
    target.feedMessageTextView = Utils.findRequiredViewAsType(source, R.id.feedMessageTextView, "field 'feedMessageTextView'", TextView.class);
    target.averageRating = Utils.findRequiredViewAsType(source, R.id.avg_rating, "field 'averageRating'", TextView.class);
    target.createdDate = Utils.findRequiredViewAsType(source, R.id.created_date, "field 'createdDate'", TextView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
    // Uses findRequiredView with no type cast, since both the line and commentContainer fields are
    // declared as plain View.
    target.view = Utils.findRequiredView(source, R.id.line, "field 'view'");
    target.commentContainer = Utils.findRequiredView(source, R.id.commentContainer, "field 'commentContainer'");
    target.clap_done = Utils.findRequiredViewAsType(source, R.id.clapFAB_end, "field 'clap_done'", ClapFAB.class);
    target.feedTextContest = Utils.findRequiredViewAsType(source, R.id.feedTextContest, "field 'feedTextContest'", TextView.class);
    target.contest_item_layout = Utils.findRequiredViewAsType(source, R.id.contest_item1, "field 'contest_item_layout'", LinearLayout.class);
    target.text_contest_name = Utils.findRequiredViewAsType(source, R.id.contest_name1, "field 'text_contest_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikesViewHolder target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the null check above catches any later call, while the
    // local copy is still used below.
    this.target = null;

    // Dropping every view reference lets the row's views be collected while the holder object
    // stays reachable. After this, feedNameTextView, for example, reads null.
    target.feedProfileImageView = null;
    target.feedNameTextView = null;
    target.feedContentTextView = null;
    target.feedSeeMoreTextView = null;
    target.postImageView = null;
    target.imageContainer = null;
    target.feedMenuImageView = null;
    target.feedLikeImageView = null;
    target.feedLikeTextView = null;
    target.feedLikeClapFAB = null;
    target.feedCommentLinearLayout = null;
    target.feedShareLinearLayout = null;
    target.videoPlayImageView = null;
    target.profileNameLayout = null;
    target.contestItem = null;
    target.contestName = null;
    target.feedMessageTextView = null;
    target.averageRating = null;
    target.createdDate = null;
    target.comments = null;
    target.view = null;
    target.commentContainer = null;
    target.clap_done = null;
    target.feedTextContest = null;
    target.contest_item_layout = null;
    target.text_contest_name = null;
  }
}
