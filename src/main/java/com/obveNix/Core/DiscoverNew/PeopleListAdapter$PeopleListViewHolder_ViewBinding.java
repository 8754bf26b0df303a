/*
 * Copies the name, nickname, follow, avatar and verified-icon views of one people row into the
 * fields of its view holder, and sets them back to null on unbind. Each lookup throws when its
 * view id is missing from the row layout or has another type.
 */
package com.obveNix.Core.DiscoverNew;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public class PeopleListAdapter$PeopleListViewHolder_ViewBinding implements Unbinder {
  private PeopleListAdapter.PeopleListViewHolder target;

  @UiThread
  public PeopleListAdapter$PeopleListViewHolder_ViewBinding(
      PeopleListAdapter.PeopleListViewHolder target, View source) {
    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'follow'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'profileImage'", CircularImageView.class);
    target.verifiedIcon = Utils.findRequiredViewAsType(source, R.id.imgVerifiedIcon, "field 'verifiedIcon'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleListAdapter.PeopleListViewHolder target = this.target;
    // Calling unbind a second time throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.nickName = null;
    target.follow = null;
    target.profileImage = null;
    target.verifiedIcon = null;
  }
}
