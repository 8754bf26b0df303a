/*
 * Drives the package detail screen under Robolectric against the server behind the app's Retrofit
 * services. Each test first creates members and packages through AppRun, and the calls that follow
 * act as whichever member was passed to AppRun.member last. Screens open with intents built the
 * way the discover tab builds them, and waitUntil polls until the UI reaches the expected state.
 * What a tap really did is then read back from the server through purchaseStatus and the
 * subscribed list. Checkout never runs here, so payment results are fed straight into the activity
 * as PaymentData objects filled by reflection.
 */
package com.obveNix.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.obveNix.AppRun;
import com.obveNix.Core.CreatePackage.model.Result;
import com.obveNix.Core.PackageDetail.PackageDetailActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.authentication.AuthenticationBaseActivity;
import com.razorpay.PaymentData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Package detail: subscribe to a free package, buy a paid one through Checkout, unsubscribe. */
@RunWith(RobolectricTestRunner.class)
public class PackageDetailTest {

    /** What the Facebook SDK's own start-up provider does in the app (the screen logs purchase events). */
    @Before
    public void startFacebookSdk() {
        // The application id is set first so that sdkInitialize has one to read; JUnit runs this
        // before each test, so each fresh Robolectric application gets an initialized SDK.
        com.facebook.FacebookSdk.setApplicationId("0");
        com.facebook.FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void freePackageIsSubscribedAtOnceAndCanBeUnsubscribed() throws Exception {
        // The creator is made first so the package belongs to them; the next member call switches
        // the session to the fan who opens it.
        AppRun.member("+919100050001", "Free Creator");
        // A price of 0 makes this the free case, where the buy button subscribes at once instead
        // of starting Checkout.
        String id = AppRun.createPackage("Free Tips", "MONTHLY", 0);
        AppRun.member("+919100050002", "Free Fan");

        PackageDetailActivity detail = AppRun.start(PackageDetailActivity.class, fromDiscover(id));
        TextView buy = detail.findViewById(R.id.TVtryNow);
        // From discover, a package the fan has not bought reads Purchase now and hides the cancel
        // action; the wait lets the screen finish loading first.
        AppRun.waitUntil(() -> "Purchase now".contentEquals(buy.getText()));
        assertFalse(detail.findViewById(R.id.TVcancel).isShown());
        // the creator's photo and name open the creator's profile
        for (int tapped : new int[]{R.id.const_profile_icon, R.id.profile_lay}) {
            // Empties the started-activity queue so that getNextStartedActivity returns the start
            // caused by this tap, not the one left by the previous iteration.
            Shadows.shadowOf(detail).clearNextStartedActivities();
            AppRun.tap(detail.findViewById(tapped));
            assertEquals(com.obveNix.Core.Profile.UserProfileActivity.class.getName(),
                    Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        }
        AppRun.tap(buy);
        // The confirmation appears only after the subscribe request answers, so the test polls
        // until dialogMessage finds a showing dialog with a message view.
        AppRun.waitUntil(() -> dialogMessage() != null);
        assertEquals("You have subscribed to Free Tips", dialogMessage());
        assertEquals("OK", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.BTNdialogueOk)).getText().toString());
        // The server is read directly, so the test proves the subscription was recorded and not
        // merely announced; it expects 10 here and 5 after unsubscribing.
        assertEquals(10, (int) purchaseStatus(id));

        // the subscribed list opens the package with its order; Unsubscribe ends it
        Result mine = subscribed(id);
        // Builds the intent the subscribed list would send: the order as Gson JSON under "data",
        // plus fromSubscriber, which makes the screen show a status and the Unsubscribe action.
        Intent intent = new Intent().putExtra("data", new Gson().toJson(mine)).putExtra("fromSubscriber", true);
        PackageDetailActivity again = AppRun.start(PackageDetailActivity.class, intent);
        TextView status = again.findViewById(R.id.TVStatus);
        TextView cancel = again.findViewById(R.id.TVcancel);
        AppRun.waitUntil(() -> "Subscribed".contentEquals(status.getText()));
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertEquals("Unsubscribe", cancel.getText().toString());
        AppRun.tap(cancel);
        // Unsubscribe asks for confirmation first; the request runs only after the dialog's OK
        // button is tapped.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.BTNdialogueOk));
        AppRun.waitUntil(() -> "You have unsubscribed from Free Tips".equals(dialogMessage()));
        assertEquals(5, (int) purchaseStatus(id));
    }

    @Test
    public void paidPackageOpensCheckoutAndOnlyAReportedPaymentBuysIt() throws Exception {
        AppRun.member("+919100050011", "Paid Creator");
        // PAYPERCREATION with a price of 499 is the paid case, so the buy button hands over to
        // Checkout.
        String id = AppRun.createPackage("Portrait Sketch", "PAYPERCREATION", 499);
        AppRun.member("+919100050012", "Paid Fan");

        PackageDetailActivity detail = AppRun.start(PackageDetailActivity.class, fromDiscover(id));
        TextView buy = detail.findViewById(R.id.TVtryNow);
        AppRun.waitUntil(() -> "Purchase now".contentEquals(buy.getText()));
        // Empties the application's queue so the wait below can only be satisfied by the Checkout
        // start.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppRun.tap(buy);
        AppRun.waitUntil(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        Intent checkout = Shadows.shadowOf(detail).getNextStartedActivity();
        // Only the library's package prefix is checked, so the test does not depend on which
        // Checkout activity class the library uses.
        assertTrue(checkout.getComponent().getClassName().startsWith("com.razorpay."));
        // Opening Checkout by itself leaves the status at 0.
        assertEquals(0, (int) purchaseStatus(id));

        // Checkout reports a failure: the package stays unpaid
        detail.onPaymentError(0, "cancelled", failure("Payment cancelled by user"));
        // The dialog shows the description carried in the PaymentData built by failure, and its
        // single button reads Close.
        assertEquals("Payment cancelled by user", dialogMessage());
        assertEquals("Close", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.BTNdialogueClose)).getText().toString());
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.BTNdialogueClose));
        assertEquals(0, (int) purchaseStatus(id));

        // Checkout reports the payment as Razorpay would: the server records it
        detail.onPaymentSuccess("pay_T3st", payment("pay_T3st"));
        // The success callback passes the payment id and signature on; the dialog appears once the
        // server has answered, and the status then reads 1.
        AppRun.waitUntil(() -> "Payment successful".equals(dialogMessage()));
        assertEquals(1, (int) purchaseStatus(id));
    }

    @Test
    public void guestIsAskedToLogInAndOwnerCannotBuy() throws Exception {
        // The creator stays logged in, so the first screen below is opened by the package's owner.
        AppRun.member("+919100050021", "Own Creator");
        String id = AppRun.createPackage("Own Package", "PAYPERCREATION", 99);

        // the owner, coming from discover, is refused by the server
        PackageDetailActivity own = AppRun.start(PackageDetailActivity.class, fromDiscover(id));
        TextView ownBuy = own.findViewById(R.id.TVtryNow);
        AppRun.waitUntil(() -> "Purchase now".contentEquals(ownBuy.getText()));
        AppRun.tap(ownBuy);
        // The refusal comes back from the server and is shown as a toast, so the test polls the
        // text of the latest toast.
        AppRun.waitUntil(() -> "You can't buy your own package".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        // a guest sees the package and is asked to log in
        MyDreamMoviePref.setIsLoggedIn(false);
        // Clearing both the logged-in flag and the token makes the next screen treat the user as a
        // guest; the package still loads and reads Purchase now.
        MyDreamMoviePref.setAccessTokenId("");
        PackageDetailActivity detail = AppRun.start(PackageDetailActivity.class, fromDiscover(id));
        TextView title = detail.findViewById(R.id.TVtitle);
        TextView buy = detail.findViewById(R.id.TVtryNow);
        AppRun.waitUntil(() -> "Purchase now".contentEquals(buy.getText()));
        AppRun.tap(buy);
        // For a guest the tap shows an AlertDialog instead of a purchase; its positive button
        // leads to the authentication screen.
        AlertDialog ask = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppRun.tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        // Lets the click's posted work run before the started activity is read.
        AppRun.idle();
        assertEquals(AuthenticationBaseActivity.class.getName(),
                Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guestWhoDeclinesToLogInCanTapPurchaseAgain() throws Exception {
        AppRun.member("+919100050041", "Later Creator");
        String id = AppRun.createPackage("Later Package", "PAYPERCREATION", 99);
        MyDreamMoviePref.setIsLoggedIn(false);
        MyDreamMoviePref.setAccessTokenId("");
        PackageDetailActivity detail = AppRun.start(PackageDetailActivity.class, fromDiscover(id));
        TextView buy = detail.findViewById(R.id.TVtryNow);
        AppRun.waitUntil(() -> "Purchase now".contentEquals(buy.getText()));
        AppRun.tap(buy);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button declines to log in and dismisses the dialog.
        AppRun.tap(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        // the button still takes a tap, which asks again
        AppRun.tap(buy);
        // The button must still react: a second tap builds a new dialog, so the latest dialog is a
        // different object from ask and is showing.
        assertTrue(ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- helpers

    /** As the discover tab opens a package. */
    static Intent fromDiscover(String id) {
        // Sets package_id together with the fromShare and fromDiscover flags, so the screen loads
        // the package by id the way the discover tab opens it.
        return new Intent().putExtra("package_id", id).putExtra("fromShare", true).putExtra("fromDiscover", true);
    }

    /** The caller's purchase state, as the server holds it. */
    static Integer purchaseStatus(String id) throws Exception {
        // The status is the current session's, so it depends on which member the last
        // AppRun.member call made current; the second argument is passed as null.
        return RetroClientService.getPackageService().getPackageDetail(id, null).execute().body().getData().getParchaseStatus();
    }

    /**
     * Returns the first entry in the caller's subscribed list whose package id matches; with no
     * match it fails the test with an AssertionError that names the id.
     */
    private static Result subscribed(String id) throws Exception {
        List<Result> all = RetroClientService.getPackageService().getSubscribedPackage().execute().body().getResult();
        for (Result r : all) if (id.equals(r.getPackageId())) return r;
        throw new AssertionError("not subscribed: " + id);
    }

    static String dialogMessage() {
        // Gives null when no dialog has appeared and also when the latest one is dismissed, so
        // polling for a non-null value waits for a dialog that is actually on screen.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        TextView m = d.findViewById(R.id.TVdialogueMessage);
        // A dialog without the message view, such as an AlertDialog, also gives null.
        return m == null ? null : m.getText().toString();
    }

    private static PaymentData failure(String description) throws Exception {
        PaymentData data = new PaymentData();
        // setData is not public, so it is looked up, made accessible and invoked; the resulting
        // JSON holds only the description.
        java.lang.reflect.Method set = PaymentData.class.getDeclaredMethod("setData", org.json.JSONObject.class);
        set.setAccessible(true);
        set.invoke(data, new org.json.JSONObject().put("description", description));
        return data;
    }

    /** What Checkout hands the app after a payment (its setters are the library's own). */
    private static PaymentData payment(String paymentId) throws Exception {
        PaymentData data = new PaymentData();
        // Only the payment id and the signature "sig" are set, the same way, through the library's
        // non-public setters; every other field stays unset.
        java.lang.reflect.Method set = PaymentData.class.getDeclaredMethod("setPaymentId", String.class);
        set.setAccessible(true);
        set.invoke(data, paymentId);
        java.lang.reflect.Method sign = PaymentData.class.getDeclaredMethod("setSignature", String.class);
        sign.setAccessible(true);
        sign.invoke(data, "sig");
        return data;
    }
}
