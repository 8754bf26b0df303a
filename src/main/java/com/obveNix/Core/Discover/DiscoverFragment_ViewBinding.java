/*
 * Binds the discover fragment's six view fields from an inflated layout and clears them again,
 * implementing ButterKnife's Unbinder. unbind may run only once.
 */
package com.obveNix.Core.Discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  @UiThread
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent under source or the view
    // has another type, so a layout mismatch fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.discover_sections_list, "field 'mRecyclerView'", RecyclerView.class);
    target.contests = Utils.findRequiredViewAsType(source, R.id.contests, "field 'contests'", ImageView.class);
    target.noItemsFound = Utils.findRequiredViewAsType(source, R.id.no_items_found, "field 'noItemsFound'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.retryTV = Utils.findRequiredViewAsType(source, R.id.retryTV, "field 'retryTV'", AppCompatTextView.class);
    target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.noInternetLayout, "field 'noInternetLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so a second unbind hits the check above
    // and throws.
    this.target = null;

    target.mRecyclerView = null;
    target.contests = null;
    target.noItemsFound = null;
    target.swipeRefresh = null;
    target.retryTV = null;
    target.noInternetLayout = null;
  }
}
