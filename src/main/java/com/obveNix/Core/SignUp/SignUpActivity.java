/*
 * Runs the email sign-up screen. Typing in the email, mobile or password field, or ticking the
 * agreement box, re-runs checkButtonState, and the password watcher also redraws the strength
 * meter. A button tap checks the network and validSignUp, then userSignUp builds a SignUpModel and
 * hands it to the presenter. Results come back through the SignUpView methods: success saves the
 * token and user id and opens OTP entry with the full phone number. The focus and click handlers
 * share tooltipShown so only one password tooltip shows at a time. init must run after
 * setContentView, because ButterKnife.bind looks the views up in the inflated layout.
 */
package com.obveNix.Core.SignUp;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.Home.FCMModel;
import com.obveNix.Core.Login.LoginActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Utils.SharedPreferencesHelper;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.helper.AbstractBaseActivity;
import com.github.florent37.viewtooltip.ViewTooltip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obveNix.Core.CreatePackage.model.Data;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mukesh.countrypicker.fragments.CountryPicker;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends AbstractBaseActivity implements SignUpView, View.OnClickListener {
    /**
     * Created in init; it stays null until then, so userSignUp must not run before init.
     */
    SignUpPresenter presenter;
    /**
     * Set by the tooltip display callbacks and cleared by the hide callbacks, so a focus followed
     * by a click on the password field does not open a second tooltip over the first.
     */
    boolean tooltipShown = false;

    @BindView(R.id.signUpEmailEditText)
    TextView signUpEmailEditText;
    @BindView(R.id.signUpMobileEditText)
    TextView signUpMobileEditText;
    @BindView(R.id.signUpPasswordEditText)
    TextView signUpPasswordEditText;
    @BindView(R.id.signUpButton)
    Button signUpButton;
    @BindView(R.id.signUpFacebookRL)
    RelativeLayout signUpFacebookRL;
    @BindView(R.id.signUpGoogleRL)
    RelativeLayout signUpGoogleRL;
    @BindView(R.id.signUpSignUpTextView)
    TextView signUpTextView;
    @BindView(R.id.country_code_Layout)
    TextInputLayout countryCodeLayout;
    @BindView(R.id.country_codeEditText)
    TextInputEditText countryCodeEditText;
    @BindView(R.id.passwordStrengthLayout)
    LinearLayout passwordStrengthLayout;
    @BindView(R.id.passwordStrengthInnerLayout)
    LinearLayout passwordStrengthInnerLayout;
    @BindView(R.id.passwordStrengthWeakView)
    View passwordStrengthWeakView;
    @BindView(R.id.passwordStrengthMediumView)
    View passwordStrengthMediumView;
    @BindView(R.id.passwordStrengthStrongView)
    View passwordStrengthStrongView;
    @BindView(R.id.passwordStrengthTextView)
    AppCompatTextView passwordStrengthTextView;
    @BindView(R.id.agree_checkbox)
    CheckBox agreeCheckbox;
    @BindView(R.id.agreeText)
    AppCompatTextView agreeText;

    /**
     * The country code is not checked here, so the button can be enabled with it empty;
     * validSignUp handles it later. Alpha 0.7 marks enabled and 0.3 disabled.
     */
    private void checkButtonState() {
        if (!TextUtils.isEmpty(signUpEmailEditText.getText().toString()) && !TextUtils.isEmpty(signUpMobileEditText.getText().toString()) && !TextUtils.isEmpty(signUpPasswordEditText.getText().toString()) && agreeCheckbox.isChecked()) {
            signUpButton.setAlpha(0.7f);
            signUpButton.setEnabled(true);
        } else {
            signUpButton.setAlpha(0.3f);
            signUpButton.setEnabled(false);
        }
    }

    /**
     * A password that passes passwordValidation is strong. Otherwise more than four characters
     * gives medium and fewer than four gives weak: "abc" shows red, and "abcdef" that fails
     * validation shows yellow. A failing password of exactly four characters matches no branch, so
     * the bars keep the state the previous keystroke left, though the layout is still made
     * visible.
     */
    private void checkPasswordState(String password) {
        if (TextUtils.isEmpty(password))
            passwordStrengthLayout.setVisibility(View.GONE);
        else {
            if (passwordValidation(password)) {
                passwordStrengthWeakView.setVisibility(View.GONE);
                passwordStrengthMediumView.setVisibility(View.GONE);
                passwordStrengthStrongView.setVisibility(View.VISIBLE);
                passwordStrengthTextView.setText(R.string.password_strong);
                passwordStrengthTextView.setTextColor(ContextCompat.getColor(this, R.color.passwordGreen));
            } else if (password.length() > 4) {
                passwordStrengthWeakView.setVisibility(View.GONE);
                passwordStrengthMediumView.setVisibility(View.VISIBLE);
                passwordStrengthStrongView.setVisibility(View.GONE);
                passwordStrengthTextView.setText(R.string.password_medium);
                passwordStrengthTextView.setTextColor(ContextCompat.getColor(this, R.color.passwordYellow));
            } else if (password.length() < 4) {
                passwordStrengthWeakView.setVisibility(View.VISIBLE);
                passwordStrengthMediumView.setVisibility(View.GONE);
                passwordStrengthStrongView.setVisibility(View.GONE);
                passwordStrengthTextView.setText(R.string.password_weak);
                passwordStrengthTextView.setTextColor(ContextCompat.getColor(this, R.color.passwordRed));
            }
            passwordStrengthLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the dial code is used; the picker is dismissed once the field is filled.
     */
    private void onCountryPicked(CountryPicker picker, String s, String s1, String dialCode, int i) {
        //Select country
        countryCodeEditText.setText(dialCode);
        picker.dismiss();
    }

    /**
     * Ticking re-runs the full field check, but unticking disables the button directly whatever
     * the fields hold.
     */
    private void onAgreeCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            checkButtonState();
        } else {
            signUpButton.setAlpha(0.3f);
            signUpButton.setEnabled(false);
        }
    }

    /**
     * Shows the hint only when focus is gained and no tooltip is already up. This one lasts ten
     * seconds; the click path in onClick uses thirty.
     */
    private void onPasswordFocusChanged(View view, boolean b) {
        if (b && !tooltipShown)
            ViewTooltip.on(this, signUpPasswordEditText)
                    .clickToHide(true)
                    .duration(10000)
                    .corner(30)
                    .arrowWidth(30)
                    .arrowHeight(30)
                    .padding(50, 50, 50, 50)
                    .distanceWithView(15)
                    .textColor(ContextCompat.getColor(this, R.color.white))
                    .color(ContextCompat.getColor(this, R.color.colorPrimary))
                    .position(ViewTooltip.Position.TOP)
                    .text(getString(R.string.change_password_message))
                    .onDisplay(view1 -> onTooltipDisplayed(view1))
                    .onHide(view1 -> onTooltipHidden(view1))
                    .show();
    }

    /**
     * This pair serves the focus tooltip and the pair below serves the click tooltip, but both
     * toggle the same flag.
     */
    private void onTooltipDisplayed(View view) {
        tooltipShown = true;
    }

    private void onTooltipHidden(View view) {
        tooltipShown = false;
    }

    private void onClickTooltipDisplayed(View view) {
        tooltipShown = true;
    }

    private void onClickTooltipHidden(View view) {
        tooltipShown = false;
    }

    /**
     * Checks run in order and stop at the first failure, which shows its own snackbar: empty
     * fields, then email format, then the mobile number against the dial code, then password
     * rules.
     */
    private boolean validSignUp(String email, String country_code, String mobile, String password) {
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)) {
            showSnackbar(this, getString(R.string.missing_fields));
            return false;
        }
        if (!isValidEmail(email)) {
            showSnackbar(this, getString(R.string.email_invalid));
            return false;
        }
        if (!AbstractBaseActivity.checkValidMobileNumber(country_code, mobile)) {
            showSnackbar(this, getString(R.string.mobile_invalid));
            return false;
        }
        if (!passwordValidation(password)) {
            showSnackbar(this, getString(R.string.password_invalid));
            return false;
        }
        return true;
    }

    /**
     * Nothing is returned here; the chosen dial code reaches the form through the listener calling
     * onCountryPicked.
     */
    public void getCountryCode() {
        final CountryPicker picker = CountryPicker.newInstance("Select Country");
        picker.show(getSupportFragmentManager(), "COUNTRY_PICKER");
        picker.setListener((s, s1, dialCode, i) -> onCountryPicked(picker, s, s1, dialCode, i));
    }

    @Override
    protected void initContent() {
    }

    /**
     * Called from onCreate after setContentView. It wires the checkbox, focus and text listeners
     * and starts the button disabled.
     */
    public void init() {
        ButterKnife.bind(this);
        new SharedPreferencesHelper(new WeakReference<>(this));
        presenter = new SignUpPresenterImpl(this);
        // Keeps the keyboard closed when the screen opens and resizes the layout when it appears,
        // so the form stays reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        agreeCheckbox.setOnCheckedChangeListener((compoundButton, b) -> onAgreeCheckedChanged(compoundButton, b));
        // Lets links inside the agreement text respond to taps.
        agreeText.setMovementMethod(LinkMovementMethod.getInstance());
        signUpPasswordEditText.setOnFocusChangeListener((view, b) -> onPasswordFocusChanged(view, b));
        // Starts disabled because no watcher has fired yet.
        signUpButton.setEnabled(false);
        signUpEmailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkButtonState();
            }
        });
        signUpMobileEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkButtonState();
            }
        });
        signUpPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The meter is updated before the button state; both read the current field text.
                checkPasswordState(s.toString());
                checkButtonState();
            }
        });
    }

    /**
     * Every view here routes to onClick, which picks the action by view id.
     */
    public void initClickListner() {
        signUpButton.setOnClickListener(this);
        signUpGoogleRL.setOnClickListener(this);
        signUpFacebookRL.setOnClickListener(this);
        signUpTextView.setOnClickListener(this);
        countryCodeEditText.setOnClickListener(this);
        signUpPasswordEditText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.country_codeEditText:
                getCountryCode();
                break;
            case R.id.signUpSignUpTextView:
                // If the screen was opened with a "from" extra, going back returns to the caller.
                // Otherwise a new LoginActivity is started with "from" set to LOGIN_SUCCESS.
                if (getIntent().getExtras() != null && getIntent().getExtras().getString("from") != null) {
                    onBackPressed();
                } else {
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    intent.putExtra("from", "LOGIN_SUCCESS");
                    startActivity(intent);
                }
                break;
            case R.id.signUpButton:
                // The checkbox is checked again here, alongside the enabled state kept by
                // checkButtonState.
                if (agreeCheckbox.isChecked()) {
                    // The network is checked before validation, so offline taps show only the
                    // no-connection message.
                    if (isNetworkAvailable()) {
                        String email = signUpEmailEditText.getText().toString();
                        String country_code = countryCodeEditText.getText().toString();
                        String mobile = signUpMobileEditText.getText().toString();
                        String password = signUpPasswordEditText.getText().toString();
                        if (validSignUp(email, country_code, mobile, password))
                            userSignUp(email, country_code, mobile, password);
                    } else {
                        showSnackbar(this, getString(R.string.no_internet_connection));
                    }
                }
                break;
            // Tapping the already-focused password field can show the hint again, for thirty
            // seconds, if none is showing.
            case R.id.signUpPasswordEditText:
                if (!tooltipShown)
                    ViewTooltip.on(this, signUpPasswordEditText)
                            .clickToHide(true)
                            .duration(30000)
                            .corner(30)
                            .arrowWidth(30)
                            .arrowHeight(30)
                            .padding(50, 50, 50, 50)
                            .distanceWithView(15)
                            .textColor(ContextCompat.getColor(this, R.color.white))
                            .color(ContextCompat.getColor(this, R.color.colorPrimary))
                            .position(ViewTooltip.Position.TOP)
                            .text(getString(R.string.change_password_message))
                            .onDisplay(this::onClickTooltipDisplayed)
                            .onHide(this::onClickTooltipHidden)
                            .show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Order matters: views are bound in init, and the click listeners set afterwards rely on
        // those bound fields.
        init();
        initClickListner();
    }

    @Override
    public void onOTPResendResponseSuccess(String message) {

    }

    @Override
    public void onResendResponseSuccess(String message) {
        hideDialog();
    }

    @Override
    public void onResponseSuccess(com.obveNix.Core.SignUp.Model.SignUpModel obj) {
        hideDialog();
        // The token is stored with a "Bearer " prefix, so token abc becomes "Bearer abc".
        MyDreamMoviePref.setAccessTokenId("Bearer " + obj.getData().getToken());
        MyDreamMoviePref.setUserID(obj.getData().getUserId());
        // A Data object holding only the token is saved as JSON package info.
        Data data = new Data();
        data.setToken(obj.getData().getToken());
        MyDreamMoviePref.setPackageInfo(new Gson().toJson(data));
        // The phone extra joins the dial code and the number, so "+91" and "9876543210" give
        // "+919876543210". The key here is "From", capitalised.
        startActivity(new Intent(this, EnterOtpActivity.class).putExtra("From", "SignUp")
                .putExtra("phone", countryCodeEditText.getText().toString() + signUpMobileEditText.getText()));
    }

    @Override
    public void onResponseFailure(String message) {
        // The dialog opened in userSignUp is closed before the server message is shown.
        hideDialog();
        showSnackbar(this, message);
    }

    /**
     * Left empty because the dialog is opened by showDialog in userSignUp and closed by hideDialog
     * in each result callback.
     */
    @Override
    public void showProgress(String message) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void retrofitError(String message) {
        // Closes the dialog without showing the message.
        hideDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Sends the push token only while the stored flag is the string "false". The flag becomes
     * "true" only when the response has a body, so a failed or empty reply leaves it at "false"
     * and a later call tries again.
     */
    public void sendfcmtoken() {
        if (isNetworkAvailable() && MyDreamMoviePref.getIsFCMTokenSend().equals("false")) {
            FCMModel fcmModel = new FCMModel();
            fcmModel.name = android.os.Build.MODEL;
            // Identifies the device by model name and the system ANDROID_ID.
            fcmModel.device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            fcmModel.registration_id = MyDreamMoviePref.getFCMToken();
            fcmModel.active = true;
            fcmModel.type = "android";

            Call<JsonObject> call = RetroClientService.getService().sendFCMToken(fcmModel);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.body() != null) {
                        MyDreamMoviePref.setIsFCMTokenSend("true");
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Both password fields get the hash of the same password, and the phone is the dial code
     * followed by the number.
     */
    public void userSignUp(String email, String country_code, String mobile, String password) {
        String phone = country_code + mobile;
        SignUpModel signUpModel = new SignUpModel();
        signUpModel.email = email;
        signUpModel.phone = country_code + mobile;
        signUpModel.password1 = hashedPassword(password);
        signUpModel.password2 = hashedPassword(password);

        if (isNetworkAvailable()) {
            // The dialog is shown before the request so that every result callback can close it.
            showDialog();
            presenter.userSignUp(signUpModel);
        }
    }


}
