/*
 * Connects CuratorPagesListFragment to its inflated layout: the constructor finds each required
 * view by id in source and stores it in the matching field, and unbind clears the same six fields
 * and drops the fragment reference.
 */
package com.obveNix.Core.CuratorPackage;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class CuratorPagesListFragment_ViewBinding implements Unbinder {
  private CuratorPagesListFragment target;

  @UiThread
  public CuratorPagesListFragment_ViewBinding(CuratorPagesListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is absent or has a
    // different type, so the layout must contain all six views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.contest_list, "field 'recyclerView'", RecyclerView.class);
    target.retryTV = Utils.findRequiredViewAsType(source, R.id.retryTV, "field 'retryTV'", AppCompatTextView.class);
    target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.noInternetLayout, "field 'noInternetLayout'", ConstraintLayout.class);
    target.noItemsAvailable = Utils.findRequiredViewAsType(source, R.id.no_items_available, "field 'noItemsAvailable'", AppCompatTextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.BTNCreate = Utils.findRequiredViewAsType(source, R.id.BTNCreate, "field 'BTNCreate'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CuratorPagesListFragment target = this.target;
    // A second unbind throws, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.retryTV = null;
    target.noInternetLayout = null;
    target.noItemsAvailable = null;
    target.swipeRefresh = null;
    target.BTNCreate = null;
  }
}
