/*
 * Binds the four views of a blocked-list row into the fields of a BlockedListAdapter.ViewHolder by
 * id, and clears them on unbind. The constructor looks up each view in the given source view and
 * casts it to the field's type. unbind nulls the same fields. It works only once, because it drops
 * its target reference before clearing.
 */
package com.obveNix.Core.Settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public class BlockedListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlockedListAdapter.ViewHolder target;

  @UiThread
  public BlockedListAdapter$ViewHolder_ViewBinding(BlockedListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If the row layout lacks the id or the view has another type, Utils
    // throws, and the message uses the quoted field name.
    target.blockListItemLayout = Utils.findRequiredViewAsType(source, R.id.blockListItemLayout, "field 'blockListItemLayout'", ConstraintLayout.class);
    target.blockedUserNameTextView = Utils.findRequiredViewAsType(source, R.id.blockedUserNameTextView, "field 'blockedUserNameTextView'", AppCompatTextView.class);
    target.unBlockTextView = Utils.findRequiredViewAsType(source, R.id.unBlockTextView, "field 'unBlockTextView'", AppCompatTextView.class);
    target.blockedProfileImageView = Utils.findRequiredViewAsType(source, R.id.blockedProfileImageView, "field 'blockedProfileImageView'", CircularImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockedListAdapter.ViewHolder target = this.target;
    // A second unbind call lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blockListItemLayout = null;
    target.blockedUserNameTextView = null;
    target.unBlockTextView = null;
    target.blockedProfileImageView = null;
  }
}
