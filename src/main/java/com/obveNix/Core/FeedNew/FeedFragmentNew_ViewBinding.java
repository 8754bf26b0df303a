/*
 * Binds the seven views of FeedFragmentNew by id as soon as it is constructed, and clears them in
 * unbind. The constructor takes the fragment and its inflated root view. Each lookup throws if the
 * id is missing from the layout or the view has a different type, so layout and fields must match.
 * The target reference is dropped on unbind, so a second unbind throws instead of running again.
 */
package com.obveNix.Core.FeedNew;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class FeedFragmentNew_ViewBinding implements Unbinder {
    private FeedFragmentNew target;

    @UiThread
    public FeedFragmentNew_ViewBinding(FeedFragmentNew target, View source) {
        this.target = target;

        // The string names the field in the exception thrown when the view is missing or has the
        // wrong type.
        target.contestWinnerRV = Utils.findRequiredViewAsType(source, R.id.contestWinners, "field 'contestWinnerRV'", RecyclerView.class);
        // The feed list must be a FullScreenRecyclerView in the layout, not a plain RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.feedRecyclerView, "field 'mRecyclerView'", FullScreenRecyclerView.class);
        target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.noInternetLayout, "field 'noInternetLayout'", ConstraintLayout.class);
        target.retryButton = Utils.findRequiredViewAsType(source, R.id.retryTV, "field 'retryButton'", AppCompatTextView.class);
        target.noItemFound = Utils.findRequiredViewAsType(source, R.id.noItemFound, "field 'noItemFound'", AppCompatTextView.class);
        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress_circular'", ProgressBar.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedFragmentNew target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second call fails fast even if clearing a
        // field throws.
        this.target = null;

        target.contestWinnerRV = null;
        target.mRecyclerView = null;
        target.noInternetLayout = null;
        target.retryButton = null;
        target.noItemFound = null;
        target.progress_circular = null;
        target.swipeRefresh = null;
    }
}
