/*
 * Shows the user's wallet balance and transactions from the server and lets them request a
 * withdrawal. onCreate binds the views, attaches WalletAdapter to walletItems and calls
 * getTransactionDetailService, whose response sets walletData, updates the balance through parser,
 * refills walletItems and logs an analytics screen view. The withdraw button first reveals the
 * amount field, then submits a non-empty amount through withdrawalService, which shows a dialog
 * with either the withdrawn amount or the server's error message. showDialog and hideDialog
 * bracket each request.
 */
package com.obveNix.Core.Wallet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.Profile.Model.UserModel;
import com.obveNix.Core.Wallet.model.ListWalletItem;
import com.obveNix.Core.Wallet.model.MyWalletRes;
import com.obveNix.Core.Wallet.model.WithdrawRes;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.model.BaseResponse;
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.MyDreamMovieApplication;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class MyWalletActivity extends AbstractBaseActivity implements WalletAdapter.OnItemClickListener {

  public static final String TAG = "MyWalletActivity";

  Context walletContext;

  RecyclerView listView;
  WalletAdapter walletAdapter;
  WithdrawRes withdrawResponse;

  /**
   * Starts as an empty model and is replaced by the response data on each successful load.
   */
  MyWalletRes walletData = new MyWalletRes();
  /**
   * The same list instance is handed to WalletAdapter; it is refilled in place and never
   * reassigned, so the adapter keeps seeing it.
   */
  ArrayList<ListWalletItem> walletItems = new ArrayList<>();

  @BindView(R.id.backButton) ImageView backButton;
  @BindView(R.id.tv_title_appbar) TextView title;
  @BindView(R.id.TVbalance) TextView balance_tv;
  @BindView(R.id.BTNwithDraw) Button BTNwithDraw;
  @BindView(R.id.LAYwithdraw) LinearLayout LAYwithdraw;
  @BindView(R.id.EDTamount) EditText EDTamount;

  /**
   * Sends a request only while the amount layout is visible and the field is non-empty; the amount
   * text goes to the server as typed, without parsing.
   */
  private void createWithdrawRequest() {
    if (LAYwithdraw.getVisibility() == View.VISIBLE) {
      if (TextUtils.isEmpty(EDTamount.getText().toString())) {
        Toast.makeText(this, getString(R.string.enter_withdraw_amount), Toast.LENGTH_LONG).show();
      } else withdrawalService(EDTamount.getText().toString());
    }
  }

  /**
   * A balance string exactly equal to "0" hides the withdraw button; other values such as "0.00"
   * leave it shown. The balance text is displayed as received.
   */
  private void parser(BaseResponse<MyWalletRes> baseResponse) {
    if (baseResponse.getData().getBalance().equals("0")) {
      BTNwithDraw.setVisibility(View.GONE);
    }
    balance_tv.setText(baseResponse.getData().getBalance());
  }

  /**
   * Builds the screen-view event bundle: screen name and class, balance when non-empty, and "first
   * last" from the cached profile JSON.
   */
  private void setPageTracker() {
    Bundle mBundle = new Bundle();
    mBundle.putString("screen_name", "My Wallet");
    mBundle.putString("screen_class", "My WalletActivity");
    if (!TextUtils.isEmpty(walletData.getBalance())) {
      mBundle.putString("balance", walletData.getBalance());
    }
    // The profile cache is parsed once for each name part, and the two parts are joined with a
    // single space.
    String userName =
        new Gson().fromJson(MyDreamMoviePref.getProfileCache(), UserModel.class).getFirstName()
            + " "
            + new Gson().fromJson(MyDreamMoviePref.getProfileCache(), UserModel.class).getLastName();
    try {
      if (!TextUtils.isEmpty(userName)) {
        mBundle.putString("user_name", userName);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      if (!TextUtils.isEmpty(walletData.getBalance())) {
        mBundle.putString("balance", walletData.getBalance());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Logged through the application's shared FirebaseAnalytics instance.
    MyDreamMovieApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, mBundle);
  }

  private void withdrawVisibility() {
    // Compares the button label to the withdraw string, ignoring case; only on a match is the
    // amount layout revealed.
    if (BTNwithDraw.getText().toString().equalsIgnoreCase(getString(R.string.withdraw))) {
      LAYwithdraw.setVisibility(View.VISIBLE);
    }
  }

  private void withdrawalService(String amount) {
    showDialog();
    // The amount is wrapped as a text/plain part under the key "amount", the part map form the
    // service call takes.
    RequestBody amountValue = RequestBody.create(MediaType.parse("text/plain"), amount);
    HashMap<String, RequestBody> map = new HashMap<>();
    map.put("amount", amountValue);
    Call<WithdrawRes> call = RetroClientService.getPackageService().withdrawRequest(map);
    call.enqueue(
            new Callback<WithdrawRes>() {
              @Override
              public void onFailure(Call<WithdrawRes> call, Throwable t) {
                // Network or conversion failures end here: the progress dialog closes and a long
                // "error" toast is shown.
                hideDialog();
                Timber.e("-------ERROR----------" + t + "      " + call);
                Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_LONG).show();
              }

              @SuppressLint("SetTextI18n")
              @Override
              public void onResponse(Call<WithdrawRes> call, Response<WithdrawRes> response) {
                // Stored in a field so the success dialog below can read the amount from it.
                withdrawResponse = response.body();
                hideDialog();
                if (response.body() != null) {
                  // Only HTTP success plus a body status of 200 opens the success dialog; a
                  // non-null body with any other status shows nothing.
                  if (response.isSuccessful() && response.body().getStatus() == 200) {
                    Timber.e("-----SUCCESS-----");
                    final Dialog dialog = new Dialog(MyWalletActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.alert_custom_withdrawal);
                    Objects.requireNonNull(dialog.getWindow())
                        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    TextView tv_description = dialog.findViewById(R.id.tv_description);
                    TextView tv_amount = dialog.findViewById(R.id.tv_amount);
                    Button alert_button = dialog.findViewById(R.id.alert_button);
                    // Shown as "Rs." followed by the amount from the response data; for example an
                    // amount of 500 shows "Rs.500".
                    tv_amount.setText("Rs." + withdrawResponse.getData().getAmount());
                    tv_description.setText(getString(R.string.your_withdstatus));
                    alert_button.setOnClickListener(
                        v -> {
                          dialog.dismiss();
                        });
                    dialog.show();
                  }
                } else {
                  // Fallback text, kept when the error body cannot be read or has no
                  // errors.message.
                  String msg = "Error";
                  try {
                    // Expects an error body shaped like {"errors":{"message":"..."}}; the text
                    // shown is errors.message.
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    JSONObject errors = jObjError.getJSONObject("errors");
                    msg = errors.getString("message");
                    Timber.e("Message ------> %s", errors.getString("message"));
                  } catch (JSONException | IOException e) {
                    e.printStackTrace();
                  }
                  final Dialog dialog = new Dialog(MyWalletActivity.this);
                  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                  dialog.setCancelable(true);
                  dialog.setContentView(R.layout.alert_custom_withdrawal);
                  Objects.requireNonNull(dialog.getWindow())
                      .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                  TextView tv_status = dialog.findViewById(R.id.tv_status);
                  TextView tv_amount = dialog.findViewById(R.id.tv_amount);
                  TextView tv_description = dialog.findViewById(R.id.tv_description);
                  Button alert_button = dialog.findViewById(R.id.alert_button);
                  // The withdrawal layout is reused for errors, with status and amount hidden so
                  // only the message shows.
                  tv_status.setVisibility(View.GONE);
                  tv_amount.setVisibility(View.GONE);
                  tv_description.setText(msg);
                  alert_button.setOnClickListener(
                      v -> {
                        dialog.dismiss();
                      });
                  dialog.show();
                }
              }
            });
  }

  /**
   * Loads balance and transactions only when the network is available; otherwise it hides the
   * progress dialog and asks the user to check the connection.
   */
  public void getTransactionDetailService() {
    if (isNetworkAvailable()) {
      showDialog();
      Call<BaseResponse<MyWalletRes>> call = RetroClientService.getPackageService().getMyWallet();
      call.enqueue(
              new Callback<BaseResponse<MyWalletRes>>() {
                @Override
                public void onResponse(
                        @NonNull Call<BaseResponse<MyWalletRes>> call,
                        @NonNull Response<BaseResponse<MyWalletRes>> response) {
                  if (response.body() != null) {
                    // The body status is compared through longValue against 200L.
                    if (response.isSuccessful()
                            && response.body().getStatus().longValue() == 200L) {
                      walletData = response.body().getData();
                      parser(response.body());
                      if (walletData != null) {
                        // A null or empty list leaves walletItems and the adapter unchanged and
                        // skips the analytics event.
                        if (walletData.getList() != null && !walletData.getList().isEmpty()) {
                          // Cleared before addAll so a repeated load replaces the rows instead of
                          // appending to them.
                          walletItems.clear();
                          walletItems.addAll(walletData.getList());
                          walletAdapter.notifyDataSetChanged();
                          setPageTracker();
                        }
                      }
                    } else if (response.errorBody() != null) {
                      // Non-200 responses with an error body are only logged; nothing is shown to
                      // the user.
                      try {
                        Timber.tag(TAG).v("onResponse: error " + response.errorBody().string());
                      } catch (IOException e) {
                        e.printStackTrace();
                        Timber.tag(TAG).v("onResponse: error " + e.getMessage());
                      }
                    }
                  }
                  // Runs for every response, successful or not, so the progress dialog closes in
                  // each case.
                  hideDialog();
                }

                @Override
                public void onFailure(@NonNull Call<BaseResponse<MyWalletRes>> call, @NonNull Throwable t) {
                  hideDialog();
                  Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
                          .show();
                  Timber.tag(TAG).v("onResponse: error %s", t.getMessage());
                }
              });
    } else {
      hideDialog();
      Toast.makeText(this, getString(R.string.pls_check_connection_provider), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Setup for this screen is done in onCreate instead.
   */
  @Override
  protected void initContent() {
  }

  /**
   * Closes the screen directly; onPause then applies the slide-out transition.
   */
  @Override
  public void onBackPressed() {
    finish();
  }

  @SuppressLint("SetTextI18n")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mywallet);
    // Slides in from the right on entry; onPause plays the reverse pair.
    overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

    // Must follow setContentView so the bound ids exist in the inflated layout.
    ButterKnife.bind(this);
    title.setText(getString(R.string.my_earning));
    listView = findViewById(R.id.listview);
    listView.setLayoutManager(new LinearLayoutManager(walletContext, LinearLayoutManager.VERTICAL, false));
    listView.setNestedScrollingEnabled(false);
    // Receives the shared walletItems list, which stays empty until the first response fills it.
    walletAdapter = new WalletAdapter(this, walletItems, this);
    listView.setAdapter(walletAdapter);

    // Started after the adapter is attached so the response handler can notify it.
    getTransactionDetailService();

    // Both clicks are routed to onClick below, which switches on the view id.
    BTNwithDraw.setOnClickListener(this);
    backButton.setOnClickListener(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Applies the reverse slide animation pair whenever the screen pauses.
    overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
  }

  // Listener:[START]
  @Override
  public void onItemClick(View object, int position, ListWalletItem item) {
  }

  /**
   * Back closes the screen; withdraw reveals the amount layout and tries to submit in the same
   * tap, so a first tap with an empty field shows the enter-amount toast.
   */
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.backButton:
        onBackPressed();
        break;
      case R.id.BTNwithDraw:
        withdrawVisibility();
        createWithdrawRequest();
        break;
    }
  }
  // Listener:[END]
}
