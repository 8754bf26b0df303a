/*
 * Holds typed references to the views of the basic_info_fragment layout on top of the AndroidX
 * data binding base class. A caller gets an instance in one of two ways: one of the static inflate
 * overloads inflates the layout, or bind attaches to a view already inflated from it. Both routes
 * pass the fixed layout id to ViewDataBinding, which builds the binding object. Each public final
 * field is set once in the constructor. Callers can then reach the email and name inputs, the
 * check box and the next button without looking views up by id.
 */
package com.obveNix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obveNix.R;
import com.google.android.material.card.MaterialCardView;

public abstract class BasicInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView checkboxText;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final MaterialCardView emailContainer;

  @NonNull
  public final AppCompatEditText firstName;

  @NonNull
  public final MaterialCardView firstNameContainer;

  @NonNull
  public final AppCompatTextView firstNameText;

  @NonNull
  public final AppCompatEditText fullName;

  /**
   * Typed only as View. The subclass passes no included-layout table, so these ids give plain
   * views and no nested binding objects.
   */
  @NonNull
  public final View includeBottom;

  @NonNull
  public final View includeTop;

  @NonNull
  public final MaterialCardView lastNameContainer;

  @NonNull
  public final AppCompatTextView lastNameText;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final AppCompatEditText nickName;

  @NonNull
  public final MaterialCardView nickNameContainer;

  @NonNull
  public final AppCompatTextView nickNameText;

  @NonNull
  public final AppCompatTextView yourEmailText;

  /**
   * The views arrive as positional arguments from the subclass, and many share a type: five
   * AppCompatEditText and six AppCompatTextView. If the order here or in the subclass call
   * changes, the code still compiles but a field holds the wrong view.
   */
  protected BasicInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, AppCompatTextView checkboxText, ScrollView container,
      AppCompatEditText email, MaterialCardView emailContainer, AppCompatEditText firstName,
      MaterialCardView firstNameContainer, AppCompatTextView firstNameText,
      AppCompatEditText fullName, View includeBottom, View includeTop,
      MaterialCardView lastNameContainer, AppCompatTextView lastNameText,
      AppCompatButton nextButton, AppCompatEditText nickName, MaterialCardView nickNameContainer,
      AppCompatTextView nickNameText, AppCompatTextView yourEmailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.checkboxText = checkboxText;
    this.container = container;
    this.email = email;
    this.emailContainer = emailContainer;
    this.firstName = firstName;
    this.firstNameContainer = firstNameContainer;
    this.firstNameText = firstNameText;
    this.fullName = fullName;
    this.includeBottom = includeBottom;
    this.includeTop = includeTop;
    this.lastNameContainer = lastNameContainer;
    this.lastNameText = lastNameText;
    this.nextButton = nextButton;
    this.nickName = nickName;
    this.nickNameContainer = nickNameContainer;
    this.nickNameText = nickNameText;
    this.yourEmailText = yourEmailText;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container. The default component is supplied and the call moves on to the deprecated component
   * overload.
   */
  @NonNull
  public static BasicInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is non-null, the root's layout parameters are built from it. attachToRoot decides
   * whether the new view is also added to root.
   */
  @NonNull
  public static BasicInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the overload below. Both fix the layout id to
   * basic_info_fragment, so the result always wraps that layout.
   */
  @NonNull
  @Deprecated
  public static BasicInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.basic_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BasicInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.basic_info_fragment, null, false, component);
  }

  /**
   * The view must come from basic_info_fragment, because that is the layout id forwarded to the
   * base class's bind.
   */
  public static BasicInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasicInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BasicInfoFragmentBinding)bind(component, view, R.layout.basic_info_fragment);
  }
}
