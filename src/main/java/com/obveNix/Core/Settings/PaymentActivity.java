/*
 * Shows and edits a bank account record kept on the server. onCreate fetches the record: one with
 * blank text fields and account number "0" opens the form ready to edit, and any other record is
 * filled in. The edit button unlocks the fields, and cancel restores them from the stored copy and
 * locks them again. Save checks that no field is blank, sends the update and, on success, refills
 * the form from the server's reply and locks it. payment holds the last server copy, and
 * paymentCall holds the latest request, which onDestroy cancels.
 */
package com.obveNix.Core.Settings;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.Settings.Model.MyPayment;
import com.obveNix.R;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.helper.AbstractBaseActivity;
import com.google.android.material.textfield.TextInputEditText;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentActivity extends AbstractBaseActivity
{
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.tv_title_appbar)
    TextView title;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.leader_board)
    ImageView leaderBoard;
    @BindView(R.id.account_number)
    EditText accountNumber;
    @BindView(R.id.ifsc)
    EditText ifsc;
    @BindView(R.id.bank)
    EditText bank;
    @BindView(R.id.branch)
    EditText branch;
    @BindView(R.id.saveButton)
    Button saveButton;
    @BindView(R.id.cancelButton)
    Button cancelButton;
    @BindView(R.id.edit_button)
    ImageView edit_button;
    @BindView(R.id.account_holder_name)
    TextInputEditText accountHolderName;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.dataContainer)
    LinearLayout dataContainer;


    /**
     * The last record received from the server; setPaymentData reads it without a null check, so
     * cancel relies on a fetch or save having succeeded first.
     */
    MyPayment payment = null;

    /**
     * The most recent request, either the fetch or an update; each new request replaces it, so
     * onDestroy cancels only the latest one.
     */
    Call<MyPayment> paymentCall;

    /**
     * Throws away unsaved edits: the fields are refilled from payment and then locked again.
     */
    private void cancelButton(){
        dataContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        setPaymentData();
        disableEdit();
    }

    /**
     * Locks the form: save and cancel are hidden, edit is shown, and each field stops taking
     * clicks, focus and a cursor. The input type is left as editButtonPressed set it.
     */
    private void disableEdit() {
        saveButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        edit_button.setVisibility(View.VISIBLE);

        accountHolderName.setClickable(false);
        accountHolderName.setFocusable(false);
        accountHolderName.setFocusableInTouchMode(false);
        accountHolderName.setCursorVisible(false);



        accountNumber.setClickable(false);
        accountNumber.setFocusableInTouchMode(false);
        accountNumber.setFocusable(false);
        accountNumber.setCursorVisible(false);


        ifsc.setFocusable(false);
        ifsc.setClickable(false);
        ifsc.setFocusableInTouchMode(false);
        ifsc.setCursorVisible(false);


        bank.setClickable(false);
        bank.setFocusableInTouchMode(false);
        bank.setFocusable(false);
        bank.setCursorVisible(false);


        branch.setClickable(false);
        branch.setFocusableInTouchMode(true);
        branch.setFocusable(false);
        branch.setCursorVisible(false);


    }

    /**
     * Unlocks the form, the reverse of disableEdit; it also sets each field's input type, numeric
     * for the account number so a number keyboard opens.
     */
    private void editButtonPressed(){

        saveButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        edit_button.setVisibility(View.GONE);
        accountHolderName.setInputType(InputType.TYPE_CLASS_TEXT);
        accountHolderName.setClickable(true);
        accountHolderName.setFocusable(true);
        accountHolderName.setFocusableInTouchMode(true);
        accountHolderName.setCursorVisible(true);



        accountNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        accountNumber.setClickable(true);
        accountNumber.setFocusableInTouchMode(true);
        accountNumber.setFocusable(true);
        accountNumber.setCursorVisible(true);


        ifsc.setInputType(InputType.TYPE_CLASS_TEXT);
        ifsc.setFocusable(true);
        ifsc.setClickable(true);
        ifsc.setFocusableInTouchMode(true);
        ifsc.setCursorVisible(true);


        bank.setInputType(InputType.TYPE_CLASS_TEXT);
        bank.setClickable(true);
        bank.setFocusableInTouchMode(true);
        bank.setFocusable(true);
        bank.setCursorVisible(true);


        branch.setInputType(InputType.TYPE_CLASS_TEXT);
        branch.setClickable(true);
        branch.setFocusableInTouchMode(true);
        branch.setFocusable(true);
        branch.setCursorVisible(true);

    }
    /*
     * Method to hit the webservice to populate data
     * */
    private void getPaymentDetails() {
        // Fetches the stored record; the reply decides between edit mode and the filled form.
        paymentCall = RetroClientService.getService().getMyPayment();
        Callback<MyPayment> callback = new Callback<MyPayment>() {
            @Override
            public void onResponse(Call<MyPayment> call, Response<MyPayment> response) {
                if(response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    if(response.body() != null)
                    {
                        dataContainer.setVisibility(View.VISIBLE);
                        payment = response.body();

                        // Blank text fields together with an account number equal to "0" are read
                        // as no record yet, so the user goes straight to edit mode; any non-blank
                        // value shows the stored data instead.
                        if(response.body().getAccountHolderName().isEmpty() && "0".equals(payment.getAccountNumber()) && payment.getIfscCode().isEmpty() && payment.getBankName().isEmpty() && payment.getBranchName().isEmpty())
                        {
                            editButtonPressed();
                        }else {
                            setPaymentData();
                        }

                    } else {
                        // A 2xx reply without a body hides the spinner but shows neither a message
                        // nor the form.
                        try {
                            if (response.errorBody() != null) {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A non-2xx reply shows the server's "detail" text; if the error body is not
                    // JSON with that key, only a stack trace is printed.
                    progressBar.setVisibility(View.GONE);
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        AbstractBaseActivity.showAlertSnackbar(PaymentActivity.this, jObjError.getString("detail"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<MyPayment> call, Throwable t) {
                // A transport failure only hides the spinner and shows the no-internet message;
                // the form is not made visible here.
                progressBar.setVisibility(View.GONE);
                AbstractBaseActivity.showAlertSnackbar(PaymentActivity.this, getString(R.string.no_internet_connection));
            }
        };

        paymentCall.enqueue(callback);


    }

    /**
     * Saves the form. Every field must have text after trimming, so a field holding only spaces
     * counts as empty, but the values sent are the untrimmed text.
     */
    private void submitButton(){

        if(!accountHolderName.getText().toString().trim().equals("") && !accountNumber.getText().toString().trim().equals("") && !ifsc.getText().toString().trim().equals("") && !bank.getText().toString().trim().equals("") && !branch.getText().toString().trim().equals(""))
        {
            progressBar.setVisibility(View.VISIBLE);
            dataContainer.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            // The form is hidden and the edit button restored before the request; a success shows
            // the form locked, a refusal or failure gives it back for editing.
            edit_button.setVisibility(View.VISIBLE);

            // A fresh object carries all five values; the server's reply, not this object, becomes
            // the new payment.
            MyPayment myPayment = new MyPayment();
            myPayment.setAccountHolderName(accountHolderName.getText().toString());
            myPayment.setAccountNumber(accountNumber.getText().toString());
            myPayment.setBankName(bank.getText().toString());
            myPayment.setBranchName(branch.getText().toString());
            myPayment.setIfscCode(ifsc.getText().toString());


            paymentCall = RetroClientService.getService().updatePayment(myPayment);
            Callback<MyPayment> callback = new Callback<MyPayment>() {
                @Override
                public void onResponse(Call<MyPayment> call, Response<MyPayment> response)
                {
                    if (response.isSuccessful())
                    {

                        progressBar.setVisibility(View.GONE);
                        dataContainer.setVisibility(View.VISIBLE);
                        if (response.body() != null)
                        {
                            // The reply replaces payment and refills the fields, so the form shows
                            // what the server stored, and a later cancel restores these values.
                            payment = response.body();
                            accountHolderName.setText(response.body().getAccountHolderName());
                            accountNumber.setText(response.body().getAccountNumber().toString());
                            ifsc.setText(response.body().getIfscCode());
                            bank.setText(response.body().getBankName());
                            branch.setText(response.body().getBranchName());
                            disableEdit();

                            Toast.makeText(PaymentActivity.this, "Updated successfully", Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            // A 2xx reply without a body leaves the form shown with save and
                            // cancel hidden and no message.
                            try {
                                if (response.errorBody() != null) {
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                }
                            }
                            catch (JSONException e)
                            {
                                e.printStackTrace();
                            }
                            catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    else
                    {
                        // The form comes back in edit mode, so the user can correct it and save again.
                        progressBar.setVisibility(View.GONE);
                        dataContainer.setVisibility(View.VISIBLE);
                        editButtonPressed();
                        try
                        {
                            JSONObject jObjError = null;
                            jObjError = new JSONObject(response.errorBody().string());
                            AbstractBaseActivity.showAlertSnackbar(PaymentActivity.this, jObjError.getString("detail"));
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MyPayment> call, Throwable t)
                {
                    progressBar.setVisibility(View.GONE);
                    dataContainer.setVisibility(View.VISIBLE);
                    // A failure reopens edit mode with the user's text still in the fields, so
                    // saving can be tried again.
                    editButtonPressed();
                    AbstractBaseActivity.showAlertSnackbar(PaymentActivity.this, getString(R.string.no_internet_connection));
                }
            };

            paymentCall.enqueue(callback);


        }else{
            // Nothing is sent while any field is blank, and the form stays as it is.
            Toast.makeText(PaymentActivity.this,"All fields are mandatory", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Each button given this listener in onCreate is routed here; back leaves the screen.
        switch (v.getId())
        {
            case R.id.backButton:
                this.onBackPressed();
                break;
            case R.id.cancelButton:
                cancelButton();
                break;
            case R.id.edit_button:
                editButtonPressed();
                break;
            case R.id.saveButton:
                submitButton();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // Views are bound before the title and listeners are set.
        ButterKnife.bind(this);
        title.setText(getResources().getString(R.string.payment));

        backButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        edit_button.setOnClickListener(this);
        search.setVisibility(View.GONE);
        leaderBoard.setVisibility(View.GONE);

        // Loading starts last, after every listener is set and the unused app-bar icons are
        // hidden.
        getPaymentDetails();
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void onDestroy() {
        // Stops the most recent request, fetch or update, if it is still running; earlier requests
        // are not tracked.
        paymentCall.cancel();
        super.onDestroy();
    }

    /**
     * Fills the fields from payment and shows the form with the edit button. It requires payment
     * to be non-null and leaves the fields' editability as it finds it, which is why cancelButton
     * calls disableEdit after it.
     */
    public void setPaymentData(){
        edit_button.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        dataContainer.setVisibility(View.VISIBLE);
        accountHolderName.setText(payment.getAccountHolderName());
        accountNumber.setText(payment.getAccountNumber().toString());
        ifsc.setText(payment.getIfscCode());
        bank.setText(payment.getBankName());
        branch.setText(payment.getBranchName());
    }
}
