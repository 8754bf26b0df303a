/*
 * Binds each view field of the activity to the view with the matching id under a root view, and
 * clears those fields on unbind. findRequiredViewAsType throws if a view is missing or has the
 * wrong type, and names the field in the message.
 */
package com.obveNix.Core.TopPackages;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public class PackageViewAllActivity_ViewBinding implements Unbinder {
  private PackageViewAllActivity target;

  @UiThread
  public PackageViewAllActivity_ViewBinding(PackageViewAllActivity target) {
    // The window's decor view is used as the root, so this constructor must run after
    // setContentView, or no views will be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageViewAllActivity_ViewBinding(PackageViewAllActivity target, View source) {
    this.target = target;

    // Every lookup here is required, so the layout must contain all twelve ids with the listed
    // types.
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
    target.video_progress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'video_progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageViewAllActivity target = this.target;
    // target is set to null before the fields are cleared, so a second call to unbind throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the activity's references to its views once binding
    // ends.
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
    target.video_progress = null;
  }
}
