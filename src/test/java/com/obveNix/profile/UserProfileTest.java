/*
 * Robolectric tests of UserProfileActivity opened on another member's profile, each driving it by
 * taps and checking labels, counts, dialogs and toasts. One test follows and unfollows, one blocks
 * and unblocks, one taps follow as a guest, and one opens a profile whose first name was set to
 * empty. Each test registers the profile owner through AppRun.member and opens that member's id.
 * The first, second and last tests then register a second number before opening, while the guest
 * test clears the stored login data instead. Every test waits for the name to appear before
 * touching the page, because the profile fills in after the activity starts.
 */
package com.obveNix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.obveNix.AppRun;
import com.obveNix.Core.Profile.Model.ProfileCredentials;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.R;
import com.obveNix.Webservice.RetroClientService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    /**
     * Shared by every test here: the profile to show goes only as the user_id extra, so the
     * activity is started through AppRun.start with this intent rather than by class alone.
     */
    public static UserProfileActivity open(String userId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class);
        i.putExtra("user_id", userId);
        return AppRun.start(UserProfileActivity.class, i);
    }

    @Test
    public void followAndUnfollowChangeTheCounts() throws Exception {
        // Only the first member's id is kept, and it is the profile opened below; the second
        // number is registered afterwards and its profile is never opened.
        String other = AppRun.member("+919100040001", "Asha Rao").getData().getUserId();
        AppRun.member("+919100040002", "Binu Das");
        UserProfileActivity a = open(other);
        TextView name = a.findViewById(R.id.nameTextView);
        // The tab count, labels and follower count checked below all belong to the loaded profile,
        // so they are read only after this wait.
        AppRun.waitUntil(() -> name.getText().toString().contains("Asha"));
        // Without packages, the profile shows its About page alone, so titled.
        TabLayout tabs = a.findViewById(R.id.detailsTabLayout);
        assertEquals(1, tabs.getTabCount());
        assertEquals(a.getString(R.string.about), tabs.getTabAt(0).getText().toString());
        // A new member has filled in no details, so the About page shows the
        // some_choose_to_be_unknown text, and the blocked label stays hidden on a profile that is
        // not blocked.
        assertTrue(AppRun.shows(a, a.getString(R.string.some_choose_to_be_unknown)));
        assertFalse(a.findViewById(R.id.tv_blocked).isShown());
        // The photo header opens the photo.
        AppRun.tap(a.findViewById(R.id.const_profile_icon));
        // getLatestDialog gives the dialog shown most recently, here the one opened by the header
        // tap.
        android.app.Dialog photo = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(photo.findViewById(R.id.profileImageView).isShown());
        photo.dismiss();
        TextView followers = a.findViewById(R.id.tv_followers);
        TextView follow = a.findViewById(R.id.tv_follow);
        // A new member starts at 0 followers. One follow takes the count to 1 and the label to
        // following_, and the unfollow brings them back to 0 and follow, so the label and the
        // count must change together.
        assertEquals("0", followers.getText().toString());
        AppRun.tap(follow);
        // This polls instead of asserting at once, since the count changes only some time after
        // the tap.
        AppRun.waitUntil(() -> followers.getText().toString().equals("1"));
        assertEquals(a.getString(R.string.following_), follow.getText().toString());
        AppRun.tap(follow);
        AppRun.waitUntil(() -> followers.getText().toString().equals("0"));
        assertEquals(a.getString(R.string.follow), follow.getText().toString());
    }

    @Test
    public void blockAndUnblockWithTheirToasts() throws Exception {
        String other = AppRun.member("+919100040003", "Chitra Nair").getData().getUserId();
        AppRun.member("+919100040004", "Dev Menon");
        UserProfileActivity a = open(other);
        AppRun.waitUntil(() -> ((TextView) a.findViewById(R.id.nameTextView)).getText().toString().contains("Chitra"));
        // Blocking asks first: the icon opens a dialog, and alert_button in it confirms.
        AppRun.tap(a.findViewById(R.id.imgBlockProfile));
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppRun.tap(d.findViewById(R.id.alert_button));
        // The successfully_blocked toast is awaited before the label is checked, and the label's
        // visibility is then awaited as well.
        AppRun.waitUntil(() -> a.getString(R.string.successfully_blocked).equals(ShadowToast.getTextOfLatestToast()));
        TextView unblock = a.findViewById(R.id.tv_blocked);
        AppRun.waitUntil(() -> unblock.getVisibility() == android.view.View.VISIBLE);
        assertEquals(a.getString(R.string.unblock), unblock.getText().toString());
        // A blocked profile shows none of its pages.
        assertFalse(a.findViewById(R.id.detailsViewPager).isShown());
        // Unblocking goes through the same confirm dialog and confirm button.
        AppRun.tap(unblock);
        AppRun.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.alert_button));
        AppRun.waitUntil(() -> a.getString(R.string.successfully_unblocked).equals(ShadowToast.getTextOfLatestToast()));
        AppRun.waitUntil(() -> unblock.getVisibility() == android.view.View.GONE);
        // After unblocking, tv_blocked is GONE rather than only hidden, while the follow button
        // and the pages show again.
        assertTrue(a.findViewById(R.id.tv_follow).getVisibility() == android.view.View.VISIBLE);
        assertTrue(a.findViewById(R.id.detailsViewPager).isShown());
    }

    @Test
    public void guestIsAskedToLogInToFollow() throws Exception {
        String other = AppRun.member("+919100040005", "Elan Kurup").getData().getUserId();
        // The login data is cleared after the member is made, so the profile opens as a guest.
        com.obveNix.Utils.MyDreamMoviePref.clearLoginData();
        UserProfileActivity a = open(other);
        AppRun.waitUntil(() -> ((TextView) a.findViewById(R.id.nameTextView)).getText().toString().contains("Elan"));
        AppRun.tap(a.findViewById(R.id.tv_follow));
        // The prompt is an androidx AlertDialog whose text sits in the platform message view, so
        // it is read through android.R.id.message.
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.kindly_login_to_proceed_with_action),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        AppRun.tap(ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        AppRun.idle();
        // getNextStartedActivity gives the intent that the positive button's tap started, which
        // must name the login activity.
        assertEquals(com.obveNix.app.authentication.AuthenticationBaseActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The count stays 0, so a guest's tap followed no one.
        assertEquals("0", ((TextView) a.findViewById(R.id.tv_followers)).getText().toString());
    }

    @Test
    public void profileWithoutAFirstNameShowsTheLastNameAlone() throws Exception {
        String other = AppRun.member("+919100040041", "Kavya Menon").getData().getUserId();
        ProfileCredentials edit = new ProfileCredentials();
        edit.setFirstName("");
        edit.setLastName("Menon");
        // The update runs before the second number is registered, and execute() waits for the
        // answer, so the opened profile has the empty first name from the start.
        RetroClientService.getService().updateUserDetails(edit).execute();
        AppRun.member("+919100040042", "Lal Joseph");
        UserProfileActivity a = open(other);
        TextView name = a.findViewById(R.id.nameTextView);
        AppRun.waitUntil(() -> name.getText().toString().contains("Menon"));
        // The trimmed text must be exactly Menon; the contains check used in the wait would also
        // have accepted Kavya Menon.
        assertEquals("Menon", name.getText().toString().trim());
    }
}
