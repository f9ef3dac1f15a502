/*
 * Stateless static getters read display metrics, power, battery, build fields, package info,
 * connectivity, SIM, storage and memory from the system. A link opener sits alongside them. Most
 * take a Context, while a few use App.getAppContext() instead. Several fall back to 0, "0" or ""
 * when a system service or package entry is unavailable. Version code and Android ID are handed to
 * SignatureUtil; the rest call framework APIs directly.
 */
package com.zenverex.max.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.zenverex.max.base.App;

import java.io.File;
import java.util.Locale;

/** Screen, device and app facts, and opening links. */
public class ScreenUtil {

    public static float dp2px(Context context, float dp) {
        // Density scales dp to px: 16dp at density 2.75 gives 44.0, left unrounded as a float.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Reads the application context's metrics, so no Context argument is needed.
     */
    public static float getDensity() {
        return App.getAppContext().getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The smaller of the two sides, so the result does not depend on orientation: 1080x2340 gives
     * 1080.
     */
    public static int getScreenShortSide(Context context) {
        return Math.min(getScreenWidth(context), getScreenHeight(context));
    }

    public static String getResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Written as width*height in pixels, for example "1080*2340".
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    /** Screen brightness setting, 0-255 (-1 if unreadable). */
    public static int getBrightness(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
    }

    public static boolean isScreenOn() {
        PowerManager pm = (PowerManager) App.getAppContext().getSystemService(Context.POWER_SERVICE);
        // isInteractive is true while the device is awake with the screen on; with no PowerManager
        // the result is false.
        return pm != null && pm.isInteractive();
    }

    public static String getScreenState(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Same test as isScreenOn, but from the given context and returned as the text "1" or "0".
        return pm != null && pm.isInteractive() ? "1" : "0";
    }

    public static int getBatteryLevel(Context context) {
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // Capacity is the charge percentage; with no BatteryManager the result is 0.
        return bm == null ? 0 : bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCountryCode(Locale locale) {
        // Locale.getCountry gives "" when the locale has no country part.
        return locale.getCountry();
    }

    public static String getAndroidId(Context context) {
        return SignatureUtil.getAndroidId(context);
    }

    /** Where the app was installed from (the installer's package name), "" if unknown. */
    public static String getChannel(Context context) {
        // getInstallerPackageName gives null when no installer is recorded, for example for an app
        // sideloaded with adb.
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }

    /**
     * Shared by getVersionName and getRegisterTime; returns null if the package manager cannot
     * find the app's own package.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // A missing package entry and an unset versionName both give "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        return SignatureUtil.getVersionCode(context);
    }

    public static String getPackageLabel(Context context) {
        // loadLabel returns a CharSequence; String.valueOf turns it into the display label text.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** When the app was first installed, in milliseconds. */
    public static long getRegisterTime() {
        PackageInfo info = packageInfo(App.getAppContext());
        return info == null ? 0 : info.firstInstallTime;
    }

    /** The install time, in seconds since the epoch. */
    public static long getStartTime() {
        // Integer division truncates: 1500 ms gives 1. A missing package entry gives 0 here as
        // well.
        return getRegisterTime() / 1000;
    }

    /** Time since the device booted, in milliseconds. */
    public static long getElapsedTime() {
        // Unlike uptime, this keeps counting while the device sleeps.
        return SystemClock.elapsedRealtime();
    }

    /** 0: no network, 1: wifi, 2: mobile, 3: other. */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Checked first, so a network that exists but is not connected yet counts as 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // Any other connected type, such as ethernet, gives 3.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 3;
    }

    /** Number of active SIM cards (0 when it cannot be read). */
    public static int getSimCount() {
        try {
            // Reading subscriptions can throw SecurityException when the phone-state permission is
            // missing; that case returns 0, the same as a missing service.
            SubscriptionManager sm = (SubscriptionManager) App.getAppContext().getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            return sm == null ? 0 : sm.getActiveSubscriptionInfoCount();
        } catch (SecurityException e) {
            return 0;
        }
    }

    /** Total size of the shared storage, in MB. */
    public static String getSdSize() {
        File dir = Environment.getExternalStorageDirectory();
        if (dir == null || !dir.exists()) {
            return "0";
        }
        StatFs stat = new StatFs(dir.getPath());
        // Bytes become whole MB by integer division and are returned as text: a 64 GiB volume
        // gives "65536".
        return String.valueOf(stat.getTotalBytes() / (1024 * 1024));
    }

    /** Total memory, in MB. */
    public static String getMemSize(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills info in place; totalMem is in bytes.
        am.getMemoryInfo(info);
        // Example: 4294967296 bytes gives "4096".
        return String.valueOf(info.totalMem / (1024 * 1024));
    }

    public static boolean isEmulator() {
        // True if any one check matches the fingerprint, model, hardware or product strings of the
        // stock Android emulator images; a single match is enough.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk");
    }

    public static boolean isRooted() {
        // Paths are checked in order, and the method returns true at the first one that exists.
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};
        for (String p : paths) {
            if (new File(p).exists()) {
                return true;
            }
        }
        // Otherwise a build signed with test-keys also counts, as the TAGS field reports.
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    /** Opens the link in the browser or the app that handles it. */
    public static void openUrl(Context context, String url) {
        // A null context or a null or empty url does nothing.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // When no app handles the link, ActivityNotFoundException is caught and the call
            // simply does nothing.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
        }
    }
}
