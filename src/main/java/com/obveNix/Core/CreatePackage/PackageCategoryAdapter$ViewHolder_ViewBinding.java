/*
 * Finds the button of a category row and stores it in the row's holder, then clears it on unbind.
 * The lookup throws IllegalStateException if R.id.BTNitem is missing from the row or is not a
 * Button. Calling unbind a second time throws too, because the target is already null.
 */
package com.obveNix.Core.CreatePackage;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class PackageCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackageCategoryAdapter.ViewHolder target;

  @UiThread
  public PackageCategoryAdapter$ViewHolder_ViewBinding(PackageCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.BTNitem = Utils.findRequiredViewAsType(source, R.id.BTNitem, "field 'BTNitem'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.BTNitem = null;
  }
}
