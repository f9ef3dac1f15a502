package com.zenverex.max.util;

import android.util.Log;

public class LogHelper {

    private static final String TAG = "LogHelper";
    private static final LogHelper instance = new LogHelper();

    public static LogHelper getInstance() {
        return instance;
    }

    public void log(String msg) {
        Log.d(TAG, msg);
    }
}
