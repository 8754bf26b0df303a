/*
 * Fills the view fields of InfluencersViewAllActivity by resource id and clears them again. It is
 * used by ButterKnife.bind(this) in the activity's onCreate, after setContentView, so every
 * looked-up view must exist in activity_influencers_view_all. Utils.findRequiredViewAsType throws
 * if a view is missing or has another type, naming the field in the error. unbind nulls every
 * field, and a second call throws because target is already cleared. The fields filled here must
 * match the activity's @BindView fields, or views are left null.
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

public class InfluencersViewAllActivity_ViewBinding implements Unbinder {
  private InfluencersViewAllActivity target;

  @UiThread
  public InfluencersViewAllActivity_ViewBinding(InfluencersViewAllActivity target) {
    // With no root given, the window's decor view is used, so lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfluencersViewAllActivity_ViewBinding(InfluencersViewAllActivity target, View source) {
    this.target = target;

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
    InfluencersViewAllActivity target = this.target;
    // Unbinding is allowed only once; a repeated call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a second unbind fail at the check
    // above instead of repeating the work.
    this.target = null;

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
