/*
 * A singleton in front of the private ctrip_settings preferences file, which is fetched again from
 * AppInit's context on each call. While that context is null, or when the key is null, get returns
 * null and put does nothing. Writes use commit, so they run synchronously on the calling thread.
 */
package ctrip.base.logical.util;

import android.content.Context;
import android.content.SharedPreferences;

import ctrip.foundation.AppInit;

/**
 * The app's own settings: text values by name, kept in the app's preferences so that they last
 * between runs.
 */
public class SettingsStore {

    private static final String PREFERENCES_NAME = "ctrip_settings";

    private static SettingsStore instance;

    private SettingsStore() {
    }

    public static synchronized SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore();
        }
        return instance;
    }

    private SharedPreferences getPreferences() {
        Context context = AppInit.getContext();
        // Without a context there are no preferences, and the methods below turn that into a null
        // result or a skipped write.
        return context == null ? null : context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /** The stored text of the setting, or null when it is not set. */
    public String get(String key) {
        SharedPreferences preferences = getPreferences();
        return preferences == null || key == null ? null : preferences.getString(key, null);
    }

    /** Stores the text under the name; null removes the setting. */
    public void put(String key, String value) {
        SharedPreferences preferences = getPreferences();
        if (preferences == null || key == null) {
            return;
        }
        if (value == null) {
            preferences.edit().remove(key).commit();
        } else {
            preferences.edit().putString(key, value).commit();
        }
    }
}
