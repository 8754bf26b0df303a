/*
 * Looks up the eight child views of one package row by id and stores each in the matching field of
 * a MyPackageListAdapter.ViewHolder, failing if a view is missing. unbind later clears those
 * fields and the stored holder, and can run only once per binding.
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

public class MyPackageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which is how a repeated unbind is detected.
   */
  private MyPackageListAdapter.ViewHolder target;

  @UiThread
  public MyPackageListAdapter$ViewHolder_ViewBinding(MyPackageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id to exist under source as the given class, or it throws; the quoted
    // field name labels that error.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", CardView.class);
    target.layParent = Utils.findRequiredViewAsType(source, R.id.layParent, "field 'layParent'", ConstraintLayout.class);
    target.TVtitle = Utils.findRequiredViewAsType(source, R.id.TVtitle, "field 'TVtitle'", TextView.class);
    target.TVdescription = Utils.findRequiredViewAsType(source, R.id.TVdescription, "field 'TVdescription'", TextView.class);
    target.TVsubs = Utils.findRequiredViewAsType(source, R.id.TVsubs, "field 'TVsubs'", TextView.class);
    target.contestImage = Utils.findRequiredViewAsType(source, R.id.contest_image, "field 'contestImage'", ImageView.class);
    target.menu_button = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu_button'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPackageListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContainer = null;
    target.layParent = null;
    target.TVtitle = null;
    target.TVdescription = null;
    target.TVsubs = null;
    target.contestImage = null;
    target.menu_button = null;
    target.share = null;
  }
}
