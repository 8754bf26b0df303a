/*
 * Drives the home screen's discover tab as a signed-in member and checks where each section's rows
 * and buttons lead. It waits for the sections list to fill, finds the "Top packages", "Creators"
 * and "Trending posts" rows by their title text, and lays each inner list out by hand so its rows
 * can be tapped. The intent each tap starts is then checked. The view-all buttons are followed
 * into their own screens, and the app icon must lead to settings.
 */
package com.obveNix.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obveNix.AppRun;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.PackageDetail.PackageDetailActivity;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.Core.Settings.SettingsActivity;
import com.obveNix.Core.TopPackages.InfluencersViewAllActivity;
import com.obveNix.Core.TopPackages.PackageViewAllActivity;
import com.obveNix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {

    /**
     * Measures the view at exactly 480 pixels wide and at most 4000 tall, then places it at that
     * size, so a RecyclerView has attached child rows that getChildAt can return; the other tests
     * in this package reuse it.
     */
    static void lay(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 480, v.getMeasuredHeight());
    }

    /** The section of the given type's row in the discover list. */
    static View section(RecyclerView sections, String title) {
        // Only rows attached by this layout pass are searched, so a section lying below the
        // 4000-pixel limit would not be found and ends in the AssertionError below.
        lay(sections);
        for (int i = 0; i < sections.getChildCount(); i++) {
            TextView t = sections.getChildAt(i).findViewById(R.id.item_title);
            if (t != null && t.getText().toString().equals(title)) return sections.getChildAt(i);
        }
        throw new AssertionError("no section " + title);
    }

    @Test
    public void sectionsOpenTheirViewAllsPackagesAndCreators() throws Exception {
        AppRun.member("+919100041001", "Jaya Sen");
        HomeActivity home = AppRun.start(HomeActivity.class, null);
        AppRun.tap(home.findViewById(R.id.gotIt));
        AppRun.idle();
        RecyclerView sections = home.findViewById(R.id.discover_sections_list);
        // The adapter can be null until the discover data arrives, so that is checked first; more
        // than three items is taken as the sign that the sections have loaded.
        AppRun.waitUntil(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() > 3);
        assertFalse(home.findViewById(R.id.retryTV).isShown());
        assertFalse(home.findViewById(R.id.no_items_found).isShown());

        View packages = section(sections, "Top packages");
        RecyclerView pkgList = packages.findViewById(R.id.movies_list);
        // The inner list needs its own layout pass before getChildAt(0) returns a row.
        lay(pkgList);
        assertTrue(pkgList.getAdapter().getItemCount() > 1);
        AppRun.tap(pkgList.getChildAt(0));
        assertEquals(PackageDetailActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        // The package's button reads its payment kind and opens the package too.
        TextView tryNow = pkgList.getChildAt(0).findViewById(R.id.TVtryNow);
        // The first package's button must read one of the two payment-kind strings, whichever
        // applies to that package.
        assertTrue(java.util.Arrays.asList(home.getString(R.string.subscription), home.getString(R.string.pay_per_package)).contains(tryNow.getText().toString()));
        AppRun.tap(pkgList.getChildAt(0).findViewById(R.id.LLtry));
        assertEquals(PackageDetailActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        AppRun.tap(packages.findViewById(R.id.view_all));
        // follow moves the test onto the screen the view-all tap started, so its views can be
        // read.
        Activity all = AppRun.follow();
        assertTrue(all instanceof PackageViewAllActivity);
        RecyclerView allList = all.findViewById(R.id.listing);
        // The full list must hold at least as many packages as the section's preview showed; it
        // may hold more.
        AppRun.waitUntil(() -> allList.getAdapter() != null && allList.getAdapter().getItemCount() >= pkgList.getAdapter().getItemCount());
        assertFalse(all.findViewById(R.id.addNewPostLayout).isShown());

        View creators = section(sections, "Creators");
        RecyclerView creatorList = creators.findViewById(R.id.movies_list);
        lay(creatorList);
        // The tap targets the layParent1 view inside the first creator row rather than the row
        // itself.
        AppRun.tap(creatorList.getChildAt(0).findViewById(R.id.layParent1));
        Intent profile = AppRun.nextStarted();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen is given a non-empty user_id extra.
        assertTrue(profile.getStringExtra("user_id").length() > 0);
        AppRun.tap(creators.findViewById(R.id.view_all));
        Activity people = AppRun.follow();
        assertTrue(people instanceof InfluencersViewAllActivity);
        RecyclerView peopleList = people.findViewById(R.id.listing);
        AppRun.waitUntil(() -> peopleList.getAdapter() != null && peopleList.getAdapter().getItemCount() >= creatorList.getAdapter().getItemCount());

        // A post opens its detail screen.
        RecyclerView postList = section(sections, "Trending posts").findViewById(R.id.movies_list);
        lay(postList);
        AppRun.tap(postList.getChildAt(0));
        Intent post = AppRun.nextStarted();
        assertEquals(com.obveNix.Core.SubscriptionDetail.SubscriptionDetailActivity.class.getName(), post.getComponent().getClassName());
        // The post travels as text in the data extra, which must include the postTitle key.
        assertTrue(post.getStringExtra("data").contains("postTitle"));

        AppRun.tap(home.findViewById(R.id.appicon));
        // A null intent, or one for any other screen, keeps the wait going until settings is
        // started.
        AppRun.waitUntil(() -> {
            Intent i = AppRun.nextStarted();
            return i != null && i.getComponent().getClassName().equals(SettingsActivity.class.getName());
        });
    }
}
