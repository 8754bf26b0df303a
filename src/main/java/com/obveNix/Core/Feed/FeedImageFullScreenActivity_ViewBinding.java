/*
 * Finds the fifteen views of FeedImageFullScreenActivity by id, stores each in a field of the
 * activity, and nulls them all on unbind. The one-argument constructor searches the activity
 * window's decor view, while the two-argument one accepts any root, and both end in the same
 * lookups. unbind drops its own reference to the activity first, so a repeated call throws instead
 * of clearing the fields again.
 */
package com.obveNix.Core.Feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class FeedImageFullScreenActivity_ViewBinding implements Unbinder {
  private FeedImageFullScreenActivity target;

  @UiThread
  public FeedImageFullScreenActivity_ViewBinding(FeedImageFullScreenActivity target) {
    // Delegates with the decor view as root, so setContentView has to have run before this binding
    // is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedImageFullScreenActivity_ViewBinding(FeedImageFullScreenActivity target, View source) {
    // The target is kept only so that unbind can later clear the same fields.
    this.target = target;

    // The large image is typed as PhotoView, so the view with this id must be a PhotoView or the
    // lookup throws.
    target.feedImageView = Utils.findRequiredViewAsType(source, R.id.feedImageView, "field 'feedImageView'", PhotoView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.txtTags = Utils.findRequiredViewAsType(source, R.id.txtTags, "field 'txtTags'", TextView.class);
    target.txtname = Utils.findRequiredViewAsType(source, R.id.txtname, "field 'txtname'", AppCompatTextView.class);
    target.backNavButton = Utils.findRequiredViewAsType(source, R.id.backNavButton, "field 'backNavButton'", ImageView.class);
    target.createdDate = Utils.findRequiredViewAsType(source, R.id.created_date, "field 'createdDate'", AppCompatTextView.class);
    // Several field names differ from their ids: txt_comment_count is bound to commentCount,
    // txt_count_clap to likeCount, verified_icon to imgVerifiedIcon, createdDate to created_date.
    target.txt_comment_count = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'txt_comment_count'", TextView.class);
    target.txt_count_clap = Utils.findRequiredViewAsType(source, R.id.likeCount, "field 'txt_count_clap'", TextView.class);
    target.txtFollow = Utils.findRequiredViewAsType(source, R.id.txtFollow, "field 'txtFollow'", TextView.class);
    target.verified_icon = Utils.findRequiredViewAsType(source, R.id.imgVerifiedIcon, "field 'verified_icon'", ImageView.class);
    target.layLike = Utils.findRequiredViewAsType(source, R.id.layLike, "field 'layLike'", LinearLayout.class);
    // The comment and share rows are stored under names that describe them, not under their ids
    // layComment and layShare.
    target.feedCommentLinearLayout = Utils.findRequiredViewAsType(source, R.id.layComment, "field 'feedCommentLinearLayout'", LinearLayout.class);
    target.feedShareLinearLayout = Utils.findRequiredViewAsType(source, R.id.layShare, "field 'feedShareLinearLayout'", LinearLayout.class);
    // The view with id imgProfile must be a CircularImageView in the layout, not a plain
    // ImageView, for this lookup to succeed.
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", CircularImageView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.imgLike, "field 'imgLike'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedImageFullScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity's views be released, and any use of them after unbind
    // meets null.
    target.feedImageView = null;
    target.title = null;
    target.txtTags = null;
    target.txtname = null;
    target.backNavButton = null;
    target.createdDate = null;
    target.txt_comment_count = null;
    target.txt_count_clap = null;
    target.txtFollow = null;
    target.verified_icon = null;
    target.layLike = null;
    target.feedCommentLinearLayout = null;
    target.feedShareLinearLayout = null;
    target.imgProfile = null;
    target.imgLike = null;
  }
}
