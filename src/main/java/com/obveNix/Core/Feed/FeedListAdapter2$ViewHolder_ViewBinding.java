/*
 * Connects a feed row's holder fields to the views inside its inflated row layout, and later
 * releases them. The constructor looks up each view by resource id under the given root view,
 * casts it to the field's declared type and stores it on the holder. unbind reverses this by
 * nulling every field the constructor set. Between the two calls the binding keeps the holder in
 * target, and unbind can succeed only once per binding.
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

public class FeedListAdapter2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled by the constructor. It is set to null by unbind, and that null
   * is how a second unbind is detected.
   */
  private FeedListAdapter2.ViewHolder target;

  /**
   * Must run on the main thread because it reads the view tree. Every lookup is required: if an id
   * is absent under source, or the view there has a different class, ButterKnife raises an error
   * whose text includes the quoted field description. The layout and the holder's fields therefore
   * have to change together.
   */
  @UiThread
  public FeedListAdapter2$ViewHolder_ViewBinding(FeedListAdapter2.ViewHolder target, View source) {
    this.target = target;

    target.feedProfileImageView = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'feedProfileImageView'", CircularImageView.class);
    target.feedTextContest = Utils.findRequiredViewAsType(source, R.id.feedTextContest, "field 'feedTextContest'", TextView.class);
    target.feedNameTextView = Utils.findRequiredViewAsType(source, R.id.feedNameTextView, "field 'feedNameTextView'", AppCompatTextView.class);
    target.feedContentTextView = Utils.findRequiredViewAsType(source, R.id.feedContentTextView, "field 'feedContentTextView'", ExpandableTextView.class);
    target.postImageView = Utils.findRequiredViewAsType(source, R.id.feedImageView, "field 'postImageView'", ImageView.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'imageContainer'", ConstraintLayout.class);
    target.feedMenuImageView = Utils.findRequiredViewAsType(source, R.id.feedMenuImageView, "field 'feedMenuImageView'", ImageView.class);
    target.feedLikeImageView = Utils.findRequiredViewAsType(source, R.id.feedLikeImageView, "field 'feedLikeImageView'", ImageView.class);
    target.comment_constraint = Utils.findRequiredViewAsType(source, R.id.comment_constraint, "field 'comment_constraint'", ConstraintLayout.class);
    target.share_constraint = Utils.findRequiredViewAsType(source, R.id.share_constraint, "field 'share_constraint'", ConstraintLayout.class);
    target.videoPlayImageView = Utils.findRequiredViewAsType(source, R.id.videoPlayImageView, "field 'videoPlayImageView'", ImageView.class);
    target.profileNameLayout = Utils.findRequiredViewAsType(source, R.id.profileNameLayout, "field 'profileNameLayout'", LinearLayout.class);
    target.contestItem = Utils.findRequiredViewAsType(source, R.id.contest_item, "field 'contestItem'", LinearLayout.class);
    target.feedMessageTextView = Utils.findRequiredViewAsType(source, R.id.feedMessageTextView, "field 'feedMessageTextView'", ExpandableTextView.class);
    // The field named likeCount takes the view whose id is avg_rating, so a change to either name
    // must be made in the holder's annotation and here.
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.avg_rating, "field 'likeCount'", TextView.class);
    target.createdDate = Utils.findRequiredViewAsType(source, R.id.created_date, "field 'createdDate'", TextView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
    target.txtCommentMore = Utils.findRequiredViewAsType(source, R.id.txtCommentMore, "field 'txtCommentMore'", TextView.class);
    target.txtLikeMore = Utils.findRequiredViewAsType(source, R.id.txtLikeMore, "field 'txtLikeMore'", TextView.class);
    // Uses findRequiredView with no cast because this field is declared as a plain View.
    target.view = Utils.findRequiredView(source, R.id.line, "field 'view'");
    target.feed_layout = Utils.findRequiredViewAsType(source, R.id.feed_layout, "field 'feed_layout'", LinearLayout.class);
    target.action_container = Utils.findRequiredViewAsType(source, R.id.action_container, "field 'action_container'", LinearLayout.class);
    target.likeConstraintLayout = Utils.findRequiredViewAsType(source, R.id.like_constraint, "field 'likeConstraintLayout'", ConstraintLayout.class);
  }

  /**
   * Subclasses that override this must call it, as CallSuper requires. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    FeedListAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so any later call fails fast instead of
    // working on a holder that was already released.
    this.target = null;

    // Dropping each reference lets the views be garbage collected even if the holder object itself
    // stays reachable.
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
    target.likeCount = null;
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
