/*
 * Connects the fragment's @BindView fields to views in its inflated layout and later clears them.
 * The constructor finds each view by resource ID in the source view and assigns it to the matching
 * field, and unbind sets those same fields back to null.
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

public class SubscribedPackageListFragment_ViewBinding implements Unbinder {
  private SubscribedPackageListFragment target;

  @UiThread
  public SubscribedPackageListFragment_ViewBinding(SubscribedPackageListFragment target,
      View source) {
    this.target = target;

    // Throws when the ID is missing from the layout or the view has another type; the message
    // names the field.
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
    SubscribedPackageListFragment target = this.target;
    // A second unbind call throws. target is cleared before the fields so the bindings are
    // released only once.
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
