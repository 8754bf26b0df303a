/*
 * Wires the four views of a ViewAllAdapter.ParticipationHolder from a row view and later releases
 * them. Bind and unbind must pair up, because a second unbind throws.
 */
package com.obveNix.Core.Discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class ViewAllAdapter$ParticipationHolder_ViewBinding implements Unbinder {
    private ViewAllAdapter.ParticipationHolder target;

    @UiThread
    public ViewAllAdapter$ParticipationHolder_ViewBinding(ViewAllAdapter.ParticipationHolder target,
            View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the
        // requested class, so the layout must contain all four views.
        target.movie = Utils.findRequiredViewAsType(source, R.id.movie, "field 'movie'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        target.videoPlayImageView = Utils.findRequiredViewAsType(source, R.id.videoPlayImageView, "field 'videoPlayImageView'", ImageView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewAllAdapter.ParticipationHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the holder stop referencing the views.
        target.movie = null;
        target.title = null;
        target.videoPlayImageView = null;
        target.text = null;
    }
}
