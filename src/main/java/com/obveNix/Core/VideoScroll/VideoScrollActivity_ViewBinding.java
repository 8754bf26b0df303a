/*
 * Connects the progress bar, back image and recycler view fields of VideoScrollActivity to views
 * found by id, and clears them on unbind. The one-argument constructor searches the window's decor
 * view. After a first unbind, target is null, so a second call throws IllegalStateException.
 */
package com.obveNix.Core.VideoScroll;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class VideoScrollActivity_ViewBinding implements Unbinder {
  private VideoScrollActivity target;

  @UiThread
  public VideoScrollActivity_ViewBinding(VideoScrollActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoScrollActivity_ViewBinding(VideoScrollActivity target, View source) {
    this.target = target;

    // The ids differ from the feed screen's (ProgressB and video_scroll_rv), so each activity's
    // layout must contain its own ids or the lookup throws.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.ProgressB, "field 'progressBar'", ProgressBar.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_scroll_rv, "field 'mRecyclerView'", VideoPlayerRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoScrollActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.imgBack = null;
    target.mRecyclerView = null;
  }
}
