/*
 * Looks up each view of a feed list row by its resource ID and stores it in the matching field of
 * the adapter's ViewHolder, then clears those same fields again in unbind. The constructor runs on
 * the UI thread and takes the inflated row as source. Each lookup fails with an exception that
 * names the field if the ID is missing from the row or the view has another type, so a layout
 * change surfaces when the row is bound. The two methods share only the target reference, and
 * unbind can succeed once per binding.
 */
package com.obveNix.Core.Feed;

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
import com.obveNix.helper.ExpandableTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class FeedListProfileAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the ViewHolder whose fields were filled, so unbind knows which holder to clear; null
   * means the bindings are already cleared.
   */
  private FeedListProfileAdapter.ViewHolder target;

  @UiThread
  public FeedListProfileAdapter$ViewHolder_ViewBinding(FeedListProfileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted description is used only in the error message when the ID is absent or the view
    // cannot be cast to the requested class.
    target.feedProfileImageView = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'feedProfileImageView'", CircularImageView.class);
    target.feedTextContest = Utils.findRequiredViewAsType(source, R.id.feedTextContest, "field 'feedTextContest'", TextView.class);
    target.feedNameTextView = Utils.findRequiredViewAsType(source, R.id.feedNameTextView, "field 'feedNameTextView'", AppCompatTextView.class);
    target.feedContentTextView = Utils.findRequiredViewAsType(source, R.id.feedContentTextView, "field 'feedContentTextView'", ExpandableTextView.class);
    target.postImageView = Utils.findRequiredViewAsType(source, R.id.feedImageView, "field 'postImageView'", ImageView.class);
    // The field name and the resource ID differ here and in several other lines, so a rename on
    // one side must be matched by hand on the other.
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'imageContainer'", ConstraintLayout.class);
    target.feedMenuImageView = Utils.findRequiredViewAsType(source, R.id.feedMenuImageView, "field 'feedMenuImageView'", ImageView.class);
    target.feedLikeImageView = Utils.findRequiredViewAsType(source, R.id.feedLikeImageView, "field 'feedLikeImageView'", ImageView.class);
    target.comment_constraint = Utils.findRequiredViewAsType(source, R.id.comment_constraint, "field 'comment_constraint'", ConstraintLayout.class);
    target.share_constraint = Utils.findRequiredViewAsType(source, R.id.share_constraint, "field 'share_constraint'", ConstraintLayout.class);
    target.videoPlayImageView = Utils.findRequiredViewAsType(source, R.id.videoPlayImageView, "field 'videoPlayImageView'", ImageView.class);
    target.profileNameLayout = Utils.findRequiredViewAsType(source, R.id.profileNameLayout, "field 'profileNameLayout'", LinearLayout.class);
    target.contestItem = Utils.findRequiredViewAsType(source, R.id.contest_item, "field 'contestItem'", LinearLayout.class);
    target.feedMessageTextView = Utils.findRequiredViewAsType(source, R.id.feedMessageTextView, "field 'feedMessageTextView'", ExpandableTextView.class);
    target.averageRating = Utils.findRequiredViewAsType(source, R.id.avg_rating, "field 'averageRating'", TextView.class);
    target.createdDate = Utils.findRequiredViewAsType(source, R.id.created_date, "field 'createdDate'", TextView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
    target.txtCommentMore = Utils.findRequiredViewAsType(source, R.id.txtCommentMore, "field 'txtCommentMore'", TextView.class);
    target.txtLikeMore = Utils.findRequiredViewAsType(source, R.id.txtLikeMore, "field 'txtLikeMore'", TextView.class);
    // R.id.line is fetched without a cast because the field is a plain View, so any view type in
    // the layout is accepted.
    target.view = Utils.findRequiredView(source, R.id.line, "field 'view'");
    target.feed_layout = Utils.findRequiredViewAsType(source, R.id.feed_layout, "field 'feed_layout'", LinearLayout.class);
    target.action_container = Utils.findRequiredViewAsType(source, R.id.action_container, "field 'action_container'", LinearLayout.class);
    target.likeConstraintLayout = Utils.findRequiredViewAsType(source, R.id.like_constraint, "field 'likeConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing the field first means a second call sees null and
    // throws, instead of silently nulling an already cleared holder.
    FeedListProfileAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set back to null so the holder no longer references the row's views; after
    // this, any code that touches these fields fails until a new binding fills them.
    target.feedProfileImageView = null;
    target.feedTextContest = null;
    target.feedNameTextView = null;
    target.feedContentTextView = null;
    target.postImageView = null;
    target.imageContainer = null;
    target.feedMenuImageView = null;
    target.feedLikeImageView = null;
    target.comment_constraint = null;
    target.share_constraint = null;
    target.videoPlayImageView = null;
    target.profileNameLayout = null;
    target.contestItem = null;
    target.feedMessageTextView = null;
    target.averageRating = null;
    target.createdDate = null;
    target.comments = null;
    target.txtCommentMore = null;
    target.txtLikeMore = null;
    target.view = null;
    target.feed_layout = null;
    target.action_container = null;
    target.likeConstraintLayout = null;
  }
}
