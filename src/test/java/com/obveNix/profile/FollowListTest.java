/*
 * A Robolectric test sets up two members, one following the other. It walks from a profile's
 * followers count to the follow list, into a row's profile, and from that profile's following
 * count to its list. Counts and row names are checked after each load from the server.
 */
package com.obveNix.profile;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obveNix.AppRun;
import com.obveNix.Core.Profile.FollowListActivity;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.R;
import com.obveNix.Webservice.RetroClientService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FollowListTest {

    @Test
    public void followersAndFollowingListsOpenTheirProfiles() throws Exception {
        String asha = AppRun.member("+919100040011", "Esha Pillai").getData().getUserId();
        String binu = AppRun.member("+919100040012", "Faiz Khan").getData().getUserId();
        // The service call runs as the later member, Faiz, so he follows Esha. That gives her one
        // follower and him one following.
        RetroClientService.getNewService().followUser(asha).execute();

        // Esha's followers: Faiz; a row opens his profile.
        UserProfileActivity a = UserProfileTest.open(asha);
        TextView followers = a.findViewById(R.id.tv_followers);
        // The counts arrive from the server, so the test polls the text instead of reading it
        // once.
        AppRun.waitUntil(() -> followers.getText().toString().equals("1"));
        AppRun.tap(a.findViewById(R.id.followers_layout));
        Activity list = AppRun.follow();
        assertEquals(FollowListActivity.class, list.getClass());
        RecyclerView rows = list.findViewById(R.id.search_result1);
        AppRun.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // measure and a 480 by 800 layout force a pass that binds the visible rows, so
        // getChildAt(0) has a view to read.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        assertEquals("Faiz Khan", ((TextView) rows.getChildAt(0).findViewById(R.id.userName)).getText().toString());
        AppRun.tap(rows.getChildAt(0));
        UserProfileActivity faiz = (UserProfileActivity) AppRun.follow();
        // The name view is matched with contains, so extra text around the name still passes.
        AppRun.waitUntil(() -> ((TextView) faiz.findViewById(R.id.nameTextView)).getText().toString().contains("Faiz"));

        // Faiz's following: Esha.
        TextView following = faiz.findViewById(R.id.tv_following);
        AppRun.waitUntil(() -> following.getText().toString().equals("1"));
        AppRun.tap(faiz.findViewById(R.id.following_layout));
        Activity list2 = AppRun.follow();
        RecyclerView rows2 = list2.findViewById(R.id.search_result1);
        AppRun.waitUntil(() -> rows2.getAdapter().getItemCount() == 1);
        // The same layout pass is needed again for this new list before its first row can be read.
        rows2.measure(0, 0);
        rows2.layout(0, 0, 480, 800);
        assertEquals("Esha Pillai", ((TextView) rows2.getChildAt(0).findViewById(R.id.userName)).getText().toString());
    }
}
