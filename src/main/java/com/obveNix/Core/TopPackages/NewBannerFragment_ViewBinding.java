/*
 * Connects NewBannerFragment's image and caption fields to views in an inflated layout and clears
 * them again on unbind.
 */
package com.obveNix.Core.TopPackages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class NewBannerFragment_ViewBinding implements Unbinder {
  private NewBannerFragment target;

  @UiThread
  public NewBannerFragment_ViewBinding(NewBannerFragment target, View source) {
    this.target = target;

    // A lookup fails if the id is missing or the view is of another class; the quoted text names
    // the field in that error.
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBannerFragment target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImage = null;
    target.name = null;
  }
}
