/*
 * Binds three views of FeedHomeFragment by id. The constructor looks up the tab strip, the overlay
 * text view and the pager in the given source view and stores them in the fragment's fields. A
 * view that is missing or of the wrong type makes the lookup fail. unbind clears those fields.
 */
package com.obveNix.Core.FeedHome;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.google.android.material.tabs.TabLayout;

public class FeedHomeFragment_ViewBinding implements Unbinder {
  private FeedHomeFragment target;

  @UiThread
  public FeedHomeFragment_ViewBinding(FeedHomeFragment target, View source) {
    this.target = target;

    target.tabLabout = Utils.findRequiredViewAsType(source, R.id.tabLabout, "field 'tabLabout'", TabLayout.class);
    target.TVdisableTabclick = Utils.findRequiredViewAsType(source, R.id.TVdisableTabclick, "field 'TVdisableTabclick'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedHomeFragment target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLabout = null;
    target.TVdisableTabclick = null;
    target.viewpager = null;
  }
}
