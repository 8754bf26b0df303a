/*
 * Exercises the settings screen and the screens it opens under Robolectric, against the server
 * that AppRun.server() points at. Each test logs in with the login helper, which also caches the
 * profile JSON that settings() reads to build SettingsActivity's launch intent. Data that other
 * screens would create (packages, orders, payments, blocks) is set up directly, either through
 * call() with OkHttp and the session token or through the app's Retrofit services. The started
 * list is passed to AppRun.startedOf whenever a test checks which screen a tap launched. Toasts
 * and dialogs are read through Robolectric's shadows.
 */
package com.obveNix.settings;

import static com.obveNix.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obveNix.AppRun;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.Profile.Model.BlockUserParam;
import com.obveNix.Core.Profile.MyPrizeDetail.MyPrizeDetailActivity;
import com.obveNix.Core.Settings.BlockedUserListActivity;
import com.obveNix.Core.Settings.FAQActivity;
import com.obveNix.Core.Settings.MyPrizeActivity;
import com.obveNix.Core.Settings.PaymentActivity;
import com.obveNix.Core.Settings.PrivacyPolicyActivity;
import com.obveNix.Core.Settings.SettingsActivity;
import com.obveNix.Core.Settings.TermsAndConditionsActivity;
import com.obveNix.Core.Wallet.MyWalletActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Settings, log out, bank details, prizes, wallet, blocked users. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * JUnit makes a new test instance for each method, so this list starts empty in every test.
     */
    private final List<Intent> started = new ArrayList<>();

    @Test
    public void settingsShowsTheUserOpensItsScreensAndChangesThePassword() {
        login("+919100019101", "Vera Paul");
        SettingsActivity a = settings();
        // The name shown is built in settings() from the cached profile's first and last name.
        assertEquals("Vera Paul", ((TextView) a.findViewById(R.id.nameTextView)).getText().toString());
        // rows and screens are paired by index, so both arrays must keep the same order and
        // length; each screen's simple name labels a failed check.
        int[] rows = {R.id.tv_settings_payment, R.id.tv_settings_prizes, R.id.tv_settings_wallet, R.id.tv_settings_blocked,
                R.id.tv_settings_faq, R.id.tv_settings_privacy, R.id.tv_settings_terms};
        Class<?>[] screens = {PaymentActivity.class, MyPrizeActivity.class, MyWalletActivity.class, BlockedUserListActivity.class,
                FAQActivity.class, PrivacyPolicyActivity.class, TermsAndConditionsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            AppRun.tap(a.findViewById(rows[i]));
            assertNotNull(screens[i].getSimpleName(), AppRun.startedOf(started, screens[i]));
        }

        // Mismatched entries are refused with a toast; the dialog is kept so it can be dismissed
        // before the last attempt.
        AlertDialog dialog = passwordDialog(a, "Secret#2026", "Secret#2027");
        assertEquals(a.getString(R.string.password_match_error), ShadowToast.getTextOfLatestToast());
        // Matching but short entries fail the password rule instead; each call opens a new dialog
        // from the settings row.
        passwordDialog(a, "abc", "abc");
        assertEquals(a.getString(R.string.password_validation_error), ShadowToast.getTextOfLatestToast());
        dialog.dismiss();
        passwordDialog(a, "Secret#2026", "Secret#2026");
        // The change goes to the server, so the success toast is awaited rather than read at once.
        AppRun.waitUntil(() -> a.getString(R.string.settings_password_changed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logOutReturnsTheAppToAGuest() {
        login("+919100019102", "Wasim Khan");
        // The token is saved before logging out so the server can be shown to reject it
        // afterwards.
        String token = MyDreamMoviePref.getAccessTokenId();
        SettingsActivity a = settings();
        AppRun.tap(a.findViewById(R.id.tv_settings_logout));
        // Logging out asks for confirmation, and the tap goes to that dialog's positive button.
        AppRun.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        AppRun.waitUntil(() -> AppRun.startedOf(started, HomeActivity.class) != null);

        // After logout the preferences hold no session and an empty token, and the old token gets
        // 401 from the profile endpoint.
        assertFalse(MyDreamMoviePref.isUserLoggedIn());
        assertEquals("", MyDreamMoviePref.getAccessTokenId());
        assertEquals(401, call("GET", "user/profile", null, token).code());
    }

    @Test
    public void deactivatingTheAccountReturnsHomeAsAGuest() {
        login("+919100019103", "Xena Roy");
        String token = MyDreamMoviePref.getAccessTokenId();
        SettingsActivity a = settings();
        AppRun.tap(a.findViewById(R.id.tv_settings_deactivate));
        AppRun.idle();
        // The deactivate dialog's button text is checked against the string resource before it is
        // tapped.
        assertEquals(a.getString(R.string.settings_deactivate), text(ShadowDialog.getLatestDialog().findViewById(R.id.deactivityButtonTV)));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.deactivityButtonTV));
        AppRun.waitUntil(() -> AppRun.startedOf(started, HomeActivity.class) != null);

        assertFalse(MyDreamMoviePref.isUserLoggedIn());
        // Deactivation ends the session as logout does: the old token is refused with 401.
        assertEquals(401, call("GET", "user/profile", null, token).code());
    }

    @Test
    public void bankDetailsAreSavedAndComeBack() throws Exception {
        login("+919100019104", "Yusuf Ali");
        PaymentActivity a = AppRun.start(PaymentActivity.class, null);
        // The form shows its data container only once the load finishes, so the empty-form check
        // waits for it.
        AppRun.waitUntil(() -> a.findViewById(R.id.dataContainer).getVisibility() == View.VISIBLE);
        AppRun.tap(a.findViewById(R.id.saveButton));
        assertEquals("All fields are mandatory", ShadowToast.getTextOfLatestToast());

        type(a, R.id.account_holder_name, "Yusuf Ali");
        type(a, R.id.account_number, "0012345678901234");
        // This eight-character IFSC is refused by the server; the save button shows again once the
        // reply is handled, with the server's message on screen and no spinner.
        type(a, R.id.ifsc, "SBIN1234");
        type(a, R.id.bank, "State Bank");
        type(a, R.id.branch, "Kochi");
        // A save the server refuses, or can't reach, gives the form back to correct and save again.
        AppRun.tap(a.findViewById(R.id.saveButton));
        AppRun.waitUntil(() -> a.findViewById(R.id.saveButton).isShown());
        assertTrue(AppRun.shows(a, "Enter a valid IFSC code"));
        assertFalse(a.findViewById(R.id.progressBar).isShown());
        type(a, R.id.ifsc, "SBIN0001234");
        // With the server out of reach the save fails and the form comes back with its spinner
        // hidden; the tap after the block succeeds with the same fields.
        AppRun.unreachable(() -> {
            AppRun.tap(a.findViewById(R.id.saveButton));
            AppRun.waitUntil(() -> a.findViewById(R.id.saveButton).isShown());
        });
        assertFalse(a.findViewById(R.id.progressBar).isShown());
        AppRun.tap(a.findViewById(R.id.saveButton));
        AppRun.waitUntil(() -> "Updated successfully".equals(ShadowToast.getTextOfLatestToast()));

        // A new PaymentActivity loads the saved details from the server, so the values come from
        // storage, not from the first screen.
        PaymentActivity again = AppRun.start(PaymentActivity.class, null);
        // The account number comes back as typed, its leading zeros too.
        AppRun.waitUntil(() -> text(again, R.id.account_number).equals("0012345678901234"));
        assertEquals("SBIN0001234", text(again, R.id.ifsc));
        assertEquals("Kochi", text(again, R.id.branch));

        // Opened out of the server's reach, the screen stops its spinner.
        AppRun.unreachable(() -> {
            PaymentActivity away = AppRun.start(PaymentActivity.class, null);
            AppRun.waitUntil(() -> away.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        });
    }

    @Test
    public void prizesAreListedAndOpenTheirDetail() {
        // Asha (a seeded creator) took third place in the finished contest "City at night".
        login("+9190000" + ashaId(), "Asha Menon");
        MyPrizeActivity a = AppRun.start(MyPrizeActivity.class, null);
        RecyclerView list = a.findViewById(R.id.myPrizeRecyclerView);
        AppRun.waitUntil(() -> list.getChildCount() > 0);
        // The total and the detail's amount both show the one prize of 1000; the detail's text
        // begins with a space.
        assertEquals("₹ 1000", text(a, R.id.total_amount_won));
        assertFalse(a.findViewById(R.id.no_my_prize_item).isShown() || a.findViewById(R.id.retryTV).isShown());

        // The row tap records MyPrizeDetailActivity's intent, which startedOf returns and which is
        // then started by hand to read that screen.
        AppRun.tap(list.getChildAt(0));
        Activity detail = AppRun.start(MyPrizeDetailActivity.class, AppRun.startedOf(started, MyPrizeDetailActivity.class));
        assertEquals("City at night", text(detail, R.id.contest_name_prize));
        assertEquals(" ₹ 1000", text(detail, R.id.prize_amount));

        // someone with no prizes is told so, with no list, total or Retry
        login("+919100019109", "Dina Roy");
        MyPrizeActivity none = AppRun.start(MyPrizeActivity.class, null);
        AppRun.waitUntil(() -> none.findViewById(R.id.no_my_prize_item).isShown());
        assertEquals("No prizes yet", text(none, R.id.no_my_prize_item));
        assertFalse(none.findViewById(R.id.total_amount_won).isShown() || none.findViewById(R.id.retryTV).isShown());
    }

    @Test
    public void walletShowsEarningsAndWithdrawalsWithinTheBalance() {
        // a creator's Rs.300 package is bought and paid for, as CreatePackageActivity and PackageDetailActivity do
        login("+919100019108", "Cyril Dev");
        String seller = MyDreamMoviePref.getAccessTokenId();
        // The seller creates a package priced 300 by a form post, and the reply's data._id is the
        // package id used to buy it.
        JsonObject pkg = json(call("POST", "package/create", "title=Guitar+lessons&payment_type=PAYPERCREATION&price=300", seller));
        login("+919100019105", "Zoya Das");
        String buyer = MyDreamMoviePref.getAccessTokenId();
        // The buy reply carries the app's order and a Razorpay order; their ids, with fixed
        // payment id and signature values, complete the payment.
        JsonObject order = json(call("POST", "package/buy", "package_id=" + pkg.getAsJsonObject("data").get("_id").getAsString(), buyer))
                .getAsJsonObject("data");
        call("POST", "package/paycomplete", "dk_order_id=" + order.getAsJsonObject("order").get("_id").getAsString()
                + "&order_id=" + order.getAsJsonObject("razorPay").get("id").getAsString() + "&payment_id=pay_19105&rz_sign=s", buyer);

        // Logging back in as the seller makes the wallet load that seller's earnings: a balance of
        // 300 and one entry.
        login("+919100019108", "Cyril Dev");
        MyWalletActivity a = AppRun.start(MyWalletActivity.class, null);
        AppRun.waitUntil(() -> text(a, R.id.TVbalance).equals("300"));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.listview)).getAdapter().getItemCount());

        // The first tap comes before an amount is typed; the later taps submit the typed amount.
        AppRun.tap(a.findViewById(R.id.BTNwithDraw));
        // 301 is one more than the balance of 300, so the withdrawal is refused in a dialog naming
        // the 300 limit.
        type(a, R.id.EDTamount, "301");
        AppRun.tap(a.findViewById(R.id.BTNwithDraw));
        AppRun.waitUntil(() -> dialogShows("You can withdraw at most Rs.300"));

        // 150 is within the balance, so it goes through: a reopened wallet shows 300 - 150 = 150
        // and a second entry for the withdrawal.
        type(a, R.id.EDTamount, "150");
        AppRun.tap(a.findViewById(R.id.BTNwithDraw));
        AppRun.waitUntil(() -> dialogShows("Rs.150"));
        MyWalletActivity again = AppRun.start(MyWalletActivity.class, null);
        AppRun.waitUntil(() -> text(again, R.id.TVbalance).equals("150"));
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.listview)).getAdapter().getItemCount());
    }

    @Test
    public void aBlockedUserIsListedAndCanBeUnblocked() throws Exception {
        // The first login only creates the user to be blocked and returns its id; the second login
        // is the session that blocks it.
        String blockedId = login("+919100019106", "Abel Joseph");
        login("+919100019107", "Bina Mathew");
        // as UserProfileActivity blocks a user from the profile's menu
        RetroClientService.getNewService().blockUser(new BlockUserParam(blockedId)).execute();

        BlockedUserListActivity a = AppRun.start(BlockedUserListActivity.class, null);
        RecyclerView list = a.findViewById(R.id.blockedListRecyclerView);
        AppRun.waitUntil(() -> list.getChildCount() == 1);
        // The row shows only the first name of the blocked user.
        assertEquals("Abel", text(list.getChildAt(0), R.id.blockedUserNameTextView));
        assertEquals("Unblock", text(list.getChildAt(0), R.id.unBlockTextView));
        assertFalse(a.findViewById(R.id.noSearchPage).isShown());

        AppRun.tap(list.getChildAt(0).findViewById(R.id.unBlockTextView));
        // Unblocking asks for confirmation; after it the adapter empties and the server's blocked
        // list is empty as well.
        AppRun.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, RetroClientService.getNewService().getBlockedUser().execute().body().getData().getList().size());
        // A reopened list shows the empty-state text instead of rows.
        BlockedUserListActivity again = AppRun.start(BlockedUserListActivity.class, null);
        AppRun.waitUntil(() -> again.findViewById(R.id.noSearchPage).isShown());
        assertEquals("No blocked users", text(again, R.id.noSearchPage));
    }

    @Test
    public void faqPrivacyAndTermsShowTheirPages() {
        // Pages and URL string resources are paired by index; each screen's WebView must have
        // loaded exactly its resource's URL.
        Class<?>[] pages = {FAQActivity.class, PrivacyPolicyActivity.class, TermsAndConditionsActivity.class};
        int[] urls = {R.string.dk_faq, R.string.dk_privacy, R.string.dk_terms};
        for (int i = 0; i < pages.length; i++) {
            @SuppressWarnings("unchecked")
            Activity a = AppRun.start((Class<? extends Activity>) pages[i], null);
            WebView web = a.findViewById(R.id.faqWebView);
            assertEquals(a.getString(urls[i]), Shadows.shadowOf(web).getLastLoadedUrl());
        }
    }

    /** Logs in as the app does and caches the profile as the login screen does; returns the user id. */
    private static String login(String phone, String name) {
        // AppRun.login's reply gives the user id; the profile is then fetched with the new session
        // and its data object cached as a JSON string, which settings() reads back.
        String id = AppRun.login(phone, name).getData().getUserId();
        try {
            MyDreamMoviePref.setProfileCache(RetroClientService.getNewService().getUserDetails().execute().body()
                    .getAsJsonObject("data").toString());
        } catch (java.io.IOException e) {
            // I/O failures are rethrown as AssertionError, so the test fails with the cause and
            // the helper needs no throws clause.
            throw new AssertionError(e);
        }
        return id;
    }

    /** The seeded creator Asha, found as the people search finds her (her number is +9190000 and her id). */
    private static int ashaId() {
        try {
            // The first user that the search for the name returns is taken, and its string id is
            // parsed as an int.
            return Integer.parseInt(RetroClientService.getHlsService().getSearchItems("Asha Menon").execute().body()
                    .getData().getUsers().get(0).getId());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Settings as the discover toolbar opens it, with the cached profile's extras. */
    private static SettingsActivity settings() {
        // Every extra comes from the cached profile; the type extra carries the email, and the
        // cast on null selects the String overload of putExtra.
        JsonObject me = new JsonParser().parse(MyDreamMoviePref.getProfileCache()).getAsJsonObject();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra("isVerified", me.get("accountVerified").getAsBoolean())
                .putExtra("profileUrl", (String) null)
                .putExtra("profileName", me.get("firstName").getAsString() + " " + me.get("lastName").getAsString())
                .putExtra("type", me.get("email").getAsString())
                .putExtra("creator", me.get("allowPackageCreate").getAsBoolean());
        return AppRun.start(SettingsActivity.class, i);
    }

    private static AlertDialog passwordDialog(Activity a, String password, String again) {
        // idle() lets the dialog show before it is fetched as the latest dialog; both fields are
        // filled and the positive button tapped, and the dialog is returned so a caller can
        // dismiss it.
        AppRun.tap(a.findViewById(R.id.tv_settings_change_password));
        AppRun.idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        AppRun.type(d.findViewById(R.id.et_new_password), password);
        AppRun.type(d.findViewById(R.id.et_confirm_password), again);
        AppRun.tap(d.getButton(AlertDialog.BUTTON_POSITIVE));
        return d;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether a shown dialog has a text with the given words. */
    private static boolean dialogShows(String words) {
        // Robolectric's list of shown dialogs can hold dialogs closed since, so each is checked
        // with isShowing before its text is searched.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && AppRun.shows(d.getWindow().getDecorView(), words)) return true;
        }
        return false;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A request to the stand-in server with the given session, for what other screens set up. */
    private static okhttp3.Response call(String method, String path, String form, String token) {
        // The path is appended to the server's base URL; the token goes in the Authorization
        // header only when it is non-empty, as a logged-out call sends none.
        Request.Builder b = new Request.Builder().url(AppRun.server().baseUrl() + path);
        if (token != null && !token.isEmpty()) b.header("Authorization", token);
        // A null form gives a null body, which OkHttp requires for GET, while POSTs send the form
        // URL-encoded.
        RequestBody body = form == null ? null : RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form);
        try {
            return new OkHttpClient().newCall(b.method(method, body).build()).execute();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject json(okhttp3.Response r) {
        try {
            // Reads the whole response body as a string and parses it as a JSON object; a body can
            // be read only once, so each response goes through here at most once.
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
