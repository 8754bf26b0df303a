/*
 * Binds every view field of a FeedListAdapter.ViewHolder to the child view with the matching id
 * inside one inflated feed row, and later drops those references. The constructor runs each lookup
 * against source and assigns the result straight onto the holder, while unbind nulls the same
 * fields. The binding keeps the holder in target from construction until unbind, which uses that
 * field to allow only one clearing.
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
import com.wajahatkarim3.clapfab.ClapFAB;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release the row's views
 * through unbind.
 */
public class FeedListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; the first unbind call sets it to null, which is how a second
   * call is detected.
   */
  private FeedListAdapter.ViewHolder target;

  @UiThread
  public FeedListAdapter$ViewHolder_ViewBinding(FeedListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted string names the target field and is used only in the exception message when the
    // lookup fails.
    target.feedProfileImageView = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'feedProfileImageView'", CircularImageView.class);
    target.feedNameTextView = Utils.findRequiredViewAsType(source, R.id.feedNameTextView, "field 'feedNameTextView'", AppCompatTextView.class);
    target.feedContentTextView = Utils.findRequiredViewAsType(source, R.id.feedContentTextView, "field 'feedContentTextView'", ExpandableTextView.class);
    target.feedSeeMoreTextView = Utils.findRequiredViewAsType(source, R.id.feedSeeMoreTextView, "field 'feedSeeMoreTextView'", AppCompatTextView.class);
    target.postImageView = Utils.findRequiredViewAsType(source, R.id.feedImageView, "field 'postImageView'", ImageView.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'imageContainer'", ConstraintLayout.class);
    target.feedMenuImageView = Utils.findRequiredViewAsType(source, R.id.feedMenuImageView, "field 'feedMenuImageView'", ImageView.class);
    target.feedLikeImageView = Utils.findRequiredViewAsType(source, R.id.feedLikeImageView, "field 'feedLikeImageView'", ImageView.class);
    target.feedLikeTextView = Utils.findRequiredViewAsType(source, R.id.feedLikeTextView, "field 'feedLikeTextView'", TextView.class);
    target.feedCommentLinearLayout = Utils.findRequiredViewAsType(source, R.id.feedCommentLinearLayout, "field 'feedCommentLinearLayout'", LinearLayout.class);
    target.feedShareLinearLayout = Utils.findRequiredViewAsType(source, R.id.feedShareLinearLayout, "field 'feedShareLinearLayout'", LinearLayout.class);
    target.videoPlayImageView = Utils.findRequiredViewAsType(source, R.id.videoPlayImageView, "field 'videoPlayImageView'", ImageView.class);
    target.profileNameLayout = Utils.findRequiredViewAsType(source, R.id.profileNameLayout, "field 'profileNameLayout'", LinearLayout.class);
    target.contestItem = Utils.findRequiredViewAsType(source, R.id.contest_item, "field 'contestItem'", LinearLayout.class);
    target.contestName = Utils.findRequiredViewAsType(source, R.id.contest_name, "field 'contestName'", TextView.class);
    target.feedMessageTextView = Utils.findRequiredViewAsType(source, R.id.feedMessageTextView, "field 'feedMessageTextView'", ExpandableTextView.class);
    target.averageRating = Utils.findRequiredViewAsType(source, R.id.avg_rating, "field 'averageRating'", TextView.class);
    target.createdDate = Utils.findRequiredViewAsType(source, R.id.created_date, "field 'createdDate'", TextView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
    // These two fields are typed as plain View, so the untyped lookup is used and no cast check
    // happens.
    target.view = Utils.findRequiredView(source, R.id.line, "field 'view'");
    target.commentContainer = Utils.findRequiredView(source, R.id.commentContainer, "field 'commentContainer'");
    target.feed_layout = Utils.findRequiredViewAsType(source, R.id.feed_layout, "field 'feed_layout'", ConstraintLayout.class);
    target.action_container = Utils.findRequiredViewAsType(source, R.id.action_container, "field 'action_container'", LinearLayout.class);
    target.average_container = Utils.findRequiredViewAsType(source, R.id.average_container, "field 'average_container'", LinearLayout.class);
    // Four separate clap buttons come from four ids, and the field names do not follow the ids:
    // for example, text_clap is bound to R.id.clapFAB.
    target.feedLikeClapFAB = Utils.findRequiredViewAsType(source, R.id.clapFAB1, "field 'feedLikeClapFAB'", ClapFAB.class);
    target.clapFaB2 = Utils.findRequiredViewAsType(source, R.id.clapFAB2, "field 'clapFaB2'", ClapFAB.class);
    target.text_clap = Utils.findRequiredViewAsType(source, R.id.clapFAB, "field 'text_clap'", ClapFAB.class);
    target.clap_end = Utils.findRequiredViewAsType(source, R.id.clapFAB_end, "field 'clap_end'", ClapFAB.class);
    target.feedTextContest = Utils.findRequiredViewAsType(source, R.id.feedTextContest, "field 'feedTextContest'", TextView.class);
    target.contest_item_layout = Utils.findRequiredViewAsType(source, R.id.contest_item1, "field 'contest_item_layout'", LinearLayout.class);
    target.text_contest_name = Utils.findRequiredViewAsType(source, R.id.contest_name1, "field 'text_contest_name'", TextView.class);
  }

  /**
   * Marked CallSuper, so an overriding unbind must call this one for these fields to be cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    FeedListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the holder's fields be cleared after the binding's own reference has
    // been dropped.
    this.target = null;

    // After this the holder keeps no reference to any row view, and reading a field afterwards
    // yields null.
    target.feedProfileImageView = null;
    target.feedNameTextView = null;
    target.feedContentTextView = null;
    target.feedSeeMoreTextView = null;
    target.postImageView = null;
    target.imageContainer = null;
    target.feedMenuImageView = null;
    target.feedLikeImageView = null;
    target.feedLikeTextView = null;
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
    target.feed_layout = null;
    target.action_container = null;
    target.average_container = null;
    target.feedLikeClapFAB = null;
    target.clapFaB2 = null;
    target.text_clap = null;
    target.clap_end = null;
    target.feedTextContest = null;
    target.contest_item_layout = null;
    target.text_contest_name = null;
  }
}
