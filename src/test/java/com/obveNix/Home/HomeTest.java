package com.obveNix.Home;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.obveNix.AppRun;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.Notification.NotificationFragment;
import com.obveNix.Core.Post.FeedNewHomeFragment;
import com.obveNix.Core.Profile.ProfileFragment;
import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.Core.Splash.UpdateActivity;
import com.obveNix.Core.SubscriptionFilePost.SubscriptionFilePostActivity;
import com.obveNix.Core.TopPackages.PackagesFragment;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Utils.SharedPreferencesHelper;
import com.obveNix.app.authentication.AuthenticationBaseActivity;
import com.obveNix.app.contest.ContestDetailsActivity;
import com.obveNix.helper.MyDreamMovieApplication;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void tearDown() {
        // FirebaseRemoteConfig.getInstance is one shared object and the Variables flags are
        // statics, so without this reset one test's alert or update state could carry into the
        // next test.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
        Variables.is_popup = false;
        Variables.is_update_shown = false;
    }

    /** Opens home as the tutorial opens it, after "got it" and the language choice. */
    private HomeActivity home() {
        // Without these two calls open shows the overlay or the language dialog, as
        // firstRunOverlayIgnoresTabsUntilGotIt and languageDialogSwitchesHomeToMalayalam show.
        MyDreamMoviePref.setIsFirstTime(false);
        MyDreamMovieApplication.localeManager.localeChanged(true);
        return open();
    }

    private HomeActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        i.putExtra("isMine", false);
        i.putExtra("isSplash", true);
        return AppRun.start(HomeActivity.class, i);
    }

    private static Fragment shown(HomeActivity home) {
        // Idling first lets pending fragment transactions commit; the result is null while the
        // container is empty, as under the first-run overlay.
        AppRun.idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void tap(Activity a, int id) {
        AppRun.tap(a.findViewById(id));
        // Runs the work the click posted to the main looper before the caller checks its effect.
        AppRun.idle();
    }

    /** The class of the activity the app last asked to start, or null. */
    private static String next() {
        // getNextStartedActivity takes the intent off the queue, so a second call after a single
        // start returns null, which the asserts on null rely on.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Taps "Yes" on the log-in prompt a guest gets and returns the screen it opens. */
    private static String acceptLoginPrompt() {
        // The prompt must be the dialog opened last, which is the one the guard on the tapped tab
        // has just shown.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Kindly log in to go on", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        AppRun.tap(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        AppRun.idle();
        return next();
    }

    @Test
    public void tabsShowTheirScreensToAUser() throws Exception {
        // The server is shared by the whole test JVM, so each test uses its own number to keep its
        // user apart from the others.
        AppRun.member("+919100012001", "Home User");

        HomeActivity home = home();
        assertTrue(shown(home) instanceof PackagesFragment);
        tap(home, R.id.navigation_feed);
        assertTrue(shown(home) instanceof FeedNewHomeFragment);
        tap(home, R.id.ic_notification);
        assertTrue(shown(home) instanceof NotificationFragment);
        tap(home, R.id.navigation_profile);
        assertTrue(shown(home) instanceof ProfileFragment);
        tap(home, R.id.fabMenu);
        // The fab starts a separate activity rather than swapping the fragment in the container.
        assertEquals(SubscriptionFilePostActivity.class.getName(), next());
        // online, the home's no-connection note and its Retry stay hidden
        android.view.ViewGroup root = home.findViewById(R.id.layHome);
        // Only the direct children of layHome are searched for the no-connection layout.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.noInternetLayout) {
                assertFalse(root.getChildAt(i).isShown());
            }
        }

        // Back from a tab returns to the packages tab.
        home.onBackPressed();
        assertTrue(shown(home) instanceof PackagesFragment);
    }

    @Test
    public void openingHomeSendsAPushTokenNotYetSent() {
        // The token came while logged out, so nothing could send it then; home sends it on start.
        org.robolectric.Robolectric.setupService(com.obveNix.Utils.FCM.MyFirebaseMessagingService.class).onNewToken("token-for-home");
        AppRun.member("+919100012002", "Home Token");
        // Logging in alone must not deliver the token; the send that the next lines wait for has
        // to come from opening home.
        assertTrue(AppRun.server().deviceTokens("+919100012002").isEmpty());

        home();
        AppRun.waitUntil(() -> AppRun.server().deviceTokens("+919100012002").contains("token-for-home"));
    }

    @Test
    public void guestIsSentToLogInAndBackTwiceOnDiscoverExits() {
        HomeActivity home = home();
        tap(home, R.id.navigation_feed);
        assertTrue(shown(home) instanceof FeedNewHomeFragment);
        home.onBackPressed();
        assertTrue(shown(home) instanceof PackagesFragment);

        // Each of these three tabs is guarded for a guest: Yes on the prompt starts the login
        // activity, and the container stays on packages.
        for (int id : new int[]{R.id.ic_notification, R.id.navigation_profile, R.id.fabMenu}) {
            tap(home, id);
            assertEquals(AuthenticationBaseActivity.class.getName(), acceptLoginPrompt());
            assertTrue(shown(home) instanceof PackagesFragment);
        }

        home.onBackPressed();
        // The first back only warns with a toast and leaves the activity running.
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // The second back exits the process with status 0; this manager turns that exit into a
        // SecurityException so the test JVM survives, and permits every other check, including
        // restoring the old manager in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            home.onBackPressed();
        } catch (SecurityException exited) {
            assertEquals("exit 0", exited.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // If no exit is attempted nothing is caught, but the activity must still be finishing.
        assertTrue(home.isFinishing());
    }

    @Test
    public void firstRunOverlayIgnoresTabsUntilGotIt() {
        // The locale is marked changed but the first-time flag is left on, so the overlay shows
        // without the language dialog.
        MyDreamMovieApplication.localeManager.localeChanged(true);
        HomeActivity home = open();
        assertTrue(home.findViewById(R.id.homeOverlay).isShown());
        // Under the overlay no fragment is in the container, and tab taps leave it empty until got
        // it is tapped.
        assertNull(shown(home));
        tap(home, R.id.navigation_feed);
        assertNull(shown(home));

        tap(home, R.id.gotIt);
        assertFalse(home.findViewById(R.id.homeOverlay).isShown());
        assertTrue(shown(home) instanceof PackagesFragment);
        tap(home, R.id.navigation_feed);
        assertTrue(shown(home) instanceof FeedNewHomeFragment);
    }

    @Test
    public void languageDialogSwitchesHomeToMalayalam() {
        // The reverse of home: first time is off but the locale is not marked changed, so the
        // language dialog opens.
        MyDreamMoviePref.setIsFirstTime(false);
        HomeActivity home = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        AppRun.tap(dialog.findViewById(R.id.RDmalayalam));
        AppRun.tap(dialog.findViewById(R.id.BTNok));
        AppRun.idle();
        // Choosing Malayalam finishes this home, stores ml and starts a new home, which follow
        // then opens.
        assertTrue(home.isFinishing());
        assertEquals("ml", MyDreamMovieApplication.localeManager.getLanguage());

        HomeActivity again = (HomeActivity) AppRun.follow();
        // In the new home the notification tab's large label comes from the Malayalam resources,
        // while the feed label still reads Feed.
        assertEquals("അറിയിപ്പുകൾ", ((TextView) again.findViewById(R.id.ic_notification).findViewById(R.id.largeLabel)).getText().toString());
        assertEquals("Feed", ((TextView) again.findViewById(R.id.navigation_feed).findViewById(R.id.smallLabel)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void remote(String... keysAndValues) {
        Map<String, Object> values = new HashMap<>();
        // Takes the arguments in key and value pairs and prefixes each key with pro_, so
        // remote("alert_type", "image") sets pro_alert_type to image; an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put("pro_" + keysAndValues[i], keysAndValues[i + 1]);
        }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
    }

    /** Whether the text view is tall enough for all the lines of its text. */
    private static boolean whole(TextView t) {
        // Compares the laid-out text height with the view's inner height: a 120 px layout fits a
        // 140 px view with 10 px padding on top and bottom, since 120 <= 140 - 10 - 10.
        return t.getLayout().getHeight() <= t.getHeight() - t.getTotalPaddingTop() - t.getTotalPaddingBottom();
    }

    @Test
    public void remoteConfigAlertsShowWhenSwitchedOn() {
        remote("alert_type", "image", "alert_title", "Weekly challenge", "alert_button", "Join", "alert_action", "contest");
        home();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Weekly challenge", ((TextView) alert.findViewById(R.id.alert_text_first)).getText().toString());
        assertTrue(whole(alert.findViewById(R.id.alert_text_first)));
        // The layout's placeholder Alert text must not be shown, only the configured title.
        assertFalse(AppRun.shows(alert.getWindow().getDecorView(), "Alert text"));
        AppRun.tap(alert.findViewById(R.id.alert_button));
        AppRun.idle();
        assertFalse(alert.isShowing());
        // The contest action both dismisses the alert and starts the contest screen.
        assertEquals(ContestDetailsActivity.class.getName(), next());

        for (String type : new String[]{"web", "maintenance", "video"}) {
            remote("alert_type", type, "alert_title", type + " news", "alert_button", "OK", "alert_link", "https://example.com/x", "alert_video_id", "abc");
            // A new home is opened for each type, so each alert comes from a fresh start that
            // reads the defaults set just above.
            home();
            alert = ShadowDialog.getLatestDialog();
            assertEquals(type + " news", ((TextView) alert.findViewById(R.id.alert_text_first)).getText().toString());
            assertTrue(whole(alert.findViewById(R.id.alert_text_first)));
            AppRun.tap(alert.findViewById(R.id.alert_button));
            AppRun.idle();
        }

        // With the force-update keys set, home shows the expired-version dialog, and its positive
        // button starts a chooser.
        remote("force_update_required", "true", "force_update_current_version", "9.9");
        home();
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("This version of the ObveNix has expired. Please update the app.",
                ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        AppRun.tap(update.getButton(DialogInterface.BUTTON_POSITIVE));
        AppRun.idle();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void versionCheckAndUpdateScreen() {
        HomeActivity home = home();
        // The store page is asked for once the language is chosen; here it can't be had, so the
        // check reads version "0" and no update screen opens.
        boolean[] done = {false};
        // This empty task runs on the default serial executor, so its onPostExecute runs only
        // after any AsyncTask queued earlier has finished and after the result that task posted
        // ahead of it on the main looper.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                return null;
            }

            @Override
            protected void onPostExecute(Void v) {
                done[0] = true;
            }
        }.execute();
        AppRun.waitUntil(() -> done[0]);
        // After that wait no activity, such as the update screen, has been started.
        assertNull(next());

        // The update screen as the check starts it, over home.
        new SharedPreferencesHelper(new WeakReference<>(home)).setIntoShown(true);
        new SharedPreferencesHelper(new WeakReference<>(home)).setFirstTimeLaunch(false);
        // The update screen is started directly with an intent from home, as the comment above
        // describes the check starting it.
        UpdateActivity update = AppRun.start(UpdateActivity.class, new Intent(home, UpdateActivity.class));
        tap(update, R.id.btn_update);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, store.getAction());
        // The chooser wraps the store intent in EXTRA_INTENT; its data is the app's store page
        // link.
        assertEquals("https://play.google.com/store/apps/details?id=com.obveNix",
                ((Intent) store.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        tap(update, R.id.not_now);
        // Not now closes the update screen and starts nothing.
        assertTrue(update.isFinishing());
        assertNull(next());
    }
}
