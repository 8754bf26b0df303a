/*
 * Wires the two views of a lead-producer row holder to its fields and releases them later. The
 * constructor looks each id up under the row's root view and casts it to the field's type. unbind
 * then nulls the holder's fields and forgets the holder, so it can run only once per binding.
 */
package com.obveNix.Core.CoProducer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public class CoProducerProjectLeadProducerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CoProducerProjectLeadProducerAdapter.ViewHolder target;

    @UiThread
    public CoProducerProjectLeadProducerAdapter$ViewHolder_ViewBinding(CoProducerProjectLeadProducerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.memberNameTextView = Utils.findRequiredViewAsType(source, R.id.memberNameTextView, "field 'memberNameTextView'", AppCompatTextView.class);
        target.memberProfileImageView = Utils.findRequiredViewAsType(source, R.id.memberProfileImageView, "field 'memberProfileImageView'", CircularImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoProducerProjectLeadProducerAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already cleared and throws here instead of succeeding
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.memberNameTextView = null;
        target.memberProfileImageView = null;
    }
}
