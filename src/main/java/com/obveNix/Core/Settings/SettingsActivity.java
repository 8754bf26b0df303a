/*
 * Presents the account actions, most of which just start another screen; in this class only the
 * password change and logout call the SettingsPresenter created in initContent. Answers come back
 * through SettingsView: onResponseSuccess(String) tells a logout from a password change by its
 * message, and onResponseFailure shows the text it is given. Logout ends by clearing preferences
 * and restarting the home screen in a new task.
 */
package com.obveNix.Core.Settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.ForgotPassword.ForgotPasswordModel;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.Profile.EditProfileActivity;
import com.obveNix.Core.Profile.Model.BlockedUser;
import com.obveNix.Core.Settings.Model.BlockUserData;
import com.obveNix.Core.Wallet.MyWalletActivity;
import com.obveNix.R;
import com.obveNix.Utils.SharedPreferencesHelper;
import com.obveNix.app.model.BaseResponse;
import com.obveNix.helper.AbstractBaseActivity;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * The account's settings: a header with the user's picture and name (extras "profileUrl",
 * "profileName", "type", "isVerified") that opens the profile editor, and rows that open bank
 * details, prizes, wallet, blocked users, FAQ, privacy and terms, change the password, deactivate
 * the account and log out.
 */
public class SettingsActivity extends AbstractBaseActivity implements SettingsView {

    /**
     * Set in initContent; showChangePassword and logout use it.
     */
    SettingsPresenter presenter;

    @Override
    protected void initContent() {
        presenter = new SettingsPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        CircularImageView profileImageView = findViewById(R.id.profileImageView);
        TextView nameTextView = findViewById(R.id.nameTextView);
        TextView typeTextView = findViewById(R.id.tv_settings_type);
        ImageView verifiedIcon = findViewById(R.id.imgVerifiedIcon);
        // A missing string extra leaves its TextView empty, and a missing isVerified hides the
        // icon.
        Intent intent = getIntent();
        nameTextView.setText(intent.getStringExtra("profileName"));
        typeTextView.setText(intent.getStringExtra("type"));
        verifiedIcon.setVisibility(intent.getBooleanExtra("isVerified", false) ? View.VISIBLE : View.GONE);
        // The placeholder shows until the picture loads.
        Glide.with(this).load(intent.getStringExtra("profileUrl")).apply(new RequestOptions().placeholder(R.drawable.place_holder)).into(profileImageView);

        // Every id listed must exist in activity_settings, because a missing view would make
        // findViewById return null and the loop throw.
        int[] clickable = {R.id.backButton, R.id.profileHeader, R.id.tv_settings_change_password,
                R.id.tv_settings_payment, R.id.tv_settings_prizes, R.id.tv_settings_wallet,
                R.id.tv_settings_blocked, R.id.tv_settings_faq, R.id.tv_settings_privacy,
                R.id.tv_settings_terms, R.id.tv_settings_deactivate, R.id.tv_settings_logout};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.profileHeader:
                startActivity(new Intent(this, EditProfileActivity.class));
                break;
            case R.id.tv_settings_change_password:
                showChangePassword();
                break;
            case R.id.tv_settings_payment:
                startActivity(new Intent(this, PaymentActivity.class));
                break;
            case R.id.tv_settings_prizes:
                startActivity(new Intent(this, MyPrizeActivity.class));
                break;
            case R.id.tv_settings_wallet:
                startActivity(new Intent(this, MyWalletActivity.class));
                break;
            case R.id.tv_settings_blocked:
                startActivity(new Intent(this, BlockedUserListActivity.class));
                break;
            case R.id.tv_settings_faq:
                startActivity(new Intent(this, FAQActivity.class));
                break;
            case R.id.tv_settings_privacy:
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
            case R.id.tv_settings_terms:
                startActivity(new Intent(this, TermsAndConditionsActivity.class));
                break;
            case R.id.tv_settings_deactivate:
                // The tag names the bottom sheet in the fragment manager.
                new CustomBottomSheetPopUpDeactivityProfile().show(getSupportFragmentManager(), "deactivate");
                break;
            case R.id.tv_settings_logout:
                // Logout asks first; the No button has no listener, so it only closes the dialog.
                new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.settings_logout_confirm))
                        .setPositiveButton(getString(R.string.yes), (dialog, which) -> logout())
                        .setNegativeButton(getString(R.string.no), null)
                        .show();
                break;
            default:
                break;
        }
    }

    private void logout() {
        // When offline, no request is made and the user stays signed in.
        if (isNetworkAvailable()) {
            presenter.logout();
        } else {
            showToast(this, getString(R.string.no_internet_connection));
        }
    }

    /**
     * Asks for the new password twice. It must pass passwordValidation and both entries must
     * match; it is sent hashed, as the password reset sends it.
     */
    private void showChangePassword() {
        // Inflated with no parent, since AlertDialog.setView attaches it.
        View form = getLayoutInflater().inflate(R.layout.dialog_change_password, null);
        EditText newPassword = form.findViewById(R.id.et_new_password);
        EditText confirmPassword = form.findViewById(R.id.et_confirm_password);
        // The OK button gets a null listener here and its real one in the show listener, because a
        // button set through the builder closes the dialog on every tap; this way a failed check
        // keeps the dialog open.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.settings_change_password))
                .setView(form)
                .setPositiveButton(getString(R.string.ok), null)
                .setNegativeButton(getString(R.string.cancel), null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String password = newPassword.getText().toString();
            // Checks run in order: empty or invalid, then mismatch, then network. Example: a valid
            // new password with a different confirmation gives the match error, and the dialog
            // stays open.
            if (TextUtils.isEmpty(password) || !passwordValidation(password)) {
                showToast(this, getString(R.string.password_validation_error));
            } else if (!password.equals(confirmPassword.getText().toString())) {
                showToast(this, getString(R.string.password_match_error));
            } else if (!isNetworkAvailable()) {
                showToast(this, getString(R.string.no_internet_connection));
            } else {
                ForgotPasswordModel model = new ForgotPasswordModel();
                // Hashed once and the same value put in both fields, so the two always match.
                model.password1 = hashedPassword(password);
                model.password2 = model.password1;
                presenter.changeUserPassword(model);
                // Closed only after the request is handed to the presenter; its result arrives
                // through onResponseSuccess or onResponseFailure.
                dialog.dismiss();
            }
        }));
        dialog.show();
    }

    @Override
    public void showProgress(String msg) {
        showDialog();
    }

    @Override
    public void hideProgress() {
        hideDialog();
    }

    @Override
    public void retrofitError(String error) {
        // Only hides the dialog; the user sees no message for this error.
        hideDialog();
    }

    @Override
    public void onResponseSuccess(BaseResponse<BlockUserData> baseResponse) {
    }

    /**
     * "ResetPassword" after a password change; "Logout" ends the session here too and returns
     * home as a guest.
     */
    @Override
    public void onResponseSuccess(String msg) {
        // The constant is compared first, so a null message does not throw and, like any text
        // other than "Logout", shows the password-changed toast.
        if ("Logout".equals(msg)) {
            // Preferences are cleared before home starts, so home finds no stored session;
            // CLEAR_TASK with NEW_TASK drops every screen beneath it, so Back cannot return here.
            SharedPreferencesHelper.clearPreferences(this);
            startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        } else {
            Toast.makeText(this, getString(R.string.settings_password_changed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBlockSuccess(BaseResponse<BlockedUser> msg) {
    }

    @Override
    public void onResponseFailure(String msg) {
        // Shows whatever text the presenter passes, and for longer than the success toast.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
