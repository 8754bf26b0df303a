package com.obveNix.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

/**
 * Launch flags (first launch, intro shown) and small stored strings such as the seen-videos list.
 * The context is held weakly, so a helper kept by an activity does not keep it alive.
 */
public class SharedPreferencesHelper {

    /**
     * A separate file from MyDreamMoviePref, so clearing the session never resets these flags.
     */
    private static final String PREF_NAME = "obveNix_launch";
    private static final String FIRST_TIME_LAUNCH = "is_first_time_launch";
    /**
     * One key for setIntoShown and isIntroShown.
     */
    private static final String INTRO_SHOWN = "is_intro_shown";

    private final WeakReference<Context> contextReference;

    public SharedPreferencesHelper(WeakReference<Context> contextReference) {
        this.contextReference = contextReference;
    }

    private static SharedPreferences prefs(Context context) {
        // The lookup goes through the application context, so it holds no activity.
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * With the context gone the flags read as on a fresh install and writes are dropped.
     */
    private SharedPreferences prefs() {
        Context context = contextReference.get();
        return context == null ? null : prefs(context);
    }

    public boolean isFirstTimeLaunch() {
        SharedPreferences prefs = prefs();
        return prefs == null || prefs.getBoolean(FIRST_TIME_LAUNCH, true);
    }

    public void setFirstTimeLaunch(boolean firstTimeLaunch) {
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().putBoolean(FIRST_TIME_LAUNCH, firstTimeLaunch).apply();
    }

    public boolean isIntroShown() {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.getBoolean(INTRO_SHOWN, false);
    }

    public void setIntoShown(boolean introShown) {
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().putBoolean(INTRO_SHOWN, introShown).apply();
    }

    /**
     * The static methods take a context directly and do not rely on the weak reference. They use
     * this file, not MyDreamMoviePref.
     */
    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Logout: drops the signed-in session kept in MyDreamMoviePref. The launch flags and device
     * settings stay, so the intro is not shown again.
     */
    public static void clearPreferences(Context context) {
        // Only MyDreamMoviePref is touched. Strings stored here through putString, such as the
        // seen-videos list, stay after logout.
        MyDreamMoviePref.clearLoginData();
    }
}
