/*
 * Binds the activity's back button from its layout and releases it on unbind.
 * findRequiredViewAsType throws if the view is missing or has another type. A second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.obveNix.Core.Discover;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class DiscoverListActivity_ViewBinding implements Unbinder {
  private DiscoverListActivity target;

  @UiThread
  public DiscoverListActivity_ViewBinding(DiscoverListActivity target) {
    // Searches the window's decor view, so the button must exist once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoverListActivity_ViewBinding(DiscoverListActivity target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
  }
}
