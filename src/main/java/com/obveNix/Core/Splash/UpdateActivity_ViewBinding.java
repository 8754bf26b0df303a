/*
 * ButterKnife binding for UpdateActivity. The constructors look up both buttons by id, in the
 * window's decor view by default, and assign them to the activity's fields; unbind sets the fields
 * back to null.
 */
package com.obveNix.Core.Splash;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class UpdateActivity_ViewBinding implements Unbinder {
  private UpdateActivity target;

  @UiThread
  public UpdateActivity_ViewBinding(UpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateActivity_ViewBinding(UpdateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not an AppCompatButton,
    // naming the field in its message.
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", AppCompatButton.class);
    target.btn_not_now = Utils.findRequiredViewAsType(source, R.id.not_now, "field 'btn_not_now'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_update = null;
    target.btn_not_now = null;
  }
}
