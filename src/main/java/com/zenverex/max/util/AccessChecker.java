/*
 * Singleton that reports whether the app holds the draw-over-other-apps permission, using
 * Settings.canDrawOverlays.
 */
package com.zenverex.max.util;

import android.content.Context;
import android.provider.Settings;

public class AccessChecker {

    private static final AccessChecker instance = new AccessChecker();

    public static AccessChecker getInstance() {
        return instance;
    }

    /** Whether the app may draw over other apps. */
    public boolean isAccessAllowed(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
