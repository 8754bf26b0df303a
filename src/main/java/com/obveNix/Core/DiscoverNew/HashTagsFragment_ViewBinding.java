/*
 * Connects four views in the hashtag fragment's layout to the fragment's fields by id. On unbind
 * it sets those fields back to null so the fragment no longer holds them.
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

public class HashTagsFragment_ViewBinding implements Unbinder {
  private HashTagsFragment target;

  @UiThread
  public HashTagsFragment_ViewBinding(HashTagsFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view is of another type.
    target.searchResult = Utils.findRequiredViewAsType(source, R.id.search_result1, "field 'searchResult'", RecyclerView.class);
    target.noItemContainer = Utils.findRequiredViewAsType(source, R.id.no_item_container, "field 'noItemContainer'", LinearLayout.class);
    target.noItemText = Utils.findRequiredViewAsType(source, R.id.no_item_text, "field 'noItemText'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HashTagsFragment target = this.target;
    // Can run only once: clearing target before nulling the fields makes a second call throw
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResult = null;
    target.noItemContainer = null;
    target.noItemText = null;
    target.swipeRefresh = null;
  }
}
