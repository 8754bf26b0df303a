/*
 * Drives a phone-number login screen. The user picks a dial code from a country picker and types a
 * number, or picks one from the Google credentials hint dialog. The combined string is validated
 * and posted to the login API. On success the number is stored in the activity-scoped
 * AuthenticationViewModel and the OTP destination opens, unless the response flags an OTP timeout,
 * which disables the next button. A language dialog appears until the locale has been marked as
 * changed, and while languageDialog is non-null onStart does not request the phone hint.
 */
package com.obveNix.app.authentication;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.obveNix.Core.SignUp.Model.UserOtpModel;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.app.Utils;
import com.obveNix.app.model.UserLogin;
import com.obveNix.app.networking.ApiClient;
import com.obveNix.app.networking.ApiInterface;
import com.obveNix.databinding.LoginFragmentBinding;
import com.obveNix.helper.AbstractBaseFragment;
import com.obveNix.helper.MyDreamMovieApplication;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.snackbar.Snackbar;
import com.mukesh.countrypicker.fragments.CountryPicker;

import java.io.IOException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class LoginFragment extends AbstractBaseFragment implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener
{
    /**
     * Request code passed to startIntentSenderForResult for the hint picker and matched again in
     * onActivityResult, so both sides must use this same value.
     */
    private static final int RESOLVE_HINT = 1011;

    /**
     * Binding view model into view
     */
    public LoginFragmentBinding binding;

    /**
     * Declare apiInterface to use retrofit api call
     */
    private ApiInterface apiInterface;

    /**
     * Authentication view model
     */
    private AuthenticationViewModel authenticationViewModel;

    /**
     * Full credential id returned by the hint picker, including any dial code; only the form with
     * the dial code stripped is shown in the text field.
     */
    String phoneNumber;

    private NavController navController;

    /**
     * Non-null while the language dialog exists; onStart skips the phone hint in that case, and
     * confirming a language resets it to null.
     */
    Dialog languageDialog = null;

    /**
     * Posts the number with the dial code already prepended while a progress dialog is shown;
     * Retrofit's enqueue delivers the callback on the Android main thread, so it may touch binding
     * directly.
     */
    private void checkMobile(@NonNull final String mobileNumber)
    {
        UserLogin login = new UserLogin();
        login.setMobileNumber(mobileNumber);
        showDialog();
        apiInterface.loginUser(login).enqueue(new Callback<UserOtpModel>()
        {
            @Override
            public void onFailure(Call<UserOtpModel> call, Throwable t)
            {
                hideDialog();
                Snackbar.make(binding.mainContainer, "Something went wrong", Snackbar.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<UserOtpModel> call, Response<UserOtpModel> response)
            {
                hideDialog();
                // On a 2xx response the number is saved in the shared view model before any
                // navigation, so the OTP screen can read it.
                if (response.isSuccessful())
                {
                    authenticationViewModel.setMobileNumber(mobileNumber);
                    // When the body flags otp_timeout, the timeout notice is shown and the next
                    // button is dimmed to 0.2 alpha and made unclickable instead of navigating;
                    // otherwise the button is restored to full alpha and the OTP destination
                    // opens.
                    if (response.body().isOtp_timeout()) {
                        binding.otpTimeout.setVisibility(View.VISIBLE);
                        binding.nextButton.setAlpha((float) 0.2);
                        binding.nextButton.setClickable(false);
                    } else {
                        binding.nextButton.setAlpha((float) 1.0);
                        binding.nextButton.setClickable(true);
                        navController.navigate(R.id.navigate_to_otp);
                    }
                } else
                    {
                    try {
                        // Error bodies are read as JSON with a detail string; a non-JSON body or a
                        // missing key goes to the JSONException branch, and a failed read of the
                        // body goes to the IOException branch.
                        JSONObject _jb = new JSONObject(response.errorBody().string());
                        Snackbar.make(binding.mainContainer, _jb.getString("detail"), Snackbar.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Snackbar.make(binding.mainContainer, getString(R.string.something_went_wrong), Snackbar.LENGTH_LONG).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Snackbar.make(binding.mainContainer, "Something went wrong", Snackbar.LENGTH_LONG).show();
                    }
                    }
                }
        });

    }

    /**
     * Responsible for get country code
     */
    private void getCountryCode()
    {
        // The picker is shown as a dialog fragment, and its listener forwards the selection to
        // onCountrySelected, which also dismisses it.
        final CountryPicker countryPicker = CountryPicker.newInstance("Select Country");
        countryPicker.show(getFragmentManager(), "COUNTRY_PICKER");
        countryPicker.setListener((name, code, dialCode, flagDrawableResID) 
                -> onCountrySelected(countryPicker, name, code, dialCode, flagDrawableResID));
    }

    private void onCountrySelected(CountryPicker countryPicker,
                                   String name, String code, String dialCode, int flagDrawableResID)
    {
        // Only the dial code is written into the field; the name, country code and flag of the
        // selection are ignored.
        binding.countryCode.setText(dialCode);
        countryPicker.dismiss();
    }

    /**
     * On next clicked to verify the mobile number using retrofit api
     * @param v - next button view
     */
    private void onNextClicked(final View v)
    {
        // An empty input gives the empty-number message before any validation. Otherwise
        // Utils.checkValidMobileNumber judges the dial code and local part separately, and the
        // request sends them concatenated, e.g. "+44" and "7700900123" become "+447700900123".
        if (!Objects.requireNonNull(binding.mobileNumber.getText()).toString().isEmpty())
        {
            if (Utils.checkValidMobileNumber(Objects.requireNonNull(binding.countryCode.getText()).toString(), binding.mobileNumber.getText().toString()))
                checkMobile(binding.countryCode.getText().toString() + binding.mobileNumber.getText().toString());
            else
                Snackbar.make(binding.mainContainer, "Invalid mobile number", Snackbar.LENGTH_LONG).show();
        }else
            Snackbar.make(binding.mainContainer, "Mobile number cannot be empty", Snackbar.LENGTH_LONG).show();
    }

    private void onCountryCodeClicked(View v)
    {
        getCountryCode();
    }

    @NonNull
    public static LoginFragment newInstance(){ return new LoginFragment(); }

    private void onSkipClicked(View view)
    {
        // Skipping goes through the activity's back dispatcher, where the callback registered in
        // onViewCreated finishes the activity while this view is alive.
        getActivity().onBackPressed();
    }

    /**
     * Applies the language chosen in the language dialog
     * @param rB - English radio button in language dialog
     * @param view - clicked OK button
     */
    private void onLanguageConfirmed(AppCompatRadioButton rB, View view) {
        // With the English button checked, en is applied without a restart; otherwise ml is
        // applied and the activity restarts so the new locale takes effect. Both branches mark the
        // locale as changed, so onViewCreated stops showing this dialog.
        if (rB.isChecked()) {
            MyDreamMovieApplication.localeManager.localeChanged(true);
            setNewLocale("en", false);
        } else {
            MyDreamMovieApplication.localeManager.localeChanged(true);
            setNewLocale("ml", true);
        }
        // Clearing the field lets onStart request the phone hint again and makes selectLanguage
        // build a fresh dialog on its next call.
        languageDialog.dismiss();
        languageDialog = null;
    }

    /**
     * A restart finishes the current activity and starts it again with its original intent; the
     * return value is always true.
     */
    private boolean setNewLocale(@NonNull String language, boolean restartProcess) {
        MyDreamMovieApplication.localeManager.setNewLocale(getActivity(), language);
        if (restartProcess) {
            getActivity().finish();
            startActivity(getActivity().getIntent());
        }
        return true;
    }

    /**
     * Sets or clears only the given bits in the window flags and leaves the others alone. For
     * example, with flags 0b0110 and bits 0b0010, on keeps 0b0110 and off gives 0b0100. The params
     * must be written back with setAttributes to apply.
     */
    public static void setWindowFlag(@NonNull Activity activity, final int bits, final boolean on) {
        final Window win = activity.getWindow();
        final WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * On API 19 and 20 the translucent-status flag is set. From API 21 that flag is cleared and
     * the bar colour is set to transparent instead. From API 19 up, the layout-stable and
     * fullscreen UI flags let content draw behind the bar.
     */
    private void statusBarTranslucent() {
        // Making statusBar Translucent for KitKat and Lollipop
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(getActivity(), WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(getActivity(), WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

//  ----- Android Lifecycle
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Scoping to the activity gives every fragment of that activity the same instance, which
        // is how the mobile number reaches the OTP screen.
        authenticationViewModel = ViewModelProviders.of(requireActivity()).get(AuthenticationViewModel.class);
        binding.nextButton.setOnClickListener(view  -> onNextClicked(view));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESOLVE_HINT) {
            if (resultCode == Activity.RESULT_OK) {
                // The hint picker returns the chosen Credential under EXTRA_KEY, and its id holds
                // the phone number.
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                if (credential != null) {
                    phoneNumber = credential.getId();
                    // The dial code currently in the field is removed from the id, e.g.
                    // "+447700900123" with "+44" shown becomes "7700900123"; if the codes differ,
                    // the full id is kept.
                    binding.mobileNumber.setText(phoneNumber.replace(binding.countryCode.getText().toString(), ""));
                    Timber.e("Mobile number " + phoneNumber);
                } else
                    Timber.e("Mobile number not available " + credential);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter();
        String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
        intentFilter.addAction(SMS_RETRIEVED_ACTION);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Window styling is reset before inflating. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required
        // for setStatusBarColor to take effect, and the translucent flag is cleared so the
        // background colour shows.
        Window window = getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.background));
        binding = DataBindingUtil.inflate(inflater, R.layout.login_fragment, container, false);
        // The service must be assigned here, before any click can reach checkMobile.
        apiInterface = ApiClient.getService();

        hideKeyboard();

        return binding.getRoot();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The phone hint is requested only while no language dialog exists, so the two dialogs do
        // not open together.
        if (languageDialog == null)
            requestPhoneHint();
    }

    /**
     * These connection callbacks are required by the interfaces this class implements; they take
     * no action.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The nav controller is found from the view, so it exists only from this point on, and
        // checkMobile relies on it.
        navController = Navigation.findNavController(view);
        // Stored login data is cleared each time this view is created.
        MyDreamMoviePref.clearLoginData();
        // Back press finishes the whole activity instead of popping the back stack; tying the
        // callback to the view lifecycle removes it when the view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true)
        {
            @Override
            public void handleOnBackPressed() { getActivity().finish(); }
        });
        binding.countryCode.setOnClickListener(this::onCountryCodeClicked);
        binding.skipButton.setOnClickListener(this::onSkipClicked);
        // The language dialog keeps appearing until some choice has marked the locale as changed.
        if (!MyDreamMovieApplication.localeManager.getLocaleChanged()) {
            selectLanguage();
        }
    }

    /**
     * Dialog for select language in app
     */
    public void selectLanguage() {
        // The dialog is built once and reused; later calls only show it again.
        if (languageDialog == null) {

            languageDialog = new Dialog(getActivity());
            languageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            languageDialog.setCancelable(true);
            languageDialog.setContentView(R.layout.dialogue_languageselection);
            Objects.requireNonNull(languageDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            AppCompatRadioButton rBEnglish = languageDialog.findViewById(R.id.RDenglish);
            RadioButton rBmalayalam = languageDialog.findViewById(R.id.RDmalayalam);
            Button btnOk = languageDialog.findViewById(R.id.BTNok);
            ImageView cancel = languageDialog.findViewById(R.id.cancel);
            // Preselects the button for the current language; any language other than en checks
            // the Malayalam button.
            if (MyDreamMovieApplication.localeManager.getLanguage().equalsIgnoreCase("en")){
                rBEnglish.setChecked(true);
            } else {
                rBmalayalam.setChecked(true);
            }
            btnOk.setOnClickListener(v-> onLanguageConfirmed(rBEnglish, v));

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancelling falls back to English without a restart and still marks the
                    // locale as changed; unlike OK, it leaves languageDialog set, so onStart keeps
                    // skipping the phone hint.
                    MyDreamMovieApplication.localeManager.localeChanged(true);
                    setNewLocale("en", false);
                    languageDialog.dismiss();
                }
            });

        }

        languageDialog.show();
    }

    /**
     * Prompt the user to select a phone number from a dialog
     */
    protected void requestPhoneHint() {
        GoogleApiClient mCredentialsApiClient;
        // Builds a credentials-API client with this fragment as its callbacks; connect() is
        // asynchronous, so the isConnected check below only logs the state at that moment.
        mCredentialsApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(Auth.CREDENTIALS_API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        if (mCredentialsApiClient !=null) {
            Timber.d("Google api is connecting................");
            mCredentialsApiClient.connect();
        }
        // Asks for a phone-number hint; the picker intent is launched with RESOLVE_HINT, so
        // onActivityResult receives the chosen credential.
        HintRequest hintRequest = new HintRequest.Builder().setPhoneNumberIdentifierSupported(true).build();
        if (mCredentialsApiClient.isConnected()){
            Timber.d("Google API connected");
        }else {
            Timber.e("Google API not connected");
        }
        PendingIntent mHintPickerIntent = Auth.CredentialsApi.getHintPickerIntent(mCredentialsApiClient, hintRequest);
        try {
            startIntentSenderForResult(mHintPickerIntent.getIntentSender(), RESOLVE_HINT,
                    null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException sendIntentException) {
            // If the intent cannot be sent, the trace is printed and the number field keeps
            // whatever was typed.
            sendIntentException.printStackTrace();
        }

    }

    @Override
    protected void initViews2() {

    }

    @Override
    public void onClick(View v) {

    }
}
