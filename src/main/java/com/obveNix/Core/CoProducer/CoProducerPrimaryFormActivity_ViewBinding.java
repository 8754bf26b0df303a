/*
 * Binds views from an activity's layout to the activity's fields and later clears them. The
 * one-argument constructor takes the activity's window decor view and passes it to the
 * two-argument constructor. That constructor looks up each view by resource ID and assigns it to
 * the matching field on the activity. unbind releases the activity and nulls each of those fields.
 * The only state is the target reference, which records whether bindings are live, so unbind can
 * succeed only once.
 */
package com.obveNix.Core.CoProducer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.google.android.material.textfield.TextInputEditText;

public class CoProducerPrimaryFormActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind, which is how a second unbind is
   * detected.
   */
  private CoProducerPrimaryFormActivity target;

  /**
   * The decor view is the search root, so any view in the activity's window hierarchy can be
   * found. The window's content must already be set, or the required lookups below fail.
   */
  @UiThread
  public CoProducerPrimaryFormActivity_ViewBinding(CoProducerPrimaryFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an ID is absent from source or the view is not of the given
   * class, the Butterknife utility throws instead of leaving the field null, and the quoted field
   * text names the field in the error. Binding stops at the first failure, leaving the fields
   * assigned before it set.
   */
  @UiThread
  public CoProducerPrimaryFormActivity_ViewBinding(CoProducerPrimaryFormActivity target,
      View source) {
    this.target = target;

    target.websiteUrlEditText = Utils.findRequiredViewAsType(source, R.id.websiteUrlEditText, "field 'websiteUrlEditText'", TextInputEditText.class);
    target.referenceEditText = Utils.findRequiredViewAsType(source, R.id.referenceEditText, "field 'referenceEditText'", TextInputEditText.class);
    target.roleRadioGroup = Utils.findRequiredViewAsType(source, R.id.roleRadioGroup, "field 'roleRadioGroup'", RadioGroup.class);
    target.hearAboutUsRadioGroup = Utils.findRequiredViewAsType(source, R.id.hearAboutUsRadioGroup, "field 'hearAboutUsRadioGroup'", RadioGroup.class);
    target.independentProducerRadioButton = Utils.findRequiredViewAsType(source, R.id.independentProducerRadioButton, "field 'independentProducerRadioButton'", RadioButton.class);
    target.productionCompanyRadioButton = Utils.findRequiredViewAsType(source, R.id.productionCompanyRadioButton, "field 'productionCompanyRadioButton'", RadioButton.class);
    target.othersRoleRadioButton = Utils.findRequiredViewAsType(source, R.id.othersRoleRadioButton, "field 'othersRoleRadioButton'", RadioButton.class);
    target.referralRadioButton = Utils.findRequiredViewAsType(source, R.id.referralRadioButton, "field 'referralRadioButton'", RadioButton.class);
    target.mediaRadioButton = Utils.findRequiredViewAsType(source, R.id.mediaRadioButton, "field 'mediaRadioButton'", RadioButton.class);
    target.socialMediaRadioButton = Utils.findRequiredViewAsType(source, R.id.socialMediaRadioButton, "field 'socialMediaRadioButton'", RadioButton.class);
    target.othersHearAboutUsRadioButton = Utils.findRequiredViewAsType(source, R.id.othersHearAboutUsRadioButton, "field 'othersHearAboutUsRadioButton'", RadioButton.class);
    target.otherHearAboutUsEdittext = Utils.findRequiredViewAsType(source, R.id.otherHearAboutUsEdittext, "field 'otherHearAboutUsEdittext'", EditText.class);
    target.otherRoleEdittext = Utils.findRequiredViewAsType(source, R.id.otherRoleEdittext, "field 'otherRoleEdittext'", EditText.class);
    target.agrementCheckbox = Utils.findRequiredViewAsType(source, R.id.agrementCheckbox, "field 'agrementCheckbox'", AppCompatCheckBox.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", AppCompatButton.class);
    target.primaryFormStatusTextView = Utils.findRequiredViewAsType(source, R.id.primaryFormStatusTextView, "field 'primaryFormStatusTextView'", AppCompatTextView.class);
    target.formScrollView = Utils.findRequiredViewAsType(source, R.id.formScrollView, "field 'formScrollView'", ScrollView.class);
    target.retryTV = Utils.findRequiredViewAsType(source, R.id.retryTV, "field 'retryTV'", Button.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    // Field names need not match IDs: title reads tv_title_appbar, threeDot reads
    // profile_edit_button and btn_conti reads conti. Renaming a layout ID means changing the ID
    // here, not the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_appbar, "field 'title'", TextView.class);
    target.threeDot = Utils.findRequiredViewAsType(source, R.id.profile_edit_button, "field 'threeDot'", ImageView.class);
    target.btn_conti = Utils.findRequiredViewAsType(source, R.id.conti, "field 'btn_conti'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoProducerPrimaryFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to its views. The activity must not
    // use these fields after unbind.
    target.websiteUrlEditText = null;
    target.referenceEditText = null;
    target.roleRadioGroup = null;
    target.hearAboutUsRadioGroup = null;
    target.independentProducerRadioButton = null;
    target.productionCompanyRadioButton = null;
    target.othersRoleRadioButton = null;
    target.referralRadioButton = null;
    target.mediaRadioButton = null;
    target.socialMediaRadioButton = null;
    target.othersHearAboutUsRadioButton = null;
    target.otherHearAboutUsEdittext = null;
    target.otherRoleEdittext = null;
    target.agrementCheckbox = null;
    target.submitButton = null;
    target.primaryFormStatusTextView = null;
    target.formScrollView = null;
    target.retryTV = null;
    target.backButton = null;
    target.title = null;
    target.threeDot = null;
    target.btn_conti = null;
  }
}
