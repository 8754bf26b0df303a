/*
 * Each fragment keeps one lazily built progress dialog, which showDialog reuses and onDestroyView
 * dismisses. Back handling looks only at the child fragment manager.
 */
package com.obveNix.Core.Music;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the sound list fragments: a blocking progress spinner while a request runs, and
 * onBackPressed, which closes the top child fragment, if any, and tells the caller whether it did.
 */
public class RootFragment extends Fragment {

    /**
     * Null until the first showDialog, then kept for the fragment's life.
     */
    private Dialog progressDialog;

    public boolean onBackPressed() {
        // getChildFragmentManager throws on a fragment that isn't attached, so a detached fragment
        // reports nothing handled.
        if (!isAdded()) {
            return false;
        }
        FragmentManager childManager = getChildFragmentManager();
        if (childManager.getBackStackEntryCount() > 0) {
            childManager.popBackStack();
            return true;
        }
        return false;
    }

    public void showDialog() {
        // A missing or finishing activity can't host a dialog window, so the call does nothing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new Dialog(getActivity());
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back presses and outside taps can't close it; only hideDialog does.
            progressDialog.setCancelable(false);
            progressDialog.setContentView(new ProgressBar(getActivity()));
            if (progressDialog.getWindow() != null) {
                // The transparent window background leaves only the spinner visible.
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // Repeated calls while it shows don't stack dialogs.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog's window from outliving the view while a request still
        // runs.
        hideDialog();
        super.onDestroyView();
    }
}
