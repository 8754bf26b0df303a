/*
 * Binds TermsAndConditionsActivity's annotated view fields by looking up each id in a source view,
 * and clears them again on unbind. The single-argument constructor uses the activity window's
 * decor view as that source, so it must run after the layout is set.
 */
package com.obveNix.Core.Settings;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class TermsAndConditionsActivity_ViewBinding implements Unbinder {
    private TermsAndConditionsActivity target;

    @UiThread
    public TermsAndConditionsActivity_ViewBinding(TermsAndConditionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TermsAndConditionsActivity_ViewBinding(TermsAndConditionsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when a view is missing or is of another type, naming the
        // field in the message.
        target.faqWebView = Utils.findRequiredViewAsType(source, R.id.faqWebView, "field 'faqWebView'", WebView.class);
        target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_appbar, "field 'title'", TextView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
        target.leaderBoard = Utils.findRequiredViewAsType(source, R.id.leader_board, "field 'leaderBoard'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TermsAndConditionsActivity target = this.target;
        // A second unbind fails fast, because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.faqWebView = null;
        target.backButton = null;
        target.title = null;
        target.search = null;
        target.leaderBoard = null;
    }
}
