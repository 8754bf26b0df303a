/*
 * Binds the list fragment's six view fields to views found by id in its inflated layout, and
 * unbinds them by setting each field back to null.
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

public class MyPackageListFragment_ViewBinding implements Unbinder {
  private MyPackageListFragment target;

  @UiThread
  public MyPackageListFragment_ViewBinding(MyPackageListFragment target, View source) {
    this.target = target;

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
    MyPackageListFragment target = this.target;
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
