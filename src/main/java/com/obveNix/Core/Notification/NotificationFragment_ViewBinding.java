/*
 * Fills NotificationFragment's view fields from an inflated layout and clears them again. The
 * constructor looks up each of the nine views by id and expected type, failing with a message
 * naming the field when a view is missing or of another type. ButterKnife.bind in onCreateView is
 * what reaches this class. unbind nulls the same fields and can run only once: a second call
 * throws IllegalStateException because target is already null.
 */
package com.obveNix.Core.Notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the binding as cleared.
   */
  private NotificationFragment target;

  @UiThread
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    target.notificationRV = Utils.findRequiredViewAsType(source, R.id.notificationRV, "field 'notificationRV'", RecyclerView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The threeDot field is filled from the profile_edit_button id, so field and id names differ
    // here.
    target.threeDot = Utils.findRequiredViewAsType(source, R.id.profile_edit_button, "field 'threeDot'", ImageView.class);
    target.tv_title_appbar = Utils.findRequiredViewAsType(source, R.id.tv_title_appbar, "field 'tv_title_appbar'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.leaderBoard = Utils.findRequiredViewAsType(source, R.id.leader_board, "field 'leaderBoard'", ImageView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.noPostsRated = Utils.findRequiredViewAsType(source, R.id.no_posts_rated, "field 'noPostsRated'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationRV = null;
    target.backButton = null;
    target.title = null;
    target.threeDot = null;
    target.tv_title_appbar = null;
    target.search = null;
    target.leaderBoard = null;
    target.swipeRefresh = null;
    target.noPostsRated = null;
  }
}
