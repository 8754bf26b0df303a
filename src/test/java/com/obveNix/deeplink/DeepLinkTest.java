package com.obveNix.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obveNix.AppRun;
import com.obveNix.Core.Feed.FeedImageFullScreenActivity;
import com.obveNix.Core.PackageDetail.PackageDetailActivity;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.Core.Splash.RedirectActivity;
import com.obveNix.Core.SubscriptionDetail.SubscriptionDetailActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.app.authentication.AuthenticationBaseActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * A link (obvenix://open) opens RedirectActivity; its parameters are handed to callBranch as
 * Branch's init listener would deliver them. The seeded server holds Asha (user 101) with her
 * package 102 and post 103, and the entries 113..115 of the contest "City at night".
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private static ShadowApplication app() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication());
    }

    private static RedirectActivity open(String canonicalIdentifier) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("obvenix://open?id=" + canonicalIdentifier));
        assertEquals(RedirectActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        RedirectActivity a = AppRun.start(RedirectActivity.class, link);
        a.callBranch(new JSONObject().put("$canonical_identifier", canonicalIdentifier), null);
        AppRun.idle();
        return a;
    }

    /** Starts the screen the link leads to and waits until it shows the text. */
    private static Activity lands(Class<? extends Activity> type, String text) {
        AppRun.waitUntil(() -> app().peekNextStartedActivity() != null);
        assertEquals(type.getName(), app().peekNextStartedActivity().getComponent().getClassName());
        Activity a = AppRun.follow();
        if (text == null) return a;
        try {
            AppRun.waitUntil(() -> shows(a.getWindow().getDecorView(), text));
        } catch (AssertionError e) {
            dump(a.getWindow().getDecorView());
            throw e;
        }
        return a;
    }

    private static void dump(View v) {
        if (v instanceof TextView) System.out.println("TEXT " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i));
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void linksOpenAProfileAPackageAPostAndAFeedItem() throws Exception {
        AppRun.login("+919100070101", "Link Reader");
        open("profile=101");
        assertEquals("101", lands(UserProfileActivity.class, null).getIntent().getStringExtra("user_id"));
        open("package=102");
        lands(PackageDetailActivity.class, "Asha's music lessons");
        open("userpost=103");
        lands(SubscriptionDetailActivity.class, "Hello from Asha");
        open("activity=113");
        lands(FeedImageFullScreenActivity.class, "Night lights by Asha");
    }

    @Test
    public void aGuestIsAskedToLogInForAPackageAndABrokenLinkOpensNothing() throws Exception {
        MyDreamMoviePref.clearLoginData();
        RedirectActivity a = open("package=102");
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(null, app().peekNextStartedActivity());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertEquals(AuthenticationBaseActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());

        a.callBranch(new JSONObject(), null);
        AppRun.idle();
        assertEquals(a.getString(R.string.something_went_wrong), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, app().peekNextStartedActivity());
    }
}
