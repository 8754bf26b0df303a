/*
 * Connects the two view fields of VideoScrollActivityFeed to the views with their ids, and clears
 * them again. The one-argument constructor searches the activity window's decor view. unbind nulls
 * the fields and works only once per binding, since a second call throws IllegalStateException.
 */
package com.obveNix.Core.VideoScroll;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class VideoScrollActivityFeed_ViewBinding implements Unbinder {
  private VideoScrollActivityFeed target;

  @UiThread
  public VideoScrollActivityFeed_ViewBinding(VideoScrollActivityFeed target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoScrollActivityFeed_ViewBinding(VideoScrollActivityFeed target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_scroll_rvv, "field 'mRecyclerView'", VideoPlayerRecyclerViewFeed.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBb, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoScrollActivityFeed target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.progressBar = null;
  }
}
