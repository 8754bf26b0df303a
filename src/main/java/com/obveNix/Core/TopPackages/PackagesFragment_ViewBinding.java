/*
 * Finds the fragment's five views in the inflated layout by id, stores them in its fields and
 * clears them on unbind. After unbind PackagesFragment sees null views, which its swipeRefresh
 * checks rely on.
 */
package com.obveNix.Core.TopPackages;

import android.view.View;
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

public class PackagesFragment_ViewBinding implements Unbinder {
  private PackagesFragment target;

  @UiThread
  public PackagesFragment_ViewBinding(PackagesFragment target, View source) {
    this.target = target;

    // Utils throws if an id is missing or its view has another type, naming the field in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.discover_sections_list, "field 'mRecyclerView'", RecyclerView.class);
    target.noItemsFound = Utils.findRequiredViewAsType(source, R.id.no_items_found, "field 'noItemsFound'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.retryTV = Utils.findRequiredViewAsType(source, R.id.retryTV, "field 'retryTV'", AppCompatTextView.class);
    target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.noInternetLayout, "field 'noInternetLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackagesFragment target = this.target;
    // Unbind may run only once; the first call clears target, so a second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noItemsFound = null;
    target.swipeRefresh = null;
    target.retryTV = null;
    target.noInternetLayout = null;
  }
}
