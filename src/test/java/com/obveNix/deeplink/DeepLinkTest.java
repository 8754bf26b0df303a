package com.obveNix.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.obveNix.AppRun;
import com.obveNix.Core.Feed.FeedImageFullScreenActivity;
import com.obveNix.Core.PackageDetail.PackageDetailActivity;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.Core.Splash.RedirectActivity;
import com.obveNix.Core.SubscriptionDetail.SubscriptionDetailActivity;
import com.obveNix.R;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.app.authentication.AuthenticationBaseActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * A link (obvenix://open) opens RedirectActivity; its parameters are handed to callBranch as
 * Branch's init listener would deliver them. The seeded server holds Asha with her package and
 * her post, and her entry in the contest "City at night", which the feed lists.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * Robolectric's view of the application, read for the activities the app asked to start.
     */
    private static ShadowApplication app() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication());
    }

    private static RedirectActivity open(String canonicalIdentifier) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("obvenix://open?id=" + canonicalIdentifier));
        assertEquals(RedirectActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        RedirectActivity a = AppRun.start(RedirectActivity.class, link);
        // The identifier carries the kind and the id together, as in "package=41". The second
        // argument is null.
        a.callBranch(new JSONObject().put("$canonical_identifier", canonicalIdentifier), null);
        AppRun.idle();
        return a;
    }

    /** Starts the screen the link leads to and waits until it shows the text. */
    private static Activity lands(Class<? extends Activity> type, String text) {
        Activity a = AppRun.follow(type);
        // A null text skips the wait, for screens whose content is not text.
        if (text == null) return a;
        AppRun.waitUntil(() -> AppRun.shows(a.getWindow().getDecorView(), text));
        return a;
    }

    /** What the Facebook SDK's own start-up provider does in the app (the package screen logs events). */
    @Before
    public void startFacebookSdk() {
        // An application id is set before sdkInitialize, which needs one.
        com.facebook.FacebookSdk.setApplicationId("0");
        com.facebook.FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void linksOpenAProfileAPackageAPostAndAFeedItem() throws Exception {
        String tara = AppRun.login("+919100070102", "Tara Link").getData().getUserId();
        AppRun.member("+919100070101", "Link Reader");
        open("profile=" + tara);
        assertEquals(tara, lands(UserProfileActivity.class, "Tara Link").getIntent().getStringExtra("user_id"));
        // Asha's entry in the feed; the seed gives her package and her post the two ids after hers.
        com.google.gson.JsonObject entry = null;
        // Only feed page "1" is searched. If the entry is not there, entry stays null and the next
        // line throws.
        for (com.google.gson.JsonElement e : RetroClientService.getService().getFeedDetails("1").execute().body().getAsJsonArray("results")) {
            if (e.toString().contains("Night lights by Asha")) entry = e.getAsJsonObject();
        }
        int asha = entry.getAsJsonObject("user").get("id").getAsInt();
        // The seed gives the package and the post the ids after Asha's. With Asha's id 40, the
        // package is 41 and the post 42.
        open("package=" + (asha + 1));
        lands(PackageDetailActivity.class, "Asha's music lessons");
        open("userpost=" + (asha + 2));
        Activity post = lands(SubscriptionDetailActivity.class, "Hello from Asha");
        AppRun.idle();
        // The post's own author, title and text are whole on its first screen.
        for (int id : new int[]{R.id.TVName, R.id.TVtitle, R.id.TVdescription}) {
            assertTrue(AppRun.shownWhole(post.findViewById(id)));
        }
        open("activity=" + entry.get("id").getAsInt());
        Activity item = lands(FeedImageFullScreenActivity.class, null);
        assertEquals(entry.getAsJsonObject("formatted_data").get("url").getAsString(), item.getIntent().getStringExtra("image"));
        assertTrue(item.getIntent().getStringExtra("data").contains("Night lights by Asha"));
        assertFalse(AppRun.shows(item, "Feed "));
    }

    @Test
    public void aGuestIsAskedToLogInForAPackageAndABrokenLinkOpensNothing() throws Exception {
        // Logged out, a package link raises the login alert instead of starting a screen.
        MyDreamMoviePref.clearLoginData();
        RedirectActivity a = open("package=1");
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // peek leaves the queue as it is, so the getNextStartedActivity below takes the entry the
        // tap adds.
        assertEquals(null, app().peekNextStartedActivity());
        AppRun.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        AppRun.idle();
        assertEquals(AuthenticationBaseActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());

        // A parameter object with no $canonical_identifier opens nothing and shows the generic
        // error toast.
        a.callBranch(new JSONObject(), null);
        AppRun.idle();
        assertEquals(a.getString(R.string.something_went_wrong), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, app().peekNextStartedActivity());
    }
}
