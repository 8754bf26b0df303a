/*
 * Abstract binding that holds final, non-null references to the login layout's views. A subclass
 * maps the inflated views and hands them to the protected constructor, which stores them and
 * passes the local observable field count to ViewDataBinding.
 */
package com.obveNix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.login_fragment: the country code and mobile number inputs, the OTP timeout
 * notice and the next and skip buttons.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView countryCode;

  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * Read through getText, which AppCompatEditText declares nullable, so callers need a null check
   * before calling toString.
   */
  @NonNull
  public final AppCompatEditText mobileNumber;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final AppCompatTextView otpTimeout;

  @NonNull
  public final AppCompatTextView skipButton;

  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView countryCode, ConstraintLayout mainContainer, AppCompatEditText mobileNumber,
      AppCompatButton nextButton, AppCompatTextView otpTimeout, AppCompatTextView skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCode = countryCode;
    this.mainContainer = mainContainer;
    this.mobileNumber = mobileNumber;
    this.nextButton = nextButton;
    this.otpTimeout = otpTimeout;
    this.skipButton = skipButton;
  }
}
