/*
 * Connects MyPrizeActivity's view fields to the views in its layout, and later releases them, as
 * the ButterKnife binder for that activity. The one-argument constructor searches the window's
 * decor view. The two-argument constructor looks up each id under the given root, checks the
 * view's type and assigns it to the matching field. unbind nulls the same fields and may be called
 * only once.
 */
package com.obveNix.Core.Settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class MyPrizeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses it as the marker that the bindings are still live.
   */
  private MyPrizeActivity target;

  @UiThread
  public MyPrizeActivity_ViewBinding(MyPrizeActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPrizeActivity_ViewBinding(MyPrizeActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type, so the layout and the fields must agree.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_appbar, "field 'title'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.leaderBoard = Utils.findRequiredViewAsType(source, R.id.leader_board, "field 'leaderBoard'", ImageView.class);
    target.myPrizeRecyclerView = Utils.findRequiredViewAsType(source, R.id.myPrizeRecyclerView, "field 'myPrizeRecyclerView'", RecyclerView.class);
    target.total_amount_won = Utils.findRequiredViewAsType(source, R.id.total_amount_won, "field 'total_amount_won'", TextView.class);
    target.my_prize_content_container = Utils.findRequiredViewAsType(source, R.id.my_prize_content_container, "field 'my_prize_content_container'", LinearLayout.class);
    target.no_my_prize_item = Utils.findRequiredViewAsType(source, R.id.no_my_prize_item, "field 'no_my_prize_item'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.noInternetLayout, "field 'noInternetLayout'", ConstraintLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retryTV, "field 'retryButton'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPrizeActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the activity holds no view references
    // after unbinding.
    target.backButton = null;
    target.title = null;
    target.search = null;
    target.leaderBoard = null;
    target.myPrizeRecyclerView = null;
    target.total_amount_won = null;
    target.my_prize_content_container = null;
    target.no_my_prize_item = null;
    target.progressBar = null;
    target.noInternetLayout = null;
    target.retryButton = null;
  }
}
