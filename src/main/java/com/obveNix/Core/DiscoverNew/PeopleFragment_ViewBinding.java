/*
 * Copies the four views that PeopleFragment marks with @BindView out of an inflated layout and
 * into its fields, and clears them again on unbind. Utils.findRequiredViewAsType throws when a
 * view id is missing or has another type, and it uses the field name in the message.
 */
package com.obveNix.Core.DiscoverNew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class PeopleFragment_ViewBinding implements Unbinder {
  private PeopleFragment target;

  @UiThread
  public PeopleFragment_ViewBinding(PeopleFragment target, View source) {
    this.target = target;

    target.searchResult = Utils.findRequiredViewAsType(source, R.id.search_result1, "field 'searchResult'", RecyclerView.class);
    target.noItemContainer = Utils.findRequiredViewAsType(source, R.id.no_item_container, "field 'noItemContainer'", LinearLayout.class);
    target.noItemText = Utils.findRequiredViewAsType(source, R.id.no_item_text, "field 'noItemText'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleFragment target = this.target;
    // A binding can be cleared only once; a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the fragment reference before the fields are cleared, so this binding no longer holds
    // the fragment.
    this.target = null;

    target.searchResult = null;
    target.noItemContainer = null;
    target.noItemText = null;
    target.swipeRefresh = null;
  }
}
