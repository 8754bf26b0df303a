/*
 * Checks the notifications tab, the push service and push-token registration under Robolectric.
 * The tab test switches between a creator and a fan with AppRun.member. It has the fan act on the
 * creator's packages and profile through the client, then reloads the creator's tab and reads the
 * rows and the intents their taps start. The push tests feed data maps to
 * MyFirebaseMessagingService.onMessageReceived and inspect what the shadow NotificationManager
 * holds. tapOn turns a notification's content intent into the screen class it names. The Facebook
 * SDK is initialised before every test.
 */
package com.obveNix.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obveNix.AppRun;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.Notification.NotificationFragment;
import com.obveNix.Core.PackageDetail.PackageDetailActivity;
import com.obveNix.Core.Profile.PayperTimeLine;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.R;
import com.obveNix.Utils.FCM.MyFirebaseMessagingService;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.authentication.AuthenticationBaseActivity;
import com.obveNix.app.contest.ContestDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The notifications tab, push messages and the push token sent at login and when refreshed. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Before
    public void setUp() {
        // setApplicationId is called before sdkInitialize so the SDK has an id when it starts.
        com.facebook.FacebookSdk.setApplicationId("0");
        com.facebook.FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void tabListsWhatOthersDidNewestFirstAndATapOpensItsTargetAndMarksItRead() throws Exception {
        String creator = "+919100060001";
        // The creator's user id is kept for the follow made later by the fan.
        String creatorId = AppRun.member(creator, "Noti Creator").getData().getUserId();
        // Both packages belong to the creator. Their ids are what the tapped rows must carry in
        // their package_id extras.
        String monthly = AppRun.createPackage("Daily Sketches", "MONTHLY", 0);
        String perOrder = AppRun.createPackage("One Portrait", "PAYPERCREATION", 0);
        AppRun.member("+919100060002", "Noti Fan");
        RetroClientService.getPackageService().subscribePackage(null, monthly).execute();
        // The monthly package is subscribed first and the per-creation one second, so the second
        // is the newer notification.
        RetroClientService.getPackageService().subscribePackage(null, perOrder).execute();

        // The creator becomes current again, so the tab shows what was done to their packages.
        AppRun.member(creator, "Noti Creator");
        NotificationFragment tab = notifications();
        RecyclerView list = tab.getView().findViewById(R.id.notificationRV);
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        AppRun.idle();
        // Newest first: the order made second sits at row 0 and the monthly subscription at row 1.
        assertEquals("Noti Fan ordered One Portrait", rowText(list, 0));
        assertEquals("Noti Fan subscribed to Daily Sketches", rowText(list, 1));
        assertFalse(AppRun.shows(tab.getView(), "Title"));
        assertFalse(tab.getView().findViewById(R.id.no_posts_rated).isShown());

        // pulled again, the rows and their targets stay in step
        tab.onRefresh();
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Idling lets the list bind its rows after the reload, because
        // findViewHolderForAdapterPosition returns null for rows not yet laid out.
        AppRun.idle();
        AppRun.tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent timeline = next();
        // An order row opens the per-creation timeline, and a subscription row opens the package
        // detail. Each carries its own package id.
        assertEquals(PayperTimeLine.class.getName(), timeline.getComponent().getClassName());
        assertEquals(perOrder, timeline.getStringExtra("package_id"));
        AppRun.tap(list.findViewHolderForAdapterPosition(1).itemView);
        Intent detail = next();
        assertEquals(PackageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(monthly, detail.getStringExtra("package_id"));
        // Both rows were tapped, so every row on the page the client fetches must come back read.
        AppRun.waitUntil(() -> unread() == 0);

        // a cancelled subscription is listed as one and opens its package
        AppRun.member("+919100060002", "Noti Fan");
        // The fan cancels the monthly subscription, adding a third notification, which must sort
        // to the top.
        RetroClientService.getPackageService().unSubscribe(monthly, null).execute();
        AppRun.member(creator, "Noti Creator");
        tab.onRefresh();
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        AppRun.idle();
        assertEquals("Noti Fan cancelled Daily Sketches", rowText(list, 0));
        AppRun.tap(list.findViewHolderForAdapterPosition(0).itemView);
        // The cancellation row opens the same monthly package it refers to.
        assertEquals(monthly, next().getStringExtra("package_id"));

        // a follow shows its own words, not those of the package row it takes over
        AppRun.member("+919100060002", "Noti Fan");
        // The follow goes through the general service, not the package service, and becomes the
        // fourth and newest row.
        RetroClientService.getService().followUser(creatorId).execute();
        AppRun.member(creator, "Noti Creator");
        tab.onRefresh();
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 4);
        AppRun.idle();
        assertEquals("Noti Fan started following you", rowText(list, 0));

        // someone with no notifications is told so
        AppRun.member("+919100060003", "Noti Newcomer");
        // A fresh HomeActivity is started for the newcomer, so this fragment loads under that
        // login.
        NotificationFragment none = notifications();
        AppRun.waitUntil(() -> none.getView().findViewById(R.id.no_posts_rated).isShown());
        assertTrue(AppRun.shows(none.getView(), "No notifications yet"));
    }

    @Test
    public void pushMessageShowsANotificationThatOpensTheScreenItsTypeNames() throws Exception {
        AppRun.member("+919100060011", "Push User");
        AppRun.start(HomeActivity.class, home()); // the app is in the foreground
        // setupService creates the service and runs its onCreate, as the system would before
        // delivering messages.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        // Each type is sent with the id key that type uses. A tap must open the matching screen.
        assertEquals(PackageDetailActivity.class, tapOn(service, push("user-package-subscription", "package_id", "41")));
        assertEquals(PayperTimeLine.class, tapOn(service, push("user-package-payper", "order_id", "42")));
        assertEquals(ContestDetailsActivity.class, tapOn(service, push("contest-add", "id", "7")));
        Map<String, String> follow = push("user-follow", "follower_id", "12");
        // The same kind of follow push opens the follower's profile when group is "false".
        follow.put("group", "false");
        assertEquals(UserProfileActivity.class, tapOn(service, follow));
        Map<String, String> grouped = push("user-like", "activity_id", "3");
        grouped.put("group", "true");
        // With group "true", the like push opens the home screen instead of a single item.
        assertEquals(HomeActivity.class, tapOn(service, grouped));

        // a type the app does not know posts nothing
        manager().cancelAll();
        service.onMessageReceived(new RemoteMessage(push("something-else", "id", "1")));
        // After cancelAll, an unknown type must leave the manager with no notifications at all.
        assertTrue(Shadows.shadowOf(manager()).getAllNotifications().isEmpty());
    }

    @Test
    public void aPushWithoutATypePostsNothingAndTheServiceGoesOn() throws Exception {
        AppRun.member("+919100060012", "Push Plain");
        AppRun.start(HomeActivity.class, home());
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        // a marketing data message carries no type
        manager().cancelAll();
        Map<String, String> marketing = new HashMap<>();
        marketing.put("title", "Weekend offer");
        marketing.put("description", "Two packages for one");
        service.onMessageReceived(new RemoteMessage(marketing));
        assertTrue(Shadows.shadowOf(manager()).getAllNotifications().isEmpty());
        // The same service instance must still post and route a known push after the message with
        // no type.
        assertEquals(ContestDetailsActivity.class, tapOn(service, push("contest-add", "id", "7")));
    }

    @Test
    public void theOlderOfTwoPushesStillOpensItsTarget() throws Exception {
        AppRun.member("+919100060013", "Push Twice");
        AppRun.start(HomeActivity.class, home());
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        manager().cancelAll();
        Map<String, String> first = push("user-follow", "follower_id", "12");
        first.put("group", "false");
        service.onMessageReceived(new RemoteMessage(first));
        AppRun.idleFor(1000);
        Map<String, String> second = push("user-follow", "follower_id", "13");
        second.put("group", "false");
        service.onMessageReceived(new RemoteMessage(second));

        // both are shown and neither intent is cancelled: a tap on the older one still opens its profile
        List<Notification> all = Shadows.shadowOf(manager()).getAllNotifications();
        // Two notifications must remain, so the second push did not replace the first.
        assertEquals(2, all.size());
        for (Notification n : all) {
            // The shadow PendingIntent reports whether it was cancelled. A cancelled intent would
            // open nothing when tapped.
            assertFalse(Shadows.shadowOf(n.contentIntent).isCanceled());
        }
    }

    @Test
    public void loginWithTheCodeSendsThePushToken() {
        String phone = "+919100060021";
        AppRun.login(phone, "Token User");
        MyDreamMoviePref.clearLoginData();
        // No token is registered before the code login, so any token found later comes from that
        // login.
        assertTrue(AppRun.server().deviceTokens(phone).isEmpty());

        AuthenticationBaseActivity a = AppRun.codeScreen(phone);
        // a wrong code is refused: nothing is registered
        AppRun.typeCode(a, "000000".equals(AppRun.server().lastCode(phone)) ? "111111" : "000000");
        // Still being on the code screen and not logged in marks the wrong code as refused.
        AppRun.waitUntil(() -> a.findViewById(R.id.otpTextOne) != null && !MyDreamMoviePref.isUserLoggedIn());
        // The extra idle gives a late token send time to reach the server before the empty check.
        AppRun.idleFor(500);
        assertTrue(AppRun.server().deviceTokens(phone).isEmpty());

        AppRun.typeCode(a, AppRun.server().lastCode(phone));
        AppRun.waitUntil(() -> !AppRun.server().deviceTokens(phone).isEmpty());
        // Exactly one token must be stored, equal to the one FirebaseInstanceId gives this device.
        assertEquals(Collections.singletonList(FirebaseInstanceId.getInstance().getToken()), AppRun.server().deviceTokens(phone));
        // The sent flag is kept in preferences as the string "true".
        AppRun.waitUntil(() -> "true".equals(MyDreamMoviePref.getIsFCMTokenSend()));

        // a refreshed token reaches the server too
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("refreshed-token");
        // contains is used because the earlier token may still be listed beside the refreshed one.
        AppRun.waitUntil(() -> AppRun.server().deviceTokens(phone).contains("refreshed-token"));
    }

    // ---- helpers

    private static Intent home() {
        // The first-time flag is turned off before HomeActivity starts, and the extras are set as
        // a launch from the splash screen would set them.
        MyDreamMoviePref.setIsFirstTime(false);
        return new Intent().putExtra("isMine", false).putExtra("isSplash", true);
    }

    private static NotificationFragment notifications() {
        // Each call starts a new HomeActivity, so the fragment belongs to whichever member is
        // current.
        HomeActivity home = AppRun.start(HomeActivity.class, home());
        AppRun.tap(home.findViewById(R.id.ic_notification));
        AppRun.idle();
        // The notification icon is tapped first, and the cast then assumes the notifications
        // fragment fills the container.
        return (NotificationFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String rowText(RecyclerView list, int position) {
        // Surrounding whitespace is trimmed so the assertions compare only the message words.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.message)).getText().toString().trim();
    }

    private static Intent next() {
        Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A null result means no activity was started since the last one read, which fails the
        // test here rather than with a NullPointerException.
        if (i == null) throw new AssertionError("nothing was opened");
        return i;
    }

    private static int unread() {
        try {
            JsonObject page = RetroClientService.getPackageService().getNotifications(1).execute().body().getAsJsonObject("data");
            int n = 0;
            JsonArray rows = page.getAsJsonArray("list");
            // Counts the rows whose "read" flag is false.
            for (int i = 0; i < rows.size(); i++) if (!rows.get(i).getAsJsonObject().get("read").getAsBoolean()) n++;
            return n;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static Map<String, String> push(String type, String key, String value) {
        // The title and description are built from the type, plus the single id key that type
        // uses.
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("title", "Title of " + type);
        data.put("description", "Text of " + type);
        data.put(key, value);
        return data;
    }

    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Hands the message to the service as the push service does and returns what a tap on its notification opens. */
    private static Class<?> tapOn(MyFirebaseMessagingService service, Map<String, String> data) throws Exception {
        // Clearing first means the notification read back can only come from this message.
        manager().cancelAll();
        service.onMessageReceived(new RemoteMessage(data));
        List<Notification> all = Shadows.shadowOf(manager()).getAllNotifications();
        // Exactly one notification must be posted for one known message.
        assertEquals(1, all.size());
        Notification latest = all.get(0);
        // The shadow returns the intent saved in the PendingIntent, and its component names the
        // screen a tap would open.
        Intent opens = Shadows.shadowOf(latest.contentIntent).getSavedIntent();
        // Class.forName turns that name into the class, so callers compare classes, not strings.
        return Class.forName(opens.getComponent().getClassName());
    }
}
