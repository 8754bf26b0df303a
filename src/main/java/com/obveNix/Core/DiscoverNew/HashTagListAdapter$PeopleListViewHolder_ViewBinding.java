/*
 * Connects the tag_name view inside a hashtag row to the holder's tagName field, and clears that
 * field again on unbind.
 */
package com.obveNix.Core.DiscoverNew;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class HashTagListAdapter$PeopleListViewHolder_ViewBinding implements Unbinder {
  private HashTagListAdapter.PeopleListViewHolder target;

  @UiThread
  public HashTagListAdapter$PeopleListViewHolder_ViewBinding(
      HashTagListAdapter.PeopleListViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming tagName if the row layout lacks tag_name or that view is not
    // a TextView.
    target.tagName = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'tagName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HashTagListAdapter.PeopleListViewHolder target = this.target;
    // Unbinding works only once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagName = null;
  }
}
