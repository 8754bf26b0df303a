/*
 * Fills the three view fields of FeedNewHomeFragment from the inflated layout and clears them
 * again. findRequiredViewAsType throws if a view with the given id is missing or has another type,
 * naming the field in its message.
 */
package com.obveNix.Core.Post;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.google.android.material.tabs.TabLayout;

public class FeedNewHomeFragment_ViewBinding implements Unbinder {
  private FeedNewHomeFragment target;

  @UiThread
  public FeedNewHomeFragment_ViewBinding(FeedNewHomeFragment target, View source) {
    this.target = target;

    target.tabLabout = Utils.findRequiredViewAsType(source, R.id.tabLabout, "field 'tabLabout'", TabLayout.class);
    target.TVdisableTabclick = Utils.findRequiredViewAsType(source, R.id.TVdisableTabclick, "field 'TVdisableTabclick'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedNewHomeFragment target = this.target;
    // Unbinding works only once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLabout = null;
    target.TVdisableTabclick = null;
    target.viewpager = null;
  }
}
