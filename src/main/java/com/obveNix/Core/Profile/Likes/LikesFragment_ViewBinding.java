/*
 * Binds the fragment's three views from the inflated layout in its constructor, and
 * Utils.findRequiredViewAsType throws if any id is missing or the view has another type. unbind
 * nulls those fields and drops the fragment reference.
 */
package com.obveNix.Core.Profile.Likes;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class LikesFragment_ViewBinding implements Unbinder {
    private LikesFragment target;

    @UiThread
    public LikesFragment_ViewBinding(LikesFragment target, View source) {
        this.target = target;

        target.likedItems = Utils.findRequiredViewAsType(source, R.id.liked_items, "field 'likedItems'", RecyclerView.class);
        target.noPostsRated = Utils.findRequiredViewAsType(source, R.id.no_posts_rated, "field 'noPostsRated'", ConstraintLayout.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LikesFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.likedItems = null;
        target.noPostsRated = null;
        target.swipeLayout = null;
    }
}
