/*
 * Fills the web view, back button, title, search icon and leaderboard icon fields of FAQActivity
 * from its layout by id, and nulls them on unbind. The one-argument constructor searches the
 * window's decor view, so setContentView must have run first. A missing view or a wrong type makes
 * a lookup throw.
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

public class FAQActivity_ViewBinding implements Unbinder {
  private FAQActivity target;

  @UiThread
  public FAQActivity_ViewBinding(FAQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FAQActivity_ViewBinding(FAQActivity target, View source) {
    this.target = target;

    target.faqWebView = Utils.findRequiredViewAsType(source, R.id.faqWebView, "field 'faqWebView'", WebView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    // The title field is bound from the tv_title_appbar id.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_appbar, "field 'title'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.leaderBoard = Utils.findRequiredViewAsType(source, R.id.leader_board, "field 'leaderBoard'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faqWebView = null;
    target.backButton = null;
    target.title = null;
    target.search = null;
    target.leaderBoard = null;
  }
}
