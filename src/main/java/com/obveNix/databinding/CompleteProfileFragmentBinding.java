/*
 * Holds typed references to the complete_profile_fragment layout's views. Those are text views for
 * the talent, audience and producer headings and descriptions, five image views and three buttons.
 * The static inflate overloads give this layout id to ViewDataBinding to build the instance, and
 * bind attaches to a view already inflated from the layout. The overloads that take a component
 * are deprecated, and the other overloads delegate to them after filling in DataBindingUtil's
 * default component.
 */
package com.obveNix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obveNix.R;

public abstract class CompleteProfileFragmentBinding extends ViewDataBinding {
  /**
   * An inner ConstraintLayout, not the root. The root ScrollView is container1, at slot 0 in the
   * subclass.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ScrollView container1;

  @NonNull
  public final AppCompatTextView descriptionAudience;

  @NonNull
  public final AppCompatTextView descriptionProducer;

  @NonNull
  public final AppCompatTextView descriptionTalent;

  @NonNull
  public final AppCompatImageView gradientAudience;

  @NonNull
  public final AppCompatImageView gradientBackground;

  @NonNull
  public final AppCompatImageView gradientTalent;

  @NonNull
  public final AppCompatTextView headingAudience;

  @NonNull
  public final AppCompatTextView headingAudienceTwo;

  @NonNull
  public final AppCompatTextView headingProducer;

  @NonNull
  public final AppCompatTextView headingTalent;

  @NonNull
  public final AppCompatTextView headingTalentTwo;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatButton proceed;

  @NonNull
  public final AppCompatButton proceedAudience;

  @NonNull
  public final AppCompatButton proceedTalent;

  @NonNull
  public final AppCompatTextView whatIsIt;

  /**
   * Many parameters share a type: nine AppCompatTextView, five AppCompatImageView and three
   * AppCompatButton. A reordering here or in the subclass call would compile but wire the wrong
   * view to a field.
   */
  protected CompleteProfileFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ScrollView container1,
      AppCompatTextView descriptionAudience, AppCompatTextView descriptionProducer,
      AppCompatTextView descriptionTalent, AppCompatImageView gradientAudience,
      AppCompatImageView gradientBackground, AppCompatImageView gradientTalent,
      AppCompatTextView headingAudience, AppCompatTextView headingAudienceTwo,
      AppCompatTextView headingProducer, AppCompatTextView headingTalent,
      AppCompatTextView headingTalentTwo, AppCompatImageView imageView5,
      AppCompatImageView logo, AppCompatButton proceed, AppCompatButton proceedAudience,
      AppCompatButton proceedTalent, AppCompatTextView whatIsIt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.container1 = container1;
    this.descriptionAudience = descriptionAudience;
    this.descriptionProducer = descriptionProducer;
    this.descriptionTalent = descriptionTalent;
    this.gradientAudience = gradientAudience;
    this.gradientBackground = gradientBackground;
    this.gradientTalent = gradientTalent;
    this.headingAudience = headingAudience;
    this.headingAudienceTwo = headingAudienceTwo;
    this.headingProducer = headingProducer;
    this.headingTalent = headingTalent;
    this.headingTalentTwo = headingTalentTwo;
    this.imageView5 = imageView5;
    this.logo = logo;
    this.proceed = proceed;
    this.proceedAudience = proceedAudience;
    this.proceedTalent = proceedTalent;
    this.whatIsIt = whatIsIt;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static CompleteProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is non-null it supplies the root's layout parameters, and attachToRoot decides
   * whether the view is also added to it.
   */
  @NonNull
  public static CompleteProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path reaches this method or the one below, both of which fix the layout id to
   * complete_profile_fragment.
   */
  @NonNull
  @Deprecated
  public static CompleteProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.complete_profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CompleteProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.complete_profile_fragment, null, false, component);
  }

  /**
   * The view must come from complete_profile_fragment, since that layout id is what gets forwarded
   * to the base class.
   */
  public static CompleteProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompleteProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CompleteProfileFragmentBinding)bind(component, view, R.layout.complete_profile_fragment);
  }
}
