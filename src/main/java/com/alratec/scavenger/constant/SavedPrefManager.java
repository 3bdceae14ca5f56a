package com.alratec.scavenger.constant;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default preferences. An absent key reads as "", false (true for
 * getBooleanPreferences2) or 0; saving a null String removes the key.
 */
public class SavedPrefManager {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getStringPreferences(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void saveStringPreferences(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanPreferences(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    /**
     * Same as getBooleanPreferences, but an absent key reads as true.
     */
    public static boolean getBooleanPreferences2(Context context, String key) {
        return prefs(context).getBoolean(key, true);
    }

    public static void savePreferenceBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getIntPreferences(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void saveIntPreferences(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
