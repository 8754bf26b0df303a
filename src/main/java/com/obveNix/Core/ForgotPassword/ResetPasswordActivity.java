/*
 * Lets the user set a new password during recovery. It reads a reset token and an isEmail flag
 * from the launching intent, and shows a live strength meter while the first password field is
 * edited. On the reset button it checks that both fields match and pass passwordValidation, then
 * hands a ForgotPasswordModel to the presenter. The presenter answers through the
 * ForgotPasswordView callbacks, which dismiss the progress dialog shown before each request and,
 * on success, open a confirmation bottom sheet. isEmail chooses between changePasswordEmail and
 * changePassword, and both paths put the hashed password in both password fields.
 */
package com.obveNix.Core.ForgotPassword;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.R;
import com.obveNix.helper.AbstractBaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ResetPasswordActivity extends AbstractBaseActivity implements ForgotPasswordView {

    //region VARIABLES
    @BindView(R.id.talentSearchBackImageView)
    ImageView forgotPasswordBackImageView;

    @BindView(R.id.forgotPasswordTitleTextView)
    AppCompatTextView forgotPasswordTitleTextView;

    @BindView(R.id.forgotPasswordMessageTextView)
    AppCompatTextView forgotPasswordMessageTextView;

    @BindView(R.id.resetPasswordButton)
    AppCompatTextView resetPasswordButton;

    @BindView(R.id.resetPasswordLayout)
    TextInputLayout resetPasswordLayout;

    @BindView(R.id.resetPasswordEditText)
    TextInputEditText resetPasswordEditText;


    @BindView(R.id.resetPasswordReEnterLayout)
    TextInputLayout resetPasswordReEnterLayout;

    @BindView(R.id.resetPasswordReEnterEditText)
    TextInputEditText resetPasswordReEnterEditText;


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


    /**
     * Reset token from the launching intent's "token" extra, copied into every ForgotPasswordModel
     * this screen sends.
     */
    String token;
    BottomSheetDialogFragment bottomSheet;
    ForgotPasswordPresenter presenter;
    /**
     * Replaced in onCreate by the "isEmail" extra; Bundle.getBoolean returns false when the key is
     * absent, so a missing extra selects the changePassword path.
     */
    Boolean isEmail = false;
    //endregion

    //region METHODS

    @Override
    protected void initContent() {

    }

    /**
     * It is an overriding method which is display the layout on create view
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Binding must follow setContentView because it looks the views up in this layout; the
        // setText calls below would otherwise hit null fields.
        ButterKnife.bind(this);

        forgotPasswordTitleTextView.setText(R.string.reset_your_password);
        forgotPasswordMessageTextView.setText(R.string.change_password_message);
        // getExtras() returns null when the intent carries no extras, so the launching intent must
        // supply a Bundle or this line throws NullPointerException.
        token = getIntent().getExtras().getString("token");
        isEmail = getIntent().getExtras().getBoolean("isEmail");

        // The presenter receives this activity as its ForgotPasswordView, so request results come
        // back through onResponseSuccess, onResponseFailure and retrofitError.
        presenter = new ForgotPasswordPresenterImpl(this);
        bottomSheet = new CustomBottomsheetConfirmPopup();
        initClickListener();

        // Only the first password field is watched; the meter is re-evaluated after every edit,
        // including deletions down to an empty field.
        resetPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkPasswordState(s.toString());
            }

        });

    }

    /**
     * Empty text hides the whole meter; otherwise passwordValidation decides "strong", and when it
     * fails the length picks a bar: for example, a 5-character password that fails validation
     * shows the yellow medium bar, and a 2-character one shows the red weak bar.
     */
    private void checkPasswordState(String password) {

        if (TextUtils.isEmpty(password)) {
            passwordStrengthLayout.setVisibility(View.GONE);
        } else {
            if (passwordValidation(password)) {

                passwordStrengthWeakView.setVisibility(View.GONE);
                passwordStrengthMediumView.setVisibility(View.GONE);
                passwordStrengthStrongView.setVisibility(View.VISIBLE);

                passwordStrengthTextView.setText(R.string.password_strong);
                passwordStrengthTextView.setTextColor(ContextCompat.getColor(this, R.color.passwordGreen));

            } else {
                if (password.length() > 4) {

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
            }
            passwordStrengthLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * It is the overriding method which is used to clicks on the layout component to perform some action
     */
    @Override
    public void onClick(View v) {
        // Handles the two views registered in initClickListener: the back arrow and the reset
        // button.
        switch (v.getId()) {
            case R.id.talentSearchBackImageView:
                onBackPressed();
                break;

            case R.id.resetPasswordButton:
                checkPassword();
                break;
        }

    }

    /**
     * Equality is checked before strength, so mismatched fields report the match error even when
     * the first is also too weak; a request is built only when both fields match and pass
     * passwordValidation.
     */
    private void checkPassword() {
        hideKeyboard();
        if (resetPasswordEditText.getText().toString().equals(resetPasswordReEnterEditText.getText().toString())) {
            if (passwordValidation(resetPasswordEditText.getText().toString())) {
                // Hashing happens here for the email flow and inside resetPassword for the other
                // flow, so each path hashes the entered text once.
                if (isEmail) {
                    resetPasswordEmail(hashedPassword(resetPasswordEditText.getText().toString()));
                } else {
                    resetPassword(resetPasswordEditText.getText().toString());
                }
            } else {
                showSnackbar(this, getString(R.string.password_validation_error));
            }
        } else {
            showSnackbar(this, getString(R.string.password_match_error));
        }
    }

    /**
     * It is the declaration which is used to initialise the listener
     */
    private void initClickListener() {
        forgotPasswordBackImageView.setOnClickListener(this);
        resetPasswordButton.setOnClickListener(this);
    }

    /**
     * Puts the hash of the same input into both password fields; the request is sent only when
     * isNetworkAvailable returns true, otherwise the method returns without sending or showing
     * anything.
     */
    private void resetPassword(String password) {
        ForgotPasswordModel model = new ForgotPasswordModel();
        model.token = token;
        model.password1 = hashedPassword(password);
        model.password2 = hashedPassword(password);

        if (isNetworkAvailable()) {
            showDialog();
            presenter.changePassword(model);

        }
    }

    /**
     * The email flow is given the password already hashed, as the mobile flow sends it.
     */
    private void resetPasswordEmail(String password) {
        ForgotPasswordModel model = new ForgotPasswordModel();
        model.token = token;
        model.password1 = password;
        model.password2 = password;

        if (isNetworkAvailable()) {
            // The dialog opened here stays up until one of the presenter callbacks calls
            // hideDialog.
            showDialog();
            presenter.changePasswordEmail(model);

        }
    }

    /**
     * Progress is handled by showDialog and hideDialog instead, so these two callbacks do nothing.
     */
    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onResponseFailure(String message) {
        hideDialog();
        showSnackbar(this, message);
    }

    /**
     * Only dismisses the dialog; the message is not shown to the user.
     */
    @Override
    public void retrofitError(String message) {
        hideDialog();
    }

    @Override
    public void onResponseSuccess(String message) {
        hideDialog();
        // With cancelable set to false, back presses and touches outside cannot dismiss the
        // confirmation sheet.
        bottomSheet.setCancelable(false);
        bottomSheet.show(this.getSupportFragmentManager(), bottomSheet.getTag());
    }
    //endregion

}
