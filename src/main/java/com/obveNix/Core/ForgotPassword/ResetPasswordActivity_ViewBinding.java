/*
 * Connects ResetPasswordActivity's view fields to the views in its layout. A constructor looks up
 * each id and assigns the result to the matching activity field, and unbind later sets those
 * fields back to null. unbind works once per binding; a second call throws.
 */
package com.obveNix.Core.ForgotPassword;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ResetPasswordActivity target;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the root, so each id below is searched in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception that names the quoted field when the id is
    // missing, and the AsType form also casts to the given class; the back arrow comes from the id
    // talentSearchBackImageView.
    target.forgotPasswordBackImageView = Utils.findRequiredViewAsType(source, R.id.talentSearchBackImageView, "field 'forgotPasswordBackImageView'", ImageView.class);
    target.forgotPasswordTitleTextView = Utils.findRequiredViewAsType(source, R.id.forgotPasswordTitleTextView, "field 'forgotPasswordTitleTextView'", AppCompatTextView.class);
    target.forgotPasswordMessageTextView = Utils.findRequiredViewAsType(source, R.id.forgotPasswordMessageTextView, "field 'forgotPasswordMessageTextView'", AppCompatTextView.class);
    target.resetPasswordButton = Utils.findRequiredViewAsType(source, R.id.resetPasswordButton, "field 'resetPasswordButton'", AppCompatTextView.class);
    target.resetPasswordLayout = Utils.findRequiredViewAsType(source, R.id.resetPasswordLayout, "field 'resetPasswordLayout'", TextInputLayout.class);
    target.resetPasswordEditText = Utils.findRequiredViewAsType(source, R.id.resetPasswordEditText, "field 'resetPasswordEditText'", TextInputEditText.class);
    target.resetPasswordReEnterLayout = Utils.findRequiredViewAsType(source, R.id.resetPasswordReEnterLayout, "field 'resetPasswordReEnterLayout'", TextInputLayout.class);
    target.resetPasswordReEnterEditText = Utils.findRequiredViewAsType(source, R.id.resetPasswordReEnterEditText, "field 'resetPasswordReEnterEditText'", TextInputEditText.class);
    target.passwordStrengthLayout = Utils.findRequiredViewAsType(source, R.id.passwordStrengthLayout, "field 'passwordStrengthLayout'", LinearLayout.class);
    target.passwordStrengthInnerLayout = Utils.findRequiredViewAsType(source, R.id.passwordStrengthInnerLayout, "field 'passwordStrengthInnerLayout'", LinearLayout.class);
    // The three strength bars are plain View fields, so they are looked up without a type cast.
    target.passwordStrengthWeakView = Utils.findRequiredView(source, R.id.passwordStrengthWeakView, "field 'passwordStrengthWeakView'");
    target.passwordStrengthMediumView = Utils.findRequiredView(source, R.id.passwordStrengthMediumView, "field 'passwordStrengthMediumView'");
    target.passwordStrengthStrongView = Utils.findRequiredView(source, R.id.passwordStrengthStrongView, "field 'passwordStrengthStrongView'");
    target.passwordStrengthTextView = Utils.findRequiredViewAsType(source, R.id.passwordStrengthTextView, "field 'passwordStrengthTextView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every view field of the activity is null, so the activity must not touch them
    // again.
    target.forgotPasswordBackImageView = null;
    target.forgotPasswordTitleTextView = null;
    target.forgotPasswordMessageTextView = null;
    target.resetPasswordButton = null;
    target.resetPasswordLayout = null;
    target.resetPasswordEditText = null;
    target.resetPasswordReEnterLayout = null;
    target.resetPasswordReEnterEditText = null;
    target.passwordStrengthLayout = null;
    target.passwordStrengthInnerLayout = null;
    target.passwordStrengthWeakView = null;
    target.passwordStrengthMediumView = null;
    target.passwordStrengthStrongView = null;
    target.passwordStrengthTextView = null;
  }
}
