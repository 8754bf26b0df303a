/*
 * Wires the views of a FeedItemFragment page into the fragment's fields by id, from the player,
 * like, comment and share controls to the profile, text and thumbnail views, and unbind clears
 * them. Construct it with the inflated page view before the fragment touches any of these fields.
 * After unbind they are all null again, and a second unbind throws because the target is already
 * cleared.
 */
package com.obveNix.Core.Toro;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class FeedItemFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as cleared.
   */
  private FeedItemFragment target;

  @UiThread
  public FeedItemFragment_ViewBinding(FeedItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view is of another class, so
    // every field below is non-null once the constructor returns.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", PlayerView.class);
    target.mediaContainer = Utils.findRequiredViewAsType(source, R.id.mediaContainer, "field 'mediaContainer'", FrameLayout.class);
    target.layLike = Utils.findRequiredViewAsType(source, R.id.layLike, "field 'layLike'", LinearLayout.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.imgLike, "field 'imgLike'", ImageView.class);
    target.video_progress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'video_progress'", ProgressBar.class);
    target.const_profile_icon = Utils.findRequiredViewAsType(source, R.id.const_profile_icon, "field 'const_profile_icon'", ConstraintLayout.class);
    // The layout id imgUserProfile differs from the field name imgProfile; the quoted name in the
    // error message refers to the field.
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgUserProfile, "field 'imgProfile'", CircularImageView.class);
    target.imgVerifiedIcon = Utils.findRequiredViewAsType(source, R.id.imgVerifiedIcon, "field 'imgVerifiedIcon'", AppCompatImageView.class);
    target.txtname = Utils.findRequiredViewAsType(source, R.id.txtname, "field 'txtname'", TextView.class);
    target.txtFollow = Utils.findRequiredViewAsType(source, R.id.txtFollow, "field 'txtFollow'", TextView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.likeCount, "field 'likeCount'", TextView.class);
    target.layComment = Utils.findRequiredViewAsType(source, R.id.layComment, "field 'layComment'", LinearLayout.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'commentCount'", TextView.class);
    target.layShare = Utils.findRequiredViewAsType(source, R.id.layShare, "field 'layShare'", LinearLayout.class);
    target.backNavButton = Utils.findRequiredViewAsType(source, R.id.backNavButton, "field 'backNavButton'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.txtTags = Utils.findRequiredViewAsType(source, R.id.txtTags, "field 'txtTags'", TextView.class);
    // Bound as AppCompatTextView, so the layout view must be that class or a subclass for the cast
    // to pass.
    target.created_date = Utils.findRequiredViewAsType(source, R.id.created_date, "field 'created_date'", AppCompatTextView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", LinearLayout.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", LinearLayout.class);
    // Adding a binding here needs a matching null-out in unbind, or the fragment keeps that view
    // after unbind.
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment reachable while this.target is cleared, so the nulling
    // below still has its object.
    this.target = null;

    target.playerView = null;
    target.mediaContainer = null;
    target.layLike = null;
    target.imgLike = null;
    target.video_progress = null;
    target.const_profile_icon = null;
    target.imgProfile = null;
    target.imgVerifiedIcon = null;
    target.txtname = null;
    target.txtFollow = null;
    target.likeCount = null;
    target.layComment = null;
    target.commentCount = null;
    target.layShare = null;
    target.backNavButton = null;
    target.title = null;
    target.description = null;
    target.txtTags = null;
    target.created_date = null;
    target.thumbnail = null;
    target.layTop = null;
    target.layBottom = null;
    // Every field set in the constructor is nulled here, in the same order.
    target.imgPlay = null;
  }
}
