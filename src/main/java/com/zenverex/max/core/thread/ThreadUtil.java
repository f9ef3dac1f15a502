/*
 * Sends Runnables either to the main thread, through one shared Handler bound to the main Looper,
 * or to one shared cached thread pool; the various runOn and run names are aliases for these two
 * paths.
 */
package com.zenverex.max.core.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work on the main Looper or on a background executor. */
public class ThreadUtil {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void runOnUiThread(Runnable r) {
        // On the main Looper the task runs at once, before this call returns; from any other
        // thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    public static void runOnMainThread(Runnable r) {
        runOnUiThread(r);
    }

    public static void runOnUi(Runnable r) {
        runOnUiThread(r);
    }

    public static void post(Runnable r) {
        mainHandler.post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        mainHandler.postDelayed(r, delayMillis);
    }

    public static void execute(Runnable r) {
        executor.execute(r);
    }

    public static void runInBackground(Runnable r) {
        execute(r);
    }

    public static void runOnBackground(Runnable r) {
        execute(r);
    }
}
