/*
 * Writes debug messages to logcat under the fixed tag Logger.
 */
package com.zenverex.max.module.common;

import android.util.Log;

public class Logger {
    public static final String TAG = "Logger";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
