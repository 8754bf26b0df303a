/*
 * Binds the views of the VideoFullscreenActivity layout into that activity's fields by resource id
 * and nulls the same fields on unbind. The one-argument constructor searches from the window's
 * decor view, and the two-argument one accepts any root. unbind may run only once per instance; a
 * repeat throws IllegalStateException.
 */
package com.obveNix.Core.SubscriptionDetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class VideoFullscreenActivity_ViewBinding implements Unbinder {
  private VideoFullscreenActivity target;

  @UiThread
  public VideoFullscreenActivity_ViewBinding(VideoFullscreenActivity target) {
    // Needs the activity's window to exist and its content to be set already, since every lookup
    // below is mandatory.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoFullscreenActivity_ViewBinding(VideoFullscreenActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the library throw IllegalStateException
    // naming the quoted field. Lookups done before the failure stay assigned.
    target.IMGplay = Utils.findRequiredViewAsType(source, R.id.IMGplay, "field 'IMGplay'", ImageView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", PlayerView.class);
    target.video_loader = Utils.findRequiredViewAsType(source, R.id.video_loader, "field 'video_loader'", ProgressBar.class);
    target.LAYprevious = Utils.findRequiredViewAsType(source, R.id.LAYprevious, "field 'LAYprevious'", LinearLayout.class);
    target.LAYNext = Utils.findRequiredViewAsType(source, R.id.LAYNext, "field 'LAYNext'", LinearLayout.class);
    // crdImg is typed RelativeLayout, so the view with this id must be a RelativeLayout or a
    // subclass.
    target.crdImg = Utils.findRequiredViewAsType(source, R.id.crdImg, "field 'crdImg'", RelativeLayout.class);
    target.BTNprevious = Utils.findRequiredViewAsType(source, R.id.BTNprevious, "field 'BTNprevious'", Button.class);
    target.BTNnext = Utils.findRequiredViewAsType(source, R.id.BTNnext, "field 'BTNnext'", Button.class);
    target.IMGfullscreen = Utils.findRequiredViewAsType(source, R.id.IMGfullscreen, "field 'IMGfullscreen'", ImageView.class);
    target.IMGthumb = Utils.findRequiredViewAsType(source, R.id.IMGthumb, "field 'IMGthumb'", ImageView.class);
    target.LAYshowRotate = Utils.findRequiredViewAsType(source, R.id.LAYshowRotate, "field 'LAYshowRotate'", LinearLayout.class);
    target.IMGcloseRotation = Utils.findRequiredViewAsType(source, R.id.IMGcloseRotation, "field 'IMGcloseRotation'", ImageView.class);
    target.TVrotate = Utils.findRequiredViewAsType(source, R.id.TVrotate, "field 'TVrotate'", TextView.class);
    target.IMGrotate = Utils.findRequiredViewAsType(source, R.id.IMGrotate, "field 'IMGrotate'", ImageView.class);
    target.LAYvideoContainer = Utils.findRequiredViewAsType(source, R.id.LAYvideoContainer, "field 'LAYvideoContainer'", ConstraintLayout.class);
    // Several ids here, such as IMGplay, playerView and youtubePlayerView, match ids bound in
    // SubscriptionDetailActivity_ViewBinding, but each binding searches only its own source view.
    target.youtubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtubePlayerView, "field 'youtubePlayerView'", YouTubePlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFullscreenActivity target = this.target;
    // A null target means unbind already ran on this object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields set in the constructor are nulled in the same order; a field added above
    // needs a line here too.
    target.IMGplay = null;
    target.playerView = null;
    target.video_loader = null;
    target.LAYprevious = null;
    target.LAYNext = null;
    target.crdImg = null;
    target.BTNprevious = null;
    target.BTNnext = null;
    target.IMGfullscreen = null;
    target.IMGthumb = null;
    target.LAYshowRotate = null;
    target.IMGcloseRotation = null;
    target.TVrotate = null;
    target.IMGrotate = null;
    target.LAYvideoContainer = null;
    target.youtubePlayerView = null;
  }
}
