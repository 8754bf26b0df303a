/*
 * Connects the package-detail activity's view fields to views in its layout by id, then clears
 * them again. The one-argument constructor passes the window's decor view as the search root to
 * the two-argument constructor. That constructor does the lookups in order and fails on the first
 * view that is missing or of the wrong type. unbind releases every field and works only once per
 * binding object.
 */
package com.obveNix.Core.PackageDetail;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class PackageDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get assigned. It is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private PackageDetailActivity target;

  @UiThread
  public PackageDetailActivity_ViewBinding(PackageDetailActivity target) {
    // The decor view is the root of the whole window, so the activity's content must already be
    // set before this runs. Otherwise the required lookups find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageDetailActivity_ViewBinding(PackageDetailActivity target, View source) {
    // Kept so that unbind later clears the fields of this same activity.
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. The quoted
    // text names the field in the error raised when the view is absent or of another type, so a
    // renamed layout id points straight at the field that broke.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ImageView.class);
    target.mDp = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'mDp'", ImageView.class);
    target.IMGEdit = Utils.findRequiredViewAsType(source, R.id.IMGEdit, "field 'IMGEdit'", ImageView.class);
    target.mVerified = Utils.findRequiredViewAsType(source, R.id.imgVerifiedIcon, "field 'mVerified'", ImageView.class);
    target.mBannerTitle = Utils.findRequiredViewAsType(source, R.id.TVtitle, "field 'mBannerTitle'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.TVprice, "field 'mPrice'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.TVName, "field 'mName'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.TVdescription, "field 'mDescription'", TextView.class);
    target.mHashTag = Utils.findRequiredViewAsType(source, R.id.TVHashTags, "field 'mHashTag'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    // The cast here is TextView, so the view at this id must be a TextView or a subclass of it,
    // such as Button.
    target.BTNsupport = Utils.findRequiredViewAsType(source, R.id.BTNsupport, "field 'BTNsupport'", TextView.class);
    target.TVtryNow = Utils.findRequiredViewAsType(source, R.id.TVtryNow, "field 'TVtryNow'", TextView.class);
    target.TVcancel = Utils.findRequiredViewAsType(source, R.id.TVcancel, "field 'TVcancel'", TextView.class);
    target.TVplanType = Utils.findRequiredViewAsType(source, R.id.TVplanType, "field 'TVplanType'", TextView.class);
    target.TVlimit = Utils.findRequiredViewAsType(source, R.id.TVlimit, "field 'TVlimit'", TextView.class);
    target.TVTenure = Utils.findRequiredViewAsType(source, R.id.TVTenure, "field 'TVTenure'", TextView.class);
    target.TVNoPost = Utils.findRequiredViewAsType(source, R.id.TVNoPost, "field 'TVNoPost'", TextView.class);
    target.TVStatus = Utils.findRequiredViewAsType(source, R.id.TVStatus, "field 'TVStatus'", TextView.class);
    target.TVdate = Utils.findRequiredViewAsType(source, R.id.TVdate, "field 'TVdate'", TextView.class);
    target.IMGshare = Utils.findRequiredViewAsType(source, R.id.IMGshare, "field 'IMGshare'", ImageView.class);
    target.const_profile_icon = Utils.findRequiredViewAsType(source, R.id.const_profile_icon, "field 'const_profile_icon'", ConstraintLayout.class);
    // findRequiredView does no cast, so any View type at this id is accepted.
    target.Vdivider = Utils.findRequiredView(source, R.id.Vdivider, "field 'Vdivider'");
    target.layMonthly = Utils.findRequiredViewAsType(source, R.id.layMonthly, "field 'layMonthly'", LinearLayout.class);
    // Both post buttons are cast to Button, so their layout views must be Button or a subclass.
    target.BTNposts = Utils.findRequiredViewAsType(source, R.id.BTNposts, "field 'BTNposts'", Button.class);
    target.BTNcreatePost = Utils.findRequiredViewAsType(source, R.id.BTNcreatePost, "field 'BTNcreatePost'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and then nulled before anything else is cleared. A repeated
    // call therefore sees null and throws instead of clearing twice.
    PackageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the old view tree. Code that touches
    // these fields after unbinding sees null.
    target.mBanner = null;
    target.mDp = null;
    target.IMGEdit = null;
    target.mVerified = null;
    target.mBannerTitle = null;
    target.mPrice = null;
    target.mName = null;
    target.mDescription = null;
    target.mHashTag = null;
    target.webView = null;
    target.imgBack = null;
    target.BTNsupport = null;
    target.TVtryNow = null;
    target.TVcancel = null;
    target.TVplanType = null;
    target.TVlimit = null;
    target.TVTenure = null;
    target.TVNoPost = null;
    target.TVStatus = null;
    target.TVdate = null;
    target.IMGshare = null;
    target.const_profile_icon = null;
    target.Vdivider = null;
    target.layMonthly = null;
    target.BTNposts = null;
    target.BTNcreatePost = null;
  }
}
