/*
 * Fills the fourteen view fields of PackageListAdapter.ViewHolder from a row view and sets them
 * back to null on unbind. The constructor must run before the holder touches any of these fields.
 * unbind can be called only once per binding object, because it clears its target reference before
 * it clears the fields.
 */
package com.obveNix.Core.TopPackages;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class PackageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackageListAdapter.ViewHolder target;

  /**
   * Lookups run against source, the row's root view. Several fields have names unlike their ids,
   * such as mDp for profileImageView and ShowOrder for BTNsupport, so match them by id when
   * editing the layout.
   */
  @UiThread
  public PackageListAdapter$ViewHolder_ViewBinding(PackageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup fails at once if its id is absent from the row or the view is not of the listed
    // class, and the quoted field name appears in the error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ImageView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mDp = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'mDp'", ImageView.class);
    target.mVerified = Utils.findRequiredViewAsType(source, R.id.imgVerifiedIcon, "field 'mVerified'", ImageView.class);
    target.mBannerTitle = Utils.findRequiredViewAsType(source, R.id.TVtitle, "field 'mBannerTitle'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.TVprice, "field 'mPrice'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.TVName, "field 'mName'", TextView.class);
    target.mTryBtn = Utils.findRequiredViewAsType(source, R.id.LLtry, "field 'mTryBtn'", LinearLayout.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.TVdescription, "field 'mDescription'", TextView.class);
    target.mHashTag = Utils.findRequiredViewAsType(source, R.id.TVHashTags, "field 'mHashTag'", TextView.class);
    target.TVtryNow = Utils.findRequiredViewAsType(source, R.id.TVtryNow, "field 'TVtryNow'", TextView.class);
    target.ShowOrder = Utils.findRequiredViewAsType(source, R.id.BTNsupport, "field 'ShowOrder'", TextView.class);
    target.LAYtitle = Utils.findRequiredViewAsType(source, R.id.LAYtitle, "field 'LAYtitle'", LinearLayout.class);
    target.layParent = Utils.findRequiredViewAsType(source, R.id.layParent, "field 'layParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view reference on the holder is dropped, so the holder no longer points at the row's
    // views.
    target.mBanner = null;
    target.mCardView = null;
    target.mDp = null;
    target.mVerified = null;
    target.mBannerTitle = null;
    target.mPrice = null;
    target.mName = null;
    target.mTryBtn = null;
    target.mDescription = null;
    target.mHashTag = null;
    target.TVtryNow = null;
    target.ShowOrder = null;
    target.LAYtitle = null;
    target.layParent = null;
  }
}
