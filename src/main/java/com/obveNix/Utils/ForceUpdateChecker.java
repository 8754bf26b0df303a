/*
 * Callbacks are collected through a fluent builder started by with(), and check() then reads the
 * values already held by the FirebaseRemoteConfig singleton; nothing here fetches or activates
 * them. The forced-update branch compares version names as plain strings. Variables.is_popup is a
 * shared flag that blocks a second alert, and it is set only right before an alert listener is
 * called.
 */
package com.obveNix.Utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.helper.DK_Constants.Constants;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import timber.log.Timber;

/**
 * Reads the remote config and tells its listeners what to show: a forced update when this build is
 * older than the required one, and at most one alert (image, video, web page or maintenance)
 * when one is switched on. Every key starts with Constants.BASE_TAG_REMOTE_CONFIG and "_", e.g.
 * "pro_alert_type".
 */
public class ForceUpdateChecker {

    /**
     * Read as a boolean; every other key is read as a string.
     */
    public static final String KEY_UPDATE_REQUIRED = "force_update_required";
    /**
     * Compared for equality, so any installed name that differs, whether older or newer, counts as
     * needing the update.
     */
    public static final String KEY_CURRENT_VERSION = "force_update_current_version";
    /** "image", "video", "web" or "maintenance"; empty for no alert. */
    public static final String KEY_ALERT_TYPE = "alert_type";
    public static final String KEY_ALERT_TITLE = "alert_title";
    public static final String KEY_ALERT_DESCRIPTION = "alert_description";
    public static final String KEY_ALERT_POSTER_URL = "alert_poster_url";
    public static final String KEY_ALERT_BUTTON = "alert_button";
    public static final String KEY_ALERT_CANCEL_BUTTON = "alert_cancel_button";
    /** For image alerts: what the button does ("contest" opens the contest screen). */
    public static final String KEY_ALERT_ACTION = "alert_action";
    public static final String KEY_ALERT_VIDEO_ID = "alert_video_id";
    public static final String KEY_ALERT_LINK = "alert_link";

    public interface OnUpdateNeededListener {
        void onUpdateNeeded();
    }

    public interface OnShowImageAlertListener {
        void OnShowImageAlert(String title, String description, Uri posterUrl, String buttonName, String action);
    }

    public interface OnShowVideoAlertListener {
        void OnShowVideoAlert(String title, String description, String videoId, String buttonName, String cancelBtnText);
    }

    public interface OnShowWebAlertListener {
        void OnShowWebAlert(Uri linkUri, String title, String description, Uri posterUrl, String buttonName);
    }

    public interface OnShowManitenanceAlertListener {
        void OnShowMaintenanceAlert(String title, String description, Uri posterUrl, String buttonName);
    }

    /**
     * Used only to read the installed version name.
     */
    private final Context context;
    private OnUpdateNeededListener onUpdateNeededListener;
    private OnShowImageAlertListener onShowImageAlertListener;
    private OnShowVideoAlertListener onShowVideoAlertListener;
    private OnShowWebAlertListener onShowWebAlertListener;
    private OnShowManitenanceAlertListener onShowMaintenanceAlertListener;

    /**
     * Instances come from with(), and each setter returns this for chaining, as in
     * with(ctx).onUpdateNeeded(l).check().
     */
    private ForceUpdateChecker(Context context) {
        this.context = context;
    }

    public static ForceUpdateChecker with(Context context) {
        return new ForceUpdateChecker(context);
    }

    public ForceUpdateChecker onUpdateNeeded(OnUpdateNeededListener listener) {
        onUpdateNeededListener = listener;
        return this;
    }

    public ForceUpdateChecker onShowImageALert(OnShowImageAlertListener listener) {
        onShowImageAlertListener = listener;
        return this;
    }

    public ForceUpdateChecker onShowVideoAlert(OnShowVideoAlertListener listener) {
        onShowVideoAlertListener = listener;
        return this;
    }

    public ForceUpdateChecker onShowWebAlert(OnShowWebAlertListener listener) {
        onShowWebAlertListener = listener;
        return this;
    }

    public ForceUpdateChecker onShowMaintenanceAlert(OnShowManitenanceAlertListener listener) {
        onShowMaintenanceAlertListener = listener;
        return this;
    }

    private static String get(FirebaseRemoteConfig config, String key) {
        // An unset key returns the config's default string, which is empty unless defaults were
        // registered.
        return config.getString(Constants.BASE_TAG_REMOTE_CONFIG + "_" + key);
    }

    private static Uri uri(String value) {
        // Empty or null values give null rather than an empty Uri, so listeners can test for a
        // missing poster or link.
        return TextUtils.isEmpty(value) ? null : Uri.parse(value);
    }

    /**
     * The update check comes first; an alert is offered only when no update is forced and no
     * other remote alert is on screen (Variables.is_popup, cleared by the screen on dismiss).
     */
    public void check() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // Read directly with the prefix, because get() only returns strings.
        if (config.getBoolean(Constants.BASE_TAG_REMOTE_CONFIG + "_" + KEY_UPDATE_REQUIRED)) {
            String required = get(config, KEY_CURRENT_VERSION);
            String installed = getAppVersion();
            // An empty required version turns the check off. A missing update listener lets the
            // alert path run instead.
            if (!TextUtils.isEmpty(required) && !TextUtils.equals(required, installed)
                    && onUpdateNeededListener != null) {
                onUpdateNeededListener.onUpdateNeeded();
                // A forced update ends the check before any alert is considered.
                return;
            }
        }
        // The flag is shared across the app, and nothing here ever clears it.
        if (Variables.is_popup) return;

        // These common fields are read for every type, even when no alert ends up shown.
        String title = get(config, KEY_ALERT_TITLE);
        String description = get(config, KEY_ALERT_DESCRIPTION);
        Uri poster = uri(get(config, KEY_ALERT_POSTER_URL));
        String button = get(config, KEY_ALERT_BUTTON);
        // An unknown or empty type shows nothing. A type without its listener returns without
        // setting the flag.
        switch (get(config, KEY_ALERT_TYPE)) {
            case "image":
                if (onShowImageAlertListener == null) return;
                // The flag is set only when a listener exists, so a screen lacking that listener
                // leaves later screens free to show the alert.
                Variables.is_popup = true;
                onShowImageAlertListener.OnShowImageAlert(title, description, poster, button,
                        get(config, KEY_ALERT_ACTION));
                break;
            case "video":
                if (onShowVideoAlertListener == null) return;
                Variables.is_popup = true;
                onShowVideoAlertListener.OnShowVideoAlert(title, description,
                        get(config, KEY_ALERT_VIDEO_ID), button, get(config, KEY_ALERT_CANCEL_BUTTON));
                break;
            case "web":
                if (onShowWebAlertListener == null) return;
                Variables.is_popup = true;
                // The link is passed first, as a Uri or null.
                onShowWebAlertListener.OnShowWebAlert(uri(get(config, KEY_ALERT_LINK)), title, description,
                        poster, button);
                break;
            case "maintenance":
                if (onShowMaintenanceAlertListener == null) return;
                Variables.is_popup = true;
                onShowMaintenanceAlertListener.OnShowMaintenanceAlert(title, description, poster, button);
                break;
            default:
                break;
        }
    }

    private String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package yields an empty version name. That differs from any non-empty
            // required version, so it forces the update.
            Timber.e(e);
            return "";
        }
    }
}
