/*
 * ButterKnife view binding for EditMobileNumberActivity. The constructor looks up the toolbar, the
 * two input fields and the Get Code view by id under the given root and assigns them to the
 * activity's fields; unbind nulls them again. ButterKnife.bind(activity) uses the one-argument
 * constructor, which roots the lookup at the window's decor view.
 */
package com.obveNix.Core.SignUp;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.google.android.material.textfield.TextInputEditText;

public class EditMobileNumberActivity_ViewBinding implements Unbinder {
  private EditMobileNumberActivity target;

  @UiThread
  public EditMobileNumberActivity_ViewBinding(EditMobileNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMobileNumberActivity_ViewBinding(EditMobileNumberActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has a
    // different type, so a layout mismatch fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.editNumberToolbar, "field 'toolbar'", Toolbar.class);
    target.countryCodeEditText = Utils.findRequiredViewAsType(source, R.id.forgotPasswordInputCountryCodeEditText, "field 'countryCodeEditText'", TextInputEditText.class);
    target.mobileEditText = Utils.findRequiredViewAsType(source, R.id.forgotPasswordInputMobileEditText, "field 'mobileEditText'", TextInputEditText.class);
    target.getCodeTextView = Utils.findRequiredViewAsType(source, R.id.getCodeTextView, "field 'getCodeTextView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMobileNumberActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.countryCodeEditText = null;
    target.mobileEditText = null;
    target.getCodeTextView = null;
  }
}
