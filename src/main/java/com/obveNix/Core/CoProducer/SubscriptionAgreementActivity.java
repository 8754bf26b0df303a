/*
 * Shows the subscription agreement and lets the user on only after ticking its box. Continue and,
 * when the screen was opened with "fromLogin", back both go through openHome, which starts home in
 * a fresh task and closes this screen; otherwise back returns to the screen that opened it.
 */
package com.obveNix.Core.CoProducer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.R;
import com.obveNix.helper.AbstractBaseActivity;

/**
 * The co-producer subscription agreement, shown once the second form is sent or approved. The
 * user must tick the agreement box to go on to the app's home; extra "fromLogin" makes back start
 * home afresh as the forms do.
 */
public class SubscriptionAgreementActivity extends AbstractBaseActivity {

    ImageView backButton;
    CheckBox agreeCheckBox;
    TextView continueButton;
    private boolean isFromLogin;

    @Override
    protected void initContent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_agreement);
        isFromLogin = getIntent().getBooleanExtra("fromLogin", false);
        backButton = findViewById(R.id.backButton);
        agreeCheckBox = findViewById(R.id.agreeCheckBox);
        continueButton = findViewById(R.id.continueButton);
        backButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.continueButton:
                // An unticked box only shows a notice and keeps the user on this screen.
                if (!agreeCheckBox.isChecked()) {
                    showAlertSnackbar(this, getString(R.string.agreement_tick_box));
                } else {
                    openHome();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With "fromLogin" set, back skips the usual pop and opens home just as Continue does,
        // whether or not the box is ticked.
        if (isFromLogin) {
            openHome();
        } else {
            super.onBackPressed();
        }
    }

    private void openHome() {
        // NEW_TASK with CLEAR_TASK drops every activity of the task, so back from home does not
        // return here or to the forms before it.
        startActivity(new Intent(this, HomeActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
