/*
 * Binds the view fields of MyPostsListAdapter.ViewHolder to the views of one list item and later
 * clears them. The constructor fills every field in one pass. unbind may run only once after that,
 * because it drops the target reference first.
 */
package com.obveNix.inspir.postListing;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.like.LikeButton;

public class MyPostsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyPostsListAdapter.ViewHolder target;

  @UiThread
  public MyPostsListAdapter$ViewHolder_ViewBinding(MyPostsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. ButterKnife
    // puts the quoted field name in the exception it throws when the view is missing or has
    // another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    target.mLikeCount = Utils.findRequiredViewAsType(source, R.id.likeCount, "field 'mLikeCount'", TextView.class);
    target.TVdate = Utils.findRequiredViewAsType(source, R.id.TVdate, "field 'TVdate'", TextView.class);
    target.mLike = Utils.findRequiredViewAsType(source, R.id.layLike, "field 'mLike'", LinearLayout.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'mMenu'", ImageView.class);
    target.mThumb = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mThumb'", ImageView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.iconLike = Utils.findRequiredViewAsType(source, R.id.like, "field 'iconLike'", LikeButton.class);
    target.layParent = Utils.findRequiredViewAsType(source, R.id.layParent, "field 'layParent'", FrameLayout.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPostsListAdapter.ViewHolder target = this.target;
    // A second call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the item views.
    target.mTitle = null;
    target.mDescription = null;
    target.mLikeCount = null;
    target.TVdate = null;
    target.mLike = null;
    target.mMenu = null;
    target.mThumb = null;
    target.mIcon = null;
    target.iconLike = null;
    target.layParent = null;
    target.mShare = null;
  }
}
