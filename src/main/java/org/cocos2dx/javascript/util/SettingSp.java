/*
 * Holds one shared wrapper around the app's default SharedPreferences. init stores them and every
 * getter and setter goes through that field, so init must come first.
 */
package org.cocos2dx.javascript.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept in its default SharedPreferences. init must run before the first read.
 */
public class SettingSp {
    private static final SettingSp instance = new SettingSp();
    private SharedPreferences sp;

    public static SettingSp getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The application context is taken so the stored preferences do not keep the calling
        // activity.
        sp = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public String getStringValue(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        // apply saves in the background, and getInt sees the new value at once.
        sp.edit().putInt(key, value).apply();
    }
}
