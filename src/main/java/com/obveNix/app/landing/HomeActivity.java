/*
 * Home screen that warns when the network drops and needs two back presses to exit. A connectivity
 * BroadcastReceiver is registered in onResume and unregistered in onPause, so warnings appear only
 * while the activity is resumed. On a DISCONNECTED state the receiver calls the static
 * showSnackbar. The first back press sets a flag and shows a toast. A handler clears the flag
 * after two seconds, so only a second press within that window exits.
 */
package com.obveNix.app.landing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.obveNix.R;
import com.obveNix.app.BaseActivity;
import com.obveNix.helper.AbstractBaseFragment;
import com.google.android.material.snackbar.Snackbar;

public class HomeActivity extends BaseActivity {

    /**
     * Static, so it holds the last snackbar shown by any activity that calls showSnackbar; each
     * call replaces it.
     */
    private static Snackbar mSnackbar;
    /**
     * Set by the first back press and cleared by the two-second reset or by onResume.
     */
    private boolean doubleBackToExitPressedOnce;
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // On Connectivity Change
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                View view = findViewById(android.R.id.content);
                NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                // Only the DISCONNECTED detailed state shows the message. A missing NetworkInfo
                // extra or any other state is ignored.
                if (networkInfo != null && networkInfo.getDetailedState() == NetworkInfo.DetailedState.DISCONNECTED) {
                    showSnackbar(HomeActivity.this, getString(R.string.you_are_offline));
                }
            }
        }
    };
    private long _mLastClickTime_1 = 0;
    private boolean _alertShow = true;

    private void resetDoubleBackFlag() {
        doubleBackToExitPressedOnce = false;
    }

    /**
     * The work is posted to the activity's UI thread, so callers on background threads may use
     * this; a null activity does nothing. The snackbar gets the primary colour as background,
     * white text, and up to five centred lines in the Roboto font from the app's assets.
     */
    public static void showSnackbar(final AppCompatActivity activity, final String message) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int colorPrimary = ContextCompat.getColor(activity, R.color.colorPrimary);
                    int white = ContextCompat.getColor(activity, R.color.white);

                    mSnackbar = Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content),
                            message, Snackbar.LENGTH_LONG).setAction("Ok", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).setDuration(Snackbar.LENGTH_LONG);

                    mSnackbar.getView().setBackgroundColor(colorPrimary);
                    mSnackbar.setActionTextColor(white);
                    // snackbar_text is the Material library's id for the message TextView inside
                    // the snackbar view.
                    TextView textView = (TextView) mSnackbar.getView()
                            .findViewById(R.id.snackbar_text);
                    textView.setTextColor(white);
                    textView.setMaxLines(5);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTypeface(AbstractBaseFragment.getRobotoFont(activity.getAssets()));
                    mSnackbar.show();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, R.string.back_to_exit, Toast.LENGTH_SHORT).show();

        // After 2000 ms the flag is cleared, so a second press must come within two seconds to
        // reach super.onBackPressed.
        new Handler().postDelayed(this::resetDoubleBackFlag, 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This must mirror the registration in onResume. Unregistering a receiver that is not
        // registered throws IllegalArgumentException, and the resume/pause pairing keeps the two
        // calls balanced.
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the flag so a press made before leaving the screen does not count as the first of
        // two after returning.
        doubleBackToExitPressedOnce = false;
        hideKeyboard();
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, mIntentFilter);
    }

}
