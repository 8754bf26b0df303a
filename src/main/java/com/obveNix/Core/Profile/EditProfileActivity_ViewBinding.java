/*
 * Resolves 30 views of EditProfileActivity by resource id, assigns them to its package-visible
 * fields, and sets all 30 back to null in unbind. The one-argument constructor searches from the
 * activity window's decor view, so the content view must already be set; the two-argument form
 * accepts any root view. Every lookup is required, so a missing id throws. findRequiredViewAsType
 * also throws when the view it finds is not of the named class, and the quoted string names the
 * field in that error message. unbind may be called only once per binding.
 */
package com.obveNix.Core.Profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    this.target = target;

    // Field names do not always follow the ids. te_aboutMe comes from aboutMeTE, userET from
    // UserID, countryCodeEditText from country_codeEditText, threeDot from profile_edit_button and
    // title from tv_title_appbar. Renaming an id therefore means changing the matching line here.
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.firstNameEditText, "field 'firstNameEditText'", TextInputEditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.lastNameEditText, "field 'lastNameEditText'", TextInputEditText.class);
    target.dateOfBirthTextView = Utils.findRequiredViewAsType(source, R.id.dateOfBirthTextView, "field 'dateOfBirthTextView'", AppCompatTextView.class);
    target.locationEditText = Utils.findRequiredViewAsType(source, R.id.locationEditText, "field 'locationEditText'", TextInputEditText.class);
    target.bioEditText = Utils.findRequiredViewAsType(source, R.id.bioEditText, "field 'bioEditText'", TextInputEditText.class);
    target.te_aboutMe = Utils.findRequiredViewAsType(source, R.id.aboutMeTE, "field 'te_aboutMe'", TextInputEditText.class);
    target.experienceEditText = Utils.findRequiredViewAsType(source, R.id.experienceEditText, "field 'experienceEditText'", TextInputEditText.class);
    target.userET = Utils.findRequiredViewAsType(source, R.id.UserID, "field 'userET'", TextInputEditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", TextInputEditText.class);
    target.mobileEditText = Utils.findRequiredViewAsType(source, R.id.mobileEditText, "field 'mobileEditText'", TextInputEditText.class);
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'profileImageView'", CircularImageView.class);
    target.countryCodeEditText = Utils.findRequiredViewAsType(source, R.id.country_codeEditText, "field 'countryCodeEditText'", TextInputEditText.class);
    // findRequiredView checks only that the view exists, with no type check, so roundView accepts
    // any kind of view.
    target.roundView = Utils.findRequiredView(source, R.id.roundView, "field 'roundView'");
    target.genderSpinner = Utils.findRequiredViewAsType(source, R.id.genderSpinner, "field 'genderSpinner'", Spinner.class);
    target.bioLayout = Utils.findRequiredViewAsType(source, R.id.bioLayout, "field 'bioLayout'", TextInputLayout.class);
    target.profileSubmitTextView = Utils.findRequiredViewAsType(source, R.id.profileSubmitTextView, "field 'profileSubmitTextView'", AppCompatTextView.class);
    target.motherTongueEditText = Utils.findRequiredViewAsType(source, R.id.motherTongueEditText, "field 'motherTongueEditText'", TextInputEditText.class);
    target.facebookEditText = Utils.findRequiredViewAsType(source, R.id.facebookEditText, "field 'facebookEditText'", TextInputEditText.class);
    // threeDot and editButton are bound to two distinct ids, profile_edit_button and edit_button.
    target.threeDot = Utils.findRequiredViewAsType(source, R.id.profile_edit_button, "field 'threeDot'", ImageView.class);
    target.linkedInEditText = Utils.findRequiredViewAsType(source, R.id.linkedInEditText, "field 'linkedInEditText'", TextInputEditText.class);
    target.instaGramEditText = Utils.findRequiredViewAsType(source, R.id.instaGramEditText, "field 'instaGramEditText'", TextInputEditText.class);
    target.youtubeEditText = Utils.findRequiredViewAsType(source, R.id.youtubeEditText, "field 'youtubeEditText'", TextInputEditText.class);
    target.secondaryLangEditText = Utils.findRequiredViewAsType(source, R.id.secondaryLangEditText, "field 'secondaryLangEditText'", TextInputEditText.class);
    target.websiteEditText = Utils.findRequiredViewAsType(source, R.id.websiteEditText, "field 'websiteEditText'", TextInputEditText.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextInputEditText.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.leaderBoard = Utils.findRequiredViewAsType(source, R.id.leader_board, "field 'leaderBoard'", ImageView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_appbar, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the check above instead of
    // repeating the work.
    this.target = null;

    // After unbind every one of these fields is null, so activity code that runs later must not
    // touch them.
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.dateOfBirthTextView = null;
    target.locationEditText = null;
    target.bioEditText = null;
    target.te_aboutMe = null;
    target.experienceEditText = null;
    target.userET = null;
    target.emailEditText = null;
    target.mobileEditText = null;
    target.profileImageView = null;
    target.countryCodeEditText = null;
    target.roundView = null;
    target.genderSpinner = null;
    target.bioLayout = null;
    target.profileSubmitTextView = null;
    target.motherTongueEditText = null;
    target.facebookEditText = null;
    target.threeDot = null;
    target.linkedInEditText = null;
    target.instaGramEditText = null;
    target.youtubeEditText = null;
    target.secondaryLangEditText = null;
    target.websiteEditText = null;
    target.nickname = null;
    target.backButton = null;
    target.search = null;
    target.leaderBoard = null;
    target.editButton = null;
    target.title = null;
  }
}
