/*
 * Gives typed access to six views of the tut_layout layout and the static ways to obtain it.
 * Inflate overloads called without a component fill in DataBindingUtil's default one and end in
 * inflateInternal with R.layout.tut_layout. bind wraps an already inflated view the same way. The
 * protected constructor sets each field once, with views that a concrete subclass takes from the
 * inflated tree.
 */
package com.obveNix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obveNix.R;

public abstract class TutLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView contests;

  @NonNull
  public final Button gotIt;

  /**
   * Comes from the root slot, bindings[0], rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout homeOverlay;

  /**
   * Typed only as View, so a caller must cast before using anything more specific.
   */
  @NonNull
  public final View view;

  /**
   * The first three view parameters are all ImageView, so swapping arrowLeft, arrowRight and
   * contests still compiles but binds the wrong views.
   */
  protected TutLayoutBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView arrowLeft, ImageView arrowRight, ImageView contests, Button gotIt,
      ConstraintLayout homeOverlay, View view) {
    super(bindingComponent, root, localFieldCount);
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.contests = contests;
    this.gotIt = gotIt;
    this.homeOverlay = homeOverlay;
    this.view = view;
  }

  @NonNull
  public static TutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Identical to the four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TutLayoutBinding>inflateInternal(inflater, R.layout.tut_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root itself.
    return ViewDataBinding.<TutLayoutBinding>inflateInternal(inflater, R.layout.tut_layout, null, false, component);
  }

  public static TutLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TutLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the view belongs to, and the cast narrows the
    // result.
    return (TutLayoutBinding)bind(component, view, R.layout.tut_layout);
  }
}
