/*
 * Binds MyWalletActivity's six view fields by id and clears them again on unbind. The one-argument
 * constructor searches the window's decor view, so it must run after setContentView; the
 * two-argument form takes any root view. Each lookup casts to the field's declared type. unbind is
 * allowed once: after it clears target, a second call throws IllegalStateException.
 */
package com.obveNix.Core.Wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is missing or holds
    // another view type.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_appbar, "field 'title'", TextView.class);
    target.balance_tv = Utils.findRequiredViewAsType(source, R.id.TVbalance, "field 'balance_tv'", TextView.class);
    target.BTNwithDraw = Utils.findRequiredViewAsType(source, R.id.BTNwithDraw, "field 'BTNwithDraw'", Button.class);
    target.LAYwithdraw = Utils.findRequiredViewAsType(source, R.id.LAYwithdraw, "field 'LAYwithdraw'", LinearLayout.class);
    target.EDTamount = Utils.findRequiredViewAsType(source, R.id.EDTamount, "field 'EDTamount'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the null check above rejects any later unbind.
    this.target = null;

    target.backButton = null;
    target.title = null;
    target.balance_tv = null;
    target.BTNwithDraw = null;
    target.LAYwithdraw = null;
    target.EDTamount = null;
  }
}
