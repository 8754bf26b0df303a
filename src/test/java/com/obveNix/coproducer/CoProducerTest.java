/*
 * Exercises the co-producer flow: form one and its review, form two with its pickers and
 * long-answer screen, the subscription agreement, and committing to and paying for a project.
 * review() posts a status for a user's form straight to a server admin endpoint, and that status
 * decides what form() shows on its next start. shows() and find() search the visible view tree for
 * an exact text. Order matters within each test: form one is sent before it is reviewed. After a
 * review, status 1 leads on to form two and status 2 shows the rejection message, as the
 * assertions show.
 */
package com.obveNix.coproducer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import android.widget.TextView;

import com.obveNix.AppRun;
import com.obveNix.Core.CoProducer.CoProducerPrimaryFormActivity;
import com.obveNix.Core.CoProducer.CoProducerProjectDetailActivity;
import com.obveNix.Core.CoProducer.CoProducerSecondFormActivity;
import com.obveNix.Core.CoProducer.SecondFormEditActivity;
import com.obveNix.Core.CoProducer.SubscriptionAgreementActivity;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.R;
import com.obveNix.Webservice.RetroClientService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class CoProducerTest {

    /** The backend staff's review of a form, as the stand-in server takes it. */
    private static void review(String user, int form, int status) throws Exception {
        // The JSON is built by concatenation, so user must contain no quote characters. form
        // selects which form is reviewed (1 in these tests), and status sets the outcome.
        String body = "{\"user\": \"" + user + "\", \"form\": " + form + ", \"status\": " + status + "}";
        // A separate OkHttpClient posts outside the app's own client. A non-2xx reply fails the
        // test.
        Request request = new Request.Builder().url(AppRun.server().baseUrl() + "admin/co-producer/review")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        assertTrue(new OkHttpClient().newCall(request).execute().isSuccessful());
    }

    /** True when a shown TextView of the activity's window reads this text. */
    static boolean shows(Activity a, String text) {
        // Advances 600 ms first, letting a pending message appear.
        AppRun.idleFor(600);
        AppRun.waitUntil(() -> find(a.getWindow().getDecorView(), text));
        return true;
    }

    private static boolean find(View v, String text) {
        // Depth-first search. isShown requires the view and all its ancestors to be visible, so
        // text inside a hidden layout does not count.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (find(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Starts the form as the role choice does and waits for the status answer. */
    private static CoProducerPrimaryFormActivity form() {
        CoProducerPrimaryFormActivity a = AppRun.start(CoProducerPrimaryFormActivity.class, null);
        // The dialog raised on start is taken as the status-loading dialog. The form is returned
        // once it closes, so its visible parts reflect the server's status.
        Dialog loading = ShadowDialog.getLatestDialog();
        AppRun.waitUntil(() -> !loading.isShowing());
        return a;
    }

    @Test
    public void formOneIsSentThenPendingRejectedOrLeadsToFormTwo() throws Exception {
        String user = AppRun.login("+919100070001", "Prem Kumar").getData().getUserId();
        CoProducerPrimaryFormActivity a = form();
        assertEquals(View.VISIBLE, a.findViewById(R.id.formScrollView).getVisibility());
        AppRun.tap(a.findViewById(R.id.submitButton));
        // Submitting the untouched form shows the mandatory-fields message.
        assertTrue(shows(a, "Please fill mandatory fields"));
        AppRun.messageGone();
        // The other-role field stays hidden until the others option is chosen.
        assertFalse(a.findViewById(R.id.otherRoleEdittext).isShown());
        AppRun.tap(a.findViewById(R.id.othersRoleRadioButton));
        AppRun.type(a.findViewById(R.id.otherRoleEdittext), "Distributor");
        AppRun.tap(a.findViewById(R.id.independentProducerRadioButton));
        AppRun.tap(a.findViewById(R.id.referralRadioButton));
        AppRun.tap(a.findViewById(R.id.submitButton));
        // With the choices made but the agreement box unticked, submit asks for the box.
        assertTrue(shows(a, "Please check the box."));
        AppRun.tap(a.findViewById(R.id.agrementCheckbox));
        AppRun.tap(a.findViewById(R.id.submitButton));
        // A successful send swaps the form for a status text and a Continue button.
        AppRun.waitUntil(() -> a.findViewById(R.id.conti).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.formScrollView).getVisibility());
        assertTrue(((TextView) a.findViewById(R.id.primaryFormStatusTextView)).getText().length() > 0);
        assertTrue(a.findViewById(R.id.primaryFormStatusTextView).isShown());
        assertEquals("Continue", ((TextView) a.findViewById(R.id.conti)).getText().toString());

        // Status 2 on form 1 brings up the rejection message and a retry view on the next start.
        review(user, 1, 2);
        CoProducerPrimaryFormActivity rejected = form();
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.retryTV).getVisibility());
        assertTrue(shows(rejected, "We are sorry to tell you that your application didn't make it through the selection process."));

        // Status 1 on form 1 makes the form screen start form two by itself.
        review(user, 1, 1);
        form();
        assertEquals(CoProducerSecondFormActivity.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aProjectIsShownAndAnAmountCommittedAndPaid() throws Exception {
        AppRun.login("+919100070002", "Lata Investor");
        // Uses the first project on page one of the movie list. Its raised amount is read before
        // committing, so the expected total can be derived.
        int id = RetroClientService.getService().getAllMovies(1, "").execute().body()
                .getAsJsonArray("results").get(0).getAsJsonObject().get("id").getAsInt();
        int raised = RetroClientService.getService().getMovieDetails(id).execute().body().get("amount_raised").getAsInt();
        CoProducerProjectDetailActivity a = AppRun.start(CoProducerProjectDetailActivity.class,
                new Intent().putExtra("id", id));
        TextView title = a.findViewById(R.id.projectDetailTitleTextView);
        AppRun.waitUntil(() -> title.getText().length() > 0);
        assertEquals("The Last Ferry", title.getText().toString());

        EditText amount = a.findViewById(R.id.projectDetailInvestProjectAmountEditText);
        AppRun.type(amount, "100");
        // Typing an amount makes the commit text appear.
        assertTrue(shows(a, "Commit now"));
        AppRun.tap(a.findViewById(R.id.projectDetailCommitNowTextView));
        // 100 is below the limits the message names, 10000 to 500000, so the commit is refused.
        assertTrue(shows(a, a.getString(R.string.project_amount_limits, 10000, 500000)));
        AppRun.messageGone();
        AppRun.type(amount, "25000");
        AppRun.tap(a.findViewById(R.id.projectDetailCommitNowTextView));
        // 25000 is within those limits, so the next refusal is for the unticked risk and terms
        // boxes.
        assertTrue(shows(a, a.getString(R.string.project_accept_risk_terms)));
        AppRun.tap(a.findViewById(R.id.projectDetailRiskInvestorsCheckBox));
        AppRun.tap(a.findViewById(R.id.projectDetailTermsAndConditionsCheckBox));
        AppRun.tap(a.findViewById(R.id.projectDetailCommitNowTextView));
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        AppRun.waitUntil(() -> app.peekNextStartedActivity() != null);
        // Only the package prefix of the started checkout screen is checked.
        assertTrue(app.getNextStartedActivity().getComponent().getClassName().startsWith("com.razorpay"));

        // Checkout reports the payment to the screen as it does on a device.
        a.onPaymentSuccess("pay_test_1", null);
        TextView raisedText = a.findViewById(R.id.projectDetailAmountRaisedTextView);
        // The expected figure is the earlier total plus the 25000 committed. For example, 100000
        // raised before becomes the rupee string for 125000.
        String after = a.getString(R.string.project_rupees, raised + 25000);
        AppRun.waitUntil(() -> after.equals(raisedText.getText().toString()));
    }

    /** Ticks the first choice of the form's open picker and confirms it. */
    private static void pickFirst(CoProducerSecondFormActivity a) {
        AppRun.idle();
        // The picker is found by its fragment tag. Its dialog is an AlertDialog whose list item 0
        // is ticked through performItemClick before the positive button confirms.
        AlertDialog picker = (AlertDialog) ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("multiSelectDialog")).getDialog();
        ListView list = picker.getListView();
        list.performItemClick(null, 0, 0);
        AppRun.tap(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        AppRun.idle();
    }

    @Test
    public void formTwoIsSentWithItsLongAnswerAndLeadsToTheAgreement() throws Exception {
        String user = AppRun.login("+919100070003", "Ravi Funder").getData().getUserId();
        CoProducerPrimaryFormActivity one = form();
        AppRun.tap(one.findViewById(R.id.independentProducerRadioButton));
        AppRun.tap(one.findViewById(R.id.referralRadioButton));
        AppRun.tap(one.findViewById(R.id.agrementCheckbox));
        AppRun.tap(one.findViewById(R.id.submitButton));
        AppRun.waitUntil(() -> one.findViewById(R.id.conti).getVisibility() == View.VISIBLE);
        // Approves form 1, so the next start of form one moves on to form two.
        review(user, 1, 1);
        form();
        CoProducerSecondFormActivity a = (CoProducerSecondFormActivity) AppRun.follow();
        Dialog loading = ShadowDialog.getLatestDialog();
        AppRun.waitUntil(() -> !loading.isShowing());

        // The pickers and the long answers open on one tap: they take no focus.
        for (int id : new int[]{R.id.preferedLanguageTextView, R.id.summaryOfPreviousWorksEditText, R.id.briefNoteEdittext, R.id.awardsWonTextView}) {
            assertFalse(a.findViewById(id).isFocusable());
        }
        // The label is checked so the tap below is known to answer No.
        assertEquals("No", ((TextView) a.findViewById(R.id.workedBeforeNoRadioButton)).getText().toString());
        AppRun.tap(a.findViewById(R.id.workedBeforeNoRadioButton));
        AppRun.tap(a.findViewById(R.id.partOfAnyGroupProducersNoRadioButton));
        AppRun.tap(a.findViewById(R.id.wantToBeLeadProducerYesRadioButton));
        AppRun.tap(a.findViewById(R.id.personalFundRadioButton));
        AppRun.tap(a.findViewById(R.id.featureFilmCheckBox));
        AppRun.tap(a.findViewById(R.id.preferedLanguageTextView));
        pickFirst(a);
        AppRun.tap(a.findViewById(R.id.preferredMovieGenreTextView));
        pickFirst(a);
        AppRun.type(a.findViewById(R.id.NoOfFilmsProducedEditText), "2");

        // The summary of earlier works is written on its own screen.
        AppRun.tap(a.findViewById(R.id.summaryOfPreviousWorksEditText));
        // The request is peeked, not consumed. follow can still take the edit screen, and
        // receiveResult can reply to this request.
        Intent toEdit = Shadows.shadowOf(a).peekNextStartedActivityForResult().intent;
        SecondFormEditActivity edit = (SecondFormEditActivity) AppRun.follow();
        AppRun.type(edit.findViewById(R.id.editText), "Two regional features ");
        AppRun.tap(edit.findViewById(R.id.doneButton));
        // The edit screen's result is delivered back to the form by hand, as the answer to the
        // peeked request.
        Shadows.shadowOf(a).receiveResult(toEdit, Activity.RESULT_OK, Shadows.shadowOf(edit).getResultIntent());
        // The trailing space that was typed is gone, so the text comes back trimmed.
        assertEquals("Two regional features", ((EditText) a.findViewById(R.id.summaryOfPreviousWorksEditText)).getText().toString());

        // How much one could invest is still unanswered.
        AppRun.tap(a.findViewById(R.id.submitButton));
        assertTrue(shows(a, "Please fill mandatory fields"));
        AppRun.messageGone();
        // Answering the investment question fills the last missing field. The form then finishes
        // and the agreement screen opens.
        AppRun.tap(a.findViewById(R.id.planningToInvestSecondRadioButton));
        AppRun.tap(a.findViewById(R.id.submitButton));
        AppRun.waitUntil(() -> a.isFinishing());
        SubscriptionAgreementActivity agreement = (SubscriptionAgreementActivity) AppRun.follow();
        // A personal fund is told apart from a family one.
        assertEquals("1", AppRun.server().coProducerForm2("+919100070003").get("source_of_fund").getAsString());
        // The form status call must also report form two as submitted.
        assertTrue(RetroClientService.getService().getFormStatus().execute().body().getAsJsonObject("detail")
                .getAsJsonObject("co_producer_form_2").get("submitted").getAsBoolean());
        // Form 2 opened again while under review shows its note, the title and the back button.
        CoProducerSecondFormActivity review = AppRun.start(CoProducerSecondFormActivity.class, null);
        // The status load is awaited before visibility is checked.
        Dialog status = ShadowDialog.getLatestDialog();
        AppRun.waitUntil(() -> !status.isShowing());
        assertFalse(review.findViewById(R.id.formScrollView).isShown());
        assertTrue(shows(review, "Thank you, your form has been sent. We will review it and get back to you."));
        assertTrue(review.findViewById(R.id.backButton).isShown());

        AppRun.tap(agreement.findViewById(R.id.continueButton));
        // Continuing without the tick shows the tick-box message. With the box ticked, the home
        // screen is started.
        assertTrue(shows(agreement, agreement.getString(R.string.agreement_tick_box)));
        AppRun.tap(agreement.findViewById(R.id.agreeCheckBox));
        AppRun.tap(agreement.findViewById(R.id.continueButton));
        assertEquals(HomeActivity.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
