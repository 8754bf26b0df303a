package com.obveNix;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.TopPackages.Model.NewDiscoverResponse;
import com.obveNix.Core.Walkthrough.TutorialActivity;
import com.obveNix.Utils.SharedPreferencesHelper;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's start, as the README's start command runs it: the stand-in server, then the
 * manifest's launcher, following each screen it opens; each screen is printed and saved as
 * target/screens/NN-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Counts the screens one test has saved; JUnit makes a new instance for each test method, so
     * every test starts again at 01.
     */
    private int shot;

    private Activity show(Activity activity) {
        // The counter is padded to two digits, so the third call on a HomeActivity saves
        // 03-HomeActivity; past 99 the number takes three digits.
        String name = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
        System.out.println("screen: " + activity.getClass().getName());
        AppRun.screenshot(activity, name);
        return activity;
    }

    @Test
    public void firstLaunchShowsTutorialThenHomeLaterLaunchShowsDiscover() throws Exception {
        show(AppRun.start(SplashScreenActivity.class, null));
        // Lets the main looper run the tasks due within the next second before follow looks,
        // because follow fails when no activity has been started yet.
        AppRun.idleFor(1000);
        Activity tutorial = show(AppRun.follow());
        assertTrue(tutorial instanceof TutorialActivity);
        assertEquals(4, ((ViewPager) tutorial.findViewById(R.id.tutorial_viewpager)).getAdapter().getCount());
        AppRun.tap(tutorial.findViewById(R.id.tv_skip));
        // Skip must have stored the intro as shown, because the second launch below reads these
        // stored preferences rather than a fresh sandbox.
        assertTrue(new SharedPreferencesHelper(new WeakReference<>(tutorial)).isIntroShown());
        Activity home = show(AppRun.follow());
        assertTrue(home instanceof HomeActivity);
        AppRun.tap(home.findViewById(R.id.gotIt));
        home.finish();

        show(AppRun.start(SplashScreenActivity.class, null));
        AppRun.idleFor(1000);
        Activity again = AppRun.follow();
        assertTrue(again instanceof HomeActivity);
        RecyclerView sections = again.findViewById(R.id.discover_sections_list);
        // The list's data comes from the server on another thread, so the test waits for more than
        // one row, then idles once more before the picture.
        AppRun.waitUntil(() -> sections.getAdapter().getItemCount() > 1);
        AppRun.idle();
        show(again);
        NewDiscoverResponse answer = RetroClientService.getPackageService().getNewDiscoverData(null).execute().body();
        // The first banner entry of the server's discover answer must be among the texts the list
        // shows.
        assertTrue(texts(sections).contains(answer.getData().getBanner().getList().get(0).getText()));
    }

    /**
     * Collects every TextView text under the view, depth first; views that are neither text nor
     * group add nothing.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
