/*
 * Follows one scenario across the profile screens. A creator makes two packages, a fan finds both
 * on the creator's profile and subscribes to one, and the creator then tries to delete each from
 * their own list. Users are switched by calling AppRun.member again, so the order of the steps
 * matters. Each list is found by polling fragment managers for a fragment of the wanted class that
 * has a view, and each check waits on the adapter's row count before reading rows. What deletion
 * did is confirmed by reading getPackageList from the server.
 */
package com.obveNix.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obveNix.AppRun;
import com.obveNix.Core.CuratorPackage.CuratorPagesListFragment;
import com.obveNix.Core.CuratorPackage.MyPackageListFragment;
import com.obveNix.Core.CuratorPackage.SubscribedPackageListFragment;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.PackageDetail.PackageDetailActivity;
import com.obveNix.Core.Profile.ProfileFragment;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** A creator's packages on a profile, one's subscriptions and one's own packages (delete). */
@RunWith(RobolectricTestRunner.class)
public class PackageListsTest {

    @Before
    public void setUp() {
        com.facebook.FacebookSdk.setApplicationId("0");
        // Runs before each test so that each fresh application has the SDK initialized.
        com.facebook.FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void profilesListPackagesSubscriptionsAndOwnPackages() throws Exception {
        String creator = "+919100080001", fan = "+919100080002";
        AppRun.member(creator, "List Creator");
        // kept is free and is later subscribed to, which gives it an open order; dropped costs 10
        // and is never subscribed to.
        String kept = AppRun.createPackage("Open Order", "PAYPERCREATION", 0);
        String dropped = AppRun.createPackage("Old Offer", "PAYPERCREATION", 10);
        // Read before switching members, so creatorId keeps the creator's id for the profile
        // intent and the server checks.
        String creatorId = MyDreamMoviePref.getUserId();

        // a fan opens the creator's profile: its packages tab lists both; a tap opens one
        AppRun.member(fan, "List Fan");
        UserProfileActivity profile = AppRun.start(UserProfileActivity.class, new Intent().putExtra("user_id", creatorId));
        RecyclerView curator = list(profile, CuratorPagesListFragment.class, R.id.contest_list);
        // Waiting for exactly two rows makes sure both packages are in the adapter before rows are
        // looked up by position.
        AppRun.waitUntil(() -> curator.getAdapter() != null && curator.getAdapter().getItemCount() == 2);
        // Lets the RecyclerView lay out its rows so that findViewHolderForAdapterPosition returns
        // a holder.
        AppRun.idle();
        notesHidden(curator);
        assertEquals(profile.getString(R.string.packages), ((com.google.android.material.tabs.TabLayout)
                profile.findViewById(R.id.detailsTabLayout)).getTabAt(1).getText().toString());
        View card = curator.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_container);
        AppRun.tap(card);
        AppRun.tap(card); // the card opens a package on a second tap within a second
        // Waits for the second tap's start to reach the application's queue before reading it.
        AppRun.waitUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PackageDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The package screen is told it was opened from a profile's package list.
        assertTrue(opened.getBooleanExtra("fromCurator", false));

        // subscribed, the package shows on the fan's own subscriptions tab
        RetroClientService.getPackageService().subscribePackage(null, kept).execute();
        // profile() starts a new HomeActivity, so the subscriptions tab loads after the
        // subscription exists.
        RecyclerView subscribed = list(profile(), SubscribedPackageListFragment.class, R.id.contest_list);
        AppRun.waitUntil(() -> subscribed.getAdapter() != null && subscribed.getAdapter().getItemCount() == 1);
        AppRun.idle();
        notesHidden(subscribed);

        // the creator can't delete a package with an open order, and deletes the other
        AppRun.member(creator, "List Creator");
        RecyclerView mine = list(profile(), MyPackageListFragment.class, R.id.contest_list);
        AppRun.waitUntil(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 2);
        AppRun.idle();
        notesHidden(mine);
        delete(mine, row(mine, "Open Order"));
        // A refused delete leaves nothing to wait on, so the test idles for a fixed second and
        // then checks that the server still holds both packages.
        AppRun.idleFor(1000);
        assertEquals(2, count(creatorId));
        delete(mine, row(mine, "Old Offer"));
        // Waits for the server to drop the package first, then for the list to catch up to one
        // row.
        AppRun.waitUntil(() -> count(creatorId) == 1);
        AppRun.waitUntil(() -> mine.getAdapter().getItemCount() == 1);
        // The package left must be kept, which shows that the blocked delete kept it and the other
        // delete removed the right one.
        assertEquals(kept, RetroClientService.getPackageService().getPackageList(creatorId).execute().body().getResult().get(0).get_id());
    }

    private static ProfileFragment profile() {
        // Set before the home screen starts, so it opens in its not-first-time state and the
        // profile tab can be tapped directly.
        MyDreamMoviePref.setIsFirstTime(false);
        HomeActivity home = AppRun.start(HomeActivity.class, new Intent().putExtra("isMine", false).putExtra("isSplash", true));
        AppRun.tap(home.findViewById(R.id.navigation_profile));
        AppRun.idle();
        // The profile tab's fragment sits in the container; list then searches that fragment's
        // child managers.
        return (ProfileFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Takes either a Fragment, whose child manager is searched, or a FragmentActivity, whose
     * support manager is searched, and polls until a fragment of the given type has a view holding
     * listId. When several fragments match, the last one wins. The one-slot array lets the lambda
     * hand its result out.
     */
    private static RecyclerView list(Object host, Class<? extends Fragment> type, int listId) {
        View[] found = new View[1];
        AppRun.waitUntil(() -> {
            java.util.List<Fragment> all = host instanceof Fragment ? ((Fragment) host).getChildFragmentManager().getFragments()
                    : ((FragmentActivity) host).getSupportFragmentManager().getFragments();
            for (Fragment f : all) if (type.isInstance(f) && f.getView() != null) found[0] = f.getView().findViewById(listId);
            return found[0] != null;
        });
        return (RecyclerView) found[0];
    }

    /** Online with rows: neither the empty-list note nor Retry shows beside the list. */
    private static void notesHidden(RecyclerView rows) {
        // Goes two parents up from the list to the page that holds the empty-list note and Retry,
        // so this depends on how the list is nested in its layout.
        View page = (View) rows.getParent().getParent();
        assertFalse(page.findViewById(R.id.no_items_available).isShown());
        assertFalse(page.findViewById(R.id.retryTV).isShown());
    }

    /**
     * Turns IOException into AssertionError so the count can be used inside lambdas such as the
     * waitUntil conditions.
     */
    private static int count(String userId) {
        try {
            return RetroClientService.getPackageService().getPackageList(userId).execute().body().getResult().size();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Scrolls each position into view and idles so its holder is bound before TVtitle is read;
     * returns the first position whose title matches and fails if none does.
     */
    private static int row(RecyclerView rows, String title) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            AppRun.idle();
            android.widget.TextView t = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.TVtitle);
            if (title.contentEquals(t.getText())) return i;
        }
        throw new AssertionError("no row " + title);
    }

    /** The row's menu, Delete, Yes. */
    @SuppressWarnings("unchecked")
    private static void delete(RecyclerView rows, int position) throws Exception {
        rows.scrollToPosition(position);
        AppRun.idle();
        AppRun.tap(rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.menu_button));
        // Gives the popup menu time to be added as a window before the search below.
        AppRun.idleFor(500);
        // the menu is a popup window: its view is the newest window holding a Delete entry
        Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field f = windows.getClass().getDeclaredField("mViews");
        f.setAccessible(true);
        java.util.List<View> views = (java.util.List<View>) f.get(windows);
        View delete = null;
        // Walks from the newest window back and stops at the first one that contains TVdelete.
        for (int i = views.size() - 1; i >= 0 && delete == null; i--) delete = views.get(i).findViewById(R.id.TVdelete);
        // The same popup also offers Orders, read through the Delete entry's root view.
        assertEquals("Orders", ((android.widget.TextView) delete.getRootView().findViewById(R.id.TVOrder)).getText().toString());
        AppRun.tap(delete);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirms with the positive button; for the package with an open order the server refuses
        // the delete, and the caller checks that.
        AppRun.tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        AppRun.idle();
    }
}
