package com.obveNix.unstarted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obveNix.AppRun;
import com.obveNix.Core.Contests.ContestDetailsActivity;
import com.obveNix.Core.Discover.Model.Participant;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Music.AudioTrimmer.AudioTrimmerActivity;
import com.obveNix.Core.PlayMovie.PlayMovieActivity;
import com.obveNix.Core.VideoScroll.VideoScrollActivity;
import com.obveNix.Core.VideoScroll.VideoScrollActivityFeed;
import com.obveNix.R;
import com.obveNix.TestActivity;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.landing.HomeActivity;
import com.obveNix.app.landing.LandingActivity;
import com.obveNix.helper.MyDreamMovieApplication;
import com.obveNix.swipe.SwipeViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The activities that nothing in the app starts, opened as a host would start them with the
 * extras their code reads. The seeded server holds the contest "City at night" with three
 * entries, which make the feed.
 */
@RunWith(RobolectricTestRunner.class)
public class UnstartedPartsTest {

    private static int items(Activity a, int recyclerId) {
        RecyclerView list = a.findViewById(recyclerId);
        // Zero when the list has no adapter yet, so a screen that never set one reads as empty
        // instead of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void eachOpensWithItsDataFromTheServer() throws Exception {
        AppRun.login("+919100070201", "Host Viewer");

        JsonObject page = RetroClientService.getService().getFeedDetails("1").execute().body();
        // Stays 0 if no entry mentions "Night lights by". If several match, the last one sets it.
        int cityAtNight = 0;
        for (com.google.gson.JsonElement e : page.getAsJsonArray("results")) {
            if (e.toString().contains("Night lights by")) {
                cityAtNight = e.getAsJsonObject().getAsJsonObject("formatted_data").get("contest_id").getAsInt();
            }
        }
        Activity contest = AppRun.start(ContestDetailsActivity.class, new Intent().putExtra("id", cityAtNight));
        AppRun.waitUntil(() -> AppRun.shows(contest.getWindow().getDecorView(), "City at night"));

        // An entry of the contest, handed over as a host would hand it, shows full screen.
        Participant entry = RetroClientService.getService().getAllContestParticipations(cityAtNight, 1, "").execute().body().getResults().get(0);
        // The entry goes over as a JSON string, with position 0 and the contest id.
        Activity scroll = AppRun.start(VideoScrollActivity.class, new Intent().putExtra("participant", new Gson().toJson(entry))
                .putExtra("position", 0).putExtra("id", cityAtNight).putExtra("from", 0));
        assertTrue(AppRun.shows(scroll, entry.getText()));

        Activity feed = AppRun.start(VideoScrollActivityFeed.class, null);
        // The feed's answer arrived; the list keeps only its videos (the seeded entries are pictures).
        AppRun.waitUntil(() -> feed.findViewById(R.id.ProgressBb).getVisibility() == View.GONE);
        assertEquals(0, items(feed, R.id.video_scroll_rvv));

        // The swipe screen reads the application's shared results, so they are filled before it
        // starts. addAll keeps what was already there, hence "at least three" rather than exactly
        // three.
        MyDreamMovieApplication.getInstance().getResults().addAll(new Gson().fromJson(page, FeedModel.class).getResults());
        Activity swipe = AppRun.start(SwipeViewActivity.class, new Intent().putExtra("position", 1));
        ViewPager2 pager = swipe.findViewById(R.id.view_pager);
        assertTrue(pager.getAdapter().getItemCount() >= 3);
        // The "position" extra of 1 becomes the current page.
        assertEquals(1, pager.getCurrentItem());

        // TestActivity hosts the paged feed as the home feed's first tab does: the server's entries.
        Activity test = AppRun.start(TestActivity.class, null);
        // The three seeded entries make at least three pages.
        AppRun.waitUntil(() -> ((ViewPager2) test.findViewById(R.id.viewPager)).getAdapter().getItemCount() >= 3);
        assertFalse(test.findViewById(R.id.noInternetLayout).isShown());

        for (Class<? extends Activity> type : java.util.Arrays.asList(LandingActivity.class, HomeActivity.class,
                PlayMovieActivity.class, VideoScrollActivity.class, AudioTrimmerActivity.class)) {
            // Each is started with no extras and must not finish itself on that.
            assertFalse(AppRun.start(type, null).isFinishing());
        }
    }
}
