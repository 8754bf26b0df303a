/*
 * Shows a bottom-sheet form for reporting one piece of content, identified by the contentType and
 * objId passed to newInstance. The typed reason is packed into a ReportAbuseModel and handed to a
 * presenter built in setupDialog. The sheet closes as soon as Report or Cancel is tapped, or when
 * it is swiped fully hidden. A separate plain dialog, reportDialog, is created alongside the sheet
 * and can be shown and hidden through showDialog and hideDialog. The like, post and failure
 * callbacks hide it; the other view callbacks are left empty.
 */
package com.obveNix.Core.FeedNew;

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

/*If user want to report any post he have to right some issue regarding why they have report*/
public class CustomBottomSheetPopUpReportAbuse extends BottomSheetDialogFragment implements FeedFullScreenView {

    /**
     * Extra no-title dialog built in setupDialog using the custom_dialog layout; it stays null
     * until setupDialog has run, which is why showDialog and hideDialog check for null.
     */
    Dialog reportDialog;
    /**
     * View handed in by newInstance; setupDialog passes it to the presenter, so it must be set
     * before the sheet's dialog is set up.
     */
    FeedFullScreenView feedView;
    int contentType, objId;
    FeedNewPresenter presenter;
    /**
     * Sent as block_user in every report; the shown code leaves it at false.
     */
    boolean blockUser = false;
    /**
     * HTML shown in reportAbuseMessage by setupDialog through Html.fromHtml: a plain sentence in
     * one colour followed by the settings path in bold in a second colour.
     */
    String unblockMessage = "<font color=#0f172d>If you wish to unblock, please go to </font> <font color=#FF021130><b>Settings -> Blocked List.</b></font>";

    /**
     * Dismisses the fragment when the sheet is dragged to STATE_HIDDEN, so a swiped-away sheet
     * does not leave the fragment attached with nothing on screen.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    TextView reportAbuseMessage;

    private void onCancelClick(View view) {
        this.dismiss();
    }

    /**
     * Sends the report and closes the sheet at once, without waiting for the presenter's reply; an
     * empty reason is sent as an empty string.
     */
    private void onReportClick(EditText reasonEditText, View view) {
        reportAbuse(reasonEditText.getText().toString());
        this.dismiss();
    }

    /**
     * Only contentType and objId go into the arguments bundle; the view is stored straight in a
     * field instead.
     */
    public static CustomBottomSheetPopUpReportAbuse newInstance(int contentType, int objId, FeedFullScreenView activity) {
        CustomBottomSheetPopUpReportAbuse f = new CustomBottomSheetPopUpReportAbuse();
        f.setFeedActivityView(activity);
        Bundle args = new Bundle();
        args.putInt("contentType", contentType);
        args.putInt("objId", objId);

        f.setArguments(args);
        return f;
    }

    public void hideDialog() {
        if (reportDialog != null && reportDialog.isShowing()) {
            reportDialog.dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was made through newInstance, which
        // sets the bundle.
        contentType = getArguments().getInt("contentType");
        objId = getArguments().getInt("objId");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFeedSuccess(FeedModel mainGLBCModal) {

    }

    @Override
    public void onFollowSuccess(JSONObject mainGLBCModal) {

    }

    @Override
    public void onRatedResponseSuccess(FeedModel mainGLBCModal) {

    }

    /**
     * Hides reportDialog so a loading dialog does not stay up after the reply arrives.
     */
    @Override
    public void onLikeSuccess(JSONObject mainGLBCModal) {
        hideDialog();
    }

    @Override
    public void onWinnerSuccess(WinnerModel mainGLBCModal) {

    }

    @Override
    public void onRatingSuccess(Results mainGLBCModal) {

    }

    /**
     * Shows the snackbar on the fragment's activity; getActivity() may be null once the
     * sheet is dismissed.
     */
    @Override
    public void onPostSuccess(String message) {
        hideDialog();
        AbstractBaseActivity.showAlertSnackbar(getActivity(), "Report successfully");
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress(String message) {

    }

    /**
     * Only hides reportDialog; no error message is shown to the user here.
     */
    @Override
    public void onResponseFailure(String message) {
        hideDialog();
    }

    @Override
    public void retrofitError(String message) {

    }

    /**
     * Nothing is sent, and nothing is shown, when the network check fails.
     */
    public void reportAbuse(String reasone) {
        ReportAbuseModel reportAbuseModel = new ReportAbuseModel();
        reportAbuseModel.content_type = contentType;
        reportAbuseModel.object_id = objId;
        reportAbuseModel.reason = reasone;
        reportAbuseModel.block_user = blockUser;
        if (AbstractBaseActivity.isNetworkAvailable()) {
            presenter.reportAbuse(reportAbuseModel);
        }
    }

    /**
     * Sets the unblock hint from two coloured spans: the first replaces the text and the second is
     * appended after it.
     */
    public void setColor() {
        Spannable word = new SpannableString("If you wish to unblock, please go to ");

        word.setSpan(new ForegroundColorSpan(Color.parseColor("#0f172d")), 0, word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        reportAbuseMessage.setText(word);

        Spannable wordTwo = new SpannableString("Settings - Blocked List.");

        wordTwo.setSpan(new ForegroundColorSpan(Color.parseColor("#FF03112E")), 0, wordTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        reportAbuseMessage.append(wordTwo);
    }

    public void setFeedActivityView(FeedFullScreenView activity) {

        this.feedView = activity;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The layout is inflated without a parent; it gains one only after setContentView below.
        View contentView = View.inflate(getContext(), R.layout.report_abuse_popup, null);
        contentView.getContext();
        dialog.setContentView(contentView);
        // Needs getActivity() to be non-null, so it works only while the fragment is attached.
        reportDialog = new Dialog(getActivity());
        reportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        reportDialog.setContentView(R.layout.custom_dialog);
        reportDialog.getWindow().setBackgroundDrawable(null);
        reportDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        reportDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Built from feedView, so newInstance or setFeedActivityView must have run first.
        presenter = new FeedFullscreenPresenterImpl(feedView);

        EditText reasonEdittext = contentView.findViewById(R.id.reasonEdittext);
        TextView cancelButton = contentView.findViewById(R.id.cancelButtonTV);
        TextView deactivityButton = contentView.findViewById(R.id.deactivityButtonTV);
        reportAbuseMessage = contentView.findViewById(R.id.reportAbuseMessageTV);
        // The parent exists only because setContentView has already placed contentView inside the
        // sheet container; moving this line above that call would fail with a null parent.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.white));
        reportAbuseMessage.setText(Html.fromHtml(unblockMessage));

        // Makes the swipe-to-hide callback active only when the container's behaviour really is a
        // BottomSheetBehavior.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }

        cancelButton.setOnClickListener(this::onCancelClick);

        // The lambda captures the EditText so the reason is read when Report is tapped, not when
        // the sheet is set up.
        deactivityButton.setOnClickListener(v -> onReportClick(reasonEdittext, v));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        View view = (View) contentView.getParent();
        view.setFitsSystemWindows(true);

        if (layoutParams.getBehavior() instanceof BottomSheetBehavior) {
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) layoutParams.getBehavior();
            bottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
        // Writes the same params object back onto the container view.
        view.setLayoutParams(layoutParams);
    }

    /**
     * Shows reportDialog only when it exists and is not already visible, so calling this twice
     * does not stack it.
     */
    public void showDialog() {
        if (reportDialog != null && !reportDialog.isShowing()) {
            reportDialog.show();
        }
    }
}
