/*
 * Shows the password-success layout and binds it; initContent and onClick are empty, so the screen
 * has no behavior beyond its layout.
 */
package com.obveNix.Core.ForgotPassword;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.obveNix.R;
import com.obveNix.helper.AbstractBaseActivity;

public class PasswordSuccessActivity extends AbstractBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_success);
        ButterKnife.bind(this);
    }

    @Override
    protected void initContent() {

    }

    @Override
    public void onClick(View view) {

    }
}
