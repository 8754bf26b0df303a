/*
 * Binds the three views of a vertical list row to its holder's fields, and later clears them. The
 * constructor stores the holder and looks up each view by id in the given row view. unbind then
 * sets those fields and the stored holder to null.
 */
package com.obveNix.Core.MovieDetail.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class VerticalRecyclerViewAdapter$VerticalRecyclerViewHolder_ViewBinding implements Unbinder {
  private VerticalRecyclerViewAdapter.VerticalRecyclerViewHolder target;

  @UiThread
  public VerticalRecyclerViewAdapter$VerticalRecyclerViewHolder_ViewBinding(
      VerticalRecyclerViewAdapter.VerticalRecyclerViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvHorizontal = Utils.findRequiredViewAsType(source, R.id.rvHorizontal, "field 'rvHorizontal'", RecyclerView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerticalRecyclerViewAdapter.VerticalRecyclerViewHolder target = this.target;
    // A second unbind call fails here because the first one cleared target, so the bindings are
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvHorizontal = null;
    target.btnMore = null;
  }
}
