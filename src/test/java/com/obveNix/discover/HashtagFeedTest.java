/*
 * Opens the hashtag list for the tag "night" on a phone-sized screen and works through one feed
 * item. The item's controls must be fully visible, and its profile header opens the poster's
 * profile. Liking and following must each change the item's text, and a comment is posted and then
 * deleted in the comment sheet. Moving the pager to its second page must then show a different
 * name. The item and text helpers look up the current page again on every call, so each wait reads
 * the row that is showing now.
 */
package com.obveNix.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obveNix.AppRun;
import com.obveNix.Core.Discover.DiscoverListActivity;
import com.obveNix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HashtagFeedTest {

    /** The feed item on screen. */
    private static View item(DiscoverListActivity a) {
        // Lays the window out, runs pending work, then lays it out again, so pages bound while
        // idling get a size; ViewPager2's first child is its inner RecyclerView, and the current
        // page is found there by position, or null if not laid out.
        ViewPager2 pager = a.findViewById(R.id.viewPager);
        DiscoverTabTest.lay(a.getWindow().getDecorView());
        AppRun.idle();
        DiscoverTabTest.lay(a.getWindow().getDecorView());
        RecyclerView inner = (RecyclerView) pager.getChildAt(0);
        return inner.getLayoutManager().findViewByPosition(pager.getCurrentItem());
    }

    private static String text(DiscoverListActivity a, int id) {
        View v = item(a);
        // An item not yet on screen reads as an empty string, so the waits below can poll without
        // a null check.
        return v == null ? "" : ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void hashtagFeedSwipesLikesFollowsAndComments() throws Exception {
        AppRun.member("+919100041021", "Mini Thomas");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DiscoverListActivity.class);
        i.putExtra("tag", "night");
        // The tag reaches the screen through the tag extra.
        DiscoverListActivity a = AppRun.start(DiscoverListActivity.class, i);
        // On a phone's screen the first item's name, like, follow and comment controls show whole.
        AppRun.waitUntil(() -> a.findViewById(R.id.txtname) != null && ((TextView) a.findViewById(R.id.txtname)).length() > 0);
        AppRun.idle();
        // Each of the six controls must be shown whole, not clipped by the screen edge.
        for (int id : new int[]{R.id.txtname, R.id.layLike, R.id.txtFollow, R.id.layComment, R.id.layShare, R.id.const_profile_icon}) {
            assertTrue(AppRun.shownWhole(a.findViewById(id)));
        }
        // The photo header opens the poster's profile.
        AppRun.tap(a.findViewById(R.id.const_profile_icon));
        assertEquals(com.obveNix.Core.Profile.UserProfileActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        AppRun.waitUntil(() -> !text(a, R.id.txtname).isEmpty());
        String first = text(a, R.id.txtname);
        assertEquals(a.getString(R.string.follow), text(a, R.id.txtFollow));

        // Prefixing "0" lets a blank count parse as 0, while "12" becomes "012", still 12.
        int likes = Integer.parseInt("0" + text(a, R.id.likeCount).trim());
        AppRun.tap(item(a).findViewById(R.id.layLike));
        // The wait ends only when the count reads exactly one more, for example "0" becoming "1".
        AppRun.waitUntil(() -> text(a, R.id.likeCount).trim().equals(String.valueOf(likes + 1)));

        AppRun.tap(item(a).findViewById(R.id.txtFollow));
        // The follow label must turn from the follow string into the following_ string.
        AppRun.waitUntil(() -> text(a, R.id.txtFollow).equals(a.getString(R.string.following_)));

        AppRun.tap(item(a).findViewById(R.id.layComment));
        AppRun.idle();
        // The comment sheet is the first DialogFragment among the activity's fragments; get throws
        // if no sheet is open.
        DialogFragment sheet = (DialogFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get();
        View d = sheet.getDialog().getWindow().getDecorView();
        AppRun.type(d.findViewById(R.id.commentText), "Lovely light");
        AppRun.tap(d.findViewById(R.id.postbtn));
        RecyclerView comments = d.findViewById(R.id.commentRecyclerView);
        AppRun.waitUntil(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);
        // Measures with unspecified specs and places the list in a 480 by 800 box, so that
        // findViewByPosition(0) finds its one row.
        comments.measure(0, 0);
        comments.layout(0, 0, 480, 800);
        AppRun.tap(comments.getLayoutManager().findViewByPosition(0).findViewById(R.id.deleteComment));
        // The delete asks for confirmation in an AlertDialog; its positive button confirms.
        AppRun.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        AppRun.waitUntil(() -> comments.getAdapter().getItemCount() == 0);
        sheet.dismiss();
        AppRun.idle();

        ((ViewPager2) a.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // After the pager jumps to page 1 without animation, the wait runs until the new item
        // shows a name, which must differ from the first poster's.
        AppRun.waitUntil(() -> !text(a, R.id.txtname).isEmpty());
        assertNotEquals(first, text(a, R.id.txtname));
    }
}
