/*
 * Reads and writes the single SharedPreferences file named by SharedPrefsHelper.getPrefsName().
 * Typed static get/put pairs each look the file up by name on every call. Writes use apply(), so
 * memory is updated at once and the disk write happens in the background. The singleton adds only
 * an instance putLong, bound to the context captured on the first getInstance call.
 */
package com.zenverex.max.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preference store; same file as SharedPrefsHelper so a key written by one is read by the other. */
public class SpUtil {
    private static SpUtil instance;
    private final Context context;

    private SpUtil(Context context) {
        // The application context is kept, so the singleton does not hold an activity alive; the
        // given context is the fallback when it is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized SpUtil getInstance(Context context) {
        // Later calls ignore their argument; the first caller's context is kept for the process's
        // lifetime.
        if (instance == null) {
            instance = new SpUtil(context);
        }
        return instance;
    }

    public void putLong(String key, long value) {
        putLong(context, key, value);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SharedPrefsHelper.getPrefsName(), Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void put(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long def) {
        return prefs(context).getLong(key, def);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }
}
