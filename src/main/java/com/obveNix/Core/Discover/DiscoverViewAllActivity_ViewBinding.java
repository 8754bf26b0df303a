/*
 * Binds the activity's view fields by id and clears them again. Both constructors look up each
 * view by id under the source view, which defaults to the window's decor view, and assign it to
 * the matching activity field. unbind nulls those fields, and a second call throws.
 */
package com.obveNix.Core.Discover;

import android.view.View;
import android.widget.Button;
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

public class DiscoverViewAllActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null once unbind has run.
   */
  private DiscoverViewAllActivity target;

  @UiThread
  public DiscoverViewAllActivity_ViewBinding(DiscoverViewAllActivity target) {
    // With no source given, views are looked up under the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoverViewAllActivity_ViewBinding(DiscoverViewAllActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is missing or the view has another type,
    // naming the field in the message.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", ConstraintLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.listing, "field 'mRecyclerView'", RecyclerView.class);
    target.contests = Utils.findRequiredViewAsType(source, R.id.contests, "field 'contests'", ImageView.class);
    target.threeDot = Utils.findRequiredViewAsType(source, R.id.profile_edit_button, "field 'threeDot'", ImageView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.contestName = Utils.findRequiredViewAsType(source, R.id.contest_name, "field 'contestName'", AppCompatTextView.class);
    target.participateNow = Utils.findRequiredViewAsType(source, R.id.participate_now, "field 'participateNow'", Button.class);
    target.addNewPostLayout = Utils.findRequiredViewAsType(source, R.id.addNewPostLayout, "field 'addNewPostLayout'", ConstraintLayout.class);
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.buttonContainer, "field 'buttonContainer'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_appbar, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverViewAllActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference before clearing its fields is what makes a repeat call fail.
    this.target = null;

    // Nulling each field lets the views be collected even while the activity object lives on.
    target.backButton = null;
    target.appBar = null;
    target.mRecyclerView = null;
    target.contests = null;
    target.threeDot = null;
    target.swipeRefresh = null;
    target.contestName = null;
    target.participateNow = null;
    target.addNewPostLayout = null;
    target.buttonContainer = null;
    target.title = null;
  }
}
