/*
 * Process-wide Handler singleton that holds the application context through a weak reference.
 */
package com.zenverex.max.util;

import android.content.Context;
import android.os.Handler;

import java.lang.ref.WeakReference;

public class WeakContextHandler extends Handler {
    private static WeakContextHandler instance;
    WeakReference<Context> contextRef;

    WeakContextHandler(Context context) {
        super();
        contextRef = new WeakReference<>(context);
    }

    /**
     * The first caller's thread supplies the Looper for the no-argument Handler constructor, so
     * that thread must have one.
     */
    public static WeakContextHandler getInstance(Context context) {
        if (instance == null) {
            instance = new WeakContextHandler(context.getApplicationContext());
        }
        return instance;
    }
}
