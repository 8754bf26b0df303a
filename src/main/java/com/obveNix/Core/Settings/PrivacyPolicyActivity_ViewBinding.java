/*
 * Binds PrivacyPolicyActivity's WebView, back button, title and two app bar icons by id, and nulls
 * them on unbind. ButterKnife.bind(this) in the activity's onCreate builds this class.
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

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  private PrivacyPolicyActivity target;

  @UiThread
  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
    // Searches from the decor view, so it needs the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
    this.target = target;

    // activity_faq must contain faqWebView as a WebView, otherwise binding throws before onCreate
    // configures it.
    target.faqWebView = Utils.findRequiredViewAsType(source, R.id.faqWebView, "field 'faqWebView'", WebView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_appbar, "field 'title'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.leaderBoard = Utils.findRequiredViewAsType(source, R.id.leader_board, "field 'leaderBoard'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faqWebView = null;
    target.backButton = null;
    target.title = null;
    target.search = null;
    target.leaderBoard = null;
  }
}
