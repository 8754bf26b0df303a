/*
 * ButterKnife binding for EnterOtpActivity. The constructor resolves the eight bound views by id
 * under the given root and writes them into the activity's package-visible fields; unbind writes
 * null back to each. The one-argument constructor, used by ButterKnife.bind(activity), roots the
 * lookup at the window's decor view. The content view must therefore be set first, as onCreate
 * does before binding.
 */
package com.obveNix.Core.SignUp;

import android.view.View;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class EnterOtpActivity_ViewBinding implements Unbinder {
  private EnterOtpActivity target;

  @UiThread
  public EnterOtpActivity_ViewBinding(EnterOtpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterOtpActivity_ViewBinding(EnterOtpActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the layout or the view has a
    // different type.
    target.resendCodeTV = Utils.findRequiredViewAsType(source, R.id.resendCodeTV, "field 'resendCodeTV'", AppCompatTextView.class);
    // The back arrow comes from the id talentSearchBackImageView but lands in
    // forgotPasswordBackImageView; onClick switches on that same id.
    target.forgotPasswordBackImageView = Utils.findRequiredViewAsType(source, R.id.talentSearchBackImageView, "field 'forgotPasswordBackImageView'", ImageView.class);
    target.forgotPasswordTitleTextView = Utils.findRequiredViewAsType(source, R.id.forgotPasswordTitleTextView, "field 'forgotPasswordTitleTextView'", AppCompatTextView.class);
    target.forgotPasswordMessageTextView = Utils.findRequiredViewAsType(source, R.id.forgotPasswordMessageTextView, "field 'forgotPasswordMessageTextView'", AppCompatTextView.class);
    target.incorrectNoTV = Utils.findRequiredViewAsType(source, R.id.incorrectNoTV, "field 'incorrectNoTV'", AppCompatTextView.class);
    target.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", AppCompatTextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.enterOtpEditText = Utils.findRequiredViewAsType(source, R.id.enterOtpEditText, "field 'enterOtpEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterOtpActivity target = this.target;
    // Nulling target first makes a second unbind throw; afterwards the activity keeps no view
    // references from this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resendCodeTV = null;
    target.forgotPasswordBackImageView = null;
    target.forgotPasswordTitleTextView = null;
    target.forgotPasswordMessageTextView = null;
    target.incorrectNoTV = null;
    target.change = null;
    target.textView2 = null;
    target.enterOtpEditText = null;
  }
}
