package com.zenverex.max.view.videogesture;

import android.app.Activity;
import android.provider.Settings;

/** Reads the system screen brightness (0..255), which a window follows until it sets its own. */
public class BrightnessHelper {

    private final Activity activity;

    public BrightnessHelper(Activity activity) {
        this.activity = activity;
    }

    public int getBrightness() {
        try {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            return 255;
        }
    }
}
