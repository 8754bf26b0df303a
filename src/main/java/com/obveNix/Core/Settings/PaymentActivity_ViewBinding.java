/*
 * Connects a PaymentActivity's view fields to the views with matching ids in its layout, then
 * detaches them again. Binding happens entirely in the constructor, and unbind drops the stored
 * target and nulls every field it filled. Unbind is allowed only once, so the sequence is
 * construct, use, then unbind a single time.
 */
package com.obveNix.Core.Settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs or the required lookups below will fail.
   */
  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing from the layout or the view is
    // not of the requested class. The quoted field name appears in that error message.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_appbar, "field 'title'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.leaderBoard = Utils.findRequiredViewAsType(source, R.id.leader_board, "field 'leaderBoard'", ImageView.class);
    target.edit_button = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'edit_button'", ImageView.class);
    // account_holder_name must be a TextInputEditText in the layout, while the other account
    // fields only need to be EditText. A plain EditText there would make binding throw.
    target.accountHolderName = Utils.findRequiredViewAsType(source, R.id.account_holder_name, "field 'accountHolderName'", TextInputEditText.class);
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.account_number, "field 'accountNumber'", EditText.class);
    target.ifsc = Utils.findRequiredViewAsType(source, R.id.ifsc, "field 'ifsc'", EditText.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", EditText.class);
    target.branch = Utils.findRequiredViewAsType(source, R.id.branch, "field 'branch'", EditText.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", Button.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'cancelButton'", Button.class);
    target.dataContainer = Utils.findRequiredViewAsType(source, R.id.dataContainer, "field 'dataContainer'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the binding no longer holds the activity, even while the
    // field clearing below is still running.
    this.target = null;

    // After this point any code in the activity that reads these fields gets null, so it must not
    // touch them once unbinding has run.
    target.backButton = null;
    target.title = null;
    target.search = null;
    target.leaderBoard = null;
    target.edit_button = null;
    target.accountHolderName = null;
    target.accountNumber = null;
    target.ifsc = null;
    target.bank = null;
    target.branch = null;
    target.saveButton = null;
    target.cancelButton = null;
    target.dataContainer = null;
    target.progressBar = null;
  }
}
