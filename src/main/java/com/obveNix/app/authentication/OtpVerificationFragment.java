/*
 * Checks a six-digit one-time code with the server. The code is typed into six single-character
 * fields or filled in from an SMS through the Play services user-consent flow. onStart starts
 * consent, and on success a receiver is registered; its consent intent returns to
 * onActivityResult, and getOtpFromMessage and setOtp fill the fields and submit. validateOtp sends
 * the code with the mobile number held in the activity-scoped view model. On success it stores
 * credentials in MyDreamMoviePref and navigates to home or basic info. smsReceiver being non-null
 * marks a registered receiver, which onStop and onDestroy unregister.
 */
package com.obveNix.app.authentication;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.obveNix.Core.CreatePackage.model.Data;
import com.obveNix.Core.Home.FCMModel;
import com.obveNix.Core.SignUp.Model.SignUpModel;
import com.obveNix.Core.SignUp.Model.UserOtpModel;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.model.UserLogin;
import com.obveNix.app.networking.ApiClient;
import com.obveNix.app.networking.ApiInterface;
import com.obveNix.databinding.OtpVerificationFragmentBinding;
import com.obveNix.helper.AbstractBaseFragment;
import com.obveNix.helper.SmsBroadcastReceiver;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class OtpVerificationFragment extends AbstractBaseFragment {

    private static final String TAG = "OTPverification";
    /**
     * Request code for the consent intent launched by the receiver; onActivityResult handles only
     * results carrying this value.
     */
    private static final int REQ_USER_CONSENT = 200;
    OtpVerificationFragmentBinding binding;

    private ApiInterface apiInterface;

    private AuthenticationViewModel authenticationViewModel;
    /**
     * Filled asynchronously by onTokenReceived after onCreateView asks Firebase for it, so
     * registerDevice sends null if the token has not arrived yet.
     */
    String fcmToken;
    private NavController navController;
    SignUpModel signUpModel;

    /**
     * Non-null only while registered: onStart uses the null check to avoid starting consent twice,
     * and onStop/onDestroy null it after unregistering so a second unregister never runs.
     */
    SmsBroadcastReceiver smsReceiver;

    @Override
    protected void initViews2() {
    }

    private void getOtpFromMessage(String message) {
        // This will match any 6 digit number in the message
        Pattern pattern = Pattern.compile("(|^)\\d{6}");
        Matcher matcher = pattern.matcher(message);
        // With no match nothing is filled and the user must type the code.
        if (matcher.find())
            setOtp(matcher.group(0));
    }

    private void initViews() {
        // Each watcher moves focus to the next field once its field holds a character, and cuts
        // longer input down to its first character: pasting "12" leaves "1", and that setText
        // fires the watcher again with length 1.
        binding.otpTextOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    binding.otpTextTwo.requestFocus();
                }

                if (s.length() > 1) {
                    binding.otpTextOne.setText(String.valueOf(s.charAt(0)));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.otpTextTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    binding.otpTextThree.requestFocus();
                }

                if (s.length() > 1) {
                    binding.otpTextTwo.setText(String.valueOf(s.charAt(0)));
                }

                // count == 0 means the change inserted no characters, i.e. a deletion, so focus
                // steps back to the previous field for backspacing across fields.
                if (count == 0) {
                    binding.otpTextOne.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.otpTextThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    binding.otpTextFour.requestFocus();
                }

                if (s.length() > 1) {
                    binding.otpTextThree.setText(String.valueOf(s.charAt(0)));
                }

                if (count == 0) {
                    binding.otpTextTwo.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.otpTextFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    binding.otpTextFive.requestFocus();
                }

                if (s.length() > 1) {
                    binding.otpTextFour.setText(String.valueOf(s.charAt(0)));
                }

                if (count == 0) {
                    binding.otpTextThree.requestFocus();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.otpTextFive.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    binding.otpTextSix.requestFocus();
                }

                if (s.length() > 1) {
                    binding.otpTextFive.setText(String.valueOf(s.charAt(0)));
                }

                if (count == 0) {
                    binding.otpTextFour.requestFocus();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.otpTextSix.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The last field has no next field, so it only trims and steps back.
                if (s.length() > 1) {
                    binding.otpTextSix.setText(String.valueOf(s.charAt(0)));
                }

                if (count == 0) {
                    binding.otpTextFive.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onNextClick(View view) {
        validateOtp();
    }

    private void onResendClick(View view) {
        resendOtp();
    }

    private void onSkipClick(View view) {
        // Skipping only pops back through the activity; no OTP state is stored.
        getActivity().onBackPressed();
    }

    public static OtpVerificationFragment newInstance() {
        return new OtpVerificationFragment();
    }

    private void onTokenReceived(InstanceIdResult instanceIdResult) {
        fcmToken = instanceIdResult.getToken();
    }

    private void registerBroadcastReceiver() {
        smsReceiver = new SmsBroadcastReceiver();

        // The success intent is the consent prompt; it is launched for a result only while the
        // fragment is attached, and failures are ignored.
        smsReceiver.smsBroadcastReceiverListener = new SmsBroadcastReceiver.SmsBroadcastReceiverListener() {
            @Override
            public void onSuccess(Intent intent) {
                if (getActivity() != null) {
                    startActivityForResult(intent, REQ_USER_CONSENT);
                }
            }

            @Override
            public void onFailure() {

            }
        };

        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Registering with SmsRetriever.SEND_PERMISSION limits delivered broadcasts to senders
        // holding that permission.
        requireContext().registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
    }

    /**
     * Posts this device's model name, Android ID and FCM token; a successful response records in
     * preferences that the token was sent. The call runs after navigation to home has started.
     */
    private void registerDevice() {


        FCMModel fcmModel = new FCMModel();

        fcmModel.name = Build.MODEL;

        try {
            fcmModel.device_id = Settings.Secure.getString(this.requireActivity().getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            // If the secure-settings lookup throws, device_id is set to the
            // Settings.Secure.ANDROID_ID constant itself.
            try {
                fcmModel.device_id = Settings.Secure.ANDROID_ID;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        // May be null when the Firebase token listener has not fired yet.
        fcmModel.registration_id = fcmToken;

        fcmModel.active = true;

        fcmModel.type = "android";


        Call<JsonObject> call = RetroClientService.getPackageService().sendFCMToken(fcmModel);
        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.isSuccessful()) {


                    // Stored as the string "true", not a boolean.
                    MyDreamMoviePref.setIsFCMTokenSend("true");
                    hideDialog();
                    Timber.e(" TO HOME");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                hideDialog();
            }
        });
    }

    /**
     * Asks for a new code through the same loginUser endpoint, sending only the mobile number. The
     * request is made only when hosted by AuthenticationBaseActivity, and callbacks recheck the
     * host because the fragment may have detached meanwhile.
     */
    private void resendOtp() {
        UserLogin loginRequest = new UserLogin();
        loginRequest.setMobileNumber(authenticationViewModel.getMobileNumber());

        if (getActivity() instanceof AuthenticationBaseActivity) {

            showDialog();

            final Call<UserOtpModel> call = apiInterface.loginUser(loginRequest);
            call.enqueue(new Callback<UserOtpModel>() {
                @Override
                public void onResponse(Call<UserOtpModel> call, Response<UserOtpModel> response) {
                    if (getActivity() instanceof AuthenticationBaseActivity) {
                        hideDialog();
                    }
                    if (response.isSuccessful()) {
                        Toast.makeText(getContext(),
                                getString(R.string.otp_send),
                                Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<UserOtpModel> call, Throwable t) {
                    if (getActivity() instanceof AuthenticationBaseActivity) {
                        hideDialog();

                    }
                }
            });
        }
    }

    /**
     * Requires at least six characters or charAt throws; getOtpFromMessage only passes exactly six
     * digits. Each setText fires the field watchers, so focus walks forward, and the code is then
     * submitted without a button press.
     */
    private void setOtp(String otp) {
        binding.otpTextOne.setText(String.valueOf(otp.charAt(0)));
        binding.otpTextTwo.setText(String.valueOf(otp.charAt(1)));
        binding.otpTextThree.setText(String.valueOf(otp.charAt(2)));
        binding.otpTextFour.setText(String.valueOf(otp.charAt(3)));
        binding.otpTextFive.setText(String.valueOf(otp.charAt(4)));
        binding.otpTextSix.setText(String.valueOf(otp.charAt(5)));

        validateOtp();
    }

    /**
     * Passing null as the sender means messages from any number are offered. The receiver is
     * registered only after the consent task succeeds; on failure the exception message is toasted
     * and no receiver exists, so the next onStart tries again.
     */
    private void startSmsUserConsent() {
        SmsRetrieverClient client = SmsRetriever.getClient(requireActivity());

        client.startSmsUserConsent(null)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        registerBroadcastReceiver();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }


    /**
     * Any empty field shows the missing-fields snackbar and sends nothing. Otherwise the six
     * fields are joined in order, e.g. 4,8,2,9,1,3 becomes "482913", and posted with the stored
     * mobile number.
     */
    private void validateOtp() {

        if (binding.otpTextOne.getText().toString().isEmpty() ||
                binding.otpTextTwo.getText().toString().isEmpty() ||
                binding.otpTextThree.getText().toString().isEmpty() ||
                binding.otpTextFour.getText().toString().isEmpty() ||
                binding.otpTextFive.getText().toString().isEmpty() ||
                binding.otpTextSix.getText().toString().isEmpty()
        ) {
            hideDialog();
            Snackbar.make(binding.container,
                    getString(R.string.missing_fields),
                    Snackbar.LENGTH_LONG).show();
        } else {
            String otp;
            otp = binding.otpTextOne.getText().toString() + binding.otpTextTwo.getText().toString() +
                    binding.otpTextThree.getText().toString() + binding.otpTextFour.getText().toString() +
                    binding.otpTextFive.getText().toString() + binding.otpTextSix.getText().toString();
            UserLogin reqBody = new UserLogin();
            reqBody.setMobileNumber(authenticationViewModel.getMobileNumber());
            reqBody.setOtp(otp);

            if (getActivity() instanceof AuthenticationBaseActivity) {
                showDialog();
                final Call<SignUpModel> call = apiInterface.validateOtp(reqBody);
                call.enqueue(new Callback<SignUpModel>() {
                    @Override
                    public void onResponse(Call<SignUpModel> call, Response<SignUpModel> response) {
                        // Hidden before the host check, so the dialog is dismissed even if the
                        // fragment has detached.
                        hideDialog();
                        if (getActivity() instanceof AuthenticationBaseActivity) {
                            if (response.isSuccessful()) {
                                signUpModel = response.body();
                                // For a completed profile, the code saves the logged-in flag,
                                // token, user and user id, then registers the device and fetches
                                // the profile asynchronously while navigating home. Otherwise it
                                // saves only the token, leaves the logged-in flag unset and goes
                                // to basic info.
                                if (signUpModel.getData().isProfileCompleteStatus() == true) {
                                    MyDreamMoviePref.setIsLoggedIn(true);
                                    // The token is stored with a "Bearer " prefix: "abc" is saved
                                    // as "Bearer abc".
                                    MyDreamMoviePref.setAccessTokenId("Bearer " + signUpModel.getData().getToken());
                                    MyDreamMoviePref.saveUser(signUpModel);
                                    MyDreamMoviePref.setUserID(signUpModel.getData().getUserId());
                                    Data data = new Data();
                                    data.setToken(signUpModel.getData().getToken());
                                    // The token is also stored wrapped in a Data object serialized
                                    // by Gson, e.g. {"token":"abc"} if Data has only that field
                                    // set.
                                    MyDreamMoviePref.setPackageInfo(new Gson().toJson(data));
                                    Timber.e("TOKEN --- > saved");
                                    registerDevice();
                                    getProfile();
                                    navController.navigate(R.id.navigate_to_home);
                                } else {
                                    Data data = new Data();
                                    data.setToken(signUpModel.getData().getToken());
                                    MyDreamMoviePref.setPackageInfo(new Gson().toJson(data));
                                    MyDreamMoviePref.setAccessTokenId("Bearer " + signUpModel.getData().getToken());
                                    Timber.e(" TO BASIC INFO");
                                    navController.navigate(R.id.navigate_to_basic_info);
                                }

                            } else {
                                hideDialog();
                                try {
                                    // The error body's "message" field is itself JSON text holding
                                    // another "message", e.g. {"message":"{\"message\":\"Invalid
                                    // OTP\"}"} shows "Invalid OTP". Any read or parse failure
                                    // falls back to the generic error.
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    JSONObject jsonObject1 = new JSONObject(jObjError.getString("message"));

                                    Snackbar.make(binding.container,
                                            jsonObject1.getString("message"),
                                            Snackbar.LENGTH_LONG).show();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                    Snackbar.make(binding.container,
                                            getString(R.string.something_went_wrong),
                                            Snackbar.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SignUpModel> call, Throwable t) {
                        hideDialog();
                        if (getActivity() instanceof AuthenticationBaseActivity) {
                            Snackbar.make(binding.container,
                                    getString(R.string.something_went_wrong),
                                    Snackbar.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }
    }

    /**
     * Fetches the signed-in user's details and caches the "data" object as a JSON string in
     * preferences; unsuccessful responses have a null body and are ignored.
     */
    public void getProfile() {

        Call<JsonObject> call = RetroClientService.getNewService().getUserDetails();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null){
                    Gson gson = new Gson();
                    Timber.tag("PROFILE").v(" DATA CHECK OtpVerificationFragment n\n\n\n ********** n\\n\n\n" + response.body().getAsJsonObject("data"));

                    MyDreamMoviePref.setProfileCache(response.body().getAsJsonObject("data").toString());

                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network failures leave the cached profile unchanged.
                t.getMessage();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are wired here because binding is created earlier in onCreateView.
        binding.nextButton.setOnClickListener(v -> onNextClick(v));
        binding.resendOtp.setOnClickListener(v -> onResendClick(v));
        binding.skipButton.setOnClickListener(v -> onSkipClick(v));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-null result data is parsed regardless of resultCode; a message without six
        // digits changes nothing.
        if (requestCode == REQ_USER_CONSENT) {
            if (data != null) {
                String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                getOtpFromMessage(message);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.otp_verification_fragment, container, false);
        // Tied to the activity so the listener is dropped if the activity stops; the token arrives
        // later through onTokenReceived.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(requireActivity(),
                instanceIdResult -> onTokenReceived(instanceIdResult));

        // apiInterface is created here, so validateOtp and resendOtp must not run before the view
        // exists.
        apiInterface = ApiClient.getService();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (smsReceiver != null) {
            requireContext().unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts consent each time the fragment becomes visible, pairing with onStop's
        // unregister so at most one receiver is registered.
        if (smsReceiver == null)
            startSmsUserConsent();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (smsReceiver != null) {
            requireContext().unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity so the mobile number entered on an earlier screen of the same
        // activity is readable here.
        authenticationViewModel =
                ViewModelProviders.of(requireActivity()).get(AuthenticationViewModel.class);
        navController = Navigation.findNavController(view);
        // Needs the binding inflated in onCreateView.
        initViews();
    }

    @Override
    public void onClick(View v) {

    }
}
