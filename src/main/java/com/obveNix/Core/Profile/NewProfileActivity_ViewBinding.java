/*
 * Binds NewProfileActivity's ten view fields by ID and nulls them all on unbind. Each field is
 * looked up with findRequiredViewAsType, which fails when the view is missing or has the wrong
 * type. Its description string names the field for that error. Binding has to finish before
 * onCreate touches nestedScrollView or backIcon.
 */
package com.obveNix.Core.Profile;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class NewProfileActivity_ViewBinding implements Unbinder {
  private NewProfileActivity target;

  @UiThread
  public NewProfileActivity_ViewBinding(NewProfileActivity target) {
    // Without an explicit source, the lookup covers the activity window's entire decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProfileActivity_ViewBinding(NewProfileActivity target, View source) {
    this.target = target;

    // Fields are assigned in the same order that unbind clears them, one line per bound view.
    target.profilePicImageView = Utils.findRequiredViewAsType(source, R.id.profilePicImageView, "field 'profilePicImageView'", ImageView.class);
    target.backIcon = Utils.findRequiredViewAsType(source, R.id.backIcon, "field 'backIcon'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", AppCompatTextView.class);
    // The field named profileDescTextView is bound to the view with ID ageTextView. This is the
    // view that shows the combined age, gender and location line.
    target.profileDescTextView = Utils.findRequiredViewAsType(source, R.id.ageTextView, "field 'profileDescTextView'", AppCompatTextView.class);
    target.languageTextView = Utils.findRequiredViewAsType(source, R.id.languageTextView, "field 'languageTextView'", AppCompatTextView.class);
    target.experienceTextView = Utils.findRequiredViewAsType(source, R.id.experienceTextView, "field 'experienceTextView'", AppCompatTextView.class);
    target.bioTextView = Utils.findRequiredViewAsType(source, R.id.bioTextView, "field 'bioTextView'", AppCompatTextView.class);
    target.mobileTextView = Utils.findRequiredViewAsType(source, R.id.mobileTextView, "field 'mobileTextView'", AppCompatTextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.emailTextView, "field 'emailTextView'", AppCompatTextView.class);
    // nestedScrollView is bound here, and onCreate configures it immediately after binding.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProfileActivity target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views from this layout.
    target.profilePicImageView = null;
    target.backIcon = null;
    target.nameTextView = null;
    target.profileDescTextView = null;
    target.languageTextView = null;
    target.experienceTextView = null;
    target.bioTextView = null;
    target.mobileTextView = null;
    target.emailTextView = null;
    target.nestedScrollView = null;
  }
}
