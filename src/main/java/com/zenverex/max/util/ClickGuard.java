package com.zenverex.max.util;

/** Tells too-quick repeated clicks and double taps by time. */
public class ClickGuard {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;
    private static long lastTapTime;

    /** Whether this click comes within 500 ms of the last accepted one (then it is to be ignored). */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** Whether this tap comes within interval ms of the one before, making a double tap. */
    public static boolean isDoubleClick(long interval) {
        long now = System.currentTimeMillis();
        boolean doubleTap = now - lastTapTime < interval;
        lastTapTime = doubleTap ? 0 : now;
        return doubleTap;
    }
}
