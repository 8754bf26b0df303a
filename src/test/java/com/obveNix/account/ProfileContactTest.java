/*
 * Drives the change-email flow through the app's own screens. codeSent opens the change screen in
 * email mode, submits an address and returns the code-entry screen that follows. The first test
 * reads the code the server issued for that address and submits it with the keyboard's done
 * action. It then asks the user-details call whether the server now holds the new address. The
 * second test checks three things: a malformed address starts no screen, a code chosen to differ
 * from the issued one keeps the user on the code screen with an error, and phone mode sets up its
 * two inputs.
 */
package com.obveNix.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.obveNix.AppRun;
import com.obveNix.ChangeEmailOrPhone;
import com.obveNix.Core.Profile.SubProfileActivity;
import com.obveNix.Core.SignUp.EnterOtpActivity;
import com.obveNix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/** Changing the email (as EnterOtpActivity's change link opens it) and verifying it with its code. */
@RunWith(RobolectricTestRunner.class)
public class ProfileContactTest {

    /**
     * Robolectric's shadow of the test application, which lets the tests peek at started-activity
     * intents without consuming them.
     */
    private static ShadowApplication app() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication());
    }

    /**
     * Needs a logged-in user first. The "type" extra set to email picks which contact the change
     * screen edits. The follow call expects the code-entry screen to be the next screen started.
     */
    private static Activity codeSent(String email) {
        Activity change = AppRun.start(ChangeEmailOrPhone.class, new Intent().putExtra("type", "email"));
        AppRun.type(change.findViewById(R.id.changeInputEditText), email);
        AppRun.tap(change.findViewById(R.id.changeSubmitTextView));
        return AppRun.follow(EnterOtpActivity.class);
    }

    @Test
    public void changeTheEmailWithItsCode() throws Exception {
        AppRun.login("+919100070301", "Kiran Das");
        Activity otp = codeSent("kiran.new.j7@example.com");
        EditText code = otp.findViewById(R.id.enterOtpEditText);
        // The code is looked up by the same address codeSent submitted, so the two strings must
        // match for a code to be found.
        AppRun.type(code, AppRun.server().lastCode("kiran.new.j7@example.com"));
        // The done action on the code field is what submits it; no button is tapped.
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppRun.follow(SubProfileActivity.class);

        // The result is checked on the server, not on screen. The whole body string is the
        // assertion message, so a failure shows the full record.
        String held = com.obveNix.Webservice.RetroClientService.getNewService().getUserDetails().execute().body().toString();
        assertTrue(held, held.contains("kiran.new.j7@example.com"));
    }

    @Test
    public void aBadEmailOrAWrongCodeChangesNothing() {
        AppRun.login("+919100070302", "Lata Roy");
        Activity change = AppRun.start(ChangeEmailOrPhone.class, new Intent().putExtra("type", "email"));
        AppRun.type(change.findViewById(R.id.changeInputEditText), "not-an-email");
        AppRun.tap(change.findViewById(R.id.changeSubmitTextView));
        // Lets queued work run, so any screen the bad address might have started would already be
        // recorded before the peek.
        AppRun.idle();
        assertEquals(null, app().peekNextStartedActivity());

        // Waits for the earlier error message to clear before the valid address is sent.
        AppRun.messageGone();
        Activity otp = codeSent("lata.new.j7@example.com");
        String right = AppRun.server().lastCode("lata.new.j7@example.com");
        EditText code = otp.findViewById(R.id.enterOtpEditText);
        // Picks a code that cannot be the issued one. If the server issued 000000, 111111 is
        // typed; for any other code, 000000 is typed.
        AppRun.type(code, right.equals("000000") ? "111111" : "000000");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Only the exact text "Invalid code" in the code screen's window passes. The peek that
        // follows confirms the wrong code opened no screen.
        AppRun.waitUntil(() -> AppRun.showsExactly(otp.getWindow().getDecorView(), "Invalid code"));
        assertEquals(null, app().peekNextStartedActivity());

        // a new number is typed on the phone keys; one tap on the country code opens its picker
        Activity phone = AppRun.start(ChangeEmailOrPhone.class, new Intent().putExtra("type", "phone"));
        assertEquals(android.text.InputType.TYPE_CLASS_PHONE, ((TextView) phone.findViewById(R.id.changeInputEditText)).getInputType());
        assertFalse(phone.findViewById(R.id.changeCountryCodeEditText).isFocusableInTouchMode());
    }
}
