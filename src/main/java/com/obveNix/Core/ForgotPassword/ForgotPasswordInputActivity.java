/*
 * Collects either an email address or a country code plus mobile number for a password reset,
 * choosing the mode from the boolean "isEmail" extra of the launching intent. onCreate picks the
 * mode, shows only the matching input layouts and builds the presenter. A tap on the submit button
 * runs onClick's checks, then resetPassword builds a ForgotPasswordModel and hands it to the
 * presenter. The presenter answers through the ForgotPasswordView callbacks, which close the
 * dialog, make the button clickable again and, on success, open OtpVerificationActivity with the
 * mode and the entered value.
 */
package com.obveNix.Core.ForgotPassword;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.R;
import com.obveNix.helper.AbstractBaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mukesh.countrypicker.fragments.CountryPicker;

public class ForgotPasswordInputActivity extends AbstractBaseActivity implements ForgotPasswordView {

    @BindView(R.id.talentBackLayout)
    LinearLayout forgotPasswordBackImageView;

    @BindView(R.id.forgotPasswordTitleTextView)
    AppCompatTextView forgotPasswordTitleTextView;
    @BindView(R.id.forgotPasswordMessageTextView)
    AppCompatTextView forgotPasswordMessageTextView;
    @BindView(R.id.forgotPasswordInputButton)
    AppCompatTextView forgotPasswordInputButton;

    @BindView(R.id.forgotPasswordInputEmailLayout)
    TextInputLayout forgotPasswordInputEmailLayout;
    @BindView(R.id.forgotPasswordInputCountryCodeLayout)
    TextInputLayout forgotPasswordInputCountryCodeLayout;
    @BindView(R.id.forgotPasswordInputMobileLayout)
    TextInputLayout forgotPasswordInputMobileLayout;

    @BindView(R.id.forgotPasswordInputEmailEditText)
    TextInputEditText forgotPasswordInputEmailEditText;
    @BindView(R.id.forgotPasswordInputCountryCodeEditText)
    TextInputEditText forgotPasswordInputCountryCodeEditText;
    @BindView(R.id.forgotPasswordInputMobileEditText)
    TextInputEditText forgotPasswordInputMobileEditText;

    ForgotPasswordPresenter presenter;
    /**
     * Set in onCreate from the "isEmail" extra; it decides which fields onClick checks and which
     * presenter call resetPassword makes, and it is forwarded to OtpVerificationActivity.
     */
    Boolean emailMode = false;
    /**
     * The value of the last reset request, recorded in resetPassword before the network check and
     * sent on as the "inputValue" extra on success.
     */
    String inputValue;

    /**
     * Only the dial code is used: it replaces the country code field's text, then the picker is
     * closed.
     */
    private void onCountryPicked(CountryPicker countryPicker, String name,
                                 String code, String dialCode, int flagDrawableResID) {
        forgotPasswordInputCountryCodeEditText.setText(dialCode);
        countryPicker.dismiss();
    }

    private void initClickListener() {
        forgotPasswordBackImageView.setOnClickListener(this);
        forgotPasswordInputButton.setOnClickListener(this);
        forgotPasswordInputCountryCodeEditText.setOnClickListener(this);
    }

    /**
     * The listener is attached after show, and its callback passes this same picker to
     * onCountryPicked so that it can dismiss it.
     */
    public void getCountryCode(){
        CountryPicker countryPicker = CountryPicker.newInstance("Select Country");
        countryPicker.show(getSupportFragmentManager(), "COUNTRY_PICKER");
        countryPicker.setListener((name, code, dialCode, flagDrawableResID) -> {
            onCountryPicked(countryPicker, name, code, dialCode, flagDrawableResID);
        });
    }

    @Override
    public void onClick(View v) {
        // Taps on the three views registered in initClickListener all arrive here and are told
        // apart by view id.
        switch (v.getId()){
            case R.id.forgotPasswordInputButton:
                hideKeyboard();
                if (emailMode) {
                    // The email checks run in order, emptiness first and then format, and each
                    // failure shows a snackbar and returns before any request is made.
                    if (forgotPasswordInputEmailEditText.getText().toString().isEmpty()) {
                        showSnackbar(this, getString(R.string.enter_your_email_id));
                        return;
                    }
                    if (!isValidEmail(forgotPasswordInputEmailEditText.getText().toString())) {
                        showSnackbar(this, getString(R.string.email_invalid));
                        return;
                    }
                    resetPassword();
                    forgotPasswordInputButton.setClickable(false);
                } else {
                    if (forgotPasswordInputMobileEditText.getText().toString().isEmpty()) {
                        showSnackbar(this, getString(R.string.enter_your_mobile_number));
                        return;
                    }
                    // The country code and the number are checked together; only the number is
                    // tested for emptiness on its own, so the country code field may still be
                    // empty here.
                    if (!checkValidMobileNumber(forgotPasswordInputCountryCodeEditText.getText().toString(), forgotPasswordInputMobileEditText.getText().toString())) {
                        showSnackbar(this, getString(R.string.mobile_invalid));
                        return;
                    }
                    resetPassword();
                    forgotPasswordInputButton.setClickable(false);
                }
                break;
                case R.id.forgotPasswordInputCountryCodeEditText:
                    getCountryCode();
                    break;
                case R.id.talentBackLayout:
                    onBackPressed();
                    break;
            default:break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_input);
        ButterKnife.bind(this);
        forgotPasswordTitleTextView.setText(R.string.forgot_your_password_title);
        // getBoolean returns false for a missing key, so an intent without "isEmail" gives mobile
        // mode.
        if (getIntent().getExtras().getBoolean("isEmail")) {
            forgotPasswordMessageTextView.setText(R.string.forgot_email_password_message);
            emailMode = true;
            forgotPasswordInputCountryCodeLayout.setVisibility(View.GONE);
            forgotPasswordInputMobileLayout.setVisibility(View.GONE);
            forgotPasswordInputEmailLayout.setVisibility(View.VISIBLE);
        } else {
            forgotPasswordMessageTextView.setText(R.string.forgot_mobile_password_message);
            emailMode = false;
            forgotPasswordInputEmailLayout.setVisibility(View.GONE);
            forgotPasswordInputCountryCodeLayout.setVisibility(View.VISIBLE);
            forgotPasswordInputMobileLayout.setVisibility(View.VISIBLE);
        }
        initClickListener();
        presenter = new ForgotPasswordPresenterImpl(this);
    }

    /**
     * Left empty because this screen shows and hides its own dialog through showDialog and
     * hideDialog, even though the presenter calls these methods around each request.
     */
    @Override
    public void showProgress(String message) { }

    @Override
    public void hideProgress() { }

    @Override
    public void onResponseFailure(String message) {
        hideDialog();
        forgotPasswordInputButton.setClickable(true);
        showSnackbar(this, message);
    }

    @Override
    public void onResponseSuccess(String message) {
        hideDialog();
        forgotPasswordInputButton.setClickable(true);
        // The next screen receives the mode and the exact value the reset was requested for.
        Intent intent = new Intent(this, OtpVerificationActivity.class);
        intent.putExtra("isEmail", emailMode);
        intent.putExtra("inputValue", inputValue);
        startActivity(intent);
    }

    @Override
    public void retrofitError(String message) {
        // Re-enabled so the user can try again after the error.
        hideDialog();
        forgotPasswordInputButton.setClickable(true);
        showSnackbar(this, message);
    }

    @Override
    protected void initContent() { }

    /**
     * With no network, no dialog or request starts and the button is made clickable again;
     * otherwise the dialog opens before the presenter call.
     */
    public void resetPassword() {
        hideKeyboard();
        if (emailMode) {
            ForgotPasswordModel forgotPasswordModel = new ForgotPasswordModel();
            forgotPasswordModel.email = forgotPasswordInputEmailEditText.getText().toString();
            inputValue = forgotPasswordInputEmailEditText.getText().toString();
            if(isNetworkAvailable()){
                showDialog();
                presenter.forgotPwdEmailSend(forgotPasswordModel);
            }else {
                forgotPasswordInputButton.setClickable(true);
            }
        } else {
            ForgotPasswordModel forgotPasswordModel = new ForgotPasswordModel();
            // The two fields are joined with no separator, so a country code "+1" and number
            // "5550100" give "+15550100" for both phone and inputValue.
            forgotPasswordModel.phone = forgotPasswordInputCountryCodeEditText.getText().toString()+forgotPasswordInputMobileEditText.getText().toString();
            inputValue = forgotPasswordInputCountryCodeEditText.getText().toString()+forgotPasswordInputMobileEditText.getText().toString();
            if(isNetworkAvailable()){
                showDialog();
                presenter.forgotPwdMobileSend(forgotPasswordModel);
            }else {
                forgotPasswordInputButton.setClickable(true);
            }
        }
    }
}
