/*
 * Finds the views of FeedFragment by id under a root view the caller passes in, assigns them to
 * six fields, and nulls those fields on unbind. Only the two-argument constructor exists, since a
 * fragment has no window of its own to take a root view from.
 */
package com.obveNix.Core.Feed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class FeedFragment_ViewBinding implements Unbinder {
  private FeedFragment target;

  /**
   * Each lookup throws if its id is missing under source or the view found has another type, so
   * the root passed in must hold all six views.
   */
  @UiThread
  public FeedFragment_ViewBinding(FeedFragment target, View source) {
    this.target = target;

    target.feedRecyclerView = Utils.findRequiredViewAsType(source, R.id.feedRecyclerView, "field 'feedRecyclerView'", RecyclerView.class);
    target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.noInternetLayout, "field 'noInternetLayout'", ConstraintLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retryTV, "field 'retryButton'", AppCompatTextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.noItemFound = Utils.findRequiredViewAsType(source, R.id.noItemFound, "field 'noItemFound'", AppCompatTextView.class);
    // The view with id contests is stored in the field img_contests.
    target.img_contests = Utils.findRequiredViewAsType(source, R.id.contests, "field 'img_contests'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedFragment target = this.target;
    // A null target means unbind already ran once, so a second call throws rather than clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedRecyclerView = null;
    target.noInternetLayout = null;
    target.retryButton = null;
    target.swipeLayout = null;
    target.noItemFound = null;
    target.img_contests = null;
  }
}
