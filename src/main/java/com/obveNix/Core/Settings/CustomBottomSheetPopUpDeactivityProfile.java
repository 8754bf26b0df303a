/*
 * Bottom sheet that asks the user to confirm deactivating their account. setupDialog inflates the
 * sheet and builds a separate transparent loading dialog. It wires Cancel to dismiss the sheet,
 * and Deactivate to show the loader, send an empty DeactivateModel through a LoginPresenter, and
 * dismiss the sheet. The presenter reports back through the LoginView callbacks. On success they
 * hide the loader and open HomeActivity; on failure or a network error they hide it and show the
 * message in a toast. A BottomSheetCallback also dismisses the sheet once it is dragged to hidden.
 */
package com.obveNix.Core.Settings;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.Login.LoginPresenter;
import com.obveNix.Core.Login.LoginPresenterImpl;
import com.obveNix.Core.Login.LoginView;
import com.obveNix.Core.SignUp.Model.SignUpModel;
import com.obveNix.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CustomBottomSheetPopUpDeactivityProfile extends BottomSheetDialogFragment implements LoginView {

    /**
     * The loading dialog, which is a different window from the dialog passed to setupDialog.
     * showDialog and hideDialog act only on this one.
     */
    Dialog dialog;
    /**
     * The callbacks use this stored context, because the Deactivate tap dismisses the sheet right
     * after starting the request.
     */
    Context context;

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.custom_popup_deactivity_profile, null);
        context = contentView.getContext();
        // The sheet's own dialog gets the popup layout. The Dialog created next is a separate
        // window used only as the loader.
        dialog.setContentView(contentView);
        this.dialog = new Dialog(getActivity());
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(R.layout.custom_dialog);
        // Three background calls in a row. The last one, the transparent color resource, is the
        // one that stays set.
        this.dialog.getWindow().setBackgroundDrawable(null);
        this.dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.dialog.getWindow()
                .setBackgroundDrawableResource(android.R.color.transparent);
        // The presenter reports results to this fragment as its LoginView.
        LoginPresenter presenter = new LoginPresenterImpl(this);

        TextView cancelButtonTV = contentView.findViewById(R.id.cancelButtonTV);
        TextView deactivityButtonTV = contentView.findViewById(R.id.deactivityButtonTV);

        // The content view's parent is the sheet container inside a CoordinatorLayout, which is
        // why its params cast to CoordinatorLayout.LayoutParams. The cast depends on
        // setContentView having run above.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        View view = (View) (contentView.getParent());
        // Gives the sheet container a white background.
        view.setBackgroundColor(getResources().getColor(android.R.color.white));
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }

        cancelButtonTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        deactivityButtonTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                DeactivateModel deactivateModel = new DeactivateModel();
                showDialog();
                // The model has no fields, so it adds no data to the request.
                presenter.deActivateAccount(deactivateModel);
                // The sheet closes at once. The loader is a separate window, so it stays open
                // until a callback hides it.
                dismiss();
            }
        });
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // propagate window insets to the parent container

        final View contentView1 = (View) contentView.getParent();
        contentView1.setFitsSystemWindows(true);

        final CoordinatorLayout.LayoutParams layoutParams1 = (CoordinatorLayout.LayoutParams) contentView1.getLayoutParams();
        // The same callback is set again on the same behavior. The setter replaces the earlier
        // callback rather than adding a second one.
        if (layoutParams1.getBehavior() instanceof BottomSheetBehavior) {
            // set custom BottomSheetCallback
            ((BottomSheetBehavior) layoutParams1.getBehavior()).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
        contentView1.setLayoutParams(layoutParams1);

    }

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Only the hidden state ends the sheet; onSlide does nothing.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }

    public void showDialog() {
        // Skipped when the loader is already showing or when setupDialog has not built it yet.
        // hideDialog is guarded the same way.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onResponseSuccess(SignUpModel response) {

    }

    @Override
    public void onResponseSuccess(String response) {
        hideDialog();
        // Started from the stored context that came from the inflated view.
        context.startActivity(new Intent(context, HomeActivity.class));
    }

    @Override
    public void onResponseFailure(String message) {
        hideDialog();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void retrofitError(String message) {
        hideDialog();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }
}
