package com.zenverex.max.util;

import java.util.Locale;

/** Player times: seconds as "mm:ss", or "HH:mm:ss" from one hour on. */
public class TimeFormatUtil {

    public static String formatTime(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
