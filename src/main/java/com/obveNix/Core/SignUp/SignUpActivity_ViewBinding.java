/*
 * Binds each annotated view field of SignUpActivity to its view by id and clears them again on
 * unbind. A missing view or a wrong type stops binding with an exception naming the field. unbind
 * may run only once per binding.
 */
package com.obveNix.Core.SignUp;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SignUpActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private SignUpActivity target;

    @UiThread
    public SignUpActivity_ViewBinding(SignUpActivity target) {
        // Searches from the window's decor view, so the layout must already be set for the lookups
        // to find anything.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
        this.target = target;

        // The three edit fields are bound as TextView, which matches their declared field type in
        // the activity.
        target.signUpEmailEditText = Utils.findRequiredViewAsType(source, R.id.signUpEmailEditText, "field 'signUpEmailEditText'", TextView.class);
        target.signUpMobileEditText = Utils.findRequiredViewAsType(source, R.id.signUpMobileEditText, "field 'signUpMobileEditText'", TextView.class);
        target.signUpPasswordEditText = Utils.findRequiredViewAsType(source, R.id.signUpPasswordEditText, "field 'signUpPasswordEditText'", TextView.class);
        target.signUpButton = Utils.findRequiredViewAsType(source, R.id.signUpButton, "field 'signUpButton'", Button.class);
        target.signUpFacebookRL = Utils.findRequiredViewAsType(source, R.id.signUpFacebookRL, "field 'signUpFacebookRL'", RelativeLayout.class);
        target.signUpGoogleRL = Utils.findRequiredViewAsType(source, R.id.signUpGoogleRL, "field 'signUpGoogleRL'", RelativeLayout.class);
        target.signUpTextView = Utils.findRequiredViewAsType(source, R.id.signUpSignUpTextView, "field 'signUpTextView'", TextView.class);
        target.countryCodeLayout = Utils.findRequiredViewAsType(source, R.id.country_code_Layout, "field 'countryCodeLayout'", TextInputLayout.class);
        target.countryCodeEditText = Utils.findRequiredViewAsType(source, R.id.country_codeEditText, "field 'countryCodeEditText'", TextInputEditText.class);
        target.passwordStrengthLayout = Utils.findRequiredViewAsType(source, R.id.passwordStrengthLayout, "field 'passwordStrengthLayout'", LinearLayout.class);
        target.passwordStrengthInnerLayout = Utils.findRequiredViewAsType(source, R.id.passwordStrengthInnerLayout, "field 'passwordStrengthInnerLayout'", LinearLayout.class);
        // The strength bars are plain View fields, so they are looked up without a type check.
        target.passwordStrengthWeakView = Utils.findRequiredView(source, R.id.passwordStrengthWeakView, "field 'passwordStrengthWeakView'");
        target.passwordStrengthMediumView = Utils.findRequiredView(source, R.id.passwordStrengthMediumView, "field 'passwordStrengthMediumView'");
        target.passwordStrengthStrongView = Utils.findRequiredView(source, R.id.passwordStrengthStrongView, "field 'passwordStrengthStrongView'");
        target.passwordStrengthTextView = Utils.findRequiredViewAsType(source, R.id.passwordStrengthTextView, "field 'passwordStrengthTextView'", AppCompatTextView.class);
        target.agreeCheckbox = Utils.findRequiredViewAsType(source, R.id.agree_checkbox, "field 'agreeCheckbox'", CheckBox.class);
        target.agreeText = Utils.findRequiredViewAsType(source, R.id.agreeText, "field 'agreeText'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignUpActivity target = this.target;
        // A second unbind fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later unbind call fails at the check above.
        this.target = null;

        target.signUpEmailEditText = null;
        target.signUpMobileEditText = null;
        target.signUpPasswordEditText = null;
        target.signUpButton = null;
        target.signUpFacebookRL = null;
        target.signUpGoogleRL = null;
        target.signUpTextView = null;
        target.countryCodeLayout = null;
        target.countryCodeEditText = null;
        target.passwordStrengthLayout = null;
        target.passwordStrengthInnerLayout = null;
        target.passwordStrengthWeakView = null;
        target.passwordStrengthMediumView = null;
        target.passwordStrengthStrongView = null;
        target.passwordStrengthTextView = null;
        target.agreeCheckbox = null;
        target.agreeText = null;
    }
}
