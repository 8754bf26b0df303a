/*
 * Fills each view field of a subscription timeline row holder from the inflated row by looking it
 * up by resource id and checking its type, and clears those fields again on unbind. The
 * constructor binds once, and unbind can succeed only once, because the stored target is the only
 * record that a binding is live.
 */
package com.obveNix.Core.Profile.Subscription;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.like.LikeButton;

public class SubscriptionTimelineListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Row holder whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private SubscriptionTimelineListAdapter.ViewHolder target;

  @UiThread
  public SubscriptionTimelineListAdapter$ViewHolder_ViewBinding(
      SubscriptionTimelineListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when source has no view with that id or the
    // view is not of the given class, so a layout mismatch fails here at bind time rather than as
    // a null later.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    target.mLikeCount = Utils.findRequiredViewAsType(source, R.id.likeCount, "field 'mLikeCount'", TextView.class);
    target.mItemView = Utils.findRequiredViewAsType(source, R.id.itemView, "field 'mItemView'", TextView.class);
    target.mLike = Utils.findRequiredViewAsType(source, R.id.layLike, "field 'mLike'", LinearLayout.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.layShare, "field 'mShare'", LinearLayout.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.layComment, "field 'mComment'", LinearLayout.class);
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'mPlay'", ImageView.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", ImageView.class);
    target.mThumb = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mThumb'", ImageView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.iconLike = Utils.findRequiredViewAsType(source, R.id.like, "field 'iconLike'", LikeButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionTimelineListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDescription = null;
    target.mLikeCount = null;
    target.mItemView = null;
    target.mLike = null;
    target.mShare = null;
    target.mComment = null;
    target.mPlay = null;
    target.mMenu = null;
    target.mThumb = null;
    target.mIcon = null;
    target.iconLike = null;
  }
}
