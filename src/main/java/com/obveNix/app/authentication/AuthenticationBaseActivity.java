/*
 * Hosts the authentication navigation graph and a shared progress dialog that its fragments show
 * and hide while requests run. onCreate inflates the graph and chooses its start destination from
 * the "fromLogin" extra, then builds the dialog once. showDialog and hideDialog do nothing until
 * onCreate has built the dialog, and nothing again after onDestroy clears it. attachBaseContext
 * routes the base context through the application's locale manager before anything else runs.
 */
package com.obveNix.app.authentication;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.obveNix.R;
import com.obveNix.helper.MyDreamMovieApplication;

public class AuthenticationBaseActivity extends AppCompatActivity {

    private Dialog mProgressDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context passed to super is whatever localeManager.setLocale returns, so resources
        // this activity loads come from that context.
        super.attachBaseContext(MyDreamMovieApplication.localeManager.setLocale(newBase));
    }

    /**
     * hide keeps the dialog instance so the next showDialog can reuse it.
     */
    public void hideDialog() {
        if (mProgressDialog != null) mProgressDialog.hide();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_base);
        // A missing extra defaults to true, so a plain launch starts at login; only an explicit
        // false starts at completeProfile.
        boolean fromLogin = getIntent().getBooleanExtra("fromLogin", true);
        // setContentView must run first so the main_content fragment exists; the cast relies on it
        // being a NavHostFragment.
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.main_content);
        NavController navController = host.getNavController();
        NavGraph graph = navController.getNavInflater().inflate(R.navigation.authentication_graph);
        if (fromLogin) {
            // The start destination is chosen before setGraph, because setGraph navigates to the
            // graph's start destination as soon as it is set.
            graph.setStartDestination(R.id.login);
        } else {
            graph.setStartDestination(R.id.completeProfile);
        }
        navController.setGraph(graph);

        // setCancelable(false) means back presses and outside taps do not close the dialog, so
        // only hideDialog or onDestroy remove it.
        if (mProgressDialog == null) {
            mProgressDialog = new Dialog(this);
            mProgressDialog.setCancelable(false);
            // requestWindowFeature must come before the dialog's setContentView, or the dialog
            // throws.
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //To hide top title bar
            mProgressDialog.setContentView(R.layout.custom_dialog);
            mProgressDialog.getWindow().setBackgroundDrawable(null);
            // The window background ends up transparent, so only the custom_dialog layout is
            // visible.
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            mProgressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the window goes away; a later showDialog from a late
        // callback finds no instance and does nothing.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        super.onDestroy();
    }

    public void showDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
    }
}
