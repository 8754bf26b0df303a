/*
 * ButterKnife view binding for TopPostsAdapter.ViewHolder: the constructor looks up each view of a
 * card row by id and stores it into the holder's fields, and unbind releases them again.
 * ButterKnife.bind in the holder's constructor creates it.
 */
package com.obveNix.Core.TopPackages;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public class TopPostsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopPostsAdapter.ViewHolder target;

  @UiThread
  public TopPostsAdapter$ViewHolder_ViewBinding(TopPostsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws, and the quoted
    // field text is what the error message names.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ImageView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.TVtitle, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.TVName, "field 'mName'", TextView.class);
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'profileImageView'", CircularImageView.class);
    target.imgVerifiedIcon = Utils.findRequiredViewAsType(source, R.id.imgVerifiedIcon, "field 'imgVerifiedIcon'", AppCompatImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopPostsAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder stop referencing its views.
    target.mBanner = null;
    target.mCardView = null;
    target.mTitle = null;
    target.mName = null;
    target.profileImageView = null;
    target.imgVerifiedIcon = null;
    target.icon = null;
  }
}
