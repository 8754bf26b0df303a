package com.obveNix;

import android.app.Activity;

import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.Walkthrough.TutorialActivity;
import com.obveNix.app.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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
    public void firstLaunchShowsTutorialThenHome() {
        show(AppRun.start(SplashScreenActivity.class, null));
        AppRun.idleFor(1000);
        Activity tutorial = show(AppRun.follow());
        assertTrue(tutorial instanceof TutorialActivity);
        tutorial.findViewById(R.id.tv_skip).performClick();
        Activity home = show(AppRun.follow());
        assertTrue(home instanceof HomeActivity);
    }
}
