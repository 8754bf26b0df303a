package com.obveNix;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.Walkthrough.TutorialActivity;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.SplashScreenActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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

    private int shot;

    private Activity show(Activity activity) {
        String name = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
        System.out.println("screen: " + activity.getClass().getName());
        AppRun.screenshot(activity, name);
        return activity;
    }

    @Test
    public void firstLaunchShowsTutorialThenHomeLaterLaunchShowsDiscover() throws Exception {
        // A creator has put a package on the server, so discover has something to show.
        AppRun.login("+919100011001", "Start Creator");
        RetroClientService.getPackageService().createPackage(text(MyDreamMoviePref.getUserId()),
                text("Start package"), text("Shown on discover"), text("PERSONAL"), text("free"), text(""),
                text("0"), null, false, text(""), false, text(""), false, text(""), text("")).execute();
        MyDreamMoviePref.clearLoginData();

        show(AppRun.start(SplashScreenActivity.class, null));
        AppRun.idleFor(1000);
        Activity tutorial = show(AppRun.follow());
        assertTrue(tutorial instanceof TutorialActivity);
        tutorial.findViewById(R.id.tv_skip).performClick();
        Activity home = show(AppRun.follow());
        assertTrue(home instanceof HomeActivity);
        home.findViewById(R.id.gotIt).performClick();
        home.finish();

        show(AppRun.start(SplashScreenActivity.class, null));
        AppRun.idleFor(1000);
        Activity again = AppRun.follow();
        assertTrue(again instanceof HomeActivity);
        RecyclerView sections = again.findViewById(R.id.discover_sections_list);
        AppRun.waitUntil(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() > 1);
        AppRun.idle();
        show(again);
        assertEquals(View.VISIBLE, sections.getVisibility());
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
