package com.zenverex.max.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenverex.max.base.App;

import java.util.List;
import java.util.Locale;

/** App context, resources, theme attributes and small activity / keyboard helpers. */
public class ResourceUtils {

    public static Context getContext() {
        return App.getAppContext();
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static Locale getLocale() {
        return getContext().getResources().getConfiguration().locale;
    }

    /** The app's version, as sent with signed links. */
    public static String getClientInfo() {
        return ScreenUtil.getVersionName(getContext());
    }

    /** The colour a theme attribute of the context's theme points at. */
    public static int getAttrColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        return value.data;
    }

    /** The resource (drawable, colour …) a theme attribute of the context's theme points at. */
    public static int getAttrResId(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId;
    }

    public static int dp2px(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }

    /** Download speed in bytes per second as B/s, KB/s or MB/s. */
    public static String formatSpeed(long bytesPerSecond) {
        if (bytesPerSecond < 1024) {
            return bytesPerSecond + "B/s";
        }
        if (bytesPerSecond < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB/s", bytesPerSecond / 1024f);
        }
        return String.format(Locale.US, "%.1fMB/s", bytesPerSecond / (1024f * 1024f));
    }

    /** The currency sign in front of (or after) the number of a price such as "$4.99". */
    public static String getCurrency(String price) {
        return price == null ? "" : price.replaceAll("[\\d.,\\s]", "");
    }

    /** The number in a price such as "$4.99" or "4,99 €". */
    public static double parsePrice(String price) {
        String number = price == null ? "" : price.replaceAll("[^\\d.,]", "").replace(',', '.');
        int last = number.lastIndexOf('.');
        if (last > 0) {
            number = number.substring(0, last).replace(".", "") + number.substring(last);
        }
        return number.isEmpty() ? 0 : Double.parseDouble(number);
    }

    /** Sets the typeface from the given font file in the app's assets. */
    public static void applyTextStyle(TextView view, String fontAsset) {
        try {
            view.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), fontAsset));
        } catch (RuntimeException e) {
        }
    }

    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context, EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showKeyboard(EditText editText) {
        showKeyboard(editText.getContext(), editText);
    }

    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Whether the activity class is declared in the app's manifest. */
    public static boolean isActivityDeclared(Activity activity, String className) {
        try {
            activity.getPackageManager().getActivityInfo(new ComponentName(activity, className), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether this app's process is the one the user sees. */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** Whether the device is locked (nothing should pop up over the lock screen). */
    public static boolean isBlocked(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardLocked();
    }
}
