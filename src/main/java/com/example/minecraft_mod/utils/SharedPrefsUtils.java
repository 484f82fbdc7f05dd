/*
 * Reads and writes strings in one private preferences file named "data". Each getInstance call
 * makes a new wrapper, but every wrapper opens the same file through the application context.
 */
package com.example.minecraft_mod.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file.
 */
public class SharedPrefsUtils {
    private final SharedPreferences preferences;

    private SharedPrefsUtils(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    public static SharedPrefsUtils getInstance(Context context) {
        return new SharedPrefsUtils(context);
    }

    /**
     * Returns "" when nothing is saved under the key.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so an immediate
        // getString sees the new value.
        preferences.edit().putString(key, value).apply();
    }
}
