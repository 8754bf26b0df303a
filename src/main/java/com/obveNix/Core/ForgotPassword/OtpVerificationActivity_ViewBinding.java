/*
 * Binds OtpVerificationActivity's annotated view fields by looking up each id in a source view and
 * casting the view to the declared type, then clears them on unbind. The ten assignments match the
 * @BindView fields one to one, so adding, renaming or retyping a field there needs the matching
 * lookup and null assignment here. Utils.findRequiredViewAsType throws when an id is missing or
 * the view has another type, naming the quoted field, so binding fails at once instead of leaving
 * a null field.
 */
package com.obveNix.Core.ForgotPassword;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class OtpVerificationActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private OtpVerificationActivity target;

  @UiThread
  public OtpVerificationActivity_ViewBinding(OtpVerificationActivity target) {
    // Searches the whole window through the decor view, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtpVerificationActivity_ViewBinding(OtpVerificationActivity target, View source) {
    this.target = target;

    target.forgotPasswordBackImageView = Utils.findRequiredViewAsType(source, R.id.talentSearchBackImageView, "field 'forgotPasswordBackImageView'", ImageView.class);
    target.forgotPasswordTitleTextView = Utils.findRequiredViewAsType(source, R.id.forgotPasswordTitleTextView, "field 'forgotPasswordTitleTextView'", AppCompatTextView.class);
    target.forgotPasswordMessageTextView = Utils.findRequiredViewAsType(source, R.id.forgotPasswordMessageTextView, "field 'forgotPasswordMessageTextView'", AppCompatTextView.class);
    target.otpVerifyResendTextView = Utils.findRequiredViewAsType(source, R.id.otpVerifyResendTextView, "field 'otpVerifyResendTextView'", AppCompatTextView.class);
    target.otpVerificationEditText1 = Utils.findRequiredViewAsType(source, R.id.otpVerificationEditText1, "field 'otpVerificationEditText1'", AppCompatEditText.class);
    target.otpVerificationEditText2 = Utils.findRequiredViewAsType(source, R.id.otpVerificationEditText2, "field 'otpVerificationEditText2'", AppCompatEditText.class);
    target.otpVerificationEditText3 = Utils.findRequiredViewAsType(source, R.id.otpVerificationEditText3, "field 'otpVerificationEditText3'", AppCompatEditText.class);
    target.otpVerificationEditText4 = Utils.findRequiredViewAsType(source, R.id.otpVerificationEditText4, "field 'otpVerificationEditText4'", AppCompatEditText.class);
    target.otpVerificationEditText5 = Utils.findRequiredViewAsType(source, R.id.otpVerificationEditText5, "field 'otpVerificationEditText5'", AppCompatEditText.class);
    target.otpVerificationEditText6 = Utils.findRequiredViewAsType(source, R.id.otpVerificationEditText6, "field 'otpVerificationEditText6'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtpVerificationActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgotPasswordBackImageView = null;
    target.forgotPasswordTitleTextView = null;
    target.forgotPasswordMessageTextView = null;
    target.otpVerifyResendTextView = null;
    target.otpVerificationEditText1 = null;
    target.otpVerificationEditText2 = null;
    target.otpVerificationEditText3 = null;
    target.otpVerificationEditText4 = null;
    target.otpVerificationEditText5 = null;
    target.otpVerificationEditText6 = null;
  }
}
