/*
 * Finds the views of FeedBlogActivity by id, stores them in its four bound fields, and nulls those
 * fields again on unbind. A second unbind throws because the first one clears the stored target.
 */
package com.obveNix.Core.Feed;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class FeedBlogActivity_ViewBinding implements Unbinder {
  private FeedBlogActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set before
   * this binding is built.
   */
  @UiThread
  public FeedBlogActivity_ViewBinding(FeedBlogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBlogActivity_ViewBinding(FeedBlogActivity target, View source) {
    this.target = target;

    target.feedBlogWebView = Utils.findRequiredViewAsType(source, R.id.feedBlogWebView, "field 'feedBlogWebView'", WebView.class);
    target.errorLayout = Utils.findRequiredView(source, R.id.errorLayout, "field 'errorLayout'");
    target.noInternetDescTextView = Utils.findRequiredViewAsType(source, R.id.noInternetDescTextView, "field 'noInternetDescTextView'", AppCompatTextView.class);
    // The retryTV view becomes goBackButton, the button that FeedBlogActivity relabels and listens
    // to.
    target.goBackButton = Utils.findRequiredViewAsType(source, R.id.retryTV, "field 'goBackButton'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBlogActivity target = this.target;
    // The target is cleared before the fields, so calling unbind twice fails here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedBlogWebView = null;
    target.errorLayout = null;
    target.noInternetDescTextView = null;
    target.goBackButton = null;
  }
}
