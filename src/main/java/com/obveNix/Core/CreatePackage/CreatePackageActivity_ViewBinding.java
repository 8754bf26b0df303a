/*
 * Looks up each widget of the package-creation screen by resource id and stores it in the matching
 * field of the activity, and clears those same fields again on unbind. The two-argument
 * constructor does all the lookups. The one-argument form only supplies the window's decor view as
 * the root to search. Binding has to happen after the activity's layout is in place, and unbind
 * may run just once per instance, because the stored target is dropped on the first call.
 */
package com.obveNix.Core.CreatePackage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.google.android.material.card.MaterialCardView;

public class CreatePackageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose view fields are filled. It is set in the constructor and reset to null by
   * unbind, and that null also marks the bindings as already cleared.
   */
  private CreatePackageActivity target;

  /**
   * Searches the whole window from its decor view, so the activity's content view must already be
   * set; otherwise the required lookups below throw instead of leaving fields null.
   */
  @UiThread
  public CreatePackageActivity_ViewBinding(CreatePackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns every view field from source in turn. Each lookup throws IllegalStateException if the
   * id is not found under source or the view is not of the stated class. A layout edit that drops
   * or retypes one of these views therefore fails here at bind time, not later at first use. The
   * quoted field string is used only in that error message.
   */
  @UiThread
  public CreatePackageActivity_ViewBinding(CreatePackageActivity target, View source) {
    // Kept so that unbind can later clear the same activity's fields.
    this.target = target;

    target.RVpackageCategory = Utils.findRequiredViewAsType(source, R.id.RVpackageCategory, "field 'RVpackageCategory'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.BTNcancel = Utils.findRequiredViewAsType(source, R.id.BTNcancel, "field 'BTNcancel'", Button.class);
    target.EDTtitle = Utils.findRequiredViewAsType(source, R.id.EDTtitle, "field 'EDTtitle'", EditText.class);
    target.EDTdescription = Utils.findRequiredViewAsType(source, R.id.EDTdescription, "field 'EDTdescription'", EditText.class);
    target.BTNattachment = Utils.findRequiredViewAsType(source, R.id.BTNattachment, "field 'BTNattachment'", Button.class);
    target.IMgcamera = Utils.findRequiredViewAsType(source, R.id.IMgcamera, "field 'IMgcamera'", ImageView.class);
    target.RVimages = Utils.findRequiredViewAsType(source, R.id.RVimages, "field 'RVimages'", RecyclerView.class);
    target.RVpaymentType = Utils.findRequiredViewAsType(source, R.id.RVpaymentType, "field 'RVpaymentType'", RecyclerView.class);
    target.IMGminus = Utils.findRequiredViewAsType(source, R.id.IMGminus, "field 'IMGminus'", ImageView.class);
    target.IMGwasupport = Utils.findRequiredViewAsType(source, R.id.IMGwasupport, "field 'IMGwasupport'", ImageView.class);
    target.IMGAdd = Utils.findRequiredViewAsType(source, R.id.IMGAdd, "field 'IMGAdd'", ImageView.class);
    target.IMGTenminus = Utils.findRequiredViewAsType(source, R.id.IMGTenminus, "field 'IMGTenminus'", ImageView.class);
    target.IMGTenAdd = Utils.findRequiredViewAsType(source, R.id.IMGTenAdd, "field 'IMGTenAdd'", ImageView.class);
    target.EDTsub = Utils.findRequiredViewAsType(source, R.id.EDTsub, "field 'EDTsub'", EditText.class);
    target.EDTtensub = Utils.findRequiredViewAsType(source, R.id.EDTtensub, "field 'EDTtensub'", EditText.class);
    target.EDTprice = Utils.findRequiredViewAsType(source, R.id.EDTprice, "field 'EDTprice'", EditText.class);
    // This and the other Switch fields (mSwitchWA, SWlimit, SWTenure, SWAuto) are checked against
    // android.widget.Switch, so the views under these ids must be that class or a subclass of it.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.mSwitch, "field 'mSwitch'", Switch.class);
    target.IMgselectedImage = Utils.findRequiredViewAsType(source, R.id.IMgselectedImage, "field 'IMgselectedImage'", ImageView.class);
    target.IMGclose = Utils.findRequiredViewAsType(source, R.id.IMGclose, "field 'IMGclose'", ImageView.class);
    target.IMGinfoPackageCategory = Utils.findRequiredViewAsType(source, R.id.IMGinfoPackageCategory, "field 'IMGinfoPackageCategory'", ImageView.class);
    target.IMGinfoLimited = Utils.findRequiredViewAsType(source, R.id.IMGinfoLimited, "field 'IMGinfoLimited'", ImageView.class);
    target.IMGinfoTenure = Utils.findRequiredViewAsType(source, R.id.IMGinfoTenure, "field 'IMGinfoTenure'", ImageView.class);
    target.IMGinfoAuto = Utils.findRequiredViewAsType(source, R.id.IMGinfoAuto, "field 'IMGinfoAuto'", ImageView.class);
    target.IMGinfoPaymentType = Utils.findRequiredViewAsType(source, R.id.IMGinfoPaymentType, "field 'IMGinfoPaymentType'", ImageView.class);
    target.IMGinfoDetailNeeded = Utils.findRequiredViewAsType(source, R.id.IMGinfoDetailNeeded, "field 'IMGinfoDetailNeeded'", ImageView.class);
    target.IMGinfoPackagPrice = Utils.findRequiredViewAsType(source, R.id.IMGinfoPackagPrice, "field 'IMGinfoPackagPrice'", ImageView.class);
    // Both containers are checked as MaterialCardView, unlike imageCard further down, which only
    // needs to be a CardView.
    target.mobileContainer = Utils.findRequiredViewAsType(source, R.id.mobileContainer, "field 'mobileContainer'", MaterialCardView.class);
    target.countryCodeContainer = Utils.findRequiredViewAsType(source, R.id.countryCodeContainer, "field 'countryCodeContainer'", MaterialCardView.class);
    // The field name and the id differ here (et_countryCode reads R.id.countryCode), as they do
    // for et_mobileNumber and iv_attach. Renaming the id in the layout means changing the lookup,
    // not the field.
    target.et_countryCode = Utils.findRequiredViewAsType(source, R.id.countryCode, "field 'et_countryCode'", AppCompatEditText.class);
    target.et_mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumber, "field 'et_mobileNumber'", AppCompatEditText.class);
    target.mSwitchWA = Utils.findRequiredViewAsType(source, R.id.mSwitchWA, "field 'mSwitchWA'", Switch.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.imageCard = Utils.findRequiredViewAsType(source, R.id.imageCard, "field 'imageCard'", CardView.class);
    target.BTNCreate = Utils.findRequiredViewAsType(source, R.id.BTNCreate, "field 'BTNCreate'", Button.class);
    target.TVlabel = Utils.findRequiredViewAsType(source, R.id.TVlabel, "field 'TVlabel'", TextView.class);
    target.SWlimit = Utils.findRequiredViewAsType(source, R.id.SWlimit, "field 'SWlimit'", Switch.class);
    target.SWTenure = Utils.findRequiredViewAsType(source, R.id.SWTenure, "field 'SWTenure'", Switch.class);
    target.SWAuto = Utils.findRequiredViewAsType(source, R.id.SWAuto, "field 'SWAuto'", Switch.class);
    target.LAYlimit = Utils.findRequiredViewAsType(source, R.id.LAYlimit, "field 'LAYlimit'", LinearLayout.class);
    target.LAYTenure = Utils.findRequiredViewAsType(source, R.id.LAYTenure, "field 'LAYTenure'", LinearLayout.class);
    target.LAYTenureParent = Utils.findRequiredViewAsType(source, R.id.LAYTenureParent, "field 'LAYTenureParent'", LinearLayout.class);
    target.LAYAutoParent = Utils.findRequiredViewAsType(source, R.id.LAYAutoParent, "field 'LAYAutoParent'", LinearLayout.class);
    // LAYAuto is a ConstraintLayout, while the other LAY fields are LinearLayout, so the check
    // fails if the layout's container type under this id changes.
    target.LAYAuto = Utils.findRequiredViewAsType(source, R.id.LAYAuto, "field 'LAYAuto'", ConstraintLayout.class);
    target.iv_attach = Utils.findRequiredViewAsType(source, R.id.attach, "field 'iv_attach'", ImageView.class);
    target.tv_fileName = Utils.findRequiredViewAsType(source, R.id.tv_fileName, "field 'tv_fileName'", AppCompatTextView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", Button.class);
    // EDTdes only has to be a TextView, so an EditText placed under this id still passes, because
    // EditText extends TextView.
    target.EDTdes = Utils.findRequiredViewAsType(source, R.id.EDTdes, "field 'EDTdes'", TextView.class);
  }

  /**
   * Reads and clears the stored target before touching any field, so a second call finds null and
   * throws IllegalStateException instead of running again. Afterwards every view field listed
   * below is null on the activity, so code that reaches these fields after unbinding must expect
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreatePackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor assigns, in the same order. A field added to the
    // constructor must be added here too, or the activity keeps holding that view after unbind.
    target.RVpackageCategory = null;
    target.imgBack = null;
    target.BTNcancel = null;
    target.EDTtitle = null;
    target.EDTdescription = null;
    target.BTNattachment = null;
    target.IMgcamera = null;
    target.RVimages = null;
    target.RVpaymentType = null;
    target.IMGminus = null;
    target.IMGwasupport = null;
    target.IMGAdd = null;
    target.IMGTenminus = null;
    target.IMGTenAdd = null;
    target.EDTsub = null;
    target.EDTtensub = null;
    target.EDTprice = null;
    target.mSwitch = null;
    target.IMgselectedImage = null;
    target.IMGclose = null;
    target.IMGinfoPackageCategory = null;
    target.IMGinfoLimited = null;
    target.IMGinfoTenure = null;
    target.IMGinfoAuto = null;
    target.IMGinfoPaymentType = null;
    target.IMGinfoDetailNeeded = null;
    target.IMGinfoPackagPrice = null;
    target.mobileContainer = null;
    target.countryCodeContainer = null;
    target.et_countryCode = null;
    target.et_mobileNumber = null;
    target.mSwitchWA = null;
    target.parent = null;
    target.imageCard = null;
    target.BTNCreate = null;
    target.TVlabel = null;
    target.SWlimit = null;
    target.SWTenure = null;
    target.SWAuto = null;
    target.LAYlimit = null;
    target.LAYTenure = null;
    target.LAYTenureParent = null;
    target.LAYAutoParent = null;
    target.LAYAuto = null;
    target.iv_attach = null;
    target.tv_fileName = null;
    target.send = null;
    target.EDTdes = null;
  }
}
