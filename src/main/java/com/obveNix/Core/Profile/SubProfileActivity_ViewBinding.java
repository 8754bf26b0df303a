/*
 * Connects SubProfileActivity's annotated view fields to the views in its layout. The constructor
 * looks up each field by id and assigns it into the activity. unbind clears every field so the
 * activity no longer holds its views. A binder can be unbound once, and a second unbind throws.
 */
package com.obveNix.Core.Profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

public class SubProfileActivity_ViewBinding implements Unbinder {
  private SubProfileActivity target;

  @UiThread
  public SubProfileActivity_ViewBinding(SubProfileActivity target) {
    // With no root given, it searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubProfileActivity_ViewBinding(SubProfileActivity target, View source) {
    this.target = target;

    // A required lookup fails with the quoted field name in its message if the id is missing from
    // the layout. The typed form also checks the view's class.
    target.forgotPasswordToolbar = Utils.findRequiredView(source, R.id.forgotPasswordToolbar, "field 'forgotPasswordToolbar'");
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextViewSettings, "field 'titleTextView'", AppCompatTextView.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.firstNameEditText, "field 'firstNameEditText'", TextInputEditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.lastNameEditText, "field 'lastNameEditText'", TextInputEditText.class);
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'profileImageView'", CircularImageView.class);
    target.submitTextView = Utils.findRequiredViewAsType(source, R.id.submitTextView, "field 'submitTextView'", AppCompatTextView.class);
    // The roundView id is bound to the editIcon field, which matches the roundView case in the
    // activity's onClick.
    target.editIcon = Utils.findRequiredView(source, R.id.roundView, "field 'editIcon'");
    target.layoutFirstName = Utils.findRequiredViewAsType(source, R.id.layoutFirstName, "field 'layoutFirstName'", TextInputLayout.class);
    target.userLanguageEditText = Utils.findRequiredViewAsType(source, R.id.userLanguageEditText, "field 'userLanguageEditText'", TextInputEditText.class);
    target.userLanguage = Utils.findRequiredViewAsType(source, R.id.userLanguage, "field 'userLanguage'", TextInputLayout.class);
    target.genderSpinner = Utils.findRequiredViewAsType(source, R.id.genderSpinner, "field 'genderSpinner'", Spinner.class);
    target.dateOfBirthTextView = Utils.findRequiredViewAsType(source, R.id.dateOfBirthTextView, "field 'dateOfBirthTextView'", AppCompatTextView.class);
    target.locationEditText = Utils.findRequiredViewAsType(source, R.id.locationEditText, "field 'locationEditText'", TextInputEditText.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubProfileActivity target = this.target;
    // The target is cleared first, so calling unbind a second time reaches this exception instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgotPasswordToolbar = null;
    target.backImageView = null;
    target.titleTextView = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.profileImageView = null;
    target.submitTextView = null;
    target.editIcon = null;
    target.layoutFirstName = null;
    target.userLanguageEditText = null;
    target.userLanguage = null;
    target.genderSpinner = null;
    target.dateOfBirthTextView = null;
    target.locationEditText = null;
    target.nickName = null;
  }
}
