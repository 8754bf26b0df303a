/*
 * Reads an email or mobile number and a password, validates them and builds a LoginModel for the
 * presenter. A mobile login joins the number to the dial code chosen in the country picker. On
 * success it saves the token and user id, and fully logs the user in only when the profile is
 * complete. Failures arrive through the LoginView callbacks, and each of them hides the progress
 * dialog opened before the request.
 */
package com.obveNix.Core.Login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.CreatePackage.model.Data;
import com.obveNix.Core.ForgotPassword.ForgotPasswordInputActivity;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.Profile.SubProfileActivity;
import com.obveNix.Core.SignUp.Model.SignUpModel;
import com.obveNix.Core.SignUp.SignUpActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.helper.AbstractBaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.mukesh.countrypicker.fragments.CountryPicker;

/**
 * Log in with an email or a mobile number (with its dial code) and the password. A complete
 * profile opens the home screen; an incomplete one goes on to the profile details.
 */
public class LoginActivity extends AbstractBaseActivity implements LoginView {

    @BindView(R.id.loginEmailEditText)
    TextInputEditText loginEmailEditText;
    @BindView(R.id.loginCountryCodeEditText)
    TextInputEditText loginCountryCodeEditText;
    @BindView(R.id.loginPasswordEditText)
    TextInputEditText loginPasswordEditText;
    @BindView(R.id.loginButton)
    AppCompatTextView loginButton;
    @BindView(R.id.loginSignUpTextView)
    AppCompatTextView loginSignUpTextView;
    @BindView(R.id.loginForgotEmailTextView)
    AppCompatTextView loginForgotEmailTextView;
    @BindView(R.id.loginForgotMobileTextView)
    AppCompatTextView loginForgotMobileTextView;

    /**
     * Set in initContent; userLogin depends on it having been set before the first log in click.
     */
    LoginPresenter presenter;

    @Override
    protected void initContent() {
        presenter = new LoginPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Every clickable view is routed to onClick, which dispatches by view id.
        loginButton.setOnClickListener(this);
        loginSignUpTextView.setOnClickListener(this);
        loginForgotEmailTextView.setOnClickListener(this);
        loginForgotMobileTextView.setOnClickListener(this);
        loginCountryCodeEditText.setOnClickListener(this);
    }

    public void getCountryCode() {
        CountryPicker picker = CountryPicker.newInstance("Select Country");
        picker.show(getSupportFragmentManager(), "COUNTRY_PICKER");
        // Writes the picked dial code, for example "+44", into the field that userLogin later puts
        // in front of the number.
        picker.setListener((name, code, dialCode, flagDrawableResID) -> {
            loginCountryCodeEditText.setText(dialCode);
            picker.dismiss();
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginCountryCodeEditText:
                getCountryCode();
                break;
            case R.id.loginButton:
                hideKeyboard();
                // The identifier and dial code are trimmed, while the password is passed
                // untrimmed, so any spaces in it count.
                userLogin(loginEmailEditText.getText().toString().trim(),
                        loginCountryCodeEditText.getText().toString().trim(),
                        loginPasswordEditText.getText().toString());
                break;
            case R.id.loginSignUpTextView:
                // Started from the sign-up screen, it goes back there; otherwise it opens sign-up
                // so that its log in link comes back here.
                if (getIntent().getExtras() != null && getIntent().getExtras().getString("from") != null) {
                    onBackPressed();
                } else {
                    startActivity(new Intent(this, SignUpActivity.class).putExtra("from", "LOGIN"));
                }
                break;
            case R.id.loginForgotEmailTextView:
                // The isEmail extra tells the reset screen whether to send the code by email or to
                // the mobile number.
                startActivity(new Intent(this, ForgotPasswordInputActivity.class).putExtra("isEmail", true));
                break;
            case R.id.loginForgotMobileTextView:
                startActivity(new Intent(this, ForgotPasswordInputActivity.class).putExtra("isEmail", false));
                break;
        }
    }

    /**
     * An input with "@" is an email; anything else is a mobile number sent with its dial code.
     */
    private void userLogin(String input, String countryCode, String password) {
        // Only one of email or phone gets set, depending on the branch taken below.
        LoginModel loginModel = new LoginModel();
        if (input.isEmpty()) {
            showSnackbar(this, getString(R.string.login_enter_email_or_mobile));
            return;
        }
        if (input.contains("@")) {
            if (!isValidEmail(input)) {
                showSnackbar(this, getString(R.string.email_invalid));
                return;
            }
            loginModel.email = input;
        } else {
            if (!checkValidMobileNumber(countryCode, input)) {
                showSnackbar(this, getString(R.string.mobile_invalid));
                return;
            }
            // Joined with no separator: "+44" and "7700900123" become "+447700900123".
            loginModel.phone = countryCode + input;
        }
        // The password is checked after the identifier, so an invalid identifier is reported
        // first.
        if (password.isEmpty()) {
            showSnackbar(this, getString(R.string.login_enter_password));
            return;
        }
        // Only the output of hashedPassword goes into the model; the plain password is not stored
        // in it.
        loginModel.password = hashedPassword(password);
        if (isNetworkAvailable()) {
            // The dialog opened here is closed by whichever callback the presenter calls next.
            showDialog();
            presenter.userLogin(loginModel);
        } else {
            showSnackbar(this, getString(R.string.no_internet_connection));
        }
    }

    /**
     * Stores the session as the mobile log in does: the token with its "Bearer " prefix, and for a
     * complete profile the user and the logged-in flag.
     */
    @Override
    public void onResponseSuccess(SignUpModel response) {
        hideDialog();
        // The token is saved with its "Bearer " prefix, and the package info below keeps the bare
        // token.
        MyDreamMoviePref.setAccessTokenId("Bearer " + response.getData().getToken());
        MyDreamMoviePref.setUserID(response.getData().getUserId());
        // The package info holds only the token, serialised by Gson from an otherwise empty Data.
        Data data = new Data();
        data.setToken(response.getData().getToken());
        MyDreamMoviePref.setPackageInfo(new Gson().toJson(data));
        // With an incomplete profile the token and user id are still saved, but the logged-in flag
        // and the user are not.
        if (response.getData().isProfileCompleteStatus()) {
            MyDreamMoviePref.setIsLoggedIn(true);
            MyDreamMoviePref.saveUser(response);
            MyDreamMoviePref.setBasicProfileCompleteStatus(true);
            // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the home screen does
            // not return to log in.
            startActivityAndFinish(new Intent(this, HomeActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            startActivityAndFinish(new Intent(this, SubProfileActivity.class));
        }
    }

    @Override
    public void onResponseSuccess(String response) {
        // A plain string success needs nothing more than closing the dialog.
        hideDialog();
    }

    @Override
    public void onResponseFailure(String message) {
        hideDialog();
        showAlertSnackbar(this, message);
    }

    @Override
    public void retrofitError(String message) {
        hideDialog();
        // The transport error text is dropped, and a generic message is shown instead.
        showAlertSnackbar(this, getString(R.string.something_went_wrong));
    }

    /**
     * Left empty: this screen shows progress with showDialog and hideDialog instead.
     */
    @Override
    public void showProgress(String message) {
    }

    @Override
    public void hideProgress() {
    }
}
