/*
 * Looks up the views of a SubscriptionDetailActivity layout by resource id, stores each one in a
 * field of that activity, and clears those fields again on unbind. The one-argument constructor
 * takes the activity window's decor view as the search root and hands off to the two-argument
 * constructor, which does all the lookups in one pass. Calls must come in a fixed order: construct
 * once after the layout is in place, then call unbind at most once, because a second call throws.
 */
package com.obveNix.Core.SubscriptionDetail;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.obveNix.helper.ExpandableTextView;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.like.LikeButton;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Implements the library's Unbinder contract, so the activity can keep this object and release the
 * bound views with a single unbind call.
 */
public class SubscriptionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; unbind reads it to detect a repeated
   * call.
   */
  private SubscriptionDetailActivity target;

  @UiThread
  public SubscriptionDetailActivity_ViewBinding(SubscriptionDetailActivity target) {
    // Searching from the decor view reaches any view in the activity's window. The window must
    // already exist, and the lookups only succeed once the layout holding these ids has been set
    // as the content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same lookups can run against a view other than the window's
   * decor view.
   */
  @UiThread
  public SubscriptionDetailActivity_ViewBinding(SubscriptionDetailActivity target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class. The library
    // throws IllegalStateException if the id is missing or the view is of another type, and the
    // quoted field description appears in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.IMGthumb = Utils.findRequiredViewAsType(source, R.id.IMGthumb, "field 'IMGthumb'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'profileImageView'", CircularImageView.class);
    target.lay_name = Utils.findRequiredViewAsType(source, R.id.lay_name, "field 'lay_name'", LinearLayout.class);
    target.TVName = Utils.findRequiredViewAsType(source, R.id.TVName, "field 'TVName'", TextView.class);
    target.TVdate = Utils.findRequiredViewAsType(source, R.id.TVdate, "field 'TVdate'", TextView.class);
    target.TVtitle = Utils.findRequiredViewAsType(source, R.id.TVtitle, "field 'TVtitle'", TextView.class);
    target.TVHashTags = Utils.findRequiredViewAsType(source, R.id.TVHashTags, "field 'TVHashTags'", TextView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.likeCount, "field 'likeCount'", TextView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'commentCount'", TextView.class);
    target.layLike = Utils.findRequiredViewAsType(source, R.id.layLike, "field 'layLike'", LinearLayout.class);
    target.layComment = Utils.findRequiredViewAsType(source, R.id.layComment, "field 'layComment'", LinearLayout.class);
    target.IMGshare = Utils.findRequiredViewAsType(source, R.id.IMGshare, "field 'IMGshare'", ImageView.class);
    // The field's type is the app's ExpandableTextView, so the view with this id in the layout
    // must be that class or a subclass, or the type check fails.
    target.TVdescription = Utils.findRequiredViewAsType(source, R.id.TVdescription, "field 'TVdescription'", ExpandableTextView.class);
    target.tv_descriptionFull = Utils.findRequiredViewAsType(source, R.id.tv_descriptionFull, "field 'tv_descriptionFull'", AppCompatTextView.class);
    target.TVcommentsLabel = Utils.findRequiredViewAsType(source, R.id.TVcommentsLabel, "field 'TVcommentsLabel'", TextView.class);
    target.commentContainer = Utils.findRequiredViewAsType(source, R.id.commentContainer, "field 'commentContainer'", ConstraintLayout.class);
    target.noCommentLayout = Utils.findRequiredViewAsType(source, R.id.noCommentLayout, "field 'noCommentLayout'", RelativeLayout.class);
    target.EDTcomment = Utils.findRequiredViewAsType(source, R.id.EDTcomment, "field 'EDTcomment'", EditText.class);
    target.IMGsend = Utils.findRequiredViewAsType(source, R.id.IMGsend, "field 'IMGsend'", ImageView.class);
    target.IMGmenu = Utils.findRequiredViewAsType(source, R.id.IMGmenu, "field 'IMGmenu'", ImageView.class);
    target.IMGplay = Utils.findRequiredViewAsType(source, R.id.IMGplay, "field 'IMGplay'", ImageView.class);
    // Player views from ExoPlayer and the YouTube player library are fetched like plain views;
    // nothing here creates, starts or releases a player.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", PlayerView.class);
    target.video_loader = Utils.findRequiredViewAsType(source, R.id.video_loader, "field 'video_loader'", ProgressBar.class);
    target.videoTimer = Utils.findRequiredViewAsType(source, R.id.videoTimer, "field 'videoTimer'", DefaultTimeBar.class);
    target.LAYprevious = Utils.findRequiredViewAsType(source, R.id.LAYprevious, "field 'LAYprevious'", LinearLayout.class);
    target.LAYNext = Utils.findRequiredViewAsType(source, R.id.LAYNext, "field 'LAYNext'", LinearLayout.class);
    target.IMGPrevious = Utils.findRequiredViewAsType(source, R.id.IMGPrevious, "field 'IMGPrevious'", ImageView.class);
    target.IMGnext = Utils.findRequiredViewAsType(source, R.id.IMGnext, "field 'IMGnext'", ImageView.class);
    target.IMGfullscreen = Utils.findRequiredViewAsType(source, R.id.IMGfullscreen, "field 'IMGfullscreen'", ImageView.class);
    target.imgVerifiedIcon = Utils.findRequiredViewAsType(source, R.id.imgVerifiedIcon, "field 'imgVerifiedIcon'", AppCompatImageView.class);
    target.PBcomment = Utils.findRequiredViewAsType(source, R.id.PBcomment, "field 'PBcomment'", ProgressBar.class);
    target.mediaContainer = Utils.findRequiredViewAsType(source, R.id.mediaContainer, "field 'mediaContainer'", FrameLayout.class);
    // Resource id and field name differ here: the view with id like goes into iconLike, so
    // renaming either side must keep this pairing.
    target.iconLike = Utils.findRequiredViewAsType(source, R.id.like, "field 'iconLike'", LikeButton.class);
    target.youtubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtubePlayerView, "field 'youtubePlayerView'", YouTubePlayerView.class);
    target.LAYvideoContainer = Utils.findRequiredViewAsType(source, R.id.LAYvideoContainer, "field 'LAYvideoContainer'", ConstraintLayout.class);
    target.topLay = Utils.findRequiredViewAsType(source, R.id.topLay, "field 'topLay'", LinearLayout.class);
    target.baseLay = Utils.findRequiredViewAsType(source, R.id.baseLay, "field 'baseLay'", LinearLayout.class);
    // Same mismatch as above: the view with id profile is stored in profileLay.
    target.profileLay = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profileLay'", LinearLayout.class);
    target.cardVideo = Utils.findRequiredViewAsType(source, R.id.cardVideo, "field 'cardVideo'", CardView.class);
    // If any lookup throws, the fields assigned before it stay set and no binding object is
    // returned to unbind them.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local so the field can be cleared first while the method still has
    // the activity whose fields it nulls.
    SubscriptionDetailActivity target = this.target;
    // A second call finds null here and throws IllegalStateException rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind on this object fails at the check
    // above.
    this.target = null;

    // Each field assigned in the constructor is set back to null in the same order, so the
    // activity holds none of these views afterwards. Code that reads them after unbind gets null.
    target.mRecyclerView = null;
    target.IMGthumb = null;
    target.imgBack = null;
    target.profileImageView = null;
    target.lay_name = null;
    target.TVName = null;
    target.TVdate = null;
    target.TVtitle = null;
    target.TVHashTags = null;
    target.likeCount = null;
    target.commentCount = null;
    target.layLike = null;
    target.layComment = null;
    target.IMGshare = null;
    target.TVdescription = null;
    target.tv_descriptionFull = null;
    target.TVcommentsLabel = null;
    target.commentContainer = null;
    target.noCommentLayout = null;
    target.EDTcomment = null;
    target.IMGsend = null;
    target.IMGmenu = null;
    target.IMGplay = null;
    target.playerView = null;
    target.video_loader = null;
    target.videoTimer = null;
    target.LAYprevious = null;
    target.LAYNext = null;
    target.IMGPrevious = null;
    target.IMGnext = null;
    target.IMGfullscreen = null;
    target.imgVerifiedIcon = null;
    target.PBcomment = null;
    target.mediaContainer = null;
    target.iconLike = null;
    target.youtubePlayerView = null;
    target.LAYvideoContainer = null;
    target.topLay = null;
    target.baseLay = null;
    target.profileLay = null;
    target.cardVideo = null;
    // A field added to the constructor needs a matching line in this list, or it keeps its view
    // after unbind.
    target.webView = null;
  }
}
