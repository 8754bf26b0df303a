/*
 * Holds typed, non-null references to the views of the activity_complete_profile layout and offers
 * static factories that inflate that layout or attach to a view that is already inflated. Each
 * factory overload forwards to a more general one and adds DataBindingUtil's default component
 * when none is given. The chain ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_complete_profile. The view fields are final and set once by the
 * constructor, which the subclass calls with views it looked up from the layout.
 */
package com.obveNix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obveNix.R;

public abstract class ActivityCompleteProfileBinding extends ViewDataBinding {
  /**
   * The layout's container view. The root view itself is held by
   * ActivityCompleteProfileBindingImpl, not here.
   */
  @NonNull
  public final ConstraintLayout container;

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

  /**
   * proceed, proceedAudience and proceedTalent are three separate buttons, and this class attaches
   * no listeners to any of them.
   */
  @NonNull
  public final AppCompatButton proceed;

  @NonNull
  public final AppCompatButton proceedAudience;

  @NonNull
  public final AppCompatButton proceedTalent;

  @NonNull
  public final AppCompatTextView whatIsIt;

  /**
   * Parameters follow the field order. _localFieldCount tells the base class how many observable
   * fields the subclass tracks, and the Impl passes 0.
   */
  protected ActivityCompleteProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatTextView descriptionAudience,
      AppCompatTextView descriptionProducer, AppCompatTextView descriptionTalent,
      AppCompatImageView gradientAudience, AppCompatImageView gradientBackground,
      AppCompatImageView gradientTalent, AppCompatTextView headingAudience,
      AppCompatTextView headingAudienceTwo, AppCompatTextView headingProducer,
      AppCompatTextView headingTalent, AppCompatTextView headingTalentTwo,
      AppCompatImageView imageView5, AppCompatImageView logo, AppCompatButton proceed,
      AppCompatButton proceedAudience, AppCompatButton proceedTalent,
      AppCompatTextView whatIsIt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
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

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent lets the inflated root take layout parameters from it, and attachToParent
    // decides whether the root is also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflate overloads end here, and the library creates the binding that matches this layout
    // id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_complete_profile, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_complete_profile, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, for example one set with setContentView.
   */
  public static ActivityCompleteProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_complete_profile. The layout id is passed so
    // the library can pick the matching binding.
    return (ActivityCompleteProfileBinding)ViewDataBinding.bind(component, view, R.layout.activity_complete_profile);
  }
}
