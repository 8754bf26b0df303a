/*
 * Robolectric tests drive the profile editor end to end through AppRun helpers. They open the
 * profile tab, go to the edit screen, fill or pick fields and save. They then read the user back
 * from the server through RetroClientService and check the profile tab again. Screens started for
 * a result are followed by hand, and each result intent is passed back with receiveResult, since
 * the test plays both sides. The photo test writes a small PNG to the cache directory and hands
 * its Uri back as the gallery pick.
 */
package com.obveNix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obveNix.AppRun;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.Profile.BioEditActivity;
import com.obveNix.Core.Profile.EditProfileActivity;
import com.obveNix.R;
import com.obveNix.Webservice.RetroClientService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    /**
     * Starts a new HomeActivity on each call, so the second call in a test reads a screen built
     * after the save. The idle lets the tab switch settle before the caller reads any views.
     */
    private static HomeActivity profileTab() {
        HomeActivity home = AppRun.start(HomeActivity.class, null);
        // The tip over the home shows only on the first start.
        if (home.findViewById(R.id.homeOverlay).isShown()) {
            AppRun.tap(home.findViewById(R.id.gotIt));
        }
        AppRun.tap(home.findViewById(R.id.navigation_profile));
        AppRun.idle();
        return home;
    }

    @Test
    public void editedDetailsShowOnTheProfile() throws Exception {
        // The profile tab later shows this member's name, so the service calls below act as this
        // user.
        AppRun.member("+919100040031", "Indu Roy");
        HomeActivity home = profileTab();
        TextView name = home.findViewById(R.id.nameTextView);
        AppRun.waitUntil(() -> name.getText().toString().equals("Indu Roy"));
        AppRun.tap(home.findViewById(R.id.const_profile_icon));
        EditProfileActivity edit = (EditProfileActivity) AppRun.follow();
        EditText first = edit.findViewById(R.id.firstNameEditText);
        // The form opens filled from the stored profile, with first name Indu taken out of Indu
        // Roy.
        assertEquals("Indu", first.getText().toString());

        // An empty first name is refused on the spot.
        AppRun.type(first, "");
        AppRun.tap(edit.findViewById(R.id.profileSubmitTextView));
        // The error is set on the field itself, and the null toast shows that no message was
        // raised for this attempt.
        assertEquals(edit.getString(R.string.firts_name_is_empty), first.getError().toString());
        assertNull(ShadowToast.getTextOfLatestToast());

        AppRun.type(first, "Indira");
        // Fields that open a picker or a screen take no keyboard focus, so one tap opens them.
        for (int id : new int[]{R.id.locationEditText, R.id.country_codeEditText, R.id.secondaryLangEditText, R.id.bioEditText, R.id.experienceEditText}) {
            assertFalse(edit.findViewById(id).isFocusableInTouchMode());
        }
        // The location comes from the place picker.
        AppRun.pickPlace(edit, R.id.locationEditText, "Kochi");
        AppRun.tap(edit.findViewById(R.id.country_codeEditText));
        AppRun.idle();
        // The check is only that the country code dialog opens; it is dismissed without a choice,
        // so the code is left as it was.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        AppRun.type(edit.findViewById(R.id.motherTongueEditText), "Malayalam");
        AppRun.type(edit.findViewById(R.id.aboutMeTE), "Makes short films");
        AppRun.tap(edit.findViewById(R.id.dateOfBirthTextView));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so 4 sets 10 May 1995.
        picker.updateDate(1995, 4, 10);
        AppRun.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The bio is written on its own screen.
        AppRun.tap(edit.findViewById(R.id.bioEditText));
        // peek leaves the request in Robolectric's queue for AppRun.follow to open, while toBio
        // keeps the intent that the result must answer.
        Intent toBio = Shadows.shadowOf(edit).peekNextStartedActivityForResult().intent;
        Activity bio = AppRun.follow();
        assertTrue(bio instanceof BioEditActivity);
        AppRun.type(bio.findViewById(R.id.bioEditText), "Director from Kerala");
        AppRun.tap(bio.findViewById(R.id.submitTextView));
        // Robolectric does not carry a result back on its own. So the bio screen's result intent
        // is handed to the edit screen as the answer to toBio, and the check below shows the field
        // was filled from it.
        Shadows.shadowOf(edit).receiveResult(toBio, Activity.RESULT_OK, Shadows.shadowOf(bio).getResultIntent());
        assertEquals("Director from Kerala", ((EditText) edit.findViewById(R.id.bioEditText)).getText().toString());
        // The experience is written on the same screen, titled for it.
        AppRun.tap(edit.findViewById(R.id.experienceEditText));
        // getNext, unlike peek, takes the request out of the queue, so the experience screen is
        // never opened and only its intent is checked.
        Intent toExperience = Shadows.shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(BioEditActivity.class.getName(), toExperience.getComponent().getClassName());
        assertEquals(2, toExperience.getIntExtra("title", 0));

        AppRun.tap(edit.findViewById(R.id.profileSubmitTextView));
        // Saving is asynchronous, so the test polls for the success toast; the edit screen has
        // finished itself by then.
        AppRun.waitUntil(() -> edit.getString(R.string.profile_updated).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(edit.isFinishing());
        // The server copy is checked, not just the form: firstName, location and the long text
        // under description.
        JsonObject saved = RetroClientService.getNewService().getUserDetails().execute().body().getAsJsonObject("data");
        assertEquals("Indira", saved.get("firstName").getAsString());
        assertEquals("Kochi", saved.get("location").getAsString());
        assertEquals("Director from Kerala", saved.getAsJsonObject("description").get("long").getAsString());

        HomeActivity again = profileTab();
        TextView name2 = again.findViewById(R.id.nameTextView);
        // Only the first name changed, so the full name becomes Indira Roy, keeping the last name.
        AppRun.waitUntil(() -> name2.getText().toString().equals("Indira Roy"));
        assertEquals("Director from Kerala", ((TextView) again.findViewById(R.id.tv_description)).getText().toString());
    }

    @Test
    public void newPhotoIsUploadedAndShownOnTheProfile() throws Exception {
        AppRun.member("+919100040032", "Jomon Varghese");
        // userDp is kept as its JSON text, so any change in the stored value between before and
        // after counts as the upload taking effect.
        String before = RetroClientService.getNewService().getUserDetails().execute().body().getAsJsonObject("data").get("userDp").toString();
        HomeActivity home = profileTab();
        TextView name = home.findViewById(R.id.nameTextView);
        AppRun.waitUntil(() -> name.getText().toString().equals("Jomon Varghese"));
        AppRun.tap(home.findViewById(R.id.const_profile_icon));
        EditProfileActivity edit = (EditProfileActivity) AppRun.follow();
        // The permissions are granted before the tap, so checks for them pass when the photo is
        // tapped.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.tap(edit.findViewById(R.id.roundView));
        Intent toCrop = Shadows.shadowOf(edit).peekNextStartedActivityForResult().intent;
        Activity crop = AppRun.follow();
        // The user picks a photo from the gallery.
        java.io.File png = new java.io.File(edit.getCacheDir(), "me.png");
        // A 64 by 48 bitmap of one colour is enough for a real image file; PNG is lossless, so the
        // quality of 100 has no effect.
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        bmp.eraseColor(android.graphics.Color.rgb(30, 120, 200));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The crop screen has asked for a gallery pick. Taking that request and answering it with
        // the file's Uri plays the user's choice of me.png.
        Intent pick = Shadows.shadowOf(crop).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        // The crop screen's result code and intent are passed on to the edit screen as its answer
        // to toCrop.
        Shadows.shadowOf(edit).receiveResult(toCrop, Shadows.shadowOf(crop).getResultCode(), Shadows.shadowOf(crop).getResultIntent());
        // Polls the server until userDp differs from the value read before, which shows the upload
        // was stored.
        AppRun.waitUntil(() -> !before.equals(userDp()));
        HomeActivity again = profileTab();
        // The profile tab shows (and caches) the new photo.
        AppRun.waitUntil(() -> userDp().equals(new com.google.gson.JsonParser()
                .parse(com.obveNix.Utils.MyDreamMoviePref.getProfileCache()).getAsJsonObject().get("userDp").toString()));
    }

    /**
     * Turns the checked IOException into an AssertionError, so a network failure fails the test
     * and the waitUntil lambdas can call this without handling IOException.
     */
    private static String userDp() {
        try {
            return RetroClientService.getNewService().getUserDetails().execute().body().getAsJsonObject("data").get("userDp").toString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
