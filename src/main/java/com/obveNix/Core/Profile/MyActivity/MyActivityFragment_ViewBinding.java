/*
 * Connects a MyActivityFragment to its layout through ButterKnife: the constructor looks up six
 * views in the given source view and stores each in a field of the fragment, and unbind later sets
 * those fields back to null. The fragment's layout must already be inflated into source before
 * construction, because each lookup is required.
 */
package com.obveNix.Core.Profile.MyActivity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class MyActivityFragment_ViewBinding implements Unbinder {
    private MyActivityFragment target;

    @UiThread
    public MyActivityFragment_ViewBinding(MyActivityFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view is not of
        // the given class, and the quoted field name appears in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myFeedRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.addNewPostLayout = Utils.findRequiredViewAsType(source, R.id.addNewPostLayout, "field 'addNewPostLayout'", ConstraintLayout.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", AppCompatImageView.class);
        target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", AppCompatTextView.class);
        target.video_progress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'video_progress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyActivityFragment target = this.target;
        // A second unbind call lands here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.addNewPostLayout = null;
        target.swipeLayout = null;
        target.errorImage = null;
        target.errorText = null;
        target.video_progress = null;
    }
}
