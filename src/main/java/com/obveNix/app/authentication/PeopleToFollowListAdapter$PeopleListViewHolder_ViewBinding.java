/*
 * Binds and releases the five view fields of a people-to-follow row holder. The constructor looks
 * up each field by id in the row view and casts it to its widget type, and findRequiredViewAsType
 * fails if a view is missing or has another type. unbind clears its own target reference first and
 * then each field.
 */
package com.obveNix.app.authentication;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public class PeopleToFollowListAdapter$PeopleListViewHolder_ViewBinding implements Unbinder {
  private PeopleToFollowListAdapter.PeopleListViewHolder target;

  @UiThread
  public PeopleToFollowListAdapter$PeopleListViewHolder_ViewBinding(
      PeopleToFollowListAdapter.PeopleListViewHolder target, View source) {
    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'profileImage'", CircularImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.verifiedIcon = Utils.findRequiredViewAsType(source, R.id.imgVerifiedIcon, "field 'verifiedIcon'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleToFollowListAdapter.PeopleListViewHolder target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.nickName = null;
    target.profileImage = null;
    target.checkBox = null;
    target.verifiedIcon = null;
  }
}
