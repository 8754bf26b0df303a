/*
 * Connects NotificationListAdapterHolder's fields to a row view and releases them. The constructor
 * resolves each of nine ids to its expected view type, throwing with the field name when a view is
 * absent or mismatched. The holder's ButterKnife.bind call is what invokes it. unbind nulls those
 * same fields and may run once; calling it again throws IllegalStateException.
 */
package com.obveNix.Core.Notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public class NotificationListAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is what makes a second unbind throw.
   */
  private NotificationListAdapterHolder target;

  @UiThread
  public NotificationListAdapterHolder_ViewBinding(NotificationListAdapterHolder target,
      View source) {
    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.mNotificationImage = Utils.findRequiredViewAsType(source, R.id.notification_image1, "field 'mNotificationImage'", ImageView.class);
    // profileImageView must be a CircularImageView in the layout, because the adapter sets its
    // border colour.
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'mProfileImage'", CircularImageView.class);
    target.mIconType = Utils.findRequiredViewAsType(source, R.id.notification_type_icon, "field 'mIconType'", ImageView.class);
    target.mFeedImageViewLayout = Utils.findRequiredViewAsType(source, R.id.notification_feed_view, "field 'mFeedImageViewLayout'", ConstraintLayout.class);
    target.layParent = Utils.findRequiredViewAsType(source, R.id.layParent, "field 'layParent'", ConstraintLayout.class);
    // The notification_feed id fills the field that the adapter loads package pictures into.
    target.notificationRightIV = Utils.findRequiredViewAsType(source, R.id.notification_feed, "field 'notificationRightIV'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.message = null;
    target.date = null;
    target.mNotificationImage = null;
    target.mProfileImage = null;
    target.mIconType = null;
    target.mFeedImageViewLayout = null;
    target.layParent = null;
    target.notificationRightIV = null;
  }
}
