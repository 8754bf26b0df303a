/*
 * Binds the eight view fields of ContestsListFragment from an inflated layout and clears them
 * again in unbind. Binding happens in the constructor, and each lookup fails with an error naming
 * the field if its id is missing or has the wrong type.
 */
package com.obveNix.Core.Contests;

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

public class ContestsListFragment_ViewBinding implements Unbinder {
  private ContestsListFragment target;

  @UiThread
  public ContestsListFragment_ViewBinding(ContestsListFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.leaderBoard = Utils.findRequiredViewAsType(source, R.id.leader_board, "field 'leaderBoard'", ImageView.class);
    target.contestList = Utils.findRequiredViewAsType(source, R.id.contest_list, "field 'contestList'", RecyclerView.class);
    target.retryTV = Utils.findRequiredViewAsType(source, R.id.retryTV, "field 'retryTV'", AppCompatTextView.class);
    target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.noInternetLayout, "field 'noInternetLayout'", ConstraintLayout.class);
    target.noItemsAvailable = Utils.findRequiredViewAsType(source, R.id.no_items_available, "field 'noItemsAvailable'", AppCompatTextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContestsListFragment target = this.target;
    // A second call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from keeping the views after they are released.
    target.title = null;
    target.search = null;
    target.leaderBoard = null;
    target.contestList = null;
    target.retryTV = null;
    target.noInternetLayout = null;
    target.noItemsAvailable = null;
    target.swipeRefresh = null;
  }
}
