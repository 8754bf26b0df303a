/*
 * Binds the fragment's four view fields and later releases them. The constructor looks up each id
 * in the given root view and casts the view to the field's type; if a view is missing or has
 * another type, it throws. unbind sets the fields back to null.
 */
package com.obveNix.inspir.postListing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class MyPostsListingFragment_ViewBinding implements Unbinder {
  private MyPostsListingFragment target;

  @UiThread
  public MyPostsListingFragment_ViewBinding(MyPostsListingFragment target, View source) {
    this.target = target;

    target.noItemsAvailable = Utils.findRequiredViewAsType(source, R.id.no_item_container, "field 'noItemsAvailable'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.noItemText = Utils.findRequiredViewAsType(source, R.id.no_item_text, "field 'noItemText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPostsListingFragment target = this.target;
    // Because target is cleared before the fields, a second unbind throws IllegalStateException
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noItemsAvailable = null;
    target.mRecyclerView = null;
    target.swipeRefresh = null;
    target.noItemText = null;
  }
}
