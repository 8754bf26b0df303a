/*
 * Fills the bound view fields of UploadPreview by looking up each id in a source view, and clears
 * them again on unbind. The one-argument constructor searches the dialog window's decor view, so
 * it must run after the content view is set. Each lookup throws if its id is missing or its view
 * has another type. unbind may run only once per binding.
 */
package com.obveNix.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class UploadPreview_ViewBinding implements Unbinder {
    private UploadPreview target;

    @UiThread
    public UploadPreview_ViewBinding(UploadPreview target) {
        // The decor view is the window's root, so it contains every view from the dialog's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadPreview_ViewBinding(UploadPreview target, View source) {
        this.target = target;

        target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_appbar, "field 'title'", TextView.class);
        target.threeDot = Utils.findRequiredViewAsType(source, R.id.profile_edit_button, "field 'threeDot'", ImageView.class);
        target.previewImageView = Utils.findRequiredViewAsType(source, R.id.previewTextView, "field 'previewImageView'",
                AppCompatImageView.class);

        target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'",
                AppCompatButton.class);

        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'",
                AppCompatButton.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        UploadPreview target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind detectable.
        this.target = null;

        // Nulling the fields leaves the dialog with no references to its views after unbinding.
        target.backButton = null;
        target.title = null;
        target.threeDot = null;
        target.previewImageView = null;
        target.nextButton = null;
        target.cancelButton = null;
    }
}
