/*
 * Connects the views of VideoViewFragment's layout to the fragment's fields and later disconnects
 * them. The constructor finds each view by resource id in the inflated root and casts it to the
 * field's type. unbind() nulls those fields and the stored target, and it may run only once.
 */
package com.obveNix.swipe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class VideoViewFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind() has run; the null check in unbind relies on this.
     */
    private VideoViewFragment target;

    @UiThread
    public VideoViewFragment_ViewBinding(VideoViewFragment target, View source) {
        this.target = target;

        // A lookup throws if the id is missing from the layout or the view's type differs, naming
        // the field in the message.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'playerView'", PlayerView.class);
        target.feedProfileImageView = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'feedProfileImageView'", CircularImageView.class);
        target.feedNameTextView = Utils.findRequiredViewAsType(source, R.id.feedNameTextView, "field 'feedNameTextView'", AppCompatTextView.class);
        target.feedLikeImageView = Utils.findRequiredViewAsType(source, R.id.feedLikeImageView, "field 'feedLikeImageView'", ImageView.class);
        target.feedLikeLinearLayout = Utils.findRequiredViewAsType(source, R.id.feedLikeLinearLayout, "field 'feedLikeLinearLayout'", LinearLayout.class);
        target.feedCommentLinearLayout = Utils.findRequiredViewAsType(source, R.id.feedCommentLinearLayout, "field 'feedCommentLinearLayout'", LinearLayout.class);
        target.feedShareLinearLayout = Utils.findRequiredViewAsType(source, R.id.feedShareLinearLayout, "field 'feedShareLinearLayout'", LinearLayout.class);
        target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", AppCompatImageView.class);
        target.createdDate = Utils.findRequiredViewAsType(source, R.id.created_date, "field 'createdDate'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoViewFragment target = this.target;
        // A repeated unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the guard holds for any later call.
        this.target = null;

        // Clearing the view fields, the player view included, lets the old view tree be
        // garbage-collected while the fragment object remains.
        target.playerView = null;
        target.feedProfileImageView = null;
        target.feedNameTextView = null;
        target.feedLikeImageView = null;
        target.feedLikeLinearLayout = null;
        target.feedCommentLinearLayout = null;
        target.feedShareLinearLayout = null;
        target.backButton = null;
        target.createdDate = null;
    }
}
