/*
 * ButterKnife binding for DiscoverContestAdapter.ViewHolder, created when the holder's constructor
 * calls ButterKnife.bind. It assigns the movie ImageView from the row layout and fails at once if
 * the id is absent or is not an ImageView. unbind clears the field and throws if called a second
 * time.
 */
package com.obveNix.Core.Discover;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class DiscoverContestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscoverContestAdapter.ViewHolder target;

  @UiThread
  public DiscoverContestAdapter$ViewHolder_ViewBinding(DiscoverContestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.movie = Utils.findRequiredViewAsType(source, R.id.movie, "field 'movie'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverContestAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.movie = null;
  }
}
