/*
 * Connects the fullscreen image screen's four views to its fields by id and nulls them on unbind.
 * Each lookup is required and type-checked.
 */
package com.obveNix.Core.SubscriptionDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.github.chrisbanes.photoview.PhotoView;

public class ImageFullscreenActivity_ViewBinding implements Unbinder {
  private ImageFullscreenActivity target;

  @UiThread
  public ImageFullscreenActivity_ViewBinding(ImageFullscreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageFullscreenActivity_ViewBinding(ImageFullscreenActivity target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.TVlabel = Utils.findRequiredViewAsType(source, R.id.TVlabel, "field 'TVlabel'", TextView.class);
    target.IMGmenu = Utils.findRequiredViewAsType(source, R.id.IMGmenu, "field 'IMGmenu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageFullscreenActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.imgBack = null;
    target.TVlabel = null;
    target.IMGmenu = null;
  }
}
