/*
 * Looks up each view a post row's holder needs in the inflated row and stores it in that holder's
 * fields, then clears those fields again in unbind. The constructor does every lookup at once, so
 * each listed id must exist in the row layout with the expected view type, or
 * Utils.findRequiredViewAsType fails and reports the quoted field description. unbind may run only
 * once for each binding, because it drops the stored target.
 */
package com.obveNix.Core.Post;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.like.LikeButton;
import com.mikhaellopez.circularimageview.CircularImageView;

public class PostListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private PostListAdapter.ViewHolder target;

  @UiThread
  public PostListAdapter$ViewHolder_ViewBinding(PostListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup pairs a layout id with a holder field and its view type, and several ids differ
    // from the field names, e.g. R.id.banner fills mThumb and R.id.const_profile_icon fills
    // mProfile.
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'profileImageView'", CircularImageView.class);
    target.verified_icon = Utils.findRequiredViewAsType(source, R.id.imgVerifiedIcon, "field 'verified_icon'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'mUserName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    target.mLikeCount = Utils.findRequiredViewAsType(source, R.id.likeCount, "field 'mLikeCount'", TextView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'mComment'", TextView.class);
    target.layComment = Utils.findRequiredViewAsType(source, R.id.layComment, "field 'layComment'", LinearLayout.class);
    target.mThumb = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mThumb'", ImageView.class);
    target.iconLike = Utils.findRequiredViewAsType(source, R.id.imgLike, "field 'iconLike'", LikeButton.class);
    target.mProfile = Utils.findRequiredViewAsType(source, R.id.const_profile_icon, "field 'mProfile'", ConstraintLayout.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.IMGshare, "field 'mShare'", ImageView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", ImageView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the field resets below
    // still reach the holder.
    PostListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImageView = null;
    target.verified_icon = null;
    target.mUserName = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mLikeCount = null;
    target.mComment = null;
    target.layComment = null;
    target.mThumb = null;
    target.iconLike = null;
    target.mProfile = null;
    target.mShare = null;
    target.mType = null;
    target.mTitleLayout = null;
  }
}
