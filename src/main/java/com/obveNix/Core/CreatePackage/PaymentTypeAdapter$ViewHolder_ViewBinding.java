/*
 * Finds the button of a payment-type row and stores it in the row's holder, then clears it on
 * unbind. The lookup throws if R.id.BTNitem is missing or is not a Button, and a second unbind
 * throws IllegalStateException because the target is already null.
 */
package com.obveNix.Core.CreatePackage;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class PaymentTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentTypeAdapter.ViewHolder target;

  @UiThread
  public PaymentTypeAdapter$ViewHolder_ViewBinding(PaymentTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.BTNitem = Utils.findRequiredViewAsType(source, R.id.BTNitem, "field 'BTNitem'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.BTNitem = null;
  }
}
