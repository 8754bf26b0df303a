/*
 * Verifies a one-time code for either a phone number or an email address, whichever arrives in the
 * launching Intent. Whether phone is set decides the route. With a phone, resend and verify go
 * through SignUpPresenter and results return via the SignUpView callbacks. Without one, the email
 * requests go straight to RetroClientService and are handled in inline Retrofit callbacks. A
 * successful email check stores the verified flag and moves on; onOTPResendResponseSuccess does
 * the same for the phone. The "From" extra matters twice: "Login" sends a fresh code on open, and
 * any non-null value makes Back ask before logging out.
 */
package com.obveNix.Core.SignUp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.ChangeEmailOrPhone;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.Profile.SubProfileActivity;
import com.obveNix.Core.SignUp.Model.EmailOTPModel;
import com.obveNix.Core.SignUp.Model.SignUpModel;
import com.obveNix.Core.TypeSelection.TypeSelectionActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Utils.SharedPreferencesHelper;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.helper.AbstractBaseActivity;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class EnterOtpActivity extends AbstractBaseActivity implements SignUpView {

    @BindView(R.id.talentSearchBackImageView)
    ImageView forgotPasswordBackImageView;

    @BindView(R.id.incorrectNoTV)
    AppCompatTextView incorrectNoTV;

    @BindView(R.id.change)
    AppCompatTextView change;

    @BindView(R.id.resendCodeTV)
    AppCompatTextView resendCodeTV;

    @BindView(R.id.forgotPasswordTitleTextView)
    AppCompatTextView forgotPasswordTitleTextView;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.enterOtpEditText)
    EditText enterOtpEditText;

    @BindView(R.id.forgotPasswordMessageTextView)
    AppCompatTextView forgotPasswordMessageTextView;

    SignUpPresenter presenter;

    /**
     * A non-null phone selects the phone route in every method here, even when an email extra was
     * also supplied.
     */
    String phone;
    /**
     * Read only when phone is null; it is then the address for both the email resend and the email
     * verify request.
     */
    String email;

    /**
     * Client and task for SMS Retriever; both are started in onCreate, and their listeners only
     * log the outcome.
     */
    SmsRetrieverClient smsClient;
    Task<Void> smsTask;

    /**
     * Built over a weak reference to this activity; used to clear the first-launch flag once the
     * phone is confirmed.
     */
    SharedPreferencesHelper prefHelper;

    /**
     * The phone route of resendOtp and verifyOtp dereferences this presenter, including the
     * immediate resend in the Login branch of onCreate, so it must be set by then.
     */
    @Override
    protected void initContent() {
        presenter = new SignUpPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activty_enter_otp);
        ButterKnife.bind(this);
        prefHelper = new SharedPreferencesHelper(new WeakReference<>(this));
        // Example: with both "phone" and "email" extras, the email block below overwrites the
        // title, message and heading, yet phone stays non-null, so resend and verify still use the
        // phone route.
        if (getIntent().getStringExtra("phone") != null) {
            phone = getIntent().getExtras().getString("phone");
            forgotPasswordTitleTextView.setText(getString(R.string.enter_6_digit_code));
            forgotPasswordMessageTextView.setText("Enter the verification code sent to " + phone);
            textView2.setText("Mobile Verification");
        }
        if (getIntent().getStringExtra("email") != null) {
            email = getIntent().getStringExtra("email");
            forgotPasswordTitleTextView.setText(getString(R.string.enter_6_digit_code));
            forgotPasswordMessageTextView.setText("Enter the verification code sent to " + email);
            textView2.setText("Email Verification");
        }
        // Only "Login" triggers an immediate resend; all three branches hide the change link.
        if ("Login".equals(getIntent().getStringExtra("From"))) {
            resendOtp();
            change.setVisibility(View.GONE);
        } else if ("SignUp".equals(getIntent().getExtras().getString("From"))) {
            change.setVisibility(View.GONE);
        } else {
            change.setVisibility(View.GONE);
        }

        // Registers this activity for the four tappable views; onClick dispatches on the view id.
        change.setOnClickListener(this);
        resendCodeTV.setOnClickListener(this);
        incorrectNoTV.setOnClickListener(this);
        forgotPasswordBackImageView.setOnClickListener(this);
        // Any editor action, not only Done, submits the trimmed field text, and returning true
        // consumes the action; the code's length is not checked before sending.
        enterOtpEditText.setOnEditorActionListener((v, actionId, event) -> {
            verifyOtp(v.getText().toString().trim());
            return true;
        });
        // Starts SMS Retriever listening for an incoming message; success or failure of the start
        // is only logged under the tag "Success".
        smsClient = SmsRetriever.getClient(this);
        smsTask = smsClient.startSmsRetriever();
        smsTask.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Timber.tag("Success").v("SUCCESSSSSSSSS");
                // Successfully started retriever
            }
        });

        smsTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Failed to start retriever
                Timber.tag("Success").v("FAILED");
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * The phone route builds OtpCredentials with only the phone and leaves the reply to the
     * SignUpView callbacks. The email route posts an EmailOTPModel with only the email to
     * sentEmailOtp and handles the reply inline. Without a network, either route shows the
     * no-connection snackbar and sends nothing.
     */
    public void resendOtp() {
        if (phone != null) {
            OtpCredentials credentials = new OtpCredentials();
            credentials.phone = phone;
            if (isNetworkAvailable()) {
                showDialog();
                presenter.resendOtp(credentials);
            } else {

                showSnackbar(EnterOtpActivity.this, getString(R.string.no_internet_connection));

            }
        } else {
            EmailOTPModel model = new EmailOTPModel();
            model.setEmail(email);
            if (isNetworkAvailable()) {
                showDialog();
                // Both outcomes hide the dialog; a transport failure shows a fixed connection
                // message rather than anything from the server.
                RetroClientService.getService().sentEmailOtp(model).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        showAlertSnackbar(EnterOtpActivity.this, "Check your internet connection.");
                        hideDialog();
                    }

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        hideDialog();

                        // A 2xx reply only shows a toast; the screen stays open for the user to
                        // enter the mailed code.
                        if (response.isSuccessful()) {
                            Toast.makeText(EnterOtpActivity.this, "OTP sent to mail.", Toast.LENGTH_SHORT).show();
                        } else {

                            // A non-2xx reply is read as a JSON body with a "detail" string. If
                            // the body can't be read or parsed, or lacks "detail" (getString then
                            // throws JSONException), a generic message is shown instead.
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                showAlertSnackbar(EnterOtpActivity.this, jsonObject.getString("detail"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showAlertSnackbar(EnterOtpActivity.this, "Something went wrong.");
                            } catch (IOException e) {
                                e.printStackTrace();
                                showAlertSnackbar(EnterOtpActivity.this, "Something went wrong.");
                            }

                        }
                    }
                });

            } else {
                showSnackbar(EnterOtpActivity.this, getString(R.string.no_internet_connection));
            }
        }
    }

    /**
     * Sends the code with the identifier chosen by phone: presenter.verifyMobile for the phone, or
     * verifyEmailOtp for the email. The string goes out as given, so an empty entry is still
     * submitted.
     */
    public void verifyOtp(String code) {
        if (phone != null) {
            OtpCredentials credentials = new OtpCredentials();
            credentials.code = code;
            credentials.phone = phone;
            if (isNetworkAvailable()) {
                showDialog();
                presenter.verifyMobile(credentials);
            } else {
                showSnackbar(EnterOtpActivity.this, getString(R.string.no_internet_connection));
            }
        } else {
            EmailOTPModel model = new EmailOTPModel();
            model.setEmail(email);
            model.setCode(code);
            if (isNetworkAvailable()) {
                showDialog();
                RetroClientService.getService().verifyEmailOtp(model).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        showAlertSnackbar(EnterOtpActivity.this, "Check your internet connection.");
                        hideDialog();
                    }

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        hideDialog();

                        if (response.isSuccessful()) {
                            // Stored before the next screen is chosen, so the verified state
                            // persists even though this screen is replaced.
                            MyDreamMoviePref.setIsEmailVerified(true);


                            // Example: a user with an incomplete basic profile goes to
                            // SubProfileActivity, otherwise to TypeSelectionActivity. NEW_TASK
                            // with CLEAR_TASK empties the back stack, so Back cannot return here.
                            if (!MyDreamMoviePref.isBasicProfileCompleted()) {
                                startActivityAndFinish(new Intent(
                                        getApplicationContext(),
                                        SubProfileActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            } else {
                                startActivityAndFinish(new Intent(
                                        getApplicationContext(),
                                        TypeSelectionActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));


                            }


                        } else {

                            // Same error-body handling as in resendOtp: the "detail" text when it
                            // parses, a generic message otherwise.
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                showAlertSnackbar(EnterOtpActivity.this, jsonObject.getString("detail"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showAlertSnackbar(EnterOtpActivity.this, "Something went wrong.");
                            } catch (IOException e) {
                                e.printStackTrace();
                                showAlertSnackbar(EnterOtpActivity.this, "Something went wrong.");
                            }

                        }


                    }
                });

            } else {
                showSnackbar(EnterOtpActivity.this, getString(R.string.no_internet_connection));
            }

        }
    }


    @Override
    public void onResponseSuccess(SignUpModel response) {
    }

    /**
     * Confirms the phone resend with a fixed toast; the screen stays open for entry.
     */
    @Override
    public void onResendResponseSuccess(String response) {
        Toast.makeText(EnterOtpActivity.this, "OTP send successfully", Toast.LENGTH_SHORT).show();
        hideDialog();

    }

    /**
     * Treats this reply as a confirmed phone. It clears the first-launch flag, sets the
     * phone-verified preference, and replaces this screen with SubProfileActivity.
     */
    @Override
    public void onOTPResendResponseSuccess(String response) {
        Toast.makeText(EnterOtpActivity.this, "OTP send successfully", Toast.LENGTH_SHORT).show();
        prefHelper.setFirstTimeLaunch(false);
        MyDreamMoviePref.setIsPhoneVerified(true);
        startActivity(new Intent(EnterOtpActivity.this, SubProfileActivity.class));
        finish();
    }

    /**
     * Shows the failure text passed in by the presenter; retrofitError below only hides the
     * dialog.
     */
    @Override
    public void onResponseFailure(String response) {
        hideDialog();
        showAlertSnackbar(EnterOtpActivity.this, response);
    }

    @Override
    public void retrofitError(String error) {
        hideDialog();
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onClick(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.talentSearchBackImageView:
                onBackPressed();
                break;


            case R.id.change:
                // The change screen is told which identifier to edit, using the same phone-null
                // test as resend and verify.
                if (phone != null) {
                    intent = new Intent(EnterOtpActivity.this, ChangeEmailOrPhone.class).putExtra("type", "phone");

                } else {
                    intent = new Intent(EnterOtpActivity.this, ChangeEmailOrPhone.class).putExtra("type", "email");
                }


                startActivity(intent);
                break;
            case R.id.incorrectNoTV:
                // In the email route phone is null, so the extra is null and
                // EditMobileNumberActivity opens with an empty mobile field.
                intent = new Intent(EnterOtpActivity.this, EditMobileNumberActivity.class);
                intent.putExtra("phone", phone);
                startActivity(intent);
                break;
            case R.id.resendCodeTV:
                resendOtp();
                break;


        }
    }

    @Subscribe
    public void getOTPString(String otp) {


    }

    // Hides the keyboard when a touch ends outside the focused EditText.
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Focus is read before the event is dispatched. The bounds check runs only when an
        // EditText already had focus as the touch arrived. The view tested is whatever holds focus
        // afterwards.
        View view = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(event);

        if (view instanceof EditText && getCurrentFocus() != null) {
            View w = getCurrentFocus();
            int[] scrcoords = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Turns the raw screen coordinate into the focused view's parent coordinates, so it
            // can be compared with getLeft and getRight. Example: a view drawn at screen x 100
            // with getLeft 20, touched at raw x 90, gives x = 90 + 20 - 100 = 10. Since 10 < 20,
            // the touch counts as outside.
            float x = event.getRawX() + w.getLeft() - scrcoords[0];
            float y = event.getRawY() + w.getTop() - scrcoords[1];

            // Only the finger-lift event is tested, so a single tap hides the keyboard once rather
            // than on every move event.
            if (event.getAction() == MotionEvent.ACTION_UP && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom())) {
                checkFieldsForEmptyValues();
            }
        }
        // The normal dispatch result is returned unchanged, so views still receive the touch as
        // usual.
        return ret;
    }

    @Override
    public void onBackPressed() {

        // Any non-null "From" value routes Back through a confirmation; without extras or "From",
        // Back behaves normally.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("From") != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.do_you_want_to_cancel));
            // YES logs out; NO has no listener, so the dialog simply closes and the user stays on
            // this screen.
            builder.setPositiveButton("YES", (dialog, which) -> logoutUser(dialog, which));
            builder.setNegativeButton("NO", null);
            builder.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Only hides the keyboard; no field value is inspected.
     */
    private void checkFieldsForEmptyValues() {
        hideKeyboard();
    }

    /**
     * Ends the local session in both outcomes. onResponse and onFailure each clear stored
     * preferences and open HomeActivity. onResponse does not check the status code, so a server
     * error still signs the user out on the device.
     */
    private void logoutUser(DialogInterface dialog, int which) {

        showDialog();
        RetroClientService.getService().logout().enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                SharedPreferencesHelper.clearPreferences(EnterOtpActivity.this);
                // CLEAR_TOP removes activities above an existing HomeActivity in the task when one
                // is present.
                startActivity(new Intent(EnterOtpActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                hideDialog();


            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {


                SharedPreferencesHelper.clearPreferences(EnterOtpActivity.this);
                startActivity(new Intent(EnterOtpActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

                hideDialog();
            }
        });

    }
}
