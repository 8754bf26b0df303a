/*
 * Fills the view fields of an InfluencerListAdapter.ViewHolder from a row view by resource id, and
 * clears them again. The constructor looks up each view under the given root and casts it to the
 * field's type. Utils.findRequiredViewAsType throws if a view is missing or has another type, and
 * the field description is used in that error message. The unbind method nulls every field so the
 * holder stops referencing the row's views.
 */
package com.obveNix.Core.TopPackages;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class InfluencerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InfluencerListAdapter.ViewHolder target;

  @UiThread
  public InfluencerListAdapter$ViewHolder_ViewBinding(InfluencerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'mName'", TextView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mHashTag = Utils.findRequiredViewAsType(source, R.id.hashtag, "field 'mHashTag'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    target.mProfileDp = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'mProfileDp'", ImageView.class);
    target.mVerified = Utils.findRequiredViewAsType(source, R.id.imgVerifiedIcon, "field 'mVerified'", ImageView.class);
    target.layParent = Utils.findRequiredViewAsType(source, R.id.layParent, "field 'layParent'", LinearLayout.class);
    target.layParent1 = Utils.findRequiredViewAsType(source, R.id.layParent1, "field 'layParent1'", ConstraintLayout.class);
    target.btn_support = Utils.findRequiredViewAsType(source, R.id.btn_support, "field 'btn_support'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfluencerListAdapter.ViewHolder target = this.target;
    // Unbinding is allowed only once; a second call finds target already cleared and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a repeated unbind reach the check
    // above.
    this.target = null;

    target.mName = null;
    target.mCardView = null;
    target.mHashTag = null;
    target.mDescription = null;
    target.mProfileDp = null;
    target.mVerified = null;
    target.layParent = null;
    target.layParent1 = null;
    target.btn_support = null;
  }
}
