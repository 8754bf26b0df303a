/*
 * Binds ImageViewFragment's twelve view fields to the views of its inflated layout, and clears
 * them again on unbind as ButterKnife's Unbinder. ButterKnife.bind in onCreateView runs the
 * constructor with the layout root as the source view. The constructor fills every field, and
 * unbind nulls every field again. A binding can be cleared only once.
 */
package com.obveNix.swipe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class ImageViewFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null to mark the bindings as cleared.
   */
  private ImageViewFragment target;

  @UiThread
  public ImageViewFragment_ViewBinding(ImageViewFragment target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts to the field's type; the quoted field name
    // appears in the exception raised when the view is missing or has another type.
    target.feedImageView = Utils.findRequiredViewAsType(source, R.id.feedImageView, "field 'feedImageView'", PhotoView.class);
    target.feedTitle = Utils.findRequiredViewAsType(source, R.id.feedTitle, "field 'feedTitle'", TextView.class);
    target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.shadowLayout, "field 'shadowLayout'", ConstraintLayout.class);
    // The id and the field name differ here: imgProfile fills feedProfileImageView.
    target.feedProfileImageView = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'feedProfileImageView'", CircularImageView.class);
    target.feedNameTextView = Utils.findRequiredViewAsType(source, R.id.feedNameTextView, "field 'feedNameTextView'", AppCompatTextView.class);
    target.profileNameLayout = Utils.findRequiredViewAsType(source, R.id.profileNameLayout, "field 'profileNameLayout'", LinearLayout.class);
    target.feedLikeLinearLayout = Utils.findRequiredViewAsType(source, R.id.feedLikeLinearLayout, "field 'feedLikeLinearLayout'", LinearLayout.class);
    target.feedCommentLinearLayout = Utils.findRequiredViewAsType(source, R.id.feedCommentLinearLayout, "field 'feedCommentLinearLayout'", LinearLayout.class);
    target.feedShareLinearLayout = Utils.findRequiredViewAsType(source, R.id.feedShareLinearLayout, "field 'feedShareLinearLayout'", LinearLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", AppCompatImageView.class);
    // Likewise, id created_date fills createdDate.
    target.createdDate = Utils.findRequiredViewAsType(source, R.id.created_date, "field 'createdDate'", AppCompatTextView.class);
    target.feedLikeImageView = Utils.findRequiredViewAsType(source, R.id.feedLikeImageView, "field 'feedLikeImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field keeps the fragment from referencing its views once unbound.
    target.feedImageView = null;
    target.feedTitle = null;
    target.shadowLayout = null;
    target.feedProfileImageView = null;
    target.feedNameTextView = null;
    target.profileNameLayout = null;
    target.feedLikeLinearLayout = null;
    target.feedCommentLinearLayout = null;
    target.feedShareLinearLayout = null;
    target.backButton = null;
    target.createdDate = null;
    target.feedLikeImageView = null;
  }
}
