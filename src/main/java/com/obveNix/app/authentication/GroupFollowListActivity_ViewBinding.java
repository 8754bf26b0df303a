/*
 * Fills GroupFollowListActivity's backButton and title fields by looking up their ids in a source
 * view, and sets them back to null on unbind.
 */
package com.obveNix.app.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class GroupFollowListActivity_ViewBinding implements Unbinder {
  private GroupFollowListActivity target;

  @UiThread
  public GroupFollowListActivity_ViewBinding(GroupFollowListActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupFollowListActivity_ViewBinding(GroupFollowListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the field
    // description goes into that message.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_appbar, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupFollowListActivity target = this.target;
    // unbind works only once, because the first call nulls target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.title = null;
  }
}
