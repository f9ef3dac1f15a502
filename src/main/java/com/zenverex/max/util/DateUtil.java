package com.zenverex.max.util;

import com.zenverex.max.base.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /** A comment's time, "yyyy-MM-dd HH:mm". */
    public static String format(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /** "yyyy-MM-dd" */
    public static String formatDate(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /** The clock time, "HH:mm". */
    public static String formatTime(long millis) {
        return format("HH:mm", millis);
    }

    public static String getTodayDate() {
        return formatDate(System.currentTimeMillis());
    }

    public static String getCurrentTime() {
        return formatTime(System.currentTimeMillis());
    }

    /** Whether today differs from the day the lock dialog was last shown (stored by the player). */
    public static boolean isNewDay() {
        return !getTodayDate().equals(SpUtil.getString(App.getAppContext(), StringConstants.KEY_LOCK_DIALOG_DATE, ""));
    }
}
