/*
 * Connects a text-page holder of the swipe adapter to its inflated layout. The constructor finds
 * the text, toolbar, title and action views by id inside the source view and writes them into the
 * holder's package-visible fields. unbind nulls the same fields. ButterKnife.bind in the
 * ViewHolderTextView constructor creates this class, and unbind can only succeed once per
 * instance.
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
import com.mikhaellopez.circularimageview.CircularImageView;

public class SwipeViewActivity$RecyclerViewAdapter$ViewHolderTextView_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which guards against a repeated call.
   */
  private SwipeViewActivity.RecyclerViewAdapter.ViewHolderTextView target;

  @UiThread
  public SwipeViewActivity$RecyclerViewAdapter$ViewHolderTextView_ViewBinding(
      SwipeViewActivity.RecyclerViewAdapter.ViewHolderTextView target, View source) {
    this.target = target;

    // Any of these ids missing from the layout, or bound to a view of another type, makes the
    // lookup throw. The quoted field name only appears in that error.
    target.feedText = Utils.findRequiredViewAsType(source, R.id.feedText, "field 'feedText'", AppCompatTextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", AppCompatImageView.class);
    // As in the other holders, the layout id imgProfile goes into the field feedProfileImageView.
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
    SwipeViewActivity.RecyclerViewAdapter.ViewHolderTextView target = this.target;
    // A second unbind throws here because the line below has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedText = null;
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
