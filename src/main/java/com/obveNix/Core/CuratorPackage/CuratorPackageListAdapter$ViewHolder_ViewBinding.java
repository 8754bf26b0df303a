/*
 * Binds the ViewHolder's eight view fields to views found by id in one inflated row, and clears
 * them again on unbind. The constructor stores the holder and fills each field, and unbind sets
 * that reference and each field to null. Each binding object can be unbound only once.
 */
package com.obveNix.Core.CuratorPackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class CuratorPackageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CuratorPackageListAdapter.ViewHolder target;

  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType, which throws when the id is missing
   * from the row or the view has another type. The quoted field name is used in that error
   * message. All eight fields are filled in this constructor before any listener runs.
   */
  @UiThread
  public CuratorPackageListAdapter$ViewHolder_ViewBinding(CuratorPackageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", CardView.class);
    target.layParent = Utils.findRequiredViewAsType(source, R.id.layParent, "field 'layParent'", ConstraintLayout.class);
    target.TVtitle = Utils.findRequiredViewAsType(source, R.id.TVtitle, "field 'TVtitle'", TextView.class);
    target.TVdescription = Utils.findRequiredViewAsType(source, R.id.TVdescription, "field 'TVdescription'", TextView.class);
    target.TVprice = Utils.findRequiredViewAsType(source, R.id.TVprice, "field 'TVprice'", TextView.class);
    target.contestImage = Utils.findRequiredViewAsType(source, R.id.contest_image, "field 'contestImage'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.TVparticipateNow = Utils.findRequiredViewAsType(source, R.id.TVparticipateNow, "field 'TVparticipateNow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target reference is cleared before the fields, so a second call finds null and throws
    // instead of unbinding twice.
    CuratorPackageListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContainer = null;
    target.layParent = null;
    target.TVtitle = null;
    target.TVdescription = null;
    target.TVprice = null;
    target.contestImage = null;
    target.share = null;
    target.TVparticipateNow = null;
  }
}
