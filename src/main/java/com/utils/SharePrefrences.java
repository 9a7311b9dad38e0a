/*
 * Reads and writes strings in one private SharedPreferences file. Every instance opens the same
 * file by name, so a value written through one instance is seen through any other.
 */
package com.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.config.Config;

/**
 * The app's one preference file, named Config.PREFERENCE_NAME. Every value is stored as a String.
 */
public class SharePrefrences {

    SharedPreferences sharedPreferences;

    public SharePrefrences(Context context) {
        sharedPreferences = context.getSharedPreferences(Config.PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * An absent key gives "", never null, because many callers call String methods on the result
     * without a check.
     */
    public String getStringPref(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void setPref(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getStringPref straight after sees the new value.
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * Removes every key. Values written after this call are kept, so logout clears first and then
     * writes its flags.
     */
    public void clearPrefValues() {
        sharedPreferences.edit().clear().apply();
    }
}
