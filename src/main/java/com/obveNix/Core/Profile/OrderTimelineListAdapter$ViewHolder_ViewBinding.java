/*
 * Wires the row views of OrderTimelineListAdapter.ViewHolder to their widgets, and later releases
 * them. When ButterKnife.bind runs on the holder, the constructor looks up each id inside the
 * inflated row and assigns the typed view to the matching holder field. unbind clears those same
 * fields and the stored target. The two lists must stay in step: a field bound here but not nulled
 * in unbind keeps its view reachable after unbinding.
 */
package com.obveNix.Core.Profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class OrderTimelineListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is set to null once unbind has run, which is how a second unbind call
   * is detected.
   */
  private OrderTimelineListAdapter.ViewHolder target;

  @UiThread
  public OrderTimelineListAdapter$ViewHolder_ViewBinding(OrderTimelineListAdapter.ViewHolder target,
      View source) {
    // The target is stored before any lookup so that unbind can later reach the same holder whose
    // fields were filled.
    this.target = target;

    // Every lookup is required. If the id is absent from the row, or the view is not of the given
    // class, construction fails with an exception whose message includes the quoted field
    // description. A change to the row_time_line layout therefore shows up here as soon as a row
    // is created.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.c_time, "field 'mTime'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.c_name, "field 'mName'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.c_description, "field 'mDescription'", TextView.class);
    target.mUserDap = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'mUserDap'", ImageView.class);
    target.mVerified = Utils.findRequiredViewAsType(source, R.id.imgVerifiedIcon, "field 'mVerified'", ImageView.class);
    target.mDownload = Utils.findRequiredViewAsType(source, R.id.c_download, "field 'mDownload'", Button.class);
    target.mOpen = Utils.findRequiredViewAsType(source, R.id.c_open, "field 'mOpen'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.c_title, "field 'mTitle'", TextView.class);
    target.mProfileRight = Utils.findRequiredViewAsType(source, R.id.const_profile_icon_right, "field 'mProfileRight'", ConstraintLayout.class);
    target.mProfileLeft = Utils.findRequiredViewAsType(source, R.id.const_profile_icon, "field 'mProfileLeft'", ConstraintLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.creator, "field 'mContent'", ConstraintLayout.class);
    target.mUserDapRight = Utils.findRequiredViewAsType(source, R.id.profileImageView_right, "field 'mUserDapRight'", ImageView.class);
    target.mVerifiedRight = Utils.findRequiredViewAsType(source, R.id.imgVerifiedIcon_right, "field 'mVerifiedRight'", ImageView.class);
    target.mTimeRight = Utils.findRequiredViewAsType(source, R.id.c_time_right, "field 'mTimeRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTimelineListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mName = null;
    target.mDescription = null;
    target.mUserDap = null;
    target.mVerified = null;
    target.mDownload = null;
    target.mOpen = null;
    target.mTitle = null;
    target.mProfileRight = null;
    target.mProfileLeft = null;
    target.mContent = null;
    target.mUserDapRight = null;
    target.mVerifiedRight = null;
    target.mTimeRight = null;
  }
}
