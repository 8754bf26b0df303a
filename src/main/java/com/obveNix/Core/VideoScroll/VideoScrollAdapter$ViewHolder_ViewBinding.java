/*
 * Sets the view holder's playerView to the PlayerView with id video_view inside the given item
 * view, and clears it on unbind. There is no window-based constructor, so the caller passes the
 * item's root view as source.
 */
package com.obveNix.Core.VideoScroll;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class VideoScrollAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoScrollAdapter.ViewHolder target;

  @UiThread
  public VideoScrollAdapter$ViewHolder_ViewBinding(VideoScrollAdapter.ViewHolder target, View source) {
    this.target = target;

    target.playerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'playerView'", PlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoScrollAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind hits the check above and throws.
    this.target = null;

    target.playerView = null;
  }
}
