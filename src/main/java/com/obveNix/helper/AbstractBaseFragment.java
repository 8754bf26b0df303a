/*
 * Fragment side of the shared screen helpers. Most methods forward to AbstractBaseActivity's
 * statics, and both dialogs are built with its createProgressDialog against the host activity of
 * that moment. The activity field is set in onAttach and cleared in onDetach. onCreate calls
 * initViews2 each time the fragment is created, and onDestroyView dismisses both dialogs.
 */
package com.obveNix.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: calls initViews2 from onCreate (subclasses create their presenters
 * there), keeps the host activity in {@link #activity}, and offers the same dialogs, checks and
 * messages as AbstractBaseActivity.
 */
public abstract class AbstractBaseFragment extends Fragment implements View.OnClickListener {

    /**
     * The host activity while attached, null otherwise.
     */
    protected Activity activity;

    /**
     * Built on the first showDialog and reused after that.
     */
    private Dialog mProgressDialog;
    /**
     * Rebuilt for each message, since the text is fixed when the dialog is created.
     */
    private Dialog mTextDialog;

    /**
     * Runs in onCreate, which comes before onCreateView, so this fragment's views do not exist yet
     * when it runs.
     */
    protected abstract void initViews2();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context that is not an Activity leaves the activity field unchanged.
        if (context instanceof Activity) activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared after super.onDetach, so the field is null whenever the fragment is detached.
        activity = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews2();
    }

    @Override
    public void onDestroyView() {
        // Both dialogs are dismissed here, before the view goes, so none stays on screen after it.
        hideDialog();
        hideDialogWithText();
        super.onDestroyView();
    }

    public void showDialog() {
        // When the fragment has no host activity, nothing is shown.
        if (getActivity() == null) return;
        if (mProgressDialog == null) mProgressDialog = AbstractBaseActivity.createProgressDialog(getActivity(), null);
        if (!mProgressDialog.isShowing()) mProgressDialog.show();
    }

    public void hideDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();
    }

    public void showDialogWithText(String message) {
        if (getActivity() == null) return;
        // The old text dialog is dismissed before its reference is replaced, so it cannot stay on
        // screen.
        hideDialogWithText();
        mTextDialog = AbstractBaseActivity.createProgressDialog(getActivity(), message);
        mTextDialog.show();
    }

    public void hideDialogWithText() {
        if (mTextDialog != null && mTextDialog.isShowing()) mTextDialog.dismiss();
    }

    /**
     * Signed in and holding one of the three roles.
     */
    public boolean isUserValid() {
        return AbstractBaseActivity.isUserValid();
    }

    public void redirectUser() {
        // When there is no context, no prompt is shown.
        if (getContext() != null) AbstractBaseActivity.redirectUser(getContext());
    }

    public void hideKeyboard() {
        // getActivity may be null here; the called method returns at once in that case.
        AbstractBaseActivity.hideKeyboard(getActivity());
    }

    public static boolean isNetworkAvailable() {
        return AbstractBaseActivity.isNetworkAvailable();
    }

    public static void showToast(Context context, String message) {
        AbstractBaseActivity.showToast(context, message);
    }

    public static void showSnackbar(Activity activity, String message) {
        AbstractBaseActivity.showSnackbar(activity, message);
    }

    public static void showAlertSnackbar(Activity activity, String message) {
        AbstractBaseActivity.showAlertSnackbar(activity, message);
    }

    public static Typeface getRobotoFont(AssetManager assets) {
        return AbstractBaseActivity.getRobotoFont(assets);
    }
}
