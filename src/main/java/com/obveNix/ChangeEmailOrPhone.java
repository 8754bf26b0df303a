/*
 * Lets the user enter a new phone number or email, checks it on the device, asks the server to
 * send a code to it and then replaces this screen with EnterOtpActivity. The isPhone flag, set
 * once in onCreate, picks the title, hint, input type and country-code field, and later chooses
 * which submit branch runs. A phone code goes through SignUpPresenter and its outcome comes back
 * through the SignUpView callbacks below. An email code is requested directly with Retrofit and
 * handled in an anonymous callback. showDialog is called before each request, and hideDialog is
 * called in the callbacks that report its outcome.
 */
package com.obveNix;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.SignUp.EnterOtpActivity;
import com.obveNix.Core.SignUp.Model.EmailOTPModel;
import com.obveNix.Core.SignUp.Model.SignUpModel;
import com.obveNix.Core.SignUp.OtpCredentials;
import com.obveNix.Core.SignUp.SignUpPresenter;
import com.obveNix.Core.SignUp.SignUpPresenterImpl;
import com.obveNix.Core.SignUp.SignUpView;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.helper.AbstractBaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import com.mukesh.countrypicker.fragments.CountryPicker;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes a new mobile number ("type" extra "phone") or email ("email"), asks the server to send a
 * code to it, and opens EnterOtpActivity to verify it.
 */
public class ChangeEmailOrPhone extends AbstractBaseActivity implements SignUpView {

    @BindView(R.id.changeTitleTextView)
    AppCompatTextView changeTitleTextView;
    @BindView(R.id.changeCountryCodeEditText)
    TextInputEditText changeCountryCodeEditText;
    @BindView(R.id.changeInputEditText)
    TextInputEditText changeInputEditText;
    @BindView(R.id.changeSubmitTextView)
    AppCompatTextView changeSubmitTextView;

    /**
     * Created in initContent, not in onCreate; sendPhoneCode relies on it being set before the
     * first submit.
     */
    SignUpPresenter presenter;
    /**
     * True only when the "type" extra equals "phone"; a missing or different value gives email
     * mode.
     */
    boolean isPhone;
    /**
     * The full number last submitted, kept so onResendResponseSuccess can pass it on after the
     * presenter answers.
     */
    String phone;

    @Override
    protected void initContent() {
        presenter = new SignUpPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_email_or_phone);
        ButterKnife.bind(this);
        // Comparing from the literal side means a missing extra (null) gives false instead of
        // throwing.
        isPhone = "phone".equals(getIntent().getStringExtra("type"));
        if (isPhone) {
            changeTitleTextView.setText(R.string.change_phone_title);
            changeInputEditText.setHint(R.string.change_phone_hint);
            changeInputEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            changeTitleTextView.setText(R.string.change_email_title);
            changeInputEditText.setHint(R.string.change_email_hint);
            // Email needs no country code, so the field is removed from the layout; it still gets
            // a listener below but cannot be tapped while gone.
            changeCountryCodeEditText.setVisibility(View.GONE);
        }
        // Both clicks reach onClick, which dispatches on the view id.
        changeCountryCodeEditText.setOnClickListener(this);
        changeSubmitTextView.setOnClickListener(this);
    }

    /**
     * Choosing a country overwrites the field with its dial code and closes the picker; closing
     * without a choice leaves the old code.
     */
    public void getCountryCode() {
        CountryPicker picker = CountryPicker.newInstance("Select Country");
        picker.show(getSupportFragmentManager(), "COUNTRY_PICKER");
        picker.setListener((name, code, dialCode, flagDrawableResID) -> {
            changeCountryCodeEditText.setText(dialCode);
            picker.dismiss();
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.changeCountryCodeEditText:
                getCountryCode();
                break;
            case R.id.changeSubmitTextView:
                hideKeyboard();
                // Trimmed before validation, so surrounding spaces neither fail the check nor get
                // sent.
                String input = changeInputEditText.getText().toString().trim();
                // Connectivity is checked first, so with no network the input is not validated at
                // all.
                if (!isNetworkAvailable()) {
                    showSnackbar(this, getString(R.string.no_internet_connection));
                } else if (isPhone) {
                    String countryCode = changeCountryCodeEditText.getText().toString().trim();
                    if (checkValidMobileNumber(countryCode, input)) {
                        // The dial code and number are joined with no separator; if the field
                        // holds "+91" and the number is "9876543210", "+919876543210" is sent and
                        // later passed on.
                        sendPhoneCode(countryCode + input);
                    } else {
                        showSnackbar(this, getString(R.string.mobile_invalid));
                    }
                } else if (isValidEmail(input)) {
                    sendEmailCode(input);
                } else {
                    showSnackbar(this, getString(R.string.email_invalid));
                }
                break;
        }
    }

    private void sendPhoneCode(String phone) {
        // Stored before the request because the success callback only receives the server's
        // message.
        this.phone = phone;
        OtpCredentials credentials = new OtpCredentials();
        credentials.phone = phone;
        showDialog();
        presenter.resendOtp(credentials);
    }

    private void sendEmailCode(String email) {
        EmailOTPModel model = new EmailOTPModel();
        model.setEmail(email);
        showDialog();
        // Handled here instead of through the presenter, so its outcome never reaches the
        // SignUpView callbacks below.
        RetroClientService.getService().sentEmailOtp(model).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideDialog();
                if (response.isSuccessful()) {
                    // Only a 2xx answer counts; the entered email travels on as the "email" extra.
                    startActivityAndFinish(new Intent(ChangeEmailOrPhone.this, EnterOtpActivity.class)
                            .putExtra("email", email));
                } else {
                    try {
                        // A refusal is read as JSON with a "detail" string; a body that is not
                        // JSON, lacks "detail" or cannot be read falls back to the generic
                        // message.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        showAlertSnackbar(ChangeEmailOrPhone.this, jsonObject.getString("detail"));
                    } catch (JSONException | IOException e) {
                        showAlertSnackbar(ChangeEmailOrPhone.this, getString(R.string.something_went_wrong));
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network or conversion failure shows only the generic message, not the
                // exception.
                hideDialog();
                showAlertSnackbar(ChangeEmailOrPhone.this, getString(R.string.something_went_wrong));
            }
        });
    }

    @Override
    public void onResendResponseSuccess(String message) {
        hideDialog();
        // The server's message is not shown; the stored full number goes on as the "phone" extra.
        startActivityAndFinish(new Intent(this, EnterOtpActivity.class).putExtra("phone", phone));
    }

    @Override
    public void onResponseFailure(String message) {
        hideDialog();
        showAlertSnackbar(this, message);
    }

    @Override
    public void retrofitError(String message) {
        // Only closes the dialog; no message is shown for this error.
        hideDialog();
    }

    /**
     * Left empty: this screen acts only on the resend, failure and error callbacks above.
     */
    @Override
    public void onResponseSuccess(SignUpModel loginResponse) {
    }

    @Override
    public void onOTPResendResponseSuccess(String message) {
    }

    @Override
    public void showProgress(String message) {
    }

    @Override
    public void hideProgress() {
    }
}
