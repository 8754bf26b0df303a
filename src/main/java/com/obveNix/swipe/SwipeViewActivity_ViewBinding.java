/*
 * Finds view_pager in a source view and stores it in the activity's viewPager field, and unbind
 * clears that field again; ButterKnife.bind(activity) creates this class with the activity's
 * window decor view as the source.
 */
package com.obveNix.swipe;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class SwipeViewActivity_ViewBinding implements Unbinder {
  private SwipeViewActivity target;

  @UiThread
  public SwipeViewActivity_ViewBinding(SwipeViewActivity target) {
    // The one-argument form searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwipeViewActivity_ViewBinding(SwipeViewActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwipeViewActivity target = this.target;
    // A repeated unbind throws here because the first call has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
