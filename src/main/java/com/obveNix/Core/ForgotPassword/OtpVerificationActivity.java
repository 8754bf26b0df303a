/*
 * Runs the six-box recovery-code step of the password reset flow. init reads the email or phone
 * and the channel from the launching intent. It then gives each box a TextWatcher that sets its
 * filled flag and moves focus forward, and gives boxes 2 to 6 key listeners that step back on
 * delete. Once all six flags are true, checkOtpFieldFill joins the digits and calls the
 * presenter's email or mobile verify method. The presenter answers through the ForgotPasswordView
 * callbacks, which either confirm a resend or open ResetPasswordActivity with the returned token.
 * A local broadcast received while the screen is resumed fills all six boxes, and that drives the
 * same watcher path to automatic verification.
 */
package com.obveNix.Core.ForgotPassword;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.R;
import com.obveNix.helper.AbstractBaseActivity;

public class OtpVerificationActivity extends AbstractBaseActivity implements ForgotPasswordView {

  @BindView(R.id.talentSearchBackImageView) ImageView forgotPasswordBackImageView;
  @BindView(R.id.forgotPasswordTitleTextView) AppCompatTextView forgotPasswordTitleTextView;
  @BindView(R.id.forgotPasswordMessageTextView) AppCompatTextView forgotPasswordMessageTextView;
  @BindView(R.id.otpVerifyResendTextView) AppCompatTextView otpVerifyResendTextView;
  @BindView(R.id.otpVerificationEditText1) AppCompatEditText otpVerificationEditText1;
  @BindView(R.id.otpVerificationEditText2) AppCompatEditText otpVerificationEditText2;
  @BindView(R.id.otpVerificationEditText3) AppCompatEditText otpVerificationEditText3;
  @BindView(R.id.otpVerificationEditText4) AppCompatEditText otpVerificationEditText4;
  @BindView(R.id.otpVerificationEditText5) AppCompatEditText otpVerificationEditText5;
  @BindView(R.id.otpVerificationEditText6) AppCompatEditText otpVerificationEditText6;


  /**
   * Each flag mirrors whether its box holds text. Only the watchers and the broadcast receiver
   * write them, and all six must be true before verification starts.
   */
  Boolean field1Filled = false,field2Filled = false,field3Filled=false,field4Filled=false,field5Filled=false,field6Filled=false;
  /**
   * Chooses the email or the mobile endpoints for both verify and resend; init reads it from the
   * intent.
   */
  Boolean isEmail = false;
  ForgotPasswordPresenter presenter;
  /**
   * Email address or phone number passed from the previous screen under inputValue; it is sent
   * with every verify and resend request.
   */
  String contactValue;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_otp_verification);
    ButterKnife.bind(this);
    // The presenter reports results back through this activity's ForgotPasswordView callbacks.
    presenter = new ForgotPasswordPresenterImpl(this);
    init();
    initClickListener();
  }

  @Override
  protected void initContent() {

  }

  private void init() {
    forgotPasswordTitleTextView.setText(R.string.enter_6_digit_recovery_code);
    // The launching intent must carry extras, or getExtras returns null and this line throws. A
    // missing isEmail extra reads as false, which selects the mobile path.
    contactValue = getIntent().getExtras().getString("inputValue");
    isEmail = getIntent().getExtras().getBoolean("isEmail");

    if (isEmail) {
      forgotPasswordMessageTextView.setText(getString(R.string.recovery_code_email_message));

    } else {
      forgotPasswordMessageTextView.setText(getString(R.string.recovery_code_mobile_message));
    }

    otpVerificationEditText1.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // onTextChanged runs before afterTextChanged, so the flag is already current when
        // checkOtpFieldFill reads it. A non-empty box moves focus to the next box; clearing a box
        // leaves focus where it is.
        if (otpVerificationEditText1.getText().toString().length() > 0) {
          otpVerificationEditText2.requestFocus();
          field1Filled = true;
        } else {
          field1Filled = false;
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

        checkOtpFieldFill();

      }
    });

    otpVerificationEditText2.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (otpVerificationEditText2.getText().toString().length() > 0) {
          otpVerificationEditText3.requestFocus();
          field2Filled = true;
        } else {
          field2Filled = false;
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {
        checkOtpFieldFill();
      }
    });

    otpVerificationEditText3.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (otpVerificationEditText3.getText().toString().length() > 0) {
          otpVerificationEditText4.requestFocus();
          field3Filled = true;
        } else {
          field3Filled = false;
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {
        checkOtpFieldFill();
      }
    });

    otpVerificationEditText4.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (otpVerificationEditText4.getText().toString().length() > 0) {
          otpVerificationEditText5.requestFocus();
          field4Filled = true;
        } else {
          field4Filled = false;
        }
      }

      @Override public void afterTextChanged(Editable editable) {
        checkOtpFieldFill();
      }
    });

    otpVerificationEditText5.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (otpVerificationEditText5.getText().toString().length() > 0) {
          otpVerificationEditText6.requestFocus();
          field5Filled = true;
        } else {
          field5Filled = false;
        }
      }

      @Override public void afterTextChanged(Editable editable) {
        checkOtpFieldFill();
      }
    });

    otpVerificationEditText6.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The last box has no next box, so it only records its flag. Filling it while boxes 1 to 5
        // are filled is what usually completes the code.
        field6Filled = otpVerificationEditText6.getText().toString().length() > 0;
      }

      @Override public void afterTextChanged(Editable editable) {
        checkOtpFieldFill();
      }
    });

    // Delete is handled only on key down, so one press acts once: the box is cleared, its watcher
    // clears the flag, and focus moves back one box. Returning true consumes the event so the
    // default delete does not also run. Box 1 has no such listener and keeps the normal EditText
    // behavior.
    otpVerificationEditText2.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View view, int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
          otpVerificationEditText2.setText("");
          otpVerificationEditText1.requestFocus();
          return true;
        }
        return false;

      }
    });
    otpVerificationEditText3.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View view, int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
          otpVerificationEditText3.setText("");
          otpVerificationEditText2.requestFocus();
          return true;
        }
        return false;

      }
    });
    otpVerificationEditText4.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View view, int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
          otpVerificationEditText4.setText("");
          otpVerificationEditText3.requestFocus();
          return true;
        }
        return false;

      }
    });
    otpVerificationEditText5.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View view, int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
          otpVerificationEditText5.setText("");
          otpVerificationEditText4.requestFocus();
          return true;
        }
        return false;

      }
    });
    otpVerificationEditText6.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View view, int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
          otpVerificationEditText6.setText("");
          otpVerificationEditText5.requestFocus();
          return true;
        }
        return false;
      }
    });
  }

  /**
   * Called after every edit of any box, but it starts verification only when all six flags are
   * true, so nothing happens while one box is empty.
   */
  private void checkOtpFieldFill() {
    if (field1Filled && field2Filled && field3Filled && field4Filled && field5Filled && field6Filled){
      checkFieldsForEmptyValues();
    }
  }


  /**
   * This activity is the click listener for all eight views; onClick switches on the view id.
   */
  private void initClickListener() {
    forgotPasswordBackImageView.setOnClickListener(this);
    otpVerifyResendTextView.setOnClickListener(this);
    otpVerificationEditText1.setOnClickListener(this);
    otpVerificationEditText2.setOnClickListener(this);
    otpVerificationEditText3.setOnClickListener(this);
    otpVerificationEditText4.setOnClickListener(this);
    otpVerificationEditText5.setOnClickListener(this);
    otpVerificationEditText6.setOnClickListener(this);
  }

  /**
   * Resend by phone sends only the contact value, with no network check or progress dialog. The
   * result arrives in onResponseSuccess or onResponseFailure.
   */
  private void resendOTP() {


    ForgotPasswordModel forgotPassword = new ForgotPasswordModel();
    forgotPassword.phone = contactValue;
    presenter.forgotPwdMobileSend(forgotPassword);
  }

  private void resendOTPEmail() {
    ForgotPasswordModel forgotPassword = new ForgotPasswordModel();
    forgotPassword.email = contactValue;
    presenter.forgotPwdEmailSend(forgotPassword);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // The focused view is captured before dispatch because the touch itself may move focus.
    View view = getCurrentFocus();
    boolean ret = super.dispatchTouchEvent(event);

    if (view instanceof EditText && getCurrentFocus() != null) {
      View w = getCurrentFocus();
      int scrcoords[] = new int[2];
      w.getLocationOnScreen(scrcoords);
      // Converts the raw screen point into the focused view's parent coordinates, the space that
      // its left, top, right and bottom use. Example: a view at screen x 100 with left 20, touched
      // at raw x 50, gives x = 50 + 20 - 100 = -30, which is less than 20, so the touch is
      // outside.
      float x = event.getRawX() + w.getLeft() - scrcoords[0];
      float y = event.getRawY() + w.getTop() - scrcoords[1];

      // Only a finger lift outside the focused box hides the keyboard; a tap inside it keeps the
      // keyboard open.
      if (event.getAction() == MotionEvent.ACTION_UP
          && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom())) {
        hideKeyboard();
      }
    }
    return ret;
  }


  /**
   * Progress is shown with showDialog and hideDialog in the verify methods and response callbacks,
   * so these view hooks do nothing.
   */
  @Override
  public void hideProgress() {

  }

  @Override
  public void showProgress(String message) {

  }

  @Override
  public void onResponseSuccess(String message) {
    hideDialog();
    // The message also serves as a result code. The literal resend_success_msg marks a resend, and
    // any other success message is taken as the reset token, which is handed to
    // ResetPasswordActivity along with the channel.
    if (message.equals("resend_success_msg")) {
      Toast.makeText(this, "OTP send successfully", Toast.LENGTH_SHORT).show();
    } else {
      Intent intent = new Intent(getApplicationContext(), ResetPasswordActivity.class);
      intent.putExtra("isEmail", isEmail);
      intent.putExtra("token", message);
      startActivity(intent);
    }

  }

  @Override
  public void onResponseFailure(String message) {
    hideDialog();
    showSnackbar(this, message);
  }

  /**
   * Only dismisses the dialog; the error message is not shown to the user.
   */
  @Override
  public void retrofitError(String message) {
    hideDialog();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.talentSearchBackImageView:
        onBackPressed();
        break;

      case R.id.otpVerifyResendTextView:
        if (isEmail) {
          resendOTPEmail();
        } else {
          resendOTP();
        }


        break;

      // Tapping a box clears it, and its watcher then sets that box's flag to false, so the code
      // must be completed again before verification.
      case R.id.otpVerificationEditText1:
        otpVerificationEditText1.setText("");
        break;

      case R.id.otpVerificationEditText2:
        otpVerificationEditText2.setText("");
        break;

      case R.id.otpVerificationEditText3:
        otpVerificationEditText3.setText("");
        break;

      case R.id.otpVerificationEditText4:
        otpVerificationEditText4.setText("");
        break;

      case R.id.otpVerificationEditText5:
        otpVerificationEditText5.setText("");
        break;

      case R.id.otpVerificationEditText6:
        otpVerificationEditText6.setText("");
        break;

    }
  }

  /**
   * Unregisters the receiver that onResume registers, so every resume is matched by exactly one
   * pause.
   */
  @Override public void onPause() {
    super.onPause();
    LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);

  }

  /**
   * The receiver listens only between onResume and onPause, so a code broadcast while the screen
   * is not in the foreground is not received.
   */
  @Override protected void onResume() {
    super.onResume();
    LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("reset_otp"));

  }

  private BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();

      if (action.equalsIgnoreCase("reset_otp")) {
        String msg = intent.getStringExtra("message");
        // Flags are cleared first so that filling box 1 cannot trigger verification while the
        // older digits are still in boxes 2 to 6. Each setText then fires that box's watcher in
        // order, and after box 6 all six flags are true, so checkOtpFieldFill submits the code
        // with no user action. The message must hold at least six characters, or charAt throws
        // StringIndexOutOfBoundsException.
        field1Filled = field2Filled = field3Filled = field4Filled = field5Filled = field6Filled = false;
        otpVerificationEditText1.setText(String.valueOf(msg.charAt(0)));
        otpVerificationEditText2.setText(String.valueOf(msg.charAt(1)));
        otpVerificationEditText3.setText(String.valueOf(msg.charAt(2)));
        otpVerificationEditText4.setText(String.valueOf(msg.charAt(3)));
        otpVerificationEditText5.setText(String.valueOf(msg.charAt(4)));
        otpVerificationEditText6.setText(String.valueOf(msg.charAt(5)));
      }
    }
  };

  private void checkFieldsForEmptyValues() {
    // Hides the keyboard before either outcome, so the snackbar or dialog is not covered.
    hideKeyboard();

    String valueOne = otpVerificationEditText1.getText().toString();
    String valueTwo = otpVerificationEditText2.getText().toString();
    String valueThree = otpVerificationEditText3.getText().toString();
    String valueFour = otpVerificationEditText4.getText().toString();
    String valueFive = otpVerificationEditText5.getText().toString();
    String valueSix = otpVerificationEditText6.getText().toString();

    String otpCode = valueOne + valueTwo + valueThree + valueFour + valueFive + valueSix;

    // Length is checked after trimming, but the untrimmed code is sent. Example: a space in box 1
    // and digits in the rest trim to length 5, so the valid_otp message shows. A box holding two
    // characters gives length 7 and is rejected the same way.
    if (otpCode.trim().length() == 6) {
      if (isEmail) verifyOtpEmail(otpCode);
      else verifyOtp(otpCode);
    } else {
      showSnackbar(this, getString(R.string.valid_otp));
    }
  }

  //verify email otp api call
  public void verifyOtpEmail(String otpCode) {
    ForgotPasswordModel forgotPassword = new ForgotPasswordModel();
    forgotPassword.code = otpCode;
    forgotPassword.email = contactValue;
    // Without a network connection nothing is sent and no message is shown. The dialog opened here
    // is closed by whichever response callback runs.
    if (isNetworkAvailable()) {
      showDialog();
      presenter.verifyOtpEmail(forgotPassword);
    }
  }

  //verify mobile otp api call
  public void verifyOtp(String otpCode) {
    // Same as verifyOtpEmail, but it fills the phone field and calls the mobile verify endpoint.
    ForgotPasswordModel forgotPassword = new ForgotPasswordModel();
    forgotPassword.code = otpCode;
    forgotPassword.phone = contactValue;
    if (isNetworkAvailable()) {
      showDialog();
      presenter.verifyOtp(forgotPassword);
    }
  }

}
