package com.zenverex.max;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** android-gif-drawable's native library does not load on the JVM: its handle skips loading and reads a 1x1 frame. */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static int getWidth(long ptr) {
        return 1;
    }

    @Implementation
    protected static int getHeight(long ptr) {
        return 1;
    }

    @Implementation
    protected static int getNumberOfFrames(long ptr) {
        return 1;
    }
}
