package com.obveNix.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.obveNix.Core.Feed.Model.Results;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The application (named in the manifest). It holds what the whole app shares: the locale manager,
 * the analytics instance, the feed results handed between feed screens, and whether any activity
 * is in the foreground.
 */
public class MyDreamMovieApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static MyDreamMovieApplication instance;

    public static LocaleManager localeManager;
    public static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * True while no activity of the app is started; push messages and upload callbacks read it to
     * choose between a notification and an in-app update.
     */
    public static boolean isInBackground = true;

    private int startedActivities = 0;

    private final List<Results> results = new ArrayList<>();

    public static MyDreamMovieApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate and before any activity, so localeManager is set
        // for them. It is built on base because the application cannot serve as a context yet.
        localeManager = new LocaleManager(base);
        super.attachBaseContext(localeManager.setLocale(base));
        // getInstance returns null until this line has run.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Planting only into an empty forest keeps a second onCreate in the same process, as in
        // tests, from printing every log line twice.
        if (Timber.forest().isEmpty()) {
            Timber.plant(new Timber.DebugTree());
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Only activities started after this line are counted.
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * The shared feed list; the swipe screens page through it.
     */
    public List<Results> getResults() {
        // This returns the live list, not a copy, so a change made by one screen is seen by all.
        return results;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // This is a count and not a flag. When one screen opens another, the new one starts before
        // the old one stops, so the count goes 1, 2, 1 and the app never looks backgrounded.
        startedActivities++;
        isInBackground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        // Using <= 0 means a stop without a matching start still leaves the app in the background.
        isInBackground = startedActivities <= 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
