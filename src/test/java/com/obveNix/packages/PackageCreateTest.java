/*
 * Drives one creator's journey through the app's own screens under Robolectric: sign up, open the
 * profile's own-package list, fill and validate the create form, then check the result on the
 * server, in that list and in the full package feed, and finally edit it from the detail screen.
 * Screens are started, tapped and followed with AppRun, and every asynchronous step is awaited
 * with AppRun.waitUntil rather than a fixed pause. The helpers find the profile fragment and its
 * nested package list, tap a row's button in a RecyclerView, read the current snackbar text and
 * fetch the user's packages straight from the package service.
 */
package com.obveNix.packages;

import static com.obveNix.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obveNix.AppRun;
import com.obveNix.Core.CreatePackage.CreatePackageActivity;
import com.obveNix.Core.CreatePackage.model.Result;
import com.obveNix.Core.CuratorPackage.MyPackageListFragment;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.PackageDetail.PackageDetailActivity;
import com.obveNix.Core.Profile.ProfileFragment;
import com.obveNix.Core.TalentForm.TalentSubmitFormActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.authentication.AuthenticationBaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Create a package from the profile's package list after logging in, see it listed and in discover, edit it from its detail. */
@RunWith(RobolectricTestRunner.class)
public class PackageCreateTest {

    /**
     * Runs before each test so the app's screens meet an initialized Facebook SDK.
     */
    @Before
    public void setUp() {
        // The application id is set before sdkInitialize, which needs one to be present.
        com.facebook.FacebookSdk.setApplicationId("0");
        com.facebook.FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void creatorMakesAPackageAndEditsIt() throws Exception {
        // a new user signs up through the app's screens, which cache only the session's token as package info
        AppRun.signUp("+919100050031", "Maker One");
        // The test goes on only once the preferences report a logged-in user, so every screen
        // below runs with a session.
        AppRun.waitUntil(MyDreamMoviePref::isUserLoggedIn);
        // With fromLogin false, the proceedTalent tap leads on to the talent form; the wait below
        // passes once that start is seen, before the profile is opened.
        AppRun.tap(AppRun.start(AuthenticationBaseActivity.class, new Intent().putExtra("fromLogin", false)).findViewById(R.id.proceedTalent));
        AppRun.waitUntil(() -> AppRun.startedOf(new ArrayList<>(), TalentSubmitFormActivity.class) != null);
        // The package list is a child fragment of the profile tab, so it is polled for until its
        // view exists.
        MyPackageListFragment list = myPackages(profile());
        AppRun.tap(list.getView().findViewById(R.id.BTNCreate));
        // follow() hands back the activity that the Create tap just started.
        CreatePackageActivity create = (CreatePackageActivity) AppRun.follow();

        // categories and payment types come from the server; a category is needed first
        RecyclerView categories = create.findViewById(R.id.RVpackageCategory);
        // The four categories load from the server, so the first Create tap is made only after
        // they arrive and the category check is what fails.
        AppRun.waitUntil(() -> categories.getAdapter().getItemCount() == 4);
        AppRun.tap(create.findViewById(R.id.BTNCreate));
        assertEquals("Choose a package category", snackbar(create));
        // the next try waits until the message has gone, as a user does
        AppRun.messageGone();

        // Category row 0 and payment row 1 are picked through each row's BTNitem button, as a user
        // picks them.
        pick(create, R.id.RVpackageCategory, 0);
        pick(create, R.id.RVpaymentType, 1); // pay per creation
        type(create, R.id.EDTtitle, "Song Cover");
        type(create, R.id.EDTdescription, "A cover of the song you name");
        // the limit and the auto delivery show their fields only while switched on
        assertFalse(create.findViewById(R.id.EDTsub).isShown());
        // Switching the limit on shows EDTsub; it reads 2 after two taps on the add icon, and that
        // same 2 is later checked on the server as the limited number.
        AppRun.tap(create.findViewById(R.id.SWlimit));
        AppRun.tap(create.findViewById(R.id.IMGAdd));
        AppRun.tap(create.findViewById(R.id.IMGAdd));
        assertEquals("2", ((EditText) create.findViewById(R.id.EDTsub)).getText().toString());
        assertFalse(create.findViewById(R.id.EDTdes).isShown());
        // Auto delivery is switched on, given a text and switched off again, and its field then
        // hides; no assertion is made on what the form keeps of that text.
        AppRun.tap(create.findViewById(R.id.SWAuto));
        type(create, R.id.EDTdes, "Your song follows within a week");
        AppRun.tap(create.findViewById(R.id.SWAuto));
        assertFalse(create.findViewById(R.id.EDTdes).isShown());
        // The two switch labels are read straight from the views, which here are TextViews
        // carrying text.
        assertEquals("WhatsApp support", ((TextView) create.findViewById(R.id.mSwitchWA)).getText().toString());
        assertEquals("Ask for shipping address", ((TextView) create.findViewById(R.id.mSwitch)).getText().toString());
        // Turning WhatsApp support on needs a country code and a number; the server later stores
        // them joined as +919812345678.
        AppRun.tap(create.findViewById(R.id.mSwitchWA));
        type(create, R.id.countryCode, "+91");
        type(create, R.id.mobileNumber, "9812345678");
        // The form is valid except for the price, so the snackbar names that field.
        AppRun.tap(create.findViewById(R.id.BTNCreate));
        assertEquals("Enter a price", snackbar(create));
        AppRun.messageGone();
        type(create, R.id.EDTprice, "250");
        AppRun.tap(create.findViewById(R.id.BTNCreate));
        // The create screen finishes after a successful save, so its finishing marks that the
        // server has the package.
        AppRun.waitUntil(create::isFinishing);

        // the server holds it, the profile's list shows it and discover offers it
        Result made = packages(MyDreamMoviePref.getUserId()).get(0);
        assertEquals("Song Cover", made.getTitle());
        // The boxed price and limit are cast to long to pick the long overload of assertEquals.
        assertEquals(250L, (long) made.getPrice());
        assertEquals(2L, (long) made.getLimitedNumber());
        RecyclerView rows = list.getView().findViewById(R.id.contest_list);
        // idle() lets the list fetch and bind before row 0 is read.
        AppRun.idle();
        assertEquals("Song Cover", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.TVtitle)).getText().toString());
        // Page 1 of the full package feed is turned into JSON and searched for the title, so
        // neither the order nor the field path matters.
        assertTrue(new com.google.gson.Gson().toJson(RetroClientService.getPackageService().getFullPackageData(1).execute().body()).contains("Song Cover"));

        // the owner edits it from its detail
        Intent own = new Intent().putExtra("data", new com.google.gson.Gson().toJson(made)).putExtra("fromCreator", true);
        PackageDetailActivity detail = AppRun.start(PackageDetailActivity.class, own);
        // No one has bought the package, so once loading ends the try-now view reads No orders.
        AppRun.waitUntil(() -> "No orders".contentEquals(((TextView) detail.findViewById(R.id.TVtryNow)).getText()));
        AppRun.tap(detail.findViewById(R.id.IMGEdit));
        CreatePackageActivity edit = (CreatePackageActivity) AppRun.follow();
        EditText title = edit.findViewById(R.id.EDTtitle);
        // The edit screen fills its fields from the server, so the title is awaited before it is
        // cleared.
        AppRun.waitUntil(() -> "Song Cover".contentEquals(title.getText()));
        type(edit, R.id.EDTtitle, "");
        AppRun.tap(edit.findViewById(R.id.BTNCreate));
        // An empty title is refused with its own snackbar before any request is made.
        assertEquals("Enter a title", snackbar(edit));
        type(edit, R.id.EDTtitle, "Song Cover (acoustic)");
        AppRun.tap(edit.findViewById(R.id.BTNCreate));
        AppRun.waitUntil(edit::isFinishing);
        // Both the edited title and the WhatsApp number set at creation come back from the server
        // after the edit.
        assertEquals("Song Cover (acoustic)", packages(MyDreamMoviePref.getUserId()).get(0).getTitle());
        assertEquals("+919812345678", packages(MyDreamMoviePref.getUserId()).get(0).getExtra().getWhatsAppSupport());
    }

    // ---- helpers

    /** Home as the tutorial leaves it, then the profile tab. */
    private static ProfileFragment profile() {
        // The first-run flag is cleared so Home skips its tutorial; isSplash true and isMine false
        // are the extras Home is started with.
        MyDreamMoviePref.setIsFirstTime(false);
        Intent i = new Intent().putExtra("isMine", false).putExtra("isSplash", true);
        HomeActivity home = AppRun.start(HomeActivity.class, i);
        // idle() lets the tab's fragment transaction commit, so the container holds the
        // ProfileFragment when it is looked up.
        AppRun.tap(home.findViewById(R.id.navigation_profile));
        AppRun.idle();
        return (ProfileFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * A one-slot array carries the match out of the lambda, which may only capture effectively
     * final locals; if several fragments match, the last one wins.
     */
    private static MyPackageListFragment myPackages(ProfileFragment profile) {
        MyPackageListFragment[] found = new MyPackageListFragment[1];
        AppRun.waitUntil(() -> {
            for (Fragment f : profile.getChildFragmentManager().getFragments()) {
                if (f instanceof MyPackageListFragment && f.getView() != null) found[0] = (MyPackageListFragment) f;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Calls the package list endpoint synchronously for the given user and returns its result
     * list, so checks see what the server stored rather than what a screen shows.
     */
    private static List<Result> packages(String userId) throws Exception {
        return RetroClientService.getPackageService().getPackageList(userId).execute().body().getResult();
    }

    private static void pick(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // Scrolling first makes the row at that position laid out, since
        // findViewHolderForAdapterPosition yields null for a row that is not.
        rv.scrollToPosition(position);
        AppRun.idle();
        AppRun.tap(rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.BTNitem));
    }

    /**
     * Returns the text of the Material snackbar found in the window's decor view after idling, or
     * null when none is shown.
     */
    private static String snackbar(Activity a) {
        AppRun.idle();
        View t = a.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return t == null ? null : ((TextView) t).getText().toString();
    }
}
