/*
 * Holds references to the views of activity_contest_details2, including the binding of an included
 * action bar layout, and offers static factories that inflate the layout or bind to an existing
 * view. The overloads chain toward ViewDataBinding.inflateInternal or ViewDataBinding.bind and add
 * DataBindingUtil's default component when none is given.
 */
package com.obveNix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obveNix.R;

public abstract class ActivityContestDetails2Binding extends ViewDataBinding {
  /**
   * This is the binding of the included layout, not a plain view, and that layout's own views are
   * reached through it.
   */
  @NonNull
  public final CustomActionBarBinding appBars;

  /**
   * In the Impl this is the layout's root view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout participateContainer;

  @NonNull
  public final Button participateNow;

  @NonNull
  public final WebView webView;

  /**
   * Fields are final and set only here. The Impl passes 1 as _localFieldCount because it observes
   * appBars.
   */
  protected ActivityContestDetails2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomActionBarBinding appBars, ConstraintLayout container,
      LinearLayout participateContainer, Button participateNow, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBars = appBars;
    this.container = container;
    this.participateContainer = participateContainer;
    this.participateNow = participateNow;
    this.webView = webView;
  }

  @NonNull
  public static ActivityContestDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContestDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContestDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_contest_details2, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityContestDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToParent set to false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_contest_details2, null, false, component);
  }

  public static ActivityContestDetails2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContestDetails2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_contest_details2.
    return (ActivityContestDetails2Binding)ViewDataBinding.bind(component, view, R.layout.activity_contest_details2);
  }
}
