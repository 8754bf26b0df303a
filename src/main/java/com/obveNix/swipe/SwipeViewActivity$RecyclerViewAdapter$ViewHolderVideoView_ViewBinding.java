/*
 * Connects a video-page holder of the swipe adapter to its inflated layout. The constructor finds
 * a PlayerView, a PhotoView, and the shared toolbar, title and action views by id in the source
 * view. It assigns each one to the holder's package-visible fields, and unbind nulls all ten
 * fields. ButterKnife.bind in the ViewHolderVideoView constructor creates this class, so a video
 * layout must provide every one of these ids.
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
import com.google.android.exoplayer2.ui.PlayerView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class SwipeViewActivity$RecyclerViewAdapter$ViewHolderVideoView_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null once unbind has run, and the check in unbind relies on that.
   */
  private SwipeViewActivity.RecyclerViewAdapter.ViewHolderVideoView target;

  @UiThread
  public SwipeViewActivity$RecyclerViewAdapter$ViewHolderVideoView_ViewBinding(
      SwipeViewActivity.RecyclerViewAdapter.ViewHolderVideoView target, View source) {
    this.target = target;

    // The layout must contain the player view under video_view as well as an image view under
    // feedImageView. If either is missing or has the wrong type, the lookup throws.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", PlayerView.class);
    // The field name in quotes only labels the error thrown when this required view cannot be
    // found or cast.
    target.feedImageView = Utils.findRequiredViewAsType(source, R.id.feedImageView, "field 'feedImageView'", PhotoView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", AppCompatImageView.class);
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
    SwipeViewActivity.RecyclerViewAdapter.ViewHolderVideoView target = this.target;
    // Calling unbind twice throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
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
