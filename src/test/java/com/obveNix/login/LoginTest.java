/*
 * Runs the phone-number login and sign-up screens under Robolectric and checks where each step
 * leads by the screens it starts. Results are confirmed by reading the profile back from the
 * server. AppRun helpers drive the screens and the test server, and AppRun.startedOf looks through
 * the started list for the intent of a given screen class. The tests use different phone numbers,
 * so an account made in one does not change another.
 */
package com.obveNix.login;

import static com.obveNix.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obveNix.AppRun;
import com.obveNix.Core.CoProducer.CoProducerPrimaryFormActivity;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.TalentForm.TalentSubmitFormActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.authentication.AuthenticationBaseActivity;
import com.obveNix.app.authentication.GroupFollowListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Log in with a mobile number, register, choose a role, follow suggested people. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Passed to AppRun.startedOf together with a screen class. It starts empty in every test,
     * because JUnit makes a new instance of the class for each test method.
     */
    private final List<Intent> started = new ArrayList<>();

    @Test
    public void existingUserLogsInWithTheCodeAndLandsHomeLoggedIn() {
        String phone = "+919100013101";
        AppRun.login(phone, "Kiran Das");
        // Clearing the login data after the account exists means the code screen below is reached
        // from a logged-out state.
        MyDreamMoviePref.clearLoginData();

        AuthenticationBaseActivity a = AppRun.codeScreen(phone);
        // lastCode reads from the test server the code it sent to this number, so typing it is the
        // correct answer.
        AppRun.typeCode(a, AppRun.server().lastCode(phone));
        AppRun.waitUntil(() -> AppRun.startedOf(started, HomeActivity.class) != null);

        assertTrue(MyDreamMoviePref.isUserLoggedIn());
        // The name is read back from the server profile, not from the screen.
        assertEquals("Kiran Das", profile().get("userName").getAsString());
    }

    @Test
    public void newUserRegistersBasicInfoAndLandsHome() {
        String phone = "+919100013102";
        AppRun.signUp(phone, "Lena Joy");
        AppRun.waitUntil(() -> AppRun.startedOf(started, HomeActivity.class) != null);

        assertTrue(MyDreamMoviePref.isUserLoggedIn());
        JsonObject me = profile();
        assertEquals("Lena Joy", me.get("userName").getAsString());
        // The nickname and email are checked as the server stored them.
        assertEquals("lena_joy", me.get("nickName").getAsString());
        assertEquals("lena.joy@example.com", me.get("email").getAsString());
    }

    @Test
    public void loginRefusesBadNumbersWrongCodesAndResendsACode() {
        // A null intent opens the screen with no extras, at its first step.
        AuthenticationBaseActivity a = AppRun.start(AuthenticationBaseActivity.class, null);
        AppRun.tap(a.findViewById(R.id.next_button));
        AppRun.waitUntil(() -> AppRun.shows(a, "Mobile number cannot be empty"));
        // as a user does, the next try waits until the message has gone
        AppRun.messageGone();
        type(a, R.id.mobile_number, "12345");
        AppRun.tap(a.findViewById(R.id.next_button));
        AppRun.waitUntil(() -> AppRun.shows(a, "Invalid mobile number"));
        AppRun.messageGone();

        String phone = "+919100013103";
        // substring(3) drops the first three characters of the number. The sent code is then read
        // back under the full number.
        type(a, R.id.mobile_number, phone.substring(3));
        AppRun.tap(a.findViewById(R.id.next_button));
        AppRun.waitUntil(() -> a.findViewById(R.id.otpTextOne) != null);
        String first = AppRun.server().lastCode(phone);
        // The typed code is sure to differ from the one sent: if the sent code is 000000, 111111
        // is typed, otherwise 000000.
        AppRun.typeCode(a, first.equals("000000") ? "111111" : "000000");
        AppRun.waitUntil(() -> AppRun.shows(a, "Invalid OTP"));

        AppRun.tap(a.findViewById(R.id.resendOtp));
        AppRun.waitUntil(() -> a.getString(R.string.otp_send).equals(ShadowToast.getTextOfLatestToast()));
        // After the resend, lastCode returns the newest code, and that code must move the screen
        // on to the registration form.
        AppRun.typeCode(a, AppRun.server().lastCode(phone));
        AppRun.waitUntil(() -> a.findViewById(R.id.fullName) != null);

        // registration: the email is checked before anything is sent
        type(a, R.id.fullName, "Noor Ali");
        AppRun.tap(a.findViewById(R.id.checkBox));
        AppRun.tap(a.findViewById(R.id.nextButton));
        // The error must sit on the email field itself and match the app's email_empty string.
        assertEquals(a.getString(R.string.email_empty), ((EditText) a.findViewById(R.id.email)).getError().toString());
        // The failed check must leave the user logged out, so nothing was completed.
        assertFalse(MyDreamMoviePref.isUserLoggedIn());
    }

    @Test
    public void guestTappingProfileIsAskedToLogIn() {
        MyDreamMoviePref.clearLoginData();
        HomeActivity home = AppRun.start(HomeActivity.class, null);
        AppRun.tap(home.findViewById(R.id.gotIt));
        AppRun.tap(home.findViewById(R.id.navigation_profile));
        AppRun.idle();
        // The dialog is found by its message, not just taken as the latest one, and its positive
        // button is what leads to the login screen.
        AppRun.tap(alert(home.getString(R.string.kindly_login_to_proceed_with_action)).getButton(AlertDialog.BUTTON_POSITIVE));
        AppRun.idle();
        Intent login = AppRun.startedOf(started, AuthenticationBaseActivity.class);
        assertNotNull(login);
        assertTrue(login.getBooleanExtra("fromLogin", true));
    }

    @Test
    public void roleChoiceIsStoredAndLeadsToItsScreen() {
        AppRun.login("+919100013104", "Sana Iqbal");
        // Each role screen is opened through roleIntent, and the tapped role is then checked by
        // the screen it starts and by the stored user type.
        AuthenticationBaseActivity a = AppRun.start(AuthenticationBaseActivity.class, roleIntent());
        AppRun.tap(a.findViewById(R.id.proceedAudience));
        AppRun.waitUntil(() -> AppRun.startedOf(started, HomeActivity.class) != null);
        // The stored user type is read back from the server profile after the role choice.
        assertEquals(6, profile().get("userType").getAsInt());

        AppRun.login("+919100013105", "Tara Sen");
        AuthenticationBaseActivity t = AppRun.start(AuthenticationBaseActivity.class, roleIntent());
        AppRun.tap(t.findViewById(R.id.proceedTalent));
        AppRun.waitUntil(() -> AppRun.startedOf(started, TalentSubmitFormActivity.class) != null);
        assertEquals(5, profile().get("userType").getAsInt());

        // The third role is chosen while the second member is still logged in. Only the screen it
        // starts is checked, not the stored type.
        AuthenticationBaseActivity c = AppRun.start(AuthenticationBaseActivity.class, roleIntent());
        AppRun.tap(c.findViewById(R.id.whatIsIt));
        AppRun.idle();
        AppRun.tap(c.findViewById(R.id.proceed_button));
        assertNotNull(AppRun.startedOf(started, CoProducerPrimaryFormActivity.class));
    }

    @Test
    public void suggestedPeopleAreListedAndTheSelectedOnesFollowed() {
        AppRun.login("+919100013106", "Uma Rao");
        GroupFollowListActivity a = AppRun.start(GroupFollowListActivity.class, null);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Both the adapter and at least one bound child must exist before rows are read.
        // getChildCount counts laid-out row views, not adapter items.
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertTrue(list.getAdapter().getItemCount() >= 3);
        assertFalse(AppRun.shows(list, "Check box"));

        // Only the first row's checkbox is ticked, so the server must show exactly one followed
        // person afterwards.
        AppRun.tap(list.getChildAt(0).findViewById(R.id.checkBox));
        AppRun.tap(a.findViewById(R.id.follow));
        AppRun.waitUntil(() -> AppRun.startedOf(started, HomeActivity.class) != null);
        assertEquals(1, profile().get("following").getAsInt());
    }

    private static Intent roleIntent() {
        // The intent names the screen explicitly and sets fromLogin to false.
        return new Intent(RuntimeEnvironment.getApplication(), AuthenticationBaseActivity.class).putExtra("fromLogin", false);
    }

    private static JsonObject profile() {
        try {
            // Uses getNewService rather than getService. The profile fields sit inside the "data"
            // object of the response, which is what is returned.
            return RetroClientService.getNewService().getUserDetails().execute().body().getAsJsonObject("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown alert with the given message. */
    private static AlertDialog alert(String message) {
        // getShownDialogs also returns dialogs already closed, so only alerts still showing, whose
        // view holds the message, are matched.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing() && AppRun.shows(d.getWindow().getDecorView(), message)) return (AlertDialog) d;
        }
        // No matching alert showing fails the test with the message it looked for.
        throw new AssertionError("no alert: " + message);
    }
}
