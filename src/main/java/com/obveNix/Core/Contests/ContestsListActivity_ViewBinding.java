/*
 * Binds the activity's view fields by looking up each layout id under a root view and assigning
 * the result to the matching package-private field, then clears them again on unbind. Construction
 * must happen after the activity's content view is set, since every lookup is required;
 * mProgressDialog is not covered and stays the activity's own concern.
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

public class ContestsListActivity_ViewBinding implements Unbinder {
  private ContestsListActivity target;

  @UiThread
  public ContestsListActivity_ViewBinding(ContestsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContestsListActivity_ViewBinding(ContestsListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes binding fail, with the
    // quoted field name identifying which one.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.leaderBoard = Utils.findRequiredViewAsType(source, R.id.leader_board, "field 'leaderBoard'", ImageView.class);
    target.contestList = Utils.findRequiredViewAsType(source, R.id.contest_list, "field 'contestList'", RecyclerView.class);
    target.retryTV = Utils.findRequiredViewAsType(source, R.id.retryTV, "field 'retryTV'", AppCompatTextView.class);
    target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.noInternetLayout, "field 'noInternetLayout'", ConstraintLayout.class);
    target.noItemsAvailable = Utils.findRequiredViewAsType(source, R.id.no_items_available, "field 'noItemsAvailable'", AppCompatTextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.ic_logo_one, "field 'iconImage'", ImageView.class);
    target.homeIcon = Utils.findRequiredViewAsType(source, R.id.home_icon, "field 'homeIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because target is cleared before the fields are nulled; after
    // unbinding, the activity must not touch any of these views.
    ContestsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.title = null;
    target.search = null;
    target.leaderBoard = null;
    target.contestList = null;
    target.retryTV = null;
    target.noInternetLayout = null;
    target.noItemsAvailable = null;
    target.swipeRefresh = null;
    target.iconImage = null;
    target.homeIcon = null;
  }
}
