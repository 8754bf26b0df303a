/*
 * Connects HomeActivity's toolbar, navigation, overlay and no-internet views to the views in its
 * layout. The constructors look up each id under a root view and assign the result to an activity
 * field, and unbind sets them all back to null. A binding can be cleared only once.
 */
package com.obveNix.Core.Home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The root is the window's decor view, so each id is searched in the entire activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup fail with a message naming the quoted
    // field; some ids differ from their fields, such as retryTV bound to retryButton as a text
    // view and view bound to shadeView.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.homeToolbar, "field 'toolbar'", Toolbar.class);
    // bottomViewLine, homeOverlayView, homeOverlay and shadeView are plain View fields, so they
    // are looked up without a cast.
    target.bottomViewLine = Utils.findRequiredView(source, R.id.bottomViewLine, "field 'bottomViewLine'");
    target.fabMenu = Utils.findRequiredViewAsType(source, R.id.fabMenu, "field 'fabMenu'", ImageView.class);
    target.homeOverlayView = Utils.findRequiredView(source, R.id.homeOverlayView, "field 'homeOverlayView'");
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retryTV, "field 'retryButton'", AppCompatTextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.noInternetLayout, "field 'noInternetLayout'", ConstraintLayout.class);
    target.gotIt = Utils.findRequiredViewAsType(source, R.id.gotIt, "field 'gotIt'", Button.class);
    target.homeOverlay = Utils.findRequiredView(source, R.id.homeOverlay, "field 'homeOverlay'");
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    target.noInternetIcon = Utils.findRequiredViewAsType(source, R.id.noInternetIcon, "field 'noInternetIcon'", ImageView.class);
    target.noInternetTitleTextView = Utils.findRequiredViewAsType(source, R.id.noInternetTitleTextView, "field 'noInternetTitleTextView'", AppCompatTextView.class);
    target.noInternetDescTextView = Utils.findRequiredViewAsType(source, R.id.noInternetDescTextView, "field 'noInternetDescTextView'", AppCompatTextView.class);
    target.shadeView = Utils.findRequiredView(source, R.id.view, "field 'shadeView'");
    target.layHome = Utils.findRequiredViewAsType(source, R.id.layHome, "field 'layHome'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Throws on a repeated unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbind returns, all fifteen view fields are null.
    target.toolbar = null;
    target.bottomViewLine = null;
    target.fabMenu = null;
    target.homeOverlayView = null;
    target.retryButton = null;
    target.container = null;
    target.noInternetLayout = null;
    target.gotIt = null;
    target.homeOverlay = null;
    target.navigation = null;
    target.noInternetIcon = null;
    target.noInternetTitleTextView = null;
    target.noInternetDescTextView = null;
    target.shadeView = null;
    target.layHome = null;
  }
}
