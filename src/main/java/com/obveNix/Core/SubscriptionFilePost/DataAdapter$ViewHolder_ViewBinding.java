/*
 * Sets the image field of a DataAdapter holder from the row view by id, failing if that view is
 * absent or is not an ImageView, and unbind clears it again.
 */
package com.obveNix.Core.SubscriptionFilePost;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class DataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DataAdapter.ViewHolder target;

  @UiThread
  public DataAdapter$ViewHolder_ViewBinding(DataAdapter.ViewHolder target, View source) {
    this.target = target;

    target.IMGimages = Utils.findRequiredViewAsType(source, R.id.IMGimages, "field 'IMGimages'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.IMGimages = null;
  }
}
