/*
 * Assigns the activity's view fields to views in its layout; ButterKnife.bind(this) in the
 * activity finds this class by the target's name plus the _ViewBinding suffix and runs its
 * constructor. Each field is looked up by id under a root view and cast to its declared type, and
 * a missing view or a wrong type raises an error that names the field. unbind clears the same
 * fields and drops the target, so it can succeed only once per binding.
 */
package com.obveNix.Core.ForgotPassword;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ForgotPasswordInputActivity_ViewBinding implements Unbinder {
  private ForgotPasswordInputActivity target;

  @UiThread
  public ForgotPasswordInputActivity_ViewBinding(ForgotPasswordInputActivity target) {
    // The window's decor view is the root, so ids are searched across the whole layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordInputActivity_ViewBinding(ForgotPasswordInputActivity target, View source) {
    this.target = target;

    // The fields are assigned directly from this class, so the activity's fields must stay
    // non-private within this package. The quoted text appears only in the error raised when a
    // lookup fails.
    target.forgotPasswordBackImageView = Utils.findRequiredViewAsType(source, R.id.talentBackLayout, "field 'forgotPasswordBackImageView'", LinearLayout.class);
    target.forgotPasswordTitleTextView = Utils.findRequiredViewAsType(source, R.id.forgotPasswordTitleTextView, "field 'forgotPasswordTitleTextView'", AppCompatTextView.class);
    target.forgotPasswordMessageTextView = Utils.findRequiredViewAsType(source, R.id.forgotPasswordMessageTextView, "field 'forgotPasswordMessageTextView'", AppCompatTextView.class);
    target.forgotPasswordInputButton = Utils.findRequiredViewAsType(source, R.id.forgotPasswordInputButton, "field 'forgotPasswordInputButton'", AppCompatTextView.class);
    target.forgotPasswordInputEmailLayout = Utils.findRequiredViewAsType(source, R.id.forgotPasswordInputEmailLayout, "field 'forgotPasswordInputEmailLayout'", TextInputLayout.class);
    target.forgotPasswordInputCountryCodeLayout = Utils.findRequiredViewAsType(source, R.id.forgotPasswordInputCountryCodeLayout, "field 'forgotPasswordInputCountryCodeLayout'", TextInputLayout.class);
    target.forgotPasswordInputMobileLayout = Utils.findRequiredViewAsType(source, R.id.forgotPasswordInputMobileLayout, "field 'forgotPasswordInputMobileLayout'", TextInputLayout.class);
    target.forgotPasswordInputEmailEditText = Utils.findRequiredViewAsType(source, R.id.forgotPasswordInputEmailEditText, "field 'forgotPasswordInputEmailEditText'", TextInputEditText.class);
    target.forgotPasswordInputCountryCodeEditText = Utils.findRequiredViewAsType(source, R.id.forgotPasswordInputCountryCodeEditText, "field 'forgotPasswordInputCountryCodeEditText'", TextInputEditText.class);
    target.forgotPasswordInputMobileEditText = Utils.findRequiredViewAsType(source, R.id.forgotPasswordInputMobileEditText, "field 'forgotPasswordInputMobileEditText'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordInputActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the activity.
    this.target = null;

    target.forgotPasswordBackImageView = null;
    target.forgotPasswordTitleTextView = null;
    target.forgotPasswordMessageTextView = null;
    target.forgotPasswordInputButton = null;
    target.forgotPasswordInputEmailLayout = null;
    target.forgotPasswordInputCountryCodeLayout = null;
    target.forgotPasswordInputMobileLayout = null;
    target.forgotPasswordInputEmailEditText = null;
    target.forgotPasswordInputCountryCodeEditText = null;
    target.forgotPasswordInputMobileEditText = null;
  }
}
