/*
 * Shows the first co-producer registration form and moves the user to the right signup step, based
 * on the status the server reports. On creation it asks the presenter for the form status.
 * checkFormStatus then reveals the form, shows a pending or rejection notice, or forwards to the
 * second form, the subscription agreement or home, updating stored preference flags on the way.
 * Radio choices are held as integer codes, with 5 meaning nothing chosen, and submitPrimaryForm
 * packs them with the text fields into one request. The activity shows and hides its own dialog
 * around calls, separate from the presenter's progress calls.
 */
package com.obveNix.Core.CoProducer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.navigation.NavController;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.CoProducer.Model.GetAllProjects.GetAllProjectResponse;
import com.obveNix.Core.CoProducer.Model.GetAllProjects.Results;
import com.obveNix.Core.CoProducer.Model.PrimaryForm.FormResponseModel;
import com.obveNix.Core.CoProducer.Model.PrimaryForm.PrimaryFormCredentials;
import com.obveNix.Core.CoProducer.Model.PrimaryForm.PrimaryFormResponse;
import com.obveNix.Core.CoProducer.Model.SecondaryForm.GenreModelResponse;
import com.obveNix.Core.CoProducer.Model.Status.CoProducerStatusResponse;
import com.obveNix.Core.Contests.ContestsListActivity;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.Profile.EditProfileActivity;
import com.obveNix.Core.TypeSelection.Model.TypeSelectionModel;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.helper.AbstractBaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoProducerPrimaryFormActivity extends AbstractBaseActivity implements CoProducerView {
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.tv_title_appbar)
    TextView title;
    @BindView(R.id.profile_edit_button)
    ImageView threeDot;
    @BindView(R.id.roleRadioGroup)
    RadioGroup roleRadioGroup;
    @BindView(R.id.hearAboutUsRadioGroup)
    RadioGroup hearAboutUsRadioGroup;
    @BindView(R.id.independentProducerRadioButton)
    RadioButton independentProducerRadioButton;
    @BindView(R.id.productionCompanyRadioButton)
    RadioButton productionCompanyRadioButton;
    @BindView(R.id.othersRoleRadioButton)
    RadioButton othersRoleRadioButton;
    @BindView(R.id.referralRadioButton)
    RadioButton referralRadioButton;
    @BindView(R.id.socialMediaRadioButton)
    RadioButton socialMediaRadioButton;
    @BindView(R.id.mediaRadioButton)
    RadioButton mediaRadioButton;
    @BindView(R.id.othersHearAboutUsRadioButton)
    RadioButton othersHearAboutUsRadioButton;
    @BindView(R.id.otherRoleEdittext)
    EditText otherRoleEdittext;
    @BindView(R.id.otherHearAboutUsEdittext)
    EditText otherHearAboutUsEdittext;
    @BindView(R.id.referenceEditText)
    TextInputEditText referenceEditText;
    @BindView(R.id.websiteUrlEditText)
    TextInputEditText websiteUrlEditText;
    @BindView(R.id.submitButton)
    AppCompatButton submitButton;
    @BindView(R.id.primaryFormStatusTextView)
    AppCompatTextView primaryFormStatusTextView;
    @BindView(R.id.agrementCheckbox)
    AppCompatCheckBox agrementCheckbox;
    @BindView(R.id.retryTV)
    Button retryTV;
    @BindView(R.id.formScrollView)
    ScrollView formScrollView;
    @BindView(R.id.conti)
    Button btn_conti;
    /**
     * Sentinel 5 means no role has been picked yet. onRoleChecked sets 0, 1 or 2, and
     * submitPrimaryForm refuses to send while the value is still 5.
     */
    int roleType = 5;
    /**
     * Follows the same sentinel scheme as roleType. onHearAboutUsChecked sets it to a value from 0
     * to 3.
     */
    int hearAboutUsType = 5;
    private NavController navController;
    CoProducerPresenter presenter;
    /**
     * Read from the launching intent and passed on to whichever signup screen checkFormStatus
     * opens next.
     */
    private boolean isFromLogin;
    /**
     * Set to 1 when the user leaves to edit the profile, so onResume fetches the status again.
     * Nothing here resets it, so every later resume fetches as well.
     */
    int profileEditPending = 0;

    @Override
    protected void initContent() {
        // The presenter needs this activity as its view. getFormStatus and submitPrimaryForm call
        // it, so this must have run before them.
        presenter = new CoProducerPresenterImpl(this);
    }

    /**
     * With no network the call is skipped and no dialog or message is shown.
     */
    public void getFormStatus() {
        if (isNetworkAvailable()) {
            // The dialog opened here is closed by hideDialog in the status, failure or error
            // callback.
            showDialog();
            presenter.getFormStatus();
        }
    }

    /**
     * All four buttons route to this activity's onClick, which switches on the view id.
     */
    public void initClick() {
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        retryTV.setOnClickListener(this);
        btn_conti.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_co_producer_primary_form);
        ButterKnife.bind(this);
        // Defaults to true when the launching intent carries no such extra.
        this.isFromLogin = getIntent().getBooleanExtra("fromLogin", true);
        title.setText("Be a co-producer");
        threeDot.setVisibility(View.GONE);
        initClick();
        // The status is fetched on every creation so a returning user lands on the right step. The
        // views must already be bound, which is why this comes after ButterKnife.bind.
        refreshFormStatus();
        hideKeyboard();
        roleRadioGroup.setOnCheckedChangeListener(
                (radioGroup, checkedId) -> {
                    onRoleChecked(radioGroup, checkedId);
                }
        );
        hearAboutUsRadioGroup.setOnCheckedChangeListener(
                (radioGroup, checkedId) -> onHearAboutUsChecked(radioGroup, checkedId)
        );
        // This only toggles the submit button's clickability and background. submitPrimaryForm
        // checks the box again itself, so no request is sent while it is unchecked.
        agrementCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (agrementCheckbox.isChecked()) {
                    submitButton.setClickable(true);
                    submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_button_gradient));
                } else {
                    submitButton.setClickable(false);
                    submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_grey_curved));
                }
            }
        });
    }

    /**
     * Maps the chosen option to the code sent as how_did_you_hear_about_us: referral 0, media 1,
     * social media 2, other 3. Only "other" reveals the free-text field. An id not listed leaves
     * the previous code in place.
     */
    private void onHearAboutUsChecked(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.referralRadioButton:
                hearAboutUsType = 0;
                otherHearAboutUsEdittext.setVisibility(View.GONE);
                break;
            case R.id.socialMediaRadioButton:
                hearAboutUsType = 2;
                otherHearAboutUsEdittext.setVisibility(View.GONE);
                break;
            case R.id.mediaRadioButton:
                hearAboutUsType = 1;
                otherHearAboutUsEdittext.setVisibility(View.GONE);
                break;
            case R.id.othersHearAboutUsRadioButton:
                hearAboutUsType = 3;
                otherHearAboutUsEdittext.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Maps the role choice to 0, 1 or 2. The free-text field appears only for "other".
     */
    private void onRoleChecked(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.independentProducerRadioButton:
                roleType = 0;
                otherRoleEdittext.setVisibility(View.GONE);
                break;
            case R.id.productionCompanyRadioButton:
                roleType = 1;
                otherRoleEdittext.setVisibility(View.GONE);
                break;
            case R.id.othersRoleRadioButton:
                roleType = 2;
                otherRoleEdittext.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.submitButton:
                submitPrimaryForm();
                break;
            case R.id.conti:
                // The continue button is made visible only in the pending state. It opens home and
                // finishes this screen so back does not return to it.
                Intent docIntent = new Intent(this, HomeActivity.class);
                startActivity(docIntent);
                finish();
                break;
            case R.id.retryTV:
                // Retry after rejection sends a user type list holding the single value 6. On
                // success it resets the stored co-producer step flags and marks the user as an
                // active audience member.
                ArrayList<Integer> userTypes = new ArrayList<>();
                userTypes.add(6);
                TypeSelectionModel typeSelectionModel = new TypeSelectionModel();
                typeSelectionModel.setUserTypes(userTypes);
                showDialog();
                RetroClientService.getService().setUserType(typeSelectionModel).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        // The dialog is hidden on both the success and error paths so it never
                        // stays open after a reply.
                        if (response.isSuccessful()) {
                            hideDialog();
                            MyDreamMoviePref.setIsCoproducer(false);
                            MyDreamMoviePref.setIsFormOneComplete(false);
                            MyDreamMoviePref.setIsFormTwoComplete(false);
                            MyDreamMoviePref.setIsPaymentComplete(false);
                            MyDreamMoviePref.setIsAudience(true);
                            MyDreamMoviePref.setIsUserActive(true);
                            // Opens the contests list with isMine false and isSplash true, then
                            // finishes so back cannot return to the rejected form.
                            Intent i = new Intent(CoProducerPrimaryFormActivity.this, ContestsListActivity.class);
                            i.putExtra("isMine", false);
                            i.putExtra("isSplash", true);
                            startActivity(i);
                            finish();
                        } else {
                            showAlertSnackbar(CoProducerPrimaryFormActivity.this, "Something went wrong.");
                            hideDialog();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        showAlertSnackbar(CoProducerPrimaryFormActivity.this, "Something went wrong.");
                        hideDialog();
                    }
                });
                break;
        }
    }

    @Override
    public void onResponseFailure(String message) {
        hideDialog();
        showAlertSnackbar(CoProducerPrimaryFormActivity.this, message);
    }

    @Override
    public void onResponseSuccess(String message) {
        hideDialog();
        showAlertSnackbar(CoProducerPrimaryFormActivity.this, "Submitted successfully");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.getFormStatus();
            }
        }, 1000);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Status is fetched again only when returning from profile editing. An ordinary resume
        // keeps the current view.
        if (profileEditPending == 1) {
            refreshFormStatus();
        }
    }

    @Override
    public void retrofitError(String t) {
        hideDialog();
    }

    /**
     * Checks run in order: role, then source, then agreement. The first one that fails shows a
     * snackbar and stops. Example: a role is picked but no source, giving "Please fill mandatory
     * fields" with nothing sent.
     */
    public void submitPrimaryForm() {
        if (roleType == 5) {
            showAlertSnackbar(CoProducerPrimaryFormActivity.this, "Please fill mandatory fields");
        } else if (hearAboutUsType == 5) {
            showAlertSnackbar(CoProducerPrimaryFormActivity.this, "Please fill mandatory fields");
        } else if (!agrementCheckbox.isChecked()) {
            showAlertSnackbar(CoProducerPrimaryFormActivity.this, "Please check the box.");
        } else {
            PrimaryFormCredentials primaryFormCredentials = new PrimaryFormCredentials();
            primaryFormCredentials.how_did_you_hear_about_us = hearAboutUsType;
            // Both "other" text fields are read even when hidden, so they carry whatever was typed
            // before the choice changed.
            primaryFormCredentials.how_did_you_hear_about_us_other = otherHearAboutUsEdittext.getText().toString();
            primaryFormCredentials.references = referenceEditText.getText().toString();
            primaryFormCredentials.role = roleType;
            primaryFormCredentials.role_other = otherRoleEdittext.getText().toString();
            primaryFormCredentials.website = websiteUrlEditText.getText().toString();
            if (isNetworkAvailable()) {
                showDialog();
                presenter.submitCoProducerPrimaryForm(primaryFormCredentials);
            }
        }
    }

    @Override
    public void onResponseSuccess(FormResponseModel formResponseModel) {
        hideDialog();
    }

    @Override
    public void onResponseSuccess(PrimaryFormResponse primaryFormResponse) {
        // A primary-form reply triggers a status fetch, with the network check and dialog, so the
        // screen reflects the server's verdict.
        hideDialog();
        getFormStatus();
    }

    @Override
    public void onResponseSuccess(GenreModelResponse genreModelResponse) {
        hideDialog();
    }

    @Override
    public void onResponseSuccess(CoProducerStatusResponse coProducerStatusResponse) {
        hideDialog();
        checkFormStatus(coProducerStatusResponse);
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onResponseAllProjectsFailure(String message) {

    }

    @Override
    public void onResponseAllProjectsSuccess(GetAllProjectResponse allProjectsResponse) {

    }

    @Override
    public void onResponseProjectDetails(Results result) {

    }

    @Override
    public void onResponseSuccess(String message, String key) {

    }

    @Override
    public void showProgress(String message) {

    }


    /**
     * Assumes getDetail() and its form and payment parts are non-null. If form one is not
     * submitted, the form is shown. If submitted, status 0 shows the pending notice and continue
     * button, status 2 shows the rejection and retry, and status 1 moves on to the later steps.
     * Any other status leaves the screen unchanged. Example: form one at status 1 and form two
     * submitted at status 0 opens CoProducerSecondFormActivity.
     */
    private void checkFormStatus(CoProducerStatusResponse coProducerStatusResponse) {
        if (coProducerStatusResponse.getDetail().getCo_producer_form_1().getSubmitted()) {
            if (coProducerStatusResponse.getDetail().getCo_producer_form_1().getStatus() == 0) {
                primaryFormStatusTextView.setVisibility(View.VISIBLE);
                // Gravity is set left here because the rejection branch centers the same view.
                primaryFormStatusTextView.setGravity(Gravity.LEFT);
                primaryFormStatusTextView.setText(Html.fromHtml("<html align=\"left\"><pre>" + "Thank you for your interest in filling up the registration form, to be an Investor on India’s first ever network built for co-producers."
                        + "<br>" + "After reviewing your details, our Customer Relations Executive will get in touch with you within 2 business days with " +
                        "a much detailed application form which will help us get a clear picture about your profile."
                        + "<br>" +
                        "<br>" + "If you do not hear back from us and in case you have any queries in the meantime, please do write to us at <a href=\"mailto:contact@filmnetwork.example\">contact@filmnetwork.example</a>"
                        + "</pre></html>"));
                formScrollView.setVisibility(View.GONE);
                submitButton.setVisibility(View.GONE);
                btn_conti.setVisibility(View.VISIBLE);
            } else if (coProducerStatusResponse.getDetail().getCo_producer_form_1().getStatus() == 2) {
                primaryFormStatusTextView.setVisibility(View.VISIBLE);
                primaryFormStatusTextView.setText("We are sorry to tell you that your application didn't make it through the selection process.");
                primaryFormStatusTextView.setGravity(Gravity.CENTER);
                formScrollView.setVisibility(View.GONE);
                submitButton.setVisibility(View.GONE);
                retryTV.setVisibility(View.VISIBLE);
            } else if (coProducerStatusResponse.getDetail().getCo_producer_form_1().getStatus() == 1) {
                // From here every branch starts another activity and finishes this one.
                MyDreamMoviePref.setIsFormOneComplete(true);
                if (coProducerStatusResponse.getDetail().getCo_producer_form_2().getSubmitted()) {
                    if (coProducerStatusResponse.getDetail().getCo_producer_form_2().getStatus() == 1) {
                        MyDreamMoviePref.setIsFormTwoComplete(true);
                        // Both forms are accepted at this point. Only a submitted payment at
                        // status 1 leads to home; anything else opens the subscription agreement.
                        if (coProducerStatusResponse.getDetail().getPayment().getSubmitted()) {
                            if (coProducerStatusResponse.getDetail().getPayment().getStatus() == 1) {
                                MyDreamMoviePref.setIsPaymentComplete(true);
                                MyDreamMoviePref.setIsUserActive(true);
                                Intent homeIntent = new Intent(getApplicationContext(), HomeActivity.class);
                                startActivity(homeIntent);
                                finish();
                            } else {
                                Intent subsIntent = new Intent(this, SubscriptionAgreementActivity.class);
                                subsIntent.putExtra("fromLogin", isFromLogin);
                                startActivity(subsIntent);
                                finish();
                            }
                        } else {
                            Intent subsIntent = new Intent(this, SubscriptionAgreementActivity.class);
                            subsIntent.putExtra("fromLogin", isFromLogin);
                            startActivity(subsIntent);
                            finish();
                        }
                    } else {
                        // Form two submitted but not at status 1 is handled like an unsubmitted
                        // form: the second form opens again.
                        Intent formIntent = new Intent(this, CoProducerSecondFormActivity.class);
                        formIntent.putExtra("fromLogin", isFromLogin);
                        startActivity(formIntent);
                        finish();
                    }
                } else {
                    Intent formIntent = new Intent(this, CoProducerSecondFormActivity.class);
                    formIntent.putExtra("fromLogin", isFromLogin);
                    startActivity(formIntent);
                    finish();
                }
            }
        } else {
            // Nothing is submitted yet, so the form and submit button are shown and any status
            // text is hidden.
            primaryFormStatusTextView.setVisibility(View.GONE);
            formScrollView.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
        }
    }

    private void onEditProfileClicked(DialogInterface dialogInterface, int i) {
        // The pending edit is recorded before leaving, so onResume fetches the status when the
        // user comes back.
        profileEditPending = 1;
        Intent i1 = new Intent(CoProducerPrimaryFormActivity.this, EditProfileActivity.class);
        startActivity(i1);
        dialogInterface.dismiss();

    }

    private void showProfileIncompleteAlert() {
        AlertDialog.Builder builder;
        // From Lollipop on, the dialog uses the app's alert style; earlier versions use the
        // default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(CoProducerPrimaryFormActivity.this, R.style.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(CoProducerPrimaryFormActivity.this);
        }
        builder.setTitle("Profile Incomplete!")
                .setMessage("We would require more info about you to proceed. Please complete your profile.")
                .setPositiveButton("EDIT PROFILE", (dialogInterface, i) -> onEditProfileClicked(dialogInterface, i))
                .setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
    }

    /**
     * Public entry point for fetching the status again. It behaves exactly like getFormStatus,
     * including the network check and the dialog.
     */
    public void refreshFormStatus() {
       getFormStatus();
    }

}
