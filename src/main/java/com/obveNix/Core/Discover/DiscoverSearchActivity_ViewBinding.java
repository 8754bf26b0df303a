/*
 * Connects DiscoverSearchActivity's @BindView fields to their views and releases them again. The
 * constructor looks up each view id in the source view, or in the activity's decor view when no
 * source is given, casts it to the field's type and stores it on the activity. unbind clears the
 * same fields and can be called only once for each binding.
 */
package com.obveNix.Core.Discover;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.google.android.material.tabs.TabLayout;

public class DiscoverSearchActivity_ViewBinding implements Unbinder {
  private DiscoverSearchActivity target;

  @UiThread
  public DiscoverSearchActivity_ViewBinding(DiscoverSearchActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoverSearchActivity_ViewBinding(DiscoverSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name is used in that error message.
    target.tabLabout = Utils.findRequiredViewAsType(source, R.id.tabLabout, "field 'tabLabout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", ImageView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", LinearLayout.class);
    target.searchResult = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'searchResult'", RecyclerView.class);
    target.noItemContainer = Utils.findRequiredViewAsType(source, R.id.no_item_container, "field 'noItemContainer'", LinearLayout.class);
    target.noItemText = Utils.findRequiredViewAsType(source, R.id.no_item_text, "field 'noItemText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverSearchActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLabout = null;
    target.viewpager = null;
    target.backButton = null;
    target.search = null;
    target.cancel = null;
    target.imgSearch = null;
    target.appBar = null;
    target.searchResult = null;
    target.noItemContainer = null;
    target.noItemText = null;
  }
}
