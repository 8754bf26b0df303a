/*
 * Looks up the movie ImageView in a row view and assigns it to the holder. A missing or wrongly
 * typed view throws at bind time. unbind clears the reference and may be called only once; a
 * second call throws IllegalStateException.
 */
package com.obveNix.Core.Discover;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class DiscoverMovieAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscoverMovieAdapter.ViewHolder target;

  @UiThread
  public DiscoverMovieAdapter$ViewHolder_ViewBinding(DiscoverMovieAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.movie = Utils.findRequiredViewAsType(source, R.id.movie, "field 'movie'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverMovieAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.movie = null;
  }
}
