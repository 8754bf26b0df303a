/*
 * Typed access to the three views of the bootom_sheet_toolbar layout: the ConstraintLayout app
 * bar, a back ImageView and a title TextView. Instances come from the static inflate overloads,
 * which forward the fixed layout id to ViewDataBinding, or from bind on a view already inflated
 * from that layout. The overloads that take no component fill in DataBindingUtil's default
 * component and delegate to the deprecated forms.
 */
package com.obveNix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obveNix.R;

public abstract class BootomSheetToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView tvTitleAppbar;

  /**
   * The order must match the subclass call, where appBar is slot 0, backButton slot 1 and
   * tvTitleAppbar slot 2.
   */
  protected BootomSheetToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appBar, ImageView backButton, TextView tvTitleAppbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backButton = backButton;
    this.tvTitleAppbar = tvTitleAppbar;
  }

  /**
   * Inflates with no parent and does not attach the view.
   */
  @NonNull
  public static BootomSheetToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies the layout parameters for the inflated root view, and attachToRoot
   * decides whether it is added to root.
   */
  @NonNull
  public static BootomSheetToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BootomSheetToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bootom_sheet_toolbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BootomSheetToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bootom_sheet_toolbar, null, false, component);
  }

  /**
   * The view must be inflated from bootom_sheet_toolbar, since that layout id is what gets
   * forwarded.
   */
  public static BootomSheetToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BootomSheetToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (BootomSheetToolbarBinding)bind(component, view, R.layout.bootom_sheet_toolbar);
  }
}
