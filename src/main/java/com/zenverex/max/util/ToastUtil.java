package com.zenverex.max.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenverex.max.base.App;

public class ToastUtil {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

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
        if (c == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                Toast.makeText(c, msg, duration).show();
            } catch (Exception e) {
            }
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    show(c, msg, duration);
                }
            });
        }
    }
}
