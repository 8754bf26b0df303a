package com.obveNix.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Keeps the language the user chose ("en" English or "ml" Malayalam) and wraps contexts so their
 * resources use it. Whether a language was ever chosen is kept beside it, so the language dialog
 * is offered only once.
 */
public class LocaleManager {

    public static final String LANGUAGE_ENGLISH = "en";
    public static final String LANGUAGE_MALAYALAM = "ml";

    private static final String PREF_NAME = "obveNix_locale";
    private static final String LANGUAGE_KEY = "language_key";
    private static final String LOCALE_CHANGED_KEY = "locale_changed";

    private final SharedPreferences prefs;

    public LocaleManager(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns a context whose resources use the stored language.
     */
    public Context setLocale(Context context) {
        return updateResources(context, getLanguage());
    }

    /**
     * Stores the language and applies it to the given context at once.
     */
    public Context setNewLocale(Context context, String language) {
        // apply() writes to disk later, but the in-memory preferences change at once, so
        // getLanguage sees the new value straight away.
        prefs.edit().putString(LANGUAGE_KEY, language).apply();
        return updateResources(context, language);
    }

    public String getLanguage() {
        // English is used until a language is stored.
        return prefs.getString(LANGUAGE_KEY, LANGUAGE_ENGLISH);
    }

    public void localeChanged(boolean changed) {
        prefs.edit().putBoolean(LOCALE_CHANGED_KEY, changed).apply();
    }

    public boolean getLocaleChanged() {
        // This stays false until localeChanged(true) is stored.
        return prefs.getBoolean(LOCALE_CHANGED_KEY, false);
    }

    private Context updateResources(Context context, String language) {
        // This changes the JVM-wide default. Formatting anywhere in the process then follows the
        // chosen language, not only the resources.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources res = context.getResources();
        // The configuration is copied, so nothing changes until updateConfiguration below.
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        // The context's own resources change too, so a context that is not wrapped (the
        // application, an already created activity) also reads the new language.
        res.updateConfiguration(config, res.getDisplayMetrics());
        return context.createConfigurationContext(config);
    }
}
