/*
 * Binds the view fields of FeedVideoActivityNew to views found by resource ID, searching either
 * the activity's window decor view or a root the caller supplies, and clears them again in unbind.
 * The one-argument constructor delegates to the two-argument one, so the activity's content view
 * must already be set or the lookups fail. Each required lookup throws, naming the field, when an
 * ID is missing or has another type. unbind can succeed once; the shared target reference records
 * whether the bindings are still in place.
 */
package com.obveNix.Core.Feed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class FeedVideoActivityNew_ViewBinding implements Unbinder {
    /**
     * Non-null while the activity's fields are bound; set to null by unbind.
     */
    private FeedVideoActivityNew target;

    @UiThread
    public FeedVideoActivityNew_ViewBinding(FeedVideoActivityNew target) {
        // The decor view is the window's root, so the search covers the whole activity layout,
        // including the content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedVideoActivityNew_ViewBinding(FeedVideoActivityNew target, View source) {
        this.target = target;

        target.playerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'playerView'", PlayerView.class);
        // The resource ID imgProfileSecond feeds the field imgProfile; like likeCount to
        // txt_count_clap and iv to thumbnail below, names do not match IDs, so the mapping must be
        // read line by line.
        target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfileSecond, "field 'imgProfile'", CircularImageView.class);
        target.feedNameTextView = Utils.findRequiredViewAsType(source, R.id.feedNameTextView, "field 'feedNameTextView'", AppCompatTextView.class);
        target.feedLikeLinearLayout = Utils.findRequiredViewAsType(source, R.id.layLike, "field 'feedLikeLinearLayout'", LinearLayout.class);
        target.feedCommentLinearLayout = Utils.findRequiredViewAsType(source, R.id.layComment, "field 'feedCommentLinearLayout'", LinearLayout.class);
        target.feedShareLinearLayout = Utils.findRequiredViewAsType(source, R.id.layShare, "field 'feedShareLinearLayout'", LinearLayout.class);
        target.backNavButton = Utils.findRequiredViewAsType(source, R.id.backNavButton, "field 'backNavButton'", ImageView.class);
        target.clickView = Utils.findRequiredViewAsType(source, R.id.clickView, "field 'clickView'", FrameLayout.class);
        target.createdDate = Utils.findRequiredViewAsType(source, R.id.created_date, "field 'createdDate'", AppCompatTextView.class);
        // The like count lands in a field named for claps, and its type is TextView even though
        // nearby labels are AppCompatTextView.
        target.txt_count_clap = Utils.findRequiredViewAsType(source, R.id.likeCount, "field 'txt_count_clap'", TextView.class);
        target.txtFollow = Utils.findRequiredViewAsType(source, R.id.txtFollow, "field 'txtFollow'", TextView.class);
        target.txtTags = Utils.findRequiredViewAsType(source, R.id.txtTags, "field 'txtTags'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.txtname = Utils.findRequiredViewAsType(source, R.id.txtname, "field 'txtname'", TextView.class);
        target.thumbnail = Utils.findRequiredViewAsType(source, R.id.iv, "field 'thumbnail'", ImageView.class);
        target.imgLike = Utils.findRequiredViewAsType(source, R.id.imgLike, "field 'imgLike'", ImageView.class);
        target.verified_icon = Utils.findRequiredViewAsType(source, R.id.imgVerifiedIcon, "field 'verified_icon'", AppCompatImageView.class);
        target.imgPlay = Utils.findRequiredViewAsType(source, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
        // Both progress bars are required, so the layout must contain each one even if only one is
        // shown at a time.
        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
        target.progress_horizontal = Utils.findRequiredViewAsType(source, R.id.progress_horizontal, "field 'progress_horizontal'", ProgressBar.class);
        target.const_profile_icon = Utils.findRequiredViewAsType(source, R.id.const_profile_icon, "field 'const_profile_icon'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local before nulling the field means a repeated unbind finds null
        // and throws IllegalStateException.
        FeedVideoActivityNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the activity's references to its views, so any later access to
        // them fails until a new binding is made.
        target.playerView = null;
        target.imgProfile = null;
        target.feedNameTextView = null;
        target.feedLikeLinearLayout = null;
        target.feedCommentLinearLayout = null;
        target.feedShareLinearLayout = null;
        target.backNavButton = null;
        target.clickView = null;
        target.createdDate = null;
        target.txt_count_clap = null;
        target.txtFollow = null;
        target.txtTags = null;
        target.title = null;
        target.txtname = null;
        target.thumbnail = null;
        target.imgLike = null;
        target.verified_icon = null;
        target.imgPlay = null;
        target.progress_circular = null;
        target.progress_horizontal = null;
        target.const_profile_icon = null;
    }
}
