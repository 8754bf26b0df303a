/*
 * Connects TextActivity's view fields to the views in its layout, and releases them again. The
 * constructor looks up each id under the source view, which is the window's decor view when none
 * is given, and assigns the result with its expected type. unbind sets the same fields back to
 * null and clears target, so a second unbind throws.
 */
package com.obveNix.Core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.wajahatkarim3.clapfab.ClapFAB;

public class TextActivity_ViewBinding implements Unbinder {
  private TextActivity target;

  @UiThread
  public TextActivity_ViewBinding(TextActivity target) {
    // The whole window is the search root, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextActivity_ViewBinding(TextActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type. A layout change therefore fails here at bind time, not later as a null field.
    target.feedTextView = Utils.findRequiredViewAsType(source, R.id.feedTextView, "field 'feedTextView'", TextView.class);
    target.feedTitle = Utils.findRequiredViewAsType(source, R.id.feedTitle, "field 'feedTitle'", TextView.class);
    target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.shadowLayout, "field 'shadowLayout'", ConstraintLayout.class);
    target.feedProfileImageView = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'feedProfileImageView'", CircularImageView.class);
    target.feedNameTextView = Utils.findRequiredViewAsType(source, R.id.feedNameTextView, "field 'feedNameTextView'", AppCompatTextView.class);
    target.profileNameLayout = Utils.findRequiredViewAsType(source, R.id.profileNameLayout, "field 'profileNameLayout'", LinearLayout.class);
    target.feedLikeClapFAB = Utils.findRequiredViewAsType(source, R.id.clapFABb, "field 'feedLikeClapFAB'", ClapFAB.class);
    target.feedCommentLinearLayout = Utils.findRequiredViewAsType(source, R.id.commentt, "field 'feedCommentLinearLayout'", ImageView.class);
    target.feedShareLinearLayout = Utils.findRequiredViewAsType(source, R.id.sharee, "field 'feedShareLinearLayout'", ImageView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", AppCompatImageView.class);
    target.createdDate = Utils.findRequiredViewAsType(source, R.id.created_date, "field 'createdDate'", AppCompatTextView.class);
    target.action_container = Utils.findRequiredViewAsType(source, R.id.action_container, "field 'action_container'", LinearLayout.class);
    target.clapFAB_clapped = Utils.findRequiredViewAsType(source, R.id.clapFAB1, "field 'clapFAB_clapped'", ClapFAB.class);
    target.response_linear = Utils.findRequiredViewAsType(source, R.id.response_linear, "field 'response_linear'", LinearLayout.class);
    target.txt_tot_claps = Utils.findRequiredViewAsType(source, R.id.txt_tot_claps, "field 'txt_tot_claps'", TextView.class);
    // txt_tot_comment is not among these fields. The activity finds that view itself by id.
    target.linear_details = Utils.findRequiredViewAsType(source, R.id.linear_details, "field 'linear_details'", LinearLayout.class);
    target.clapFAB_notlogged = Utils.findRequiredViewAsType(source, R.id.clapFAB_notlogged, "field 'clapFAB_notlogged'", ClapFAB.class);
    target.feedLikeImageView = Utils.findRequiredViewAsType(source, R.id.feedLikeImageView, "field 'feedLikeImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextActivity target = this.target;
    // Clearing target before the fields makes unbind one-shot: a repeated call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields set in the constructor are nulled. The activity's other state, including the
    // static comment label, is untouched.
    target.feedTextView = null;
    target.feedTitle = null;
    target.shadowLayout = null;
    target.feedProfileImageView = null;
    target.feedNameTextView = null;
    target.profileNameLayout = null;
    target.feedLikeClapFAB = null;
    target.feedCommentLinearLayout = null;
    target.feedShareLinearLayout = null;
    target.backButton = null;
    target.createdDate = null;
    target.action_container = null;
    target.clapFAB_clapped = null;
    target.response_linear = null;
    target.txt_tot_claps = null;
    target.linear_details = null;
    target.clapFAB_notlogged = null;
    target.feedLikeImageView = null;
  }
}
