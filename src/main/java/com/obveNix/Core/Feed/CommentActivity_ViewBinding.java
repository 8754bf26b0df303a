/*
 * Connects CommentActivity's annotated view fields to the views in its layout and clears them
 * again. Each field is looked up by resource id under a root view and cast to the field's type,
 * and unbind nulls the same fields so the activity stops holding those views. Construct it once
 * after setContentView, since the lookups need the views to exist, and call unbind at most once.
 */
package com.obveNix.Core.Feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;

    @UiThread
    public CommentActivity_ViewBinding(CommentActivity target) {
        // The single-argument form searches the whole window through the decor view, which
        // contains the content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentActivity_ViewBinding(CommentActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is absent from the layout or the view is of another class, so a layout change surfaces
        // here at bind time.
        target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_appbar, "field 'title'", TextView.class);
        target.commentText = Utils.findRequiredViewAsType(source, R.id.commentText, "field 'commentText'", TextView.class);
        target.postbtn = Utils.findRequiredViewAsType(source, R.id.postbtn, "field 'postbtn'", TextView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
        target.leaderBoard = Utils.findRequiredViewAsType(source, R.id.leader_board, "field 'leaderBoard'", ImageView.class);
        target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.commentRecyclerView, "field 'commentRecyclerView'", RecyclerView.class);
        target.commentContainer = Utils.findRequiredViewAsType(source, R.id.commentContainer, "field 'commentContainer'", LinearLayout.class);
        target.noComments = Utils.findRequiredViewAsType(source, R.id.no_comments, "field 'noComments'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.retryTV = Utils.findRequiredViewAsType(source, R.id.retryTV, "field 'retryTV'", AppCompatTextView.class);
        target.threeDot = Utils.findRequiredViewAsType(source, R.id.profile_edit_button, "field 'threeDot'", ImageView.class);
        target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.noInternetLayout, "field 'noInternetLayout'", ConstraintLayout.class);
        target.userPic = Utils.findRequiredViewAsType(source, R.id.userPic, "field 'userPic'", CircularImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentActivity target = this.target;
        // target doubles as the bound flag: it is cleared before the fields, so a second unbind
        // throws instead of silently running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backButton = null;
        target.title = null;
        target.commentText = null;
        target.postbtn = null;
        target.search = null;
        target.leaderBoard = null;
        target.commentRecyclerView = null;
        target.commentContainer = null;
        target.noComments = null;
        target.progressBar = null;
        target.retryTV = null;
        target.threeDot = null;
        target.noInternetLayout = null;
        target.userPic = null;
    }
}
