/*
 * Holds the single bottom navigation view of activity_landing and offers static factories that
 * inflate the layout or bind to an existing view. Each overload forwards to a more general one,
 * adding DataBindingUtil's default component when none is given, and ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.obveNix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obveNix.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityLandingBinding extends ViewDataBinding {
  /**
   * The only view exposed here. The root ConstraintLayout is kept by the Impl.
   */
  @NonNull
  public final BottomNavigationView navigation;

  /**
   * The Impl passes 0 as _localFieldCount because it observes nothing.
   */
  protected ActivityLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView navigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true adds the inflated root to parent, while false only uses parent
    // for layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_landing, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_landing, null, false, component);
  }

  public static ActivityLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLandingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_landing.
    return (ActivityLandingBinding)ViewDataBinding.bind(component, view, R.layout.activity_landing);
  }
}
