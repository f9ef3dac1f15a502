package com.zenverex.max.core.common;

/** An app-wide feature switch; off until something turns it on. */
public class FeatureSwitch {
    private static boolean on;

    public static boolean isOn() {
        return on;
    }
}
