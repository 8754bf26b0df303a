/*
 * Drives the email and password account screens end to end in Robolectric. Each test starts a
 * screen through AppRun, types and taps as a user would, follows the activity the app asks to
 * start, and reads one-time codes straight from the server that AppRun starts. Helpers at the top
 * wrap a tap with a looper run, pick from the dial-code dialog, search a view tree, and build the
 * sign-up and log-in steps that several tests share. Each test uses its own email and number, so
 * accounts one test leaves on the server do not clash with another's.
 */
package com.obveNix.account;

import static com.obveNix.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obveNix.AppRun;
import com.obveNix.Core.ForgotPassword.ForgotPasswordInputActivity;
import com.obveNix.Core.ForgotPassword.OtpVerificationActivity;
import com.obveNix.Core.ForgotPassword.ResetPasswordActivity;
import com.obveNix.Core.Login.LoginActivity;
import com.obveNix.Core.Profile.SubProfileActivity;
import com.obveNix.Core.SignUp.EnterOtpActivity;
import com.obveNix.Core.SignUp.SignUpActivity;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.TypeSelection.TypeSelectionActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/** The email / password account screens: sign up with a mobile code, log in, forgot password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static ShadowApplication app() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication());
    }

    /**
     * Taps through AppRun's reachability checks, then runs the main looper. Work that the click
     * posts, such as a dialog or a screen change, therefore happens before the caller looks.
     */
    private static void click(Activity a, int id) {
        AppRun.tap(a.findViewById(id));
        AppRun.idle();
    }

    /** Picks a dial code as a user does: one tap on the field opens the picker, then a search and a tap on the row. */
    private static void pickCountry(Activity a, int field, String row) {
        // The field must not take typing in touch mode, so the only way to set it is through the
        // picker that a tap opens.
        assertFalse(a.findViewById(field).isFocusableInTouchMode());
        click(a, field);
        // The picker is the newest dialog; its list and search box are found by their type inside
        // its window.
        android.view.View picker = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        android.widget.ListView list = (android.widget.ListView) find(picker, android.widget.ListView.class);
        // Typing the row's text filters the list. The wait below needs exactly one match, both in
        // the adapter and as a laid-out child row, before the row is tapped.
        type((EditText) find(picker, EditText.class), row);
        AppRun.waitUntil(() -> list.getCount() == 1 && list.getChildCount() == 1);
        // The tap checks that the row is reachable; performItemClick on the next line is what
        // hands the choice to the list's item listener.
        AppRun.tap(list.getChildAt(0));
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        AppRun.idle();
    }

    /**
     * Depth-first search in child order that returns the first view of the given type, the root
     * included, or null when none matches. A null then makes AppRun's type or tap fail with no
     * such view.
     */
    private static android.view.View find(android.view.View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * True when the field masks its characters with the password transformation.
     */
    private static boolean hidesTyping(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod;
    }

    /** Signs up on SignUpActivity and verifies the mobile code on EnterOtpActivity. */
    private static Activity signUp(String email, String mobile, String password) {
        // Returns the profile screen that follows a correct code.
        Activity a = AppRun.start(SignUpActivity.class, null);
        type(a, R.id.signUpEmailEditText, email);
        pickCountry(a, R.id.country_codeEditText, "India +91");
        type(a, R.id.signUpMobileEditText, mobile);
        type(a, R.id.signUpPasswordEditText, password);
        AppRun.tap(a.findViewById(R.id.agree_checkbox));
        click(a, R.id.signUpButton);
        Activity otp = AppRun.follow(EnterOtpActivity.class);
        assertEquals("Enter the verification code sent to +91" + mobile,
                ((TextView) otp.findViewById(R.id.forgotPasswordMessageTextView)).getText().toString());
        EditText code = otp.findViewById(R.id.enterOtpEditText);
        // The server keeps the last code per number, keyed with the +91 prefix that the picker
        // added.
        AppRun.type(code, AppRun.server().lastCode("+91" + mobile));
        // The done key on the keyboard submits the code; no button is pressed.
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        return AppRun.follow(SubProfileActivity.class);
    }

    /**
     * The id goes into the email field whether it is an email or a mobile number, and +91 is
     * always typed as the country code. The caller follows or checks what happens next.
     */
    private static Activity login(String id, String password) {
        Activity a = AppRun.start(LoginActivity.class, null);
        type(a, R.id.loginEmailEditText, id);
        type(a, R.id.loginCountryCodeEditText, "+91");
        type(a, R.id.loginPasswordEditText, password);
        click(a, R.id.loginButton);
        return a;
    }

    @Test
    public void signUpVerifyMobileThenLogIn() {
        signUp("asha.j7@example.com", "9100070001", "Secret123");
        // Before any profile details are filled in, logging in by email and logging in by mobile
        // number both lead to the same profile screen.
        login("asha.j7@example.com", "Secret123");
        AppRun.follow(SubProfileActivity.class);
        login("9100070001", "Secret123");
        AppRun.follow(SubProfileActivity.class);
    }

    @Test
    public void profileDetailsAndRoleAfterSignUpEndLoggedInOnHome() throws Exception {
        Activity p = signUp("dev.j7@example.com", "9100070006", "Secret123");
        // Granted first, so that tapping the photo reaches the cropper rather than a permission
        // prompt.
        app().grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        type(p, R.id.firstNameEditText, "Dev");
        type(p, R.id.lastNameEditText, "Kumar");
        type(p, R.id.nickName, "devk");
        // The photo: the cropper hands back a picture file.
        click(p, R.id.roundView);
        // The cropper is answered with a real 64 by 64 PNG written to the cache folder, passed
        // back as a file URI under the extra the screen reads.
        Intent crop = Shadows.shadowOf(p).getNextStartedActivityForResult().intent;
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "dev.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(p).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("cropper.resultUri", android.net.Uri.fromFile(photo)));
        // The language from the server's list, the date of birth and the place: one tap opens each picker.
        assertFalse(p.findViewById(R.id.userLanguageEditText).isFocusableInTouchMode());
        click(p, R.id.userLanguageEditText);
        android.app.Dialog languages = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The language list comes from the server, so the wait covers its arrival before the
        // dialog is confirmed.
        AppRun.waitUntil(() -> ((androidx.appcompat.app.AlertDialog) languages).getListView().getCount() > 0);
        AppRun.tap(((androidx.appcompat.app.AlertDialog) languages).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        click(p, R.id.dateOfBirthTextView);
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month index 2 appears as 3 in the day-month-year
        // text checked below.
        date.updateDate(1995, 2, 7);
        AppRun.tap(date.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        AppRun.idle();
        assertFalse(p.findViewById(R.id.locationEditText).isFocusableInTouchMode());
        AppRun.pickPlace(p, R.id.locationEditText, "Kochi, Kerala");
        assertEquals("7-3-1995", ((TextView) p.findViewById(R.id.dateOfBirthTextView)).getText().toString());
        // getNextStartedActivity removes intents from the queue, so emptying it here leaves follow
        // to find only what submit starts.
        while (app().getNextStartedActivity() != null) {
            // the cropper, answered above
        }
        click(p, R.id.submitTextView);
        Activity t = AppRun.follow(TypeSelectionActivity.class);
        // The profile is read back through the app's own client, so the check covers what the
        // server stored and not only what the form shows.
        String held = com.obveNix.Webservice.RetroClientService.getNewService().getUserDetails().execute().body().toString();
        assertTrue(held, held.contains("\"Kumar\"") && held.contains("Kochi, Kerala") && held.contains("\"devk\""));
        // The role ends the chain logged in on home; a later email log-in goes to home too.
        RadioGroup types = t.findViewById(R.id.typeSelectionRadioGroup);
        AppRun.waitUntil(() -> types.getChildCount() > 0);
        // Any role will do, so the first radio button is taken.
        AppRun.tap(types.getChildAt(0));
        click(t, R.id.typeSelectionProceedTextView);
        HomeActivity home = AppRun.follow(HomeActivity.class);
        click(home, R.id.gotIt);
        click(home, R.id.navigation_profile);
        // The profile tab puts ProfileFragment in the container once the first-run tip is
        // dismissed.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.obveNix.Core.Profile.ProfileFragment);
        // The order timeline's socket signs in with the token kept in the package info.
        assertEquals(MyDreamMoviePref.getAccessTokenId(), "Bearer " + new com.google.gson.Gson().fromJson(
                MyDreamMoviePref.getPackageInfo(), com.obveNix.Core.CreatePackage.model.Data.class).getToken());
        login("dev.j7@example.com", "Secret123");
        AppRun.follow(HomeActivity.class);
    }

    @Test
    public void chooseARoleThenHome() {
        // AppRun.login registers the number but sets no role, which leaves the role screen
        // something to choose.
        AppRun.login("+919100070005", "Role Chooser");
        Activity t = AppRun.start(TypeSelectionActivity.class, null);
        RadioGroup types = t.findViewById(R.id.typeSelectionRadioGroup);
        AppRun.waitUntil(() -> types.getChildCount() > 0);
        // Proceeding with nothing chosen must show the choose message and start nothing yet.
        click(t, R.id.typeSelectionProceedTextView);
        AppRun.waitUntil(() -> AppRun.showsExactly(t, t.getString(R.string.type_selection_choose))); // a snackbar: it shows a moment later
        AppRun.tap(types.getChildAt(0));
        click(t, R.id.typeSelectionProceedTextView);
        // peekNextStartedActivity leaves the intent queued while waiting; the next line takes it.
        AppRun.waitUntil(() -> app().peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
        // Either role flag may be set, since the role behind the first button comes from the
        // server's list.
        assertTrue(MyDreamMoviePref.isAudience() || MyDreamMoviePref.isIsTalent());
    }

    @Test
    public void signUpAndLogInRules() {
        Activity a = AppRun.start(SignUpActivity.class, null);
        assertEquals("", ((TextView) a.findViewById(R.id.signUpEmailEditText)).getText().toString());
        assertTrue(hidesTyping(a, R.id.signUpPasswordEditText));
        assertFalse(a.findViewById(R.id.passwordStrengthLayout).isShown());
        assertTrue(AppRun.showsExactly(a, "Already have an account? Log in"));
        type(a, R.id.signUpEmailEditText, "ravi.j7@example.com");
        pickCountry(a, R.id.country_codeEditText, "India +91");
        type(a, R.id.signUpMobileEditText, "9100070002");
        type(a, R.id.signUpPasswordEditText, "short");
        // Five letters already earn the medium label, yet sign-up still refuses this password
        // below, so the strength label and the rule that is enforced are separate checks.
        assertTrue(AppRun.showsExactly(a, a.getString(R.string.password_medium)));
        AppRun.tap(a.findViewById(R.id.agree_checkbox));
        click(a, R.id.signUpButton);
        AppRun.waitUntil(() -> AppRun.showsExactly(a, a.getString(R.string.password_invalid))); // a snackbar: it shows a moment later
        // Cleared before the log-in screen, so that its first message shows at once.
        AppRun.messageGone();
        assertEquals(null, app().peekNextStartedActivity());

        Activity l = login("", "x");
        AppRun.waitUntil(() -> AppRun.showsExactly(l, l.getString(R.string.login_enter_email_or_mobile))); // a snackbar: it shows a moment later
        AppRun.messageGone();
        Activity bad = login("nobody.j7@example.com", "Wrong1234");
        AppRun.waitUntil(() -> AppRun.showsExactly(bad, "Unable to log in with provided credentials."));
        assertEquals(null, app().peekNextStartedActivity());
    }

    @Test
    public void aCorrectedMobileNumberGetsTheNextCode() {
        Activity a = AppRun.start(SignUpActivity.class, null);
        type(a, R.id.signUpEmailEditText, "omar.j7@example.com");
        pickCountry(a, R.id.country_codeEditText, "India +91");
        type(a, R.id.signUpMobileEditText, "9100070010");
        type(a, R.id.signUpPasswordEditText, "Secret123");
        AppRun.tap(a.findViewById(R.id.agree_checkbox));
        click(a, R.id.signUpButton);
        Activity otp = AppRun.follow(EnterOtpActivity.class);
        // The wrong-number link leads to the edit screen. There the corrected number is typed with
        // its +91 prefix while the country code field also holds +91. The next code screen must
        // still show the prefix only once.
        click(otp, R.id.incorrectNoTV);
        Activity edit = AppRun.follow(com.obveNix.Core.SignUp.EditMobileNumberActivity.class);
        type(edit, R.id.forgotPasswordInputCountryCodeEditText, "+91");
        type(edit, R.id.forgotPasswordInputMobileEditText, "+919100070011");
        click(edit, R.id.getCodeTextView);
        Activity again = AppRun.follow(EnterOtpActivity.class);
        assertEquals("Enter the verification code sent to +919100070011",
                ((TextView) again.findViewById(R.id.forgotPasswordMessageTextView)).getText().toString());
    }

    @Test
    public void forgotPasswordByEmailThenLogInWithTheNewOne() {
        signUp("mira.j7@example.com", "9100070003", "Secret123");
        Activity l = AppRun.start(LoginActivity.class, null);
        click(l, R.id.loginForgotEmailTextView);
        Activity in = AppRun.follow(ForgotPasswordInputActivity.class);
        // Opened from the email link, the input screen hides the mobile field.
        assertFalse(in.findViewById(R.id.forgotPasswordInputMobileEditText).isShown());
        type(in, R.id.forgotPasswordInputEmailEditText, "mira.j7@example.com");
        click(in, R.id.forgotPasswordInputButton);
        Activity otp = AppRun.follow(OtpVerificationActivity.class);
        // For an email reset the code is kept under the email itself.
        String code = AppRun.server().lastCode("mira.j7@example.com");
        int[] fields = {R.id.otpVerificationEditText1, R.id.otpVerificationEditText2, R.id.otpVerificationEditText3,
                R.id.otpVerificationEditText4, R.id.otpVerificationEditText5, R.id.otpVerificationEditText6};
        // Filling the sixth box is enough: no button is tapped before the reset screen is
        // expected.
        for (int i = 0; i < 6; i++) type(otp, fields[i], code.substring(i, i + 1));
        Activity reset = AppRun.follow(ResetPasswordActivity.class);
        AppRun.idle();
        assertTrue(hidesTyping(reset, R.id.resetPasswordEditText) && hidesTyping(reset, R.id.resetPasswordReEnterEditText));
        type(reset, R.id.resetPasswordEditText, "Newpass456");
        type(reset, R.id.resetPasswordReEnterEditText, "Newpass456");
        click(reset, R.id.resetPasswordButton);
        // Waits until the reset screen holds at least one fragment before the passwords are tried.
        AppRun.waitUntil(() -> ((androidx.fragment.app.FragmentActivity) reset).getSupportFragmentManager().getFragments().size() > 0);

        AppRun.messageGone();
        Activity old = login("mira.j7@example.com", "Secret123");
        AppRun.waitUntil(() -> AppRun.showsExactly(old, "Unable to log in with provided credentials."));
        login("mira.j7@example.com", "Newpass456");
        AppRun.follow(SubProfileActivity.class);
    }

    @Test
    public void forgotPasswordByMobileRejectsAWrongCode() {
        signUp("nila.j7@example.com", "9100070004", "Secret123");
        // An isEmail extra of false opens the same input screen in mobile mode.
        Activity in = AppRun.start(ForgotPasswordInputActivity.class,
                new Intent().putExtra("isEmail", false));
        pickCountry(in, R.id.forgotPasswordInputCountryCodeEditText, "India +91");
        type(in, R.id.forgotPasswordInputMobileEditText, "9100070004");
        click(in, R.id.forgotPasswordInputButton);
        Activity otp = AppRun.follow(OtpVerificationActivity.class);
        // The wrong code is built to differ from the real one: a real 000000 makes it 111111, and
        // any other code makes it 000000.
        String wrong = AppRun.server().lastCode("+919100070004").equals("000000") ? "111111" : "000000";
        int[] fields = {R.id.otpVerificationEditText1, R.id.otpVerificationEditText2, R.id.otpVerificationEditText3,
                R.id.otpVerificationEditText4, R.id.otpVerificationEditText5, R.id.otpVerificationEditText6};
        for (int i = 0; i < 6; i++) type(otp, fields[i], wrong.substring(i, i + 1));
        AppRun.waitUntil(() -> AppRun.showsExactly(otp, "Invalid code"));
        assertEquals(null, app().peekNextStartedActivity());
        assertTrue(AppRun.showsExactly(otp, "Resend code"));
        // The input screen's back control, still alive under the code screen, must finish it.
        click(in, R.id.talentBackLayout);
        assertTrue(in.isFinishing());
    }

    @Test
    public void newProfileShowsTheLoggedInUser() {
        AppRun.login("+919100070009", "Tara Das");
        Activity profile = AppRun.start(com.obveNix.Core.Profile.NewProfileActivity.class, null);
        // AppRun.login derives the email from the name, lower-cased with spaces turned into dots.
        // Seeing it here shows the screen loaded the server's record.
        AppRun.waitUntil(() -> AppRun.showsExactly(profile, "tara.das@example.com"));
        assertTrue(AppRun.showsExactly(profile, "+919100070009"));
    }
}
