/*
 * Wires the views of TextViewFragment's layout into the fragment's fields and later clears them.
 * The constructor looks up each view by its resource id in the inflated root and casts it to the
 * field's type. unbind() then nulls the same fields and the stored target, and it may succeed only
 * once.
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
import com.mikhaellopez.circularimageview.CircularImageView;

public class TextViewFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind(); null afterwards, which is how a second unbind is
     * detected.
     */
    private TextViewFragment target;

    @UiThread
    public TextViewFragment_ViewBinding(TextViewFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view has a different type;
        // the quoted field name is used in that error message.
        target.feedText = Utils.findRequiredViewAsType(source, R.id.feedText, "field 'feedText'", AppCompatTextView.class);
        target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", AppCompatImageView.class);
        target.feedProfileImageView = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'feedProfileImageView'", CircularImageView.class);
        target.feedNameTextView = Utils.findRequiredViewAsType(source, R.id.feedNameTextView, "field 'feedNameTextView'", AppCompatTextView.class);
        target.createdDate = Utils.findRequiredViewAsType(source, R.id.created_date, "field 'createdDate'", AppCompatTextView.class);
        target.feedTitle = Utils.findRequiredViewAsType(source, R.id.feedTitle, "field 'feedTitle'", AppCompatTextView.class);
        target.feedLikeImageView = Utils.findRequiredViewAsType(source, R.id.feedLikeImageView, "field 'feedLikeImageView'", ImageView.class);
        target.feedLikeLinearLayout = Utils.findRequiredViewAsType(source, R.id.feedLikeLinearLayout, "field 'feedLikeLinearLayout'", LinearLayout.class);
        target.feedCommentLinearLayout = Utils.findRequiredViewAsType(source, R.id.feedCommentLinearLayout, "field 'feedCommentLinearLayout'", LinearLayout.class);
        target.feedShareLinearLayout = Utils.findRequiredViewAsType(source, R.id.feedShareLinearLayout, "field 'feedShareLinearLayout'", LinearLayout.class);
        target.actionContainer = Utils.findRequiredViewAsType(source, R.id.action_container, "field 'actionContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TextViewFragment target = this.target;
        // Calling unbind twice is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so the guard above trips on any later call even if nulling
        // the fields below fails.
        this.target = null;

        // Dropping the view references lets the old view hierarchy be garbage-collected while the
        // fragment object itself lives on.
        target.feedText = null;
        target.backButton = null;
        target.feedProfileImageView = null;
        target.feedNameTextView = null;
        target.createdDate = null;
        target.feedTitle = null;
        target.feedLikeImageView = null;
        target.feedLikeLinearLayout = null;
        target.feedCommentLinearLayout = null;
        target.feedShareLinearLayout = null;
        target.actionContainer = null;
    }
}
