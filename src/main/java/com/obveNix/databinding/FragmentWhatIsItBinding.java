/*
 * Abstract binding that holds final references to the views of the what-is-it layout. A subclass
 * maps the views and passes them to the protected constructor, which only stores them.
 */
package com.obveNix.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_what_is_it: the included app bar, the web page and the skip and
 * proceed buttons below it.
 */
public abstract class FragmentWhatIsItBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionContainer;

  /**
   * A nested binding, not a view: its back button, title and edit button are reached through it,
   * as in appBar.backButton.
   */
  @NonNull
  public final CustomActionBarBinding appBar;

  @NonNull
  public final AppCompatButton proceedButton;

  @NonNull
  public final AppCompatButton skipButton;

  @NonNull
  public final WebView webView;

  protected FragmentWhatIsItBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionContainer, CustomActionBarBinding appBar,
      AppCompatButton proceedButton, AppCompatButton skipButton, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.appBar = appBar;
    this.proceedButton = proceedButton;
    this.skipButton = skipButton;
    this.webView = webView;
  }
}
