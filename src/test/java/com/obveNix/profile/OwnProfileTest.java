/*
 * Sets up two members, the active one following the other, then opens the profile tab and checks
 * the name, follow counts and tabs. It then taps each control and reads the intent it starts,
 * without opening that screen. AppRun.nextStarted returns that intent, or null when a tap starts
 * nothing, so each tap is checked on its own.
 */
package com.obveNix.profile;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.obveNix.AppRun;
import com.obveNix.Core.Discover.DiscoverSearchActivity;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.Profile.EditProfileActivity;
import com.obveNix.Core.Profile.FollowListActivity;
import com.obveNix.Core.Settings.SettingsActivity;
import com.obveNix.R;
import com.obveNix.Webservice.RetroClientService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OwnProfileTest {

    @Test
    public void profileTabShowsTheUserAndOpensSettingsAndSearch() throws Exception {
        String fan = AppRun.member("+919100040021", "Gita Bose").getData().getUserId();
        AppRun.member("+919100040022", "Hari Iyer");
        // The active member is Hari, so he follows Gita, and his own counts become following 1 and
        // followers 0.
        RetroClientService.getNewService().followUser(fan).execute();

        HomeActivity home = AppRun.start(HomeActivity.class, null);
        // The overlay is dismissed directly, which expects it to show on this first start.
        AppRun.tap(home.findViewById(R.id.gotIt));
        AppRun.tap(home.findViewById(R.id.navigation_profile));
        AppRun.idle();
        TextView name = home.findViewById(R.id.nameTextView);
        AppRun.waitUntil(() -> name.getText().toString().equals("Hari Iyer"));
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_following)).getText().toString());
        assertEquals("0", ((TextView) home.findViewById(R.id.tv_followers)).getText().toString());
        TabLayout tabs = home.findViewById(R.id.detailsTabLayout);
        assertEquals(3, tabs.getTabCount());
        // The third tab, at index 2, is About.
        assertEquals(home.getString(R.string.about), tabs.getTabAt(2).getText().toString());

        // The counts open the follow lists; a count of 0 opens none.
        AppRun.tap(home.findViewById(R.id.following_layout));
        android.content.Intent list = AppRun.nextStarted();
        assertEquals(FollowListActivity.class.getName(), list.getComponent().getClassName());
        // The following list is started with type 0; the default of -1 makes a missing extra fail
        // the check.
        assertEquals(0, list.getIntExtra("type", -1));
        AppRun.tap(home.findViewById(R.id.followers_layout));
        // Followers is 0 here, so the tap must start nothing and nextStarted gives null.
        assertEquals(null, AppRun.nextStarted());
        AppRun.tap(home.findViewById(R.id.const_profile_icon));
        assertEquals(EditProfileActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        // the profile's own icons, below Home's toolbar
        AppRun.tap(home.findViewById(R.id.container).findViewById(R.id.settings));
        assertEquals(SettingsActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        AppRun.tap(home.findViewById(R.id.container).findViewById(R.id.search));
        assertEquals(DiscoverSearchActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }
}
