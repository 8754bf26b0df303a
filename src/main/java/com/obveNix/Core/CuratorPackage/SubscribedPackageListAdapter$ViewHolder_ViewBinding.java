/*
 * Connects a SubscribedPackageListAdapter.ViewHolder to the views of one inflated row. The
 * constructor finds each required child of the row by id and stores it in the matching holder
 * field, and unbind later releases those fields. The binding keeps its own reference to the
 * holder, which unbind clears, so the two calls form a one-time bind-then-release pair.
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

public class SubscribedPackageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private SubscribedPackageListAdapter.ViewHolder target;

  @UiThread
  public SubscribedPackageListAdapter$ViewHolder_ViewBinding(SubscribedPackageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the whole row under source. A missing id or a view of another class
    // makes findRequiredViewAsType throw, and the quoted field text names which one failed.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", CardView.class);
    target.layParent = Utils.findRequiredViewAsType(source, R.id.layParent, "field 'layParent'", ConstraintLayout.class);
    target.TVtitle = Utils.findRequiredViewAsType(source, R.id.TVtitle, "field 'TVtitle'", TextView.class);
    target.TVdescription = Utils.findRequiredViewAsType(source, R.id.TVdescription, "field 'TVdescription'", TextView.class);
    target.TVName = Utils.findRequiredViewAsType(source, R.id.TVName, "field 'TVName'", TextView.class);
    target.contestImage = Utils.findRequiredViewAsType(source, R.id.contest_image, "field 'contestImage'", ImageView.class);
    target.menu_button = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu_button'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.IMGvarified = Utils.findRequiredViewAsType(source, R.id.IMGvarified, "field 'IMGvarified'", ImageView.class);
    target.TVStatus = Utils.findRequiredViewAsType(source, R.id.TVStatus, "field 'TVStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribedPackageListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call reaches the exception above.
    this.target = null;

    target.mainContainer = null;
    target.layParent = null;
    target.TVtitle = null;
    target.TVdescription = null;
    target.TVName = null;
    target.contestImage = null;
    target.menu_button = null;
    target.share = null;
    target.IMGvarified = null;
    target.TVStatus = null;
  }
}
