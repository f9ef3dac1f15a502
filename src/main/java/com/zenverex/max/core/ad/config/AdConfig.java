package com.zenverex.max.core.ad.config;

import com.zenverex.max.base.App;

/** Whether the app's ad configuration is switched on. */
public class AdConfig {

    private static final AdConfig instance = new AdConfig();

    public static AdConfig getInstance() {
        return instance;
    }

    public boolean isConfigEnabled() {
        return App.adsEnabled;
    }
}
