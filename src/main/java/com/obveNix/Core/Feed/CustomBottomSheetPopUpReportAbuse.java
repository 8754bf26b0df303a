/*
 * Presents a bottom sheet in which the user types a reason and reports a piece of content
 * identified by a content type and an object id. newInstance stores both ids in the fragment
 * arguments, which onCreate reads back, and keeps the FeedActivityView reference in a field.
 * setupDialog inflates the sheet, creates the presenter and wires the buttons, so reportAbuse only
 * works after it has run. A report builds a ReportAbuseModel, hands it to the presenter when the
 * network is available, and closes the sheet. Of the FeedActivityView methods implemented here,
 * only onPostSuccess and onResponseFailure have bodies, and both close the separate custom dialog.
 */
package com.obveNix.Core.Feed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.ReportAbuseModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Feed.Model.WinnerModel;
import com.obveNix.R;
import com.obveNix.helper.AbstractBaseActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.json.JSONObject;

public class CustomBottomSheetPopUpReportAbuse extends BottomSheetDialogFragment implements FeedActivityView {

    /**
     * Separate Dialog built in setupDialog from custom_dialog with a transparent window
     * background; showDialog and hideDialog check it for null and for its showing state.
     */
    Dialog customDialog;
    /**
     * Read from the arguments in onCreate so they survive fragment re-creation; both go into the
     * report as content_type and object_id.
     */
    int contentType;
    int objId;
    TextView messageTextView;
    FeedActivityPresenter presenter;
    /**
     * Held only in a field and not in the arguments, so it is null after the system re-creates the
     * fragment.
     */
    FeedActivityView feedActivityView;
    /**
     * Copied into each report as block_user.
     */
    boolean blockUser = false;
    /**
     * Shown through Html.fromHtml in setupDialog; the font tags give the two parts different
     * colours.
     */
    String unblockMessageHtml = "<font color=#0f172d>If you wish to unblock, please go to </font> <font color=#FF021130><b>Settings -> Blocked List.</b></font>";
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Dragging the sheet fully down dismisses the fragment instead of leaving it attached
            // with a hidden sheet.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    private void onCancelClicked(View v) {
        dismiss();
    }

    private void onReportClicked(EditText reasonEdittext, View v) {
        // The reason is read at click time, and dismiss runs as soon as reportAbuse returns,
        // whether or not a request was handed on.
        reportAbuse(reasonEdittext.getText().toString());
        dismiss();
    }

    public static CustomBottomSheetPopUpReportAbuse newInstance(int contentType, int objId, FeedActivityView context) {
        // The ids go into a Bundle so they are restored with the fragment, while the view goes
        // through a setter instead.
        CustomBottomSheetPopUpReportAbuse fragment = new CustomBottomSheetPopUpReportAbuse();
        fragment.setFeedActivityView(context);
        Bundle bundle = new Bundle();
        bundle.putInt("contentType", contentType);
        bundle.putInt("objId", objId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void hideDialog() {
        // Does nothing if customDialog hasn't been built or isn't showing.
        if (customDialog != null && customDialog.isShowing())
            customDialog.dismiss();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance; a fragment created another way has none to
        // read.
        contentType = getArguments().getInt("contentType");
        objId = getArguments().getInt("objId");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @Override
    public void onFeedSuccess(FeedModel feedModel) {

    }

    @Override
    public void onFollowSuccess(JSONObject response) {

    }

    @Override
    public void onLikeSuccess(JSONObject object) {

    }

    @Override
    public void onPostSuccess(String response) {
        // The custom dialog is closed before the confirmation snackbar is shown on the host
        // activity.
        hideDialog();
        AbstractBaseActivity.showAlertSnackbar(getActivity(), "Report successfully");

    }

    @Override
    public void onRatedResponseSuccess(FeedModel feedModelResponse) {

    }

    @Override
    public void onRatingSuccess(Results results) {

    }

    @Override
    public void onResponseFailure(String message) {
        // Closes the custom dialog without showing any message.
        hideDialog();

    }

    @Override
    public void onWinnerSuccess(WinnerModel response) {

    }

    public void reportAbuse(String s) {
        ReportAbuseModel model = new ReportAbuseModel();
        model.content_type = contentType;
        model.object_id = objId;
        model.reason = s;
        model.block_user=blockUser;
        // With no network the report is dropped without notice. presenter is set in setupDialog,
        // so this must run after it.
        if (AbstractBaseActivity.isNetworkAvailable()) {
            presenter.reportAbuse(model);
        }

    }

    @Override
    public void retrofitError(String error) {

    }


    public void setColor() {
        // Builds the message from two string resources, each coloured over its whole length, with
        // the second appended after the first.
        Spannable wordtoSpan = new SpannableString(getString(R.string.if_you_wish_to_unblock));
        wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#0f172d")), 0, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTextView.setText(wordtoSpan);

        Spannable wordtoSpan1 = new SpannableString(getString(R.string.settings) + " - " + getString(R.string.block_list));
        wordtoSpan1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF03112E")), 0, wordtoSpan1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTextView.append(wordtoSpan1);
    }

    public void setFeedActivityView(FeedActivityView feedActivityView) {
        this.feedActivityView = feedActivityView;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated with no parent; the sheet container becomes its parent only after
        // setContentView, which is why getParent is read afterwards.
        View contentView = View.inflate(getContext(), R.layout.report_abuse_popup, null);
        contentView.getContext();
        dialog.setContentView(contentView);
        customDialog = new Dialog(getActivity());
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.custom_dialog);
        customDialog.getWindow().setBackgroundDrawable(null);
        customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The presenter reports back to the view passed to newInstance, or to this fragment when
        // that view was lost on re-creation. Otherwise this fragment's onPostSuccess is reached
        // only if that view is this fragment.
        presenter = new FeedActivityPresenterImpl(feedActivityView != null ? feedActivityView : this);
        EditText reasonEdittext = contentView.findViewById(R.id.reasonEdittext);

        TextView cancelButtonTV = contentView.findViewById(R.id.cancelButtonTV);
        TextView deactivityButtonTV = contentView.findViewById(R.id.deactivityButtonTV);
        messageTextView = contentView.findViewById(R.id.reportAbuseMessageTV);
        // The parent is the sheet container, whose CoordinatorLayout params carry the
        // BottomSheetBehavior that receives the hide callback.
        final CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.white));
        messageTextView.setText(Html.fromHtml(unblockMessageHtml));
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }

        cancelButtonTV.setOnClickListener(view -> onCancelClicked(view));
        // The EditText is captured so its text is read when the button is tapped.
        deactivityButtonTV.setOnClickListener(view -> onReportClicked(reasonEdittext, view));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        View view1 = ((View) contentView.getParent());
        view1.setFitsSystemWindows(true);
        if (layoutParams.getBehavior() instanceof BottomSheetBehavior) {
            BottomSheetBehavior behavior1 = (BottomSheetBehavior) layoutParams.getBehavior();
            behavior1.setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
        // The same params object is set back on the container after its behavior has been given
        // the callback.
        view1.setLayoutParams(layoutParams);
    }

    public void showDialog() {
        // Does nothing before setupDialog has built the dialog or while it is already showing.
        if (customDialog != null && !customDialog.isShowing())

            customDialog.show();
    }

}
