/*
 * Ties the fragment's view fields to the views found by id in its layout, and clears them again on
 * unbind. The constructor looks up each view with findRequiredViewAsType, which fails when an id
 * is missing or the view has a different type. unbind sets the same fields to null so the fragment
 * holds no views after its layout is gone.
 */
package com.obveNix.Core.Post;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class PostListFragment_ViewBinding implements Unbinder {
  private PostListFragment target;

  /**
   * source must be the fragment's inflated layout; every one of these ids has to be in it.
   */
  @UiThread
  public PostListFragment_ViewBinding(PostListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.notificationRV, "field 'mRecyclerView'", RecyclerView.class);
    target.noItemsAvailable = Utils.findRequiredViewAsType(source, R.id.no_item_container, "field 'noItemsAvailable'", LinearLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.threeDot = Utils.findRequiredViewAsType(source, R.id.profile_edit_button, "field 'threeDot'", ImageView.class);
    target.tv_title_appbar = Utils.findRequiredViewAsType(source, R.id.tv_title_appbar, "field 'tv_title_appbar'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.leaderBoard = Utils.findRequiredViewAsType(source, R.id.leader_board, "field 'leaderBoard'", ImageView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.noPostsRated = Utils.findRequiredViewAsType(source, R.id.no_posts_rated, "field 'noPostsRated'", ConstraintLayout.class);
    target.video_progress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'video_progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostListFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing the fields makes any later call fail that check.
    this.target = null;

    target.mRecyclerView = null;
    target.noItemsAvailable = null;
    target.backButton = null;
    target.title = null;
    target.threeDot = null;
    target.tv_title_appbar = null;
    target.search = null;
    target.leaderBoard = null;
    target.swipeRefresh = null;
    target.noPostsRated = null;
    target.video_progress = null;
  }
}
