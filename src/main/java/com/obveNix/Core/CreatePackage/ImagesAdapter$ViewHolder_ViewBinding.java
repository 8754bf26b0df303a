/*
 * Finds the single image view of an image-list row and stores it in the row's holder, then clears
 * it on unbind. The lookup throws if the row layout has no R.id.IMGimages or if that view is not
 * an ImageView.
 */
package com.obveNix.Core.CreatePackage;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class ImagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImagesAdapter.ViewHolder target;

  @UiThread
  public ImagesAdapter$ViewHolder_ViewBinding(ImagesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.IMGimages = Utils.findRequiredViewAsType(source, R.id.IMGimages, "field 'IMGimages'", ImageView.class);
  }

  /**
   * A second call throws, because the first call set the target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ImagesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.IMGimages = null;
  }
}
