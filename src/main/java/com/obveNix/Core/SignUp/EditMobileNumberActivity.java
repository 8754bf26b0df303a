/*
 * Pre-fills the mobile field from the "phone" extra. On a Get Code tap it validates the country
 * code and mobile fields together, then sends only the mobile text through
 * SignUpPresenter.resendOtp. Results return through the SignUpView callbacks. The resend success,
 * failure and error callbacks dismiss the progress dialog. Only the failure callback shows a
 * message, as a snackbar. The phone field tracks the number last requested, and the success
 * navigation reads it.
 */
package com.obveNix.Core.SignUp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.SignUp.Model.SignUpModel;
import com.obveNix.R;
import com.obveNix.helper.AbstractBaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.mukesh.countrypicker.fragments.CountryPicker;
import com.mukesh.countrypicker.interfaces.CountryPickerListener;

/**
 * Lets the user correct the phone number and request a new code, then opens EnterOtpActivity with
 * the number that was sent.
 */
public class EditMobileNumberActivity extends AbstractBaseActivity implements SignUpView {


  @BindView(R.id.editNumberToolbar)
  Toolbar toolbar;

  @BindView(R.id.forgotPasswordInputCountryCodeEditText)


  TextInputEditText countryCodeEditText;


  @BindView(R.id.forgotPasswordInputMobileEditText)


          TextInputEditText mobileEditText;
  @BindView(R.id.getCodeTextView)
  AppCompatTextView getCodeTextView;
  /**
   * Set from the "phone" extra in onCreate, then replaced in getCode when a request actually goes
   * out.
   */
  String phone;
  /**
   * Created in initContent; getCode dereferences it, so initContent must have run before the first
   * Get Code tap.
   */
  SignUpPresenter presenter;



  @Override
  public void onResponseSuccess(SignUpModel response) {
    hideDialog();
  }

  /**
   * The phone extra sent on is the edited text that was sent to the server.
   */
  @Override
  public void onResendResponseSuccess(String response) {
    hideDialog();
    Intent intent= new Intent(EditMobileNumberActivity.this, EnterOtpActivity.class);
    intent.putExtra("phone", phone);
    startActivity(intent);

  }

  @Override
  public void onOTPResendResponseSuccess(String response) {
  }

  /**
   * Shows the server-supplied text; retrofitError below, by contrast, dismisses the dialog without
   * telling the user anything.
   */
  @Override
  public void onResponseFailure(String response) {
    hideDialog();
    showSnackbar(EditMobileNumberActivity.this, response);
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
  protected void initContent() {

    presenter = new SignUpPresenterImpl(this);

  }

  /**
   * Enables the up arrow and hides the title twice over, through the action bar title flag and an
   * empty toolbar title.
   */
  private void initToolbar() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    toolbar.setTitle("");


  }
  
  
  
  
  
  
  /**
   * Registers this activity for Get Code taps, which onClick routes to validation and then
   * getCode.
   */
  private void initClickListener() {
    getCodeTextView.setOnClickListener(this);

  }
  /**
   * Opens a country picker dialog; choosing a country writes only its dial code, not its name or
   * code, into the country code field and closes the picker.
   */
  public void getCountryCode() {



    //Show dialog
    CountryPicker picker = CountryPicker.newInstance("Select Country");

    picker.show(getSupportFragmentManager(), "COUNTRY_PICKER");

    //Pick country

    picker.setListener(new CountryPickerListener() {
      @Override
      public void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID) {

        countryCodeEditText.setText(dialCode);
        picker.dismiss();

      }
    });
  }



  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.forgotPasswordInputCountryCodeEditText:
        getCountryCode();
        break;
      case R.id.getCodeTextView:
        // The base class's checkValidMobileNumber judges both fields together; an invalid pair
        // shows the mobile_invalid snackbar and sends nothing.
        if(checkValidMobileNumber(countryCodeEditText.getText().toString(),mobileEditText.getText().toString())){
          getCode();
        }
        else{
          showSnackbar(this,getString(R.string.mobile_invalid));
          
        }

        break;
    }
  }

  @Override
  protected void onCreate(Bundle saveInstanceState) {
    super.onCreate(saveInstanceState);
    setContentView(R.layout.activity_edit_mobile_number);
    ButterKnife.bind(this);
    initToolbar();
    initClickListener();
    // When the extra is absent, the field stays empty and phone stays null until getCode assigns
    // it.
    if(getIntent().getExtras().getString("phone") != null)
    {
      phone=getIntent().getExtras().getString("phone");
      mobileEditText.setText(getIntent().getExtras().getString("phone"));
    }
  }

 /**
  * Builds OtpCredentials with only phone set, leaving code null, and asks the presenter to resend;
  * dialog and request happen only when isNetworkAvailable reports a connection.
  */
 public void  getCode()
  {
    OtpCredentials credentials=new OtpCredentials();
    credentials.phone=mobileEditText.getText().toString();
    if(isNetworkAvailable())
    { showDialog();
      // Assigned only when the request is really sent, so a failed network check keeps the earlier
      // value.
      phone=credentials.phone;
      presenter.resendOtp(credentials);

    }

  }
}
