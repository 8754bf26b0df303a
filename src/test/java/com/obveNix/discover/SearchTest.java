/*
 * Types into the discover search box and checks the result pages in its pager. A member's name
 * finds just that member, and the row opens their profile. Part of a tag finds the "night" hashtag
 * on the second tab, and that row opens the hashtag list. Text that matches nothing shows the
 * no-results message. The page helper reads the pager's current page again on each call because
 * new text can rebuild the pages, and it returns null while no page is laid out.
 */
package com.obveNix.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obveNix.AppRun;
import com.obveNix.Core.Discover.DiscoverListActivity;
import com.obveNix.Core.Discover.DiscoverSearchActivity;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** The list on the pager's current page. */
    private static RecyclerView page(DiscoverSearchActivity s) {
        // Lays the pager out, runs pending work, then lays it out again so a freshly bound page
        // gets a size before it is looked up by the pager's current position.
        ViewPager2 pager = s.findViewById(R.id.viewpager);
        DiscoverTabTest.lay(pager);
        RecyclerView inner = (RecyclerView) pager.getChildAt(0);
        AppRun.idle();
        DiscoverTabTest.lay(pager);
        View page = inner.getLayoutManager().findViewByPosition(pager.getCurrentItem());
        return page == null ? null : page.findViewById(R.id.search_result1);
    }

    @Test
    public void typedTextFindsPeopleAndHashtags() throws Exception {
        String kavya = AppRun.member("+919100041011", "Kavya Unni").getData().getUserId();
        AppRun.member("+919100041012", "Lal Joseph");
        DiscoverSearchActivity s = AppRun.start(DiscoverSearchActivity.class, null);
        EditText box = s.findViewById(R.id.search);

        AppRun.type(box, "kavya u");
        // "kavya u" must match exactly one person.
        AppRun.waitUntil(() -> page(s).getAdapter().getItemCount() == 1);
        RecyclerView people = page(s);
        DiscoverTabTest.lay(people);
        // The no-item container sits two levels above the result list, in the same page, and stays
        // hidden while there is a match.
        assertFalse(((View) people.getParent().getParent()).findViewById(R.id.no_item_container).isShown());
        assertEquals("Kavya Unni", ((TextView) people.getChildAt(0).findViewById(R.id.userName)).getText().toString());
        AppRun.tap(people.getChildAt(0));
        Intent profile = AppRun.nextStarted();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile is opened with the same user id the login returned.
        assertEquals(kavya, profile.getStringExtra("user_id"));

        AppRun.type(box, "nigh");
        // The hashtags tab, once the answer has rebuilt the pages.
        com.google.android.material.tabs.TabLayout tabs = s.findViewById(R.id.tabLabout);
        // Tab 1 is selected again on every poll, so the check reads the hashtags page whichever
        // page a rebuild leaves selected.
        AppRun.waitUntil(() -> {
            tabs.getTabAt(1).select();
            RecyclerView r = page(s);
            return r != null && r.getAdapter().getItemCount() == 1;
        });
        RecyclerView tags = page(s);
        DiscoverTabTest.lay(tags);
        assertEquals("night", ((TextView) tags.getChildAt(0).findViewById(R.id.tag_name)).getText().toString());
        AppRun.tap(tags.getChildAt(0));
        Intent list = AppRun.nextStarted();
        assertEquals(DiscoverListActivity.class.getName(), list.getComponent().getClassName());
        // The hashtag list gets the full tag "night", not the typed "nigh".
        assertEquals("night", list.getStringExtra("tag"));

        // Text nobody holds finds nothing.
        AppRun.type(box, "zzqx");
        // With the hashtags tab still selected, the wait ends when its list holds no items.
        AppRun.waitUntil(() -> {
            RecyclerView r = page(s);
            return r != null && r.getAdapter().getItemCount() == 0;
        });
        View empty = (View) page(s).getParent().getParent();
        // The empty view must be visible and must carry the no_results_found text.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_item_container).getVisibility());
        assertEquals(s.getString(R.string.no_results_found), ((TextView) empty.findViewById(R.id.no_item_text)).getText().toString());
    }
}
