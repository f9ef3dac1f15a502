// Stand-in for the app maker's base library (com.android.baselib, not published): screen information.
package com.android.baselib.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenInfo {
    /** The display's shorter side in pixels (its height in landscape). */
    public static int getDisplaySize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Math.min(dm.widthPixels, dm.heightPixels);
    }
}
