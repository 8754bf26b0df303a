/*
 * Connects ChangeEmailOrPhone's four @BindView fields to their views and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view, while the two-argument
 * one accepts any root view. Each lookup fails at once if an id is missing or its view has the
 * wrong type.
 */
package com.obveNix;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

public class ChangeEmailOrPhone_ViewBinding implements Unbinder {
  private ChangeEmailOrPhone target;

  @UiThread
  public ChangeEmailOrPhone_ViewBinding(ChangeEmailOrPhone target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeEmailOrPhone_ViewBinding(ChangeEmailOrPhone target, View source) {
    this.target = target;

    target.changeTitleTextView = Utils.findRequiredViewAsType(source, R.id.changeTitleTextView, "field 'changeTitleTextView'", AppCompatTextView.class);
    target.changeCountryCodeEditText = Utils.findRequiredViewAsType(source, R.id.changeCountryCodeEditText, "field 'changeCountryCodeEditText'", TextInputEditText.class);
    target.changeInputEditText = Utils.findRequiredViewAsType(source, R.id.changeInputEditText, "field 'changeInputEditText'", TextInputEditText.class);
    target.changeSubmitTextView = Utils.findRequiredViewAsType(source, R.id.changeSubmitTextView, "field 'changeSubmitTextView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeEmailOrPhone target = this.target;
    // Calling unbind a second time is an error; clearing target first is what lets this be
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.changeTitleTextView = null;
    target.changeCountryCodeEditText = null;
    target.changeInputEditText = null;
    target.changeSubmitTextView = null;
  }
}
