/*
 * Wires and unwires the single image view of a ViewAllAdapter.MovieHolder. The constructor looks
 * up R.id.movie in the row view and stores it in the holder, and unbind clears it again.
 */
package com.obveNix.Core.Discover;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class ViewAllAdapter$MovieHolder_ViewBinding implements Unbinder {
    private ViewAllAdapter.MovieHolder target;

    @UiThread
    public ViewAllAdapter$MovieHolder_ViewBinding(ViewAllAdapter.MovieHolder target, View source) {
        this.target = target;

        target.movie = Utils.findRequiredViewAsType(source, R.id.movie, "field 'movie'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewAllAdapter.MovieHolder target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.movie = null;
    }
}
