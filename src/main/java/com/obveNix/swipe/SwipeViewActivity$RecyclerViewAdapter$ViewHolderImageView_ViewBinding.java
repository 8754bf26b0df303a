/*
 * Connects an image-page holder of the swipe adapter to its inflated layout. The constructor finds
 * each required child view by id inside the given source view and stores it in the holder's
 * package-visible fields. unbind later nulls those same fields. ButterKnife.bind in the
 * ViewHolderImageView constructor creates this class, so the lookups run once per holder, and
 * unbind can succeed only once.
 */
package com.obveNix.swipe;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class SwipeViewActivity$RecyclerViewAdapter$ViewHolderImageView_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that is how a second unbind call is detected.
   */
  private SwipeViewActivity.RecyclerViewAdapter.ViewHolderImageView target;

  @UiThread
  public SwipeViewActivity$RecyclerViewAdapter$ViewHolderImageView_ViewBinding(
      SwipeViewActivity.RecyclerViewAdapter.ViewHolderImageView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has a different type, so
    // the inflated layout must contain all nine ids. The quoted field name is used only in that
    // error message.
    target.feedImageView = Utils.findRequiredViewAsType(source, R.id.feedImageView, "field 'feedImageView'", PhotoView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", AppCompatImageView.class);
    // The layout id imgProfile feeds the holder field feedProfileImageView, so the layout name and
    // the field name differ here.
    target.feedProfileImageView = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'feedProfileImageView'", CircularImageView.class);
    target.feedNameTextView = Utils.findRequiredViewAsType(source, R.id.feedNameTextView, "field 'feedNameTextView'", AppCompatTextView.class);
    target.createdDate = Utils.findRequiredViewAsType(source, R.id.created_date, "field 'createdDate'", AppCompatTextView.class);
    target.feedTitle = Utils.findRequiredViewAsType(source, R.id.feedTitle, "field 'feedTitle'", AppCompatTextView.class);
    target.feedLikeLinearLayout = Utils.findRequiredViewAsType(source, R.id.feedLikeLinearLayout, "field 'feedLikeLinearLayout'", LinearLayout.class);
    target.feedCommentLinearLayout = Utils.findRequiredViewAsType(source, R.id.feedCommentLinearLayout, "field 'feedCommentLinearLayout'", LinearLayout.class);
    target.feedShareLinearLayout = Utils.findRequiredViewAsType(source, R.id.feedShareLinearLayout, "field 'feedShareLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwipeViewActivity.RecyclerViewAdapter.ViewHolderImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above, even if
    // the field clearing is interrupted.
    this.target = null;

    target.feedImageView = null;
    target.backButton = null;
    target.feedProfileImageView = null;
    target.feedNameTextView = null;
    target.createdDate = null;
    target.feedTitle = null;
    target.feedLikeLinearLayout = null;
    target.feedCommentLinearLayout = null;
    target.feedShareLinearLayout = null;
  }
}
