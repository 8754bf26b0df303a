package com.obveNix.Core.ForgotPassword;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.obveNix.Core.Login.LoginActivity;
import com.obveNix.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Confirms a password reset; its button opens the log in screen in a fresh task, so Back does
 * not return to the reset screens.
 */
public class CustomBottomsheetConfirmPopup extends BottomSheetDialogFragment {

    /**
     * setupDialog is restricted to the support library's own group, hence the suppression; the
     * content view is set here rather than in onCreateView.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.custom_bottomsheet_confirm_popup, null);
        dialog.setContentView(contentView);
        contentView.findViewById(R.id.confirmLoginButtonTV).setOnClickListener(v -> {
            // NEW_TASK with CLEAR_TASK leaves the log in screen as the only activity, so Back
            // leaves the app instead of reopening the reset flow.
            startActivity(new Intent(getActivity(), LoginActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            // Dismissed after the start call; the new task removes the reset screens anyway.
            dismiss();
        });
    }
}
