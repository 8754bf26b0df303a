/*
 * Connects LoginActivity's seven view fields to the views with matching ids and clears them again.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any given root. unbind works only once and drops the reference to the activity.
 */
package com.obveNix.Core.Login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.google.android.material.textfield.TextInputEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the decor view, so the activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or has
    // another view type, rather than leaving the field null.
    target.loginEmailEditText = Utils.findRequiredViewAsType(source, R.id.loginEmailEditText, "field 'loginEmailEditText'", TextInputEditText.class);
    target.loginCountryCodeEditText = Utils.findRequiredViewAsType(source, R.id.loginCountryCodeEditText, "field 'loginCountryCodeEditText'", TextInputEditText.class);
    target.loginPasswordEditText = Utils.findRequiredViewAsType(source, R.id.loginPasswordEditText, "field 'loginPasswordEditText'", TextInputEditText.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.loginButton, "field 'loginButton'", AppCompatTextView.class);
    target.loginSignUpTextView = Utils.findRequiredViewAsType(source, R.id.loginSignUpTextView, "field 'loginSignUpTextView'", AppCompatTextView.class);
    target.loginForgotEmailTextView = Utils.findRequiredViewAsType(source, R.id.loginForgotEmailTextView, "field 'loginForgotEmailTextView'", AppCompatTextView.class);
    target.loginForgotMobileTextView = Utils.findRequiredViewAsType(source, R.id.loginForgotMobileTextView, "field 'loginForgotMobileTextView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding no longer holds the activity even though the
    // fields are cleared afterwards.
    this.target = null;

    // After unbind every view field is null, so any later use of a view in LoginActivity fails
    // with a NullPointerException.
    target.loginEmailEditText = null;
    target.loginCountryCodeEditText = null;
    target.loginPasswordEditText = null;
    target.loginButton = null;
    target.loginSignUpTextView = null;
    target.loginForgotEmailTextView = null;
    target.loginForgotMobileTextView = null;
  }
}
