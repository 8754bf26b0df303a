/*
 * Wires the name text view and circular profile image of a cast-member row holder to its fields,
 * and clears them on unbind. Each id is looked up under the row's root and cast to the field's
 * type, so a missing id or a mismatched view type fails at construction.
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

public class CoProducerProjectMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CoProducerProjectMemberAdapter.ViewHolder target;

    @UiThread
    public CoProducerProjectMemberAdapter$ViewHolder_ViewBinding(CoProducerProjectMemberAdapter.ViewHolder target, View source) {
        this.target = target;

        target.memberNameTextView = Utils.findRequiredViewAsType(source, R.id.memberNameTextView, "field 'memberNameTextView'", AppCompatTextView.class);
        target.memberProfileImageView = Utils.findRequiredViewAsType(source, R.id.memberProfileImageView, "field 'memberProfileImageView'", CircularImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoProducerProjectMemberAdapter.ViewHolder target = this.target;
        // Nulling the target before the fields makes a repeated unbind throw above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.memberNameTextView = null;
        target.memberProfileImageView = null;
    }
}
