// Stand-in for the app maker's base library (com.android.baselib, not published): display helpers.
package com.android.baselib.utils;

import android.content.Context;

public class DisplayUtils {
    /** Width of the current display in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
