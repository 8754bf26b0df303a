/*
 * Binds the views of PayperTimeLine to their widgets for ButterKnife, and releases them again. The
 * one-argument constructor searches the target's window decor view, so it works only after the
 * content view has been set; the two-argument form accepts any root view. Each id is looked up and
 * cast to the field's declared type. unbind nulls every field that was assigned and forgets the
 * target, so views are not held after the screen is torn down.
 */
package com.obveNix.Core.Profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class PayperTimeLine_ViewBinding implements Unbinder {
  /**
   * Screen being bound; it becomes null after unbind, which makes a second unbind call throw
   * IllegalStateException.
   */
  private PayperTimeLine target;

  @UiThread
  public PayperTimeLine_ViewBinding(PayperTimeLine target) {
    // Uses the whole window's decor view as the search root, so any view attached to the window
    // under these ids can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayperTimeLine_ViewBinding(PayperTimeLine target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of an unrelated class, fails construction
    // with an exception whose message contains the quoted field description.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_appbar, "field 'tv_title'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.mAccept = Utils.findRequiredViewAsType(source, R.id.btn_accept, "field 'mAccept'", Button.class);
    target.mReject = Utils.findRequiredViewAsType(source, R.id.btn_reject, "field 'mReject'", Button.class);
    target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'mButtonLayout'", LinearLayout.class);
    target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'mCommentLayout'", ConstraintLayout.class);
    target.LAYSatisfied = Utils.findRequiredViewAsType(source, R.id.button_satisfied_layout, "field 'LAYSatisfied'", LinearLayout.class);
    target.mSatisfied = Utils.findRequiredViewAsType(source, R.id.btn_satisfied, "field 'mSatisfied'", Button.class);
    target.mNotSatisfied = Utils.findRequiredViewAsType(source, R.id.btn_not_satisfied, "field 'mNotSatisfied'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.c_title, "field 'mTitle'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
    target.iv_attach = Utils.findRequiredViewAsType(source, R.id.attach, "field 'iv_attach'", ImageView.class);
    // The cast uses exactly these classes, so changing a widget in the layout to a type that is
    // not an AppCompatImageButton, EditText or AppCompatTextView here breaks binding at startup.
    target.ib_send = Utils.findRequiredViewAsType(source, R.id.send, "field 'ib_send'", AppCompatImageButton.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.EDTdescription, "field 'et_message'", EditText.class);
    target.tv_fileName = Utils.findRequiredViewAsType(source, R.id.tv_fileName, "field 'tv_fileName'", AppCompatTextView.class);
    target.noItemContainer = Utils.findRequiredViewAsType(source, R.id.no_item_container, "field 'noItemContainer'", LinearLayout.class);
    target.noItemText = Utils.findRequiredViewAsType(source, R.id.no_item_text, "field 'noItemText'", TextView.class);
    target.mApprovalLayout = Utils.findRequiredViewAsType(source, R.id.lay_approval, "field 'mApprovalLayout'", ConstraintLayout.class);
    target.mUserDap = Utils.findRequiredViewAsType(source, R.id.profileImageView_right, "field 'mUserDap'", ImageView.class);
    target.mPackageTitle = Utils.findRequiredViewAsType(source, R.id.package_title, "field 'mPackageTitle'", TextView.class);
    target.mPackageImage = Utils.findRequiredViewAsType(source, R.id.package_image, "field 'mPackageImage'", ImageView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.btn_status, "field 'mStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayperTimeLine target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the assignments in the constructor one for one; a binding added there
    // without a null assignment here keeps that view referenced after unbind.
    target.mRecyclerView = null;
    target.swipeRefresh = null;
    target.backButton = null;
    target.tv_title = null;
    target.fab = null;
    target.mAccept = null;
    target.mReject = null;
    target.mButtonLayout = null;
    target.mCommentLayout = null;
    target.LAYSatisfied = null;
    target.mSatisfied = null;
    target.mNotSatisfied = null;
    target.mTitle = null;
    target.mPrice = null;
    target.parent = null;
    target.iv_attach = null;
    target.ib_send = null;
    target.et_message = null;
    target.tv_fileName = null;
    target.noItemContainer = null;
    target.noItemText = null;
    target.mApprovalLayout = null;
    target.mUserDap = null;
    target.mPackageTitle = null;
    target.mPackageImage = null;
    target.mStatus = null;
  }
}
