/*
 * Shows short or long toasts. The show overloads post to the UI thread through ThreadUtil and skip
 * a null context or an empty message. showToast calls Toast directly on the caller's thread.
 */
package com.zenverex.max.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenverex.max.base.App;
import com.zenverex.max.core.thread.ThreadUtil;

public class ToastUtil {
    /**
     * Needs a thread with a Looper; any failure is swallowed.
     */
    public static void showToast(Context c, String msg){
        try {
            Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
        }catch (Exception e){
        }
    }

    public static void show(Context c, CharSequence msg) {
        show(c, msg, Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence msg) {
        show(App.getAppContext(), msg, Toast.LENGTH_SHORT);
    }

    /** ok: the action worked (short notice); otherwise the notice stays longer. */
    public static void show(CharSequence msg, boolean ok) {
        show(App.getAppContext(), msg, ok ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
    }

    private static void show(final Context c, final CharSequence msg, final int duration) {
        // Checked before posting, so nothing is queued for a message that would not be shown.
        if (c == null || TextUtils.isEmpty(msg)) {
            return;
        }
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Toast.makeText(c, msg, duration).show();
                } catch (Exception e) {
                }
            }
        });
    }
}
