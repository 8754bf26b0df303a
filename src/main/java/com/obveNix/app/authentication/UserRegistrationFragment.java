/*
 * Collects a new user's email, nickname and full name and sends them to the backend to finish
 * registration. Once the view exists, it gets the activity-scoped AuthenticationViewModel and the
 * NavController, then starts Google sign-in at once; a successful Google and Firebase sign-in
 * prefills the email and full-name fields. The Next button stays disabled until the terms checkbox
 * is ticked, and a click validates the form before the registration call. On success the token and
 * user are saved, the device is registered for push messages, a sign-up analytics event is logged
 * and navigation goes to home.
 */
package com.obveNix.app.authentication;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.obveNix.Core.Home.FCMModel;
import com.obveNix.Core.SignUp.Model.SignUpModel;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Utils.Utilities;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.model.UserLogin;
import com.obveNix.app.networking.ApiClient;
import com.obveNix.app.networking.ApiInterface;
import com.obveNix.databinding.BasicInfoFragmentBinding;
import com.obveNix.helper.MyDreamMovieApplication;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class UserRegistrationFragment extends Fragment {

    private static final String TAG = "BasicInfoFragment";

    private BasicInfoFragmentBinding binding;
    private AuthenticationViewModel authenticationViewModel;
    private ApiInterface apiInterface = null;
    private NavController navController;
    private FirebaseAuth firebaseAuth;
    GoogleSignInClient googleSignInClient;
    /**
     * Request code for the Google sign-in screen; onActivityResult handles only results that carry
     * this value.
     */
    private static final int RC_SIGN_IN = 1001;


    /**
     * Method to configure google api client
     */
    private void configureGoogleClient() {
        // Asks for an ID token for the web client id, which Firebase needs to build its
        // credential, and for the account email used to prefill the form.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.
                Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).
                requestIdToken(getString(R.string.default_web_client_id)).
                requestEmail().
                build();

        googleSignInClient = GoogleSignIn.getClient(requireActivity(), googleSignInOptions);

        firebaseAuth = FirebaseAuth.getInstance();

        // Sign-in is launched as soon as the client exists, so each call to this method opens the
        // Google sign-in screen.
        signInToGoogle();
    }

    /**
     * Method to authenticate firebase
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        // Only the Google ID token is passed; the access-token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(requireActivity(), new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        // The listener is tied to the activity, so it is removed when that
                        // activity stops; on success the user's email and display name go into the
                        // form.
                        if (task.isSuccessful()) {
                            FirebaseUser user = firebaseAuth.getCurrentUser();
                            setUserData(user);

                        } else {
                            showToastMessage("Firebase Authentication failed:" + task.getException());
                        }
                    }
                });
    }

    /**
     * Method to validate form
     */
    private void validateForm(View v) {
        // Registration runs only when the email is valid and Utilities accepts the full name; the
        // branches after this one only choose which error to show.
        if (isValidEmail(binding.email.getText().toString().trim()) && Utilities.isValidUserName(binding.fullName.getText().toString())) {
            registrationService();
        } else if (!isValidEmail(binding.email.getText().toString().trim())) {
            // An empty email gets its own message, so the user can tell a blank field from a
            // malformed one.
            if (binding.email.getText().toString().trim().isEmpty()) {
                binding.email.requestFocus();
                binding.email.setError(getString(R.string.email_empty));
            } else {
                binding.email.requestFocus();
                binding.email.setError(getString(R.string.email_invalid));
            }

        } else if (binding.nickName.getText().toString().trim().length() < 3) {
            binding.nickName.requestFocus();
            binding.nickName.setError("Minimum character should be 3");

        } else if (binding.fullName.getText().toString().trim().isEmpty()) {
            binding.fullName.requestFocus();
            binding.fullName.setError("Full name is empty");
        } else if (!binding.fullName.getText().toString().trim().matches("[a-zA-Z ]+")) {
            binding.fullName.requestFocus();
            binding.fullName.setError("Only character allowed");
        }
    }

    /**
     * The enabled state follows the terms checkbox: checked gives the pink enabled button, and
     * unchecked gives the grey disabled look also set in onActivityCreated.
     */
    private void updateNextButton(CompoundButton b, boolean isChecked) {
        if (isChecked) {
            binding.nextButton.setEnabled(true);
            binding.nextButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.pink_app));
        } else {
            binding.nextButton.setEnabled(false);
            binding.nextButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_grey_curved));
        }
    }

    public static UserRegistrationFragment newInstance() {
        return new UserRegistrationFragment();
    }

    private void registerDevice() {
        FCMModel fcmModel = new FCMModel();
        fcmModel.name = Build.MODEL;
        // ANDROID_ID identifies the device to the backend, together with its model name and
        // Firebase token.
        fcmModel.device_id = Settings.Secure.getString(requireActivity().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        fcmModel.registration_id = FirebaseInstanceId.getInstance().getToken();
        fcmModel.active = true;

        RetroClientService.getPackageService().sendFCMToken(fcmModel).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Only a successful response marks the token as sent, stored as the string true;
                // failures leave the flag unchanged and are not retried here.
                if (response.isSuccessful()) {
                    MyDreamMoviePref.setIsFCMTokenSend("true");
                    setPageTracker();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    /**
     * Method to make service call for basic info
     */
    private void registrationService() {
        // The request combines the trimmed form fields with the mobile number held in the
        // activity-scoped view model.
        final UserLogin userLogin = new UserLogin();
        userLogin.setEmail(binding.email.getText().toString().trim());
        userLogin.setNickname(binding.nickName.getText().toString().trim());
        userLogin.setUsername(binding.fullName.getText().toString().trim());
        userLogin.setMobileNumber(authenticationViewModel.getMobileNumber());

        // The progress dialog is shown only when the host is an AuthenticationBaseActivity, and
        // both callbacks hide it under the same check.
        if (getActivity() instanceof AuthenticationBaseActivity) {
            ((AuthenticationBaseActivity) requireActivity()).showDialog();
        }

        RetroClientService.getPackageService().updateBasicProfile(userLogin).enqueue(new Callback<SignUpModel>() {
            @Override
            public void onFailure(@NonNull Call<SignUpModel> call, @NonNull Throwable t) {
                Snackbar.make(binding.container, "Something went wrong", Snackbar.LENGTH_LONG).show();
                if (getActivity() instanceof AuthenticationBaseActivity) {
                    ((AuthenticationBaseActivity) getActivity()).hideDialog();
                }
            }

            @Override
            public void onResponse(@NonNull Call<SignUpModel> call, @NonNull Response<SignUpModel> response) {
                // The dialog is hidden first so it closes for both success and error responses; if
                // the fragment is detached, getActivity is null and the instanceof check skips it.
                if (getActivity() instanceof AuthenticationBaseActivity) {
                    ((AuthenticationBaseActivity) getActivity()).hideDialog();
                }
                if (response.isSuccessful()) {
                    SignUpModel signUpModel = response.body();
                    MyDreamMoviePref.setIsLoggedIn(true);
                    // The token is stored with its scheme prefix, so a token abc is saved as
                    // Bearer abc.
                    MyDreamMoviePref.setAccessTokenId("Bearer " + signUpModel.getData().getToken());
                    MyDreamMoviePref.setUserID(signUpModel.getData().getUserId());
                    MyDreamMoviePref.saveUser(signUpModel);
                    // Device registration runs in the background; navigation to home does not wait
                    // for it.
                    registerDevice();
                    setPageTracker();
                    navController.navigate(R.id.navigate_to_home);
                } else {
                    try {
                        // Error bodies are read as JSON with errors.message; if parsing fails or
                        // that field is missing, the generic message is shown instead.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Snackbar.make(binding.container, jsonObject.getJSONObject("errors").getString("message"), Snackbar.LENGTH_LONG).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Snackbar.make(binding.container, "Something went wrong", Snackbar.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Logs the Firebase SIGN_UP event with this screen name as a parameter.
     */
    private void setPageTracker() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Registration Page - User Registered");
        MyDreamMovieApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);
    }

    /**
     * Called from firebaseAuthWithGoogle after a successful sign-in; the user's email and name are
     * read directly, so the argument must not be null.
     */
    private void setUserData(FirebaseUser users) {
        Timber.e("E-mail ------------------ " + users.getEmail());
        Timber.e("Full Name -------------------- " + users.getDisplayName());
        binding.email.setText("");
        binding.fullName.setText("");
        binding.email.setText(users.getEmail());
        binding.fullName.setText(users.getDisplayName());
    }


    /**
     * Method to varify email
     */
    public boolean isValidEmail(CharSequence email) {
        if (email == null)
            return false;
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The Next button starts disabled and grey until the terms checkbox enables it through
        // updateNextButton.
        binding.nextButton.setEnabled(false);
        binding.nextButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray));
        binding.nextButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_grey_curved));

        // LinkMovementMethod makes the links in the HTML agreement text tappable.
        binding.checkboxText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.checkboxText.setText(HtmlCompat.fromHtml(getString(R.string.dk_agree_signup), HtmlCompat.FROM_HTML_MODE_COMPACT));
        binding.nickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        binding.nextButton.setOnClickListener(v -> validateForm(v));
        binding.checkBox.setOnCheckedChangeListener((b, isChecked) -> updateNextButton(b, isChecked));

        // The back handler is tied to the view lifecycle and pops the stack up to and including
        // otpVerification.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navController.popBackStack(R.id.otpVerification, true);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getResult throws ApiException when sign-in failed or was cancelled, so only a real
        // account reaches Firebase.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                Log.w(TAG, "Google sign in failed", e);
                showToastMessage("Google Sign in Failed " + e);
            }
        }
    }

    private void showToastMessage(String msg) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.e("-------");
        // Shows the keyboard on entry and resizes the window around it, so the form stays visible
        // above the keyboard.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The API client is fetched once and kept if onCreate runs again.
        if (apiInterface == null)
            apiInterface = ApiClient.getService();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field and every other method reaches the views through it, so
        // all of them need onCreateView to have run first.
        binding = DataBindingUtil.inflate(inflater, R.layout.basic_info_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so a mobile number set elsewhere in the same activity is visible
        // here.
        authenticationViewModel = ViewModelProviders.of(requireActivity()).get(AuthenticationViewModel.class);
        navController = Navigation.findNavController(view);
        // Google sign-in starts only after the view model and NavController are ready, so the form
        // can be prefilled before the user types.
        configureGoogleClient();
    }

    /**
     * Method to sign in google
     */

    public void signInToGoogle() {
        // googleSignInClient must already be set by configureGoogleClient; the result comes back
        // to onActivityResult under RC_SIGN_IN.
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }


}
