/*
 * Wires the activity's seven view fields to views found by id under a root view, using
 * ButterKnife's helpers, and clears them again on unbind.
 */
package com.obveNix.Core.Profile.Subscription;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class MonthlySubscriptionActivity_ViewBinding implements Unbinder {
  private MonthlySubscriptionActivity target;

  @UiThread
  public MonthlySubscriptionActivity_ViewBinding(MonthlySubscriptionActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthlySubscriptionActivity_ViewBinding(MonthlySubscriptionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.noItemsAvailable = Utils.findRequiredViewAsType(source, R.id.no_item_container, "field 'noItemsAvailable'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_appbar, "field 'tv_title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    target.noItemText = Utils.findRequiredViewAsType(source, R.id.no_item_text, "field 'noItemText'", TextView.class);
    target.video_progress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'video_progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthlySubscriptionActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.noItemsAvailable = null;
    target.tv_title = null;
    target.mRecyclerView = null;
    target.swipeRefresh = null;
    target.backButton = null;
    target.noItemText = null;
    target.video_progress = null;
  }
}
