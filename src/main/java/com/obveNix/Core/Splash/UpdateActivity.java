/*
 * Shows an update prompt with two buttons. Update opens a chooser for the store link taken from
 * resources. Not now continues the normal start-up routing, which reads launch flags from the
 * preferences helper and a shared variable to choose the tutorial, the home screen or a plain back
 * press.
 */
package com.obveNix.Core.Splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.Core.Walkthrough.TutorialActivity;
import com.obveNix.R;
import com.obveNix.Utils.SharedPreferencesHelper;
import com.obveNix.helper.AbstractBaseActivity;

import java.lang.ref.WeakReference;

public class UpdateActivity extends AbstractBaseActivity {


    /**
     * Filled by ButterKnife.bind in onCreate; null before that call.
     */
    @BindView(R.id.btn_update)
    AppCompatButton btn_update;
    @BindView(R.id.not_now)
    AppCompatButton btn_not_now;

    private SharedPreferencesHelper preferencesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);
        // The helper holds this activity only through a WeakReference.
        preferencesHelper = new SharedPreferencesHelper(new WeakReference<>(this));
        // Listeners are attached after bind, because the button fields are null until bind runs.
        btn_not_now.setOnClickListener(this::onNotNowClicked);
        btn_update.setOnClickListener(this::openPlayStoreChooser);
    }

    private void onNotNowClicked(View view) {
        straightRedirect();
    }

    /**
     * The store intent is wrapped in a chooser. This activity is not finished, so returning from
     * the store lands back on this prompt.
     */
    private void openPlayStoreChooser(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(getString(R.string.dk_playstore)));

        Intent playStoreChooser = Intent.createChooser(intent, "Open With");
        playStoreChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(playStoreChooser);
    }

    /**
     * Left empty; both buttons are wired by method references in onCreate instead.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initContent() {

    }


    /**
     * Order matters. First launch clears its flag before opening the tutorial, so the next start
     * falls through. An unshown intro opens the tutorial without changing any flag. Home opens
     * only when Variables.from_home is false; otherwise onBackPressed returns to the screen below.
     */
    private void straightRedirect() {
        if (preferencesHelper.isFirstTimeLaunch()) {
            preferencesHelper.setFirstTimeLaunch(false);
            startActivity(new Intent(UpdateActivity.this, TutorialActivity.class));
            finish();
        } else if (!preferencesHelper.isIntroShown()) {
            startActivity(new Intent(UpdateActivity.this, TutorialActivity.class));
            finish();
        } else if (!Variables.from_home) {
            Intent intent = new Intent(UpdateActivity.this, HomeActivity.class);
            intent.putExtra("isMine", false);
            intent.putExtra("isSplash", true);
            startActivity(intent);
            finish();
        } else {
            onBackPressed();
        }
    }

}
