/*
 * Typed access to the content_toolbar layout's Toolbar, app icon ImageView and search TextView.
 * The inflate overloads and bind all forward this fixed layout id to ViewDataBinding. The
 * overloads without a component argument fill in DataBindingUtil's default component and delegate
 * to the deprecated forms, so every route ends in inflateInternal or the base bind.
 */
package com.obveNix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obveNix.R;

public abstract class ContentToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appicon;

  @NonNull
  public final TextView search;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each field is assigned once here, and the parameter order must match the order the
   * implementing subclass passes the views in.
   */
  protected ContentToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appicon, TextView search, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appicon = appicon;
    this.search = search;
    this.toolbar = toolbar;
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static ContentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies the root's layout parameters, and attachToRoot decides whether the
   * view is added to it.
   */
  @NonNull
  public static ContentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.content_toolbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.content_toolbar, null, false, component);
  }

  /**
   * The view must be inflated from content_toolbar, because that is the layout id forwarded to the
   * base class.
   */
  public static ContentToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentToolbarBinding)bind(component, view, R.layout.content_toolbar);
  }
}
