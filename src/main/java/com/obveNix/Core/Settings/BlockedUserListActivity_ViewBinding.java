/*
 * Fills the back button, title, recycler view and empty-state text fields of
 * BlockedUserListActivity from its layout by id, and nulls them on unbind. The one-argument
 * constructor searches the window's decor view, so it must run after setContentView. The
 * two-argument constructor searches whatever view it is given.
 */
package com.obveNix.Core.Settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class BlockedUserListActivity_ViewBinding implements Unbinder {
  private BlockedUserListActivity target;

  @UiThread
  public BlockedUserListActivity_ViewBinding(BlockedUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlockedUserListActivity_ViewBinding(BlockedUserListActivity target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title_appbar, "field 'titleTextView'", TextView.class);
    target.blockedListRecyclerView = Utils.findRequiredViewAsType(source, R.id.blockedListRecyclerView, "field 'blockedListRecyclerView'", RecyclerView.class);
    // A required lookup: a missing id or a view that is not an AppCompatTextView makes Utils
    // throw.
    target.noSearchPage = Utils.findRequiredViewAsType(source, R.id.noSearchPage, "field 'noSearchPage'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockedUserListActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.titleTextView = null;
    target.blockedListRecyclerView = null;
    target.noSearchPage = null;
  }
}
