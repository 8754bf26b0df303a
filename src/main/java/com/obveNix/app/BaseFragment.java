/*
 * Offers shared helpers for fragments: permission and connectivity checks, keyboard hiding, and a
 * check that a user is logged in with a role. redirectUser is the entry point for gated actions.
 * It shows a yes/no dialog and, on yes, either opens authentication or, for a logged-in user,
 * hands off to redirectByUserRole, which routes by role and by stored onboarding flags. All state
 * comes from the static MyDreamMoviePref getters, so results follow whatever was last saved there.
 */
package com.obveNix.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.obveNix.Core.CoProducer.CoProducerPrimaryFormActivity;
import com.obveNix.Core.Contests.ContestsListActivity;
import com.obveNix.Core.TalentForm.TalentSubmitFormActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.app.authentication.AuthenticationBaseActivity;
import com.obveNix.helper.MyDreamMovieApplication;

public class BaseFragment extends Fragment {
    /**
     * Roles are tested in the order co-producer, talent, audience, so a user flagged with several
     * roles is routed by the first match; with none, authentication opens. The dialog and which
     * parameters only match the button listener's shape and are not read.
     */
    private void redirectByUserRole(DialogInterface dialog, int which) {
        if (MyDreamMoviePref.isCoproducer()) {
            // A co-producer reaches the contest list only when both forms and payment are
            // complete; if any one of these flags is false, the primary form opens instead.
            if (MyDreamMoviePref.isFormOneComplete() && MyDreamMoviePref.isFormTwoComplete() && MyDreamMoviePref.isPaymentComplete()) {
                Intent intent = new Intent(getContext(), ContestsListActivity.class);
                intent.putExtra("isMine", false);
                intent.putExtra("isSplash", true);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), CoProducerPrimaryFormActivity.class);
                intent.putExtra("fromLogin", false);
                startActivity(intent);
            }
        } else if (MyDreamMoviePref.isIsTalent()) {
            if (MyDreamMoviePref.isSkillSelected()) {
                Intent intent = new Intent(getContext(), ContestsListActivity.class);
                intent.putExtra("isMine", false);
                intent.putExtra("isSplash", true);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), TalentSubmitFormActivity.class);
                intent.putExtra("fromLogin", false);
                startActivity(intent);
            }
        } else if (MyDreamMoviePref.isAudience()) {
            Intent intent = new Intent(getContext(), ContestsListActivity.class);
            intent.putExtra("isMine", false);
            intent.putExtra("isSplash", true);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), AuthenticationBaseActivity.class);
            intent.putExtra("fromLogin", false);
            startActivity(intent);
        }
    }

    /**
     * Opens authentication with no extras, unlike the fallback branch of redirectByUserRole, which
     * sets fromLogin to false.
     */
    private void openAuthentication(DialogInterface dialog, int which) {
        Intent intent = new Intent(getContext(), AuthenticationBaseActivity.class);
        startActivity(intent);
    }

    /**
     * A null context or a null array returns true, as does an empty array. Otherwise the first
     * permission not granted returns false, so true means every listed permission is granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Reads the application instance rather than the fragment's context, so it works while the
     * fragment is detached. A connecting network also counts as available, and no active network
     * returns false.
     */
    public static Boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) MyDreamMovieApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * The broad catch also covers a detached fragment, where getActivity() can return
     * null. With no focused view there is no window token to hide from, so nothing happens.
     */
    public void hideKeyboard() {
        try {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * True only for a logged-in user who also carries at least one of the three role flags.
     */
    public boolean isUserValid() {
        return (MyDreamMoviePref.isUserLoggedIn() &&
                (MyDreamMoviePref.isIsTalent() || MyDreamMoviePref.isAudience() ||
                        MyDreamMoviePref.isCoproducer()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the soft keyboard is dismissed each time the fragment comes
        // back to the foreground.
        hideKeyboard();
    }

    /**
     * Needs an attached fragment, since getContext() and getString() build the dialog. The "no"
     * button passes a null listener, so it only dismisses the dialog.
     */
    public void redirectUser() {
        if (MyDreamMoviePref.isUserLoggedIn()) {
            new AlertDialog.Builder(getContext())
                    .setMessage(getString(R.string.kindly_complete_your_profile))
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> redirectByUserRole(dialog, which))
                    .setNegativeButton(getString(R.string.no), null)
                    .show();
        } else {
            new AlertDialog.Builder(getContext())
                    .setMessage(getString(R.string.kindly_login_to_proceed_with_action))
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> openAuthentication(dialog, which))
                    .setNegativeButton(getString(R.string.no), null)
                    .show();
        }
    }
}
