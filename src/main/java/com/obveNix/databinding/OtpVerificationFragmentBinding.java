/*
 * Gives typed, final access to the views of the otp_verification_fragment layout, plus the static
 * ways to get such an object. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.otp_verification_fragment, and DataBindingUtil's default component is filled in when
 * the caller passes none. The two bind methods do the same for a view that is already inflated. A
 * concrete subclass such as OtpVerificationFragmentBindingImpl finds the views and hands them to
 * the protected constructor, which stores each one once, so the fields never change afterwards.
 */
package com.obveNix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.obveNix.R;
import com.google.android.material.card.MaterialCardView;

public abstract class OtpVerificationFragmentBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 of the subclass's bindings array, the slot kept for the layout's root, not
   * from an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView enterOtpText;

  /**
   * The field guideline holds the view with R.id.guideline and guideline2 the view with
   * R.id.guideline2. The subclass maps them from slots 20 and 4, so field order does not follow
   * slot order.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  /**
   * Typed only as View, so a caller must cast before using anything specific to what the include
   * brings in.
   */
  @NonNull
  public final View includeBottom;

  @NonNull
  public final View includeTop;

  @NonNull
  public final AppCompatButton nextButton;

  /**
   * Six cards, one per code position, declared alphabetically (Five, Four, One, …) rather than in
   * digit order.
   */
  @NonNull
  public final MaterialCardView otpContainerFive;

  @NonNull
  public final MaterialCardView otpContainerFour;

  @NonNull
  public final MaterialCardView otpContainerOne;

  @NonNull
  public final MaterialCardView otpContainerSix;

  @NonNull
  public final MaterialCardView otpContainerThree;

  @NonNull
  public final MaterialCardView otpContainerTwo;

  /**
   * Code that collects the entered digits has to name the fields One to Six explicitly, because
   * the declaration order is alphabetical.
   */
  @NonNull
  public final AppCompatEditText otpTextFive;

  @NonNull
  public final AppCompatEditText otpTextFour;

  @NonNull
  public final AppCompatEditText otpTextOne;

  @NonNull
  public final AppCompatEditText otpTextSix;

  @NonNull
  public final AppCompatEditText otpTextThree;

  @NonNull
  public final AppCompatEditText otpTextTwo;

  @NonNull
  public final AppCompatTextView resendOtp;

  @NonNull
  public final AppCompatTextView skipButton;

  /**
   * After the three base arguments the parameters follow alphabetical field order. Many of them
   * share a type, so passing two in swapped positions still compiles and silently binds the wrong
   * view.
   */
  protected OtpVerificationFragmentBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout container, AppCompatTextView enterOtpText, Guideline guideline,
      Guideline guideline2, View includeBottom, View includeTop, AppCompatButton nextButton,
      MaterialCardView otpContainerFive, MaterialCardView otpContainerFour,
      MaterialCardView otpContainerOne, MaterialCardView otpContainerSix,
      MaterialCardView otpContainerThree, MaterialCardView otpContainerTwo,
      AppCompatEditText otpTextFive, AppCompatEditText otpTextFour, AppCompatEditText otpTextOne,
      AppCompatEditText otpTextSix, AppCompatEditText otpTextThree, AppCompatEditText otpTextTwo,
      AppCompatTextView resendOtp, AppCompatTextView skipButton) {
    // localFieldCount sizes the base class's table of observed fields. The subclass passes 0.
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.enterOtpText = enterOtpText;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.includeBottom = includeBottom;
    this.includeTop = includeTop;
    this.nextButton = nextButton;
    this.otpContainerFive = otpContainerFive;
    this.otpContainerFour = otpContainerFour;
    this.otpContainerOne = otpContainerOne;
    this.otpContainerSix = otpContainerSix;
    this.otpContainerThree = otpContainerThree;
    this.otpContainerTwo = otpContainerTwo;
    this.otpTextFive = otpTextFive;
    this.otpTextFour = otpTextFour;
    this.otpTextOne = otpTextOne;
    this.otpTextSix = otpTextSix;
    this.otpTextThree = otpTextThree;
    this.otpTextTwo = otpTextTwo;
    this.resendOtp = resendOtp;
    this.skipButton = skipButton;
  }

  @NonNull
  public static OtpVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component, then follows the (inflater, component) overload, so the result
    // has no parent and is not attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OtpVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Identical to the four-argument overload with the default component. Even when attachToRoot
    // is false, a non-null root still supplies layout params to the inflated view.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtpVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.otp_verification_fragment and returns its binding. The
    // type argument only narrows the return type.
    return ViewDataBinding.<OtpVerificationFragmentBinding>inflateInternal(inflater, R.layout.otp_verification_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OtpVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root to a parent itself.
    return ViewDataBinding.<OtpVerificationFragmentBinding>inflateInternal(inflater, R.layout.otp_verification_fragment, null, false, component);
  }

  public static OtpVerificationFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is filled in just as
    // inflate does.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtpVerificationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the view belongs to, and the cast narrows the
    // ViewDataBinding it returns.
    return (OtpVerificationFragmentBinding)bind(component, view, R.layout.otp_verification_fragment);
  }
}
