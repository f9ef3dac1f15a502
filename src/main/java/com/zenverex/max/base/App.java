/*
 * Bootstraps the app process and tracks when the app comes to the foreground. onCreate first sets
 * the static context and instance. It then gives each secondary process its own WebView data
 * directory, stores the launch time, starts Firebase, creates the notification channel, configures
 * AutoSize and theming, and starts the tracker. Lifecycle callbacks count started activities. When
 * the count goes from zero to one, the app loads an ad through BillingManager and then runs
 * scheduleAdCheck, which after 500 ms may show an interstitial, depending on the static ad flags.
 */
package com.zenverex.max.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.FirebaseApp;
import com.zenverex.max.R;
import com.zenverex.max.ads.InterstitialAdManager2;
import com.zenverex.max.ads.callback.BillingManager;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.mvc.activity.AccountLoginActivity;
import com.zenverex.max.mvc.activity.AccountRegisterActivity;
import com.zenverex.max.network.ConfigKeys;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.data.event.UriEvent;
import com.zenverex.max.ui.activity.MoviePlayActivity;
import com.zenverex.max.ui.dialogs.GuideDialog;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.PermissionUtil;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.core.thread.ThreadUtil;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.ScreenUtils;

public class App extends Application {
    public static Activity currentActivity;
    /**
     * These process-wide flags gate the delayed check in scheduleAdCheck. That check writes back
     * only three of them: adEnabled is reset to true, skipAdCheck is reset to false, and
     * adShowPending is cleared when the session manager is not enabled.
     */
    public static boolean adEnabled = true;
    public static boolean adBlocked;
    public static boolean adsEnabled;
    public static boolean adShowPending;
    public static boolean adReady;
    public static boolean adDisabled;
    public static boolean skipAdCheck;
    public static boolean subscriptionSynced;
    private static Context appContext;
    /**
     * Counts activities that have started but not stopped. Reaching 1 marks a move from background
     * to foreground. Switching between two activities goes 1 to 2 to 1, because the new one starts
     * before the old one stops, so it triggers nothing.
     */
    private static int startedActivityCount;
    private static App instance;
    /**
     * Assigned in initPrefsStore during onCreate, so it is null before then.
     */
    public static SpUtil prefsStore;
    private Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivityCount++;
            // First started activity: the app has come to the foreground
            if (startedActivityCount == 1) {
                // Both load outcomes end in scheduleAdCheck, so the resume-ad check runs on each
                // foreground, whether or not ads are enabled.
                if (adsEnabled) {
                    BillingManager.getInstance().loadAd("1", new BillingManager.AdLoadCallback() {
                        @Override
                        public void onSuccess() {
                            // When account sync hasn't happened and the launch flag is set, page
                            // "37" is opened through IntentRouter. The early return on the login
                            // or register screens also skips scheduleAdCheck for this foreground.
                            if (!AccountSyncManager.isSynced() && SessionManager2.getInstance().isLaunchFlag()) {
                                if (activity instanceof AccountLoginActivity || activity instanceof AccountRegisterActivity) {
                                    return;
                                }
                                IntentRouter.openPageForResult(activity, "37", 3, 0);
                            }
                            scheduleAdCheck();
                        }

                        @Override
                        public void onFail() {
                            scheduleAdCheck();
                        }
                    });
                } else {
                    scheduleAdCheck();
                }
                // A non-zero pending value is reported once, with 1 or 2 depending on whether
                // permission 2 is held, and is then reset to 0 so it is not sent again. A value of
                // 0 means nothing is pending.
                int v = (Integer) SharedPrefsHelper.getPreference(App.getInstance(), StringConstants.keyPendingReport, 0);
                if (v == 0) {
                    return;
                }
                if (!PermissionUtil.hasPermission(activity, 2)) {
                    EventReporter.reportDevice(v, 1, 2);
                } else {
                    EventReporter.reportDevice(v, 2, 2);
                }
                SharedPrefsHelper.putPreference(appContext, StringConstants.keyPendingReport, 0);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // forceUpdate is true only while the player activity is the one in front.
            boolean l = activity instanceof MoviePlayActivity;
            if (l) {
                SessionManager2.getInstance().forceUpdate = true;
            } else {
                SessionManager2.getInstance().forceUpdate = false;
            }
            // The guide appears at most once. It is shown outside the player, only after the
            // config is loaded and guideShown is set. The stored flag, which defaults to true, is
            // cleared before showing, so a later resume will not reopen it.
            if (!l && SessionManager2.getInstance().config != null && SpUtil.getBoolean(getAppContext(), StringConstants.keyShowGuide, true) && SessionManager2.getInstance().guideShown) {
                SpUtil.putBoolean(getAppContext(), StringConstants.keyShowGuide, false);
                GuideDialog r = new GuideDialog(activity);
                r.show();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivityCount--;
            int i = startedActivityCount;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    /**
     * Recreates the file only when the caller reports it was deleted; with false this does
     * nothing. Failures are printed, not thrown.
     */
    private static void createFileIfMissing(File file, boolean deleted) {
        try {
            if (deleted) {
                if (!file.exists()) {
                    file.createNewFile();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context g() {
        return appContext;
    }

    public static Context f() {
        return appContext;
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * Returns at once if a deep link is already stored. Otherwise it polls every 3 seconds for 30
     * seconds, about ten ticks. The first non-empty value is saved as a Uri string and posted as a
     * UriEvent, and the timer cancels, so the link is delivered once. A failing tick is printed
     * and polling continues.
     */
    private void pollDeepLink() {
        final String l = SpUtil.getString(this, StringConstants.keyDeepLink, "");
        if (!TextUtils.isEmpty(l)) {
            return;
        }
        new CountDownTimer(30000, 3000) {

            public void onTick(long millisUntilFinished) {
                try {
                    String attr = com.kochava.tracker.b.B().g().c().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!TextUtils.isEmpty(attr)) {
                        cancel();
                        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + attr);
                        SpUtil.putString(getApplicationContext(), StringConstants.keyDeepLink, uri + "");
                        EventBus.getInstance().post(new UriEvent(uri));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            public void onFinish() {
            }
        }.start();

    }

    /**
     * MultiDex is installed here, before onCreate, so classes in secondary dex files can be loaded
     * by the time onCreate runs.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * appContext and instance are set first because later steps and the lifecycle callbacks read
     * them. The WebView directory is set up before anything else, since setDataDirectorySuffix
     * must run before the process first uses WebView.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        instance = this;
        initWebViewDataDirectory(this);
        initPrefsStore();
        initAnalytics();
        createNotificationChannel2();
        initAutoSize();
        initTheme();
        initTracker();
    }

    /**
     * Runs only on Android O and later. The app name serves as both channel id and name. Creating
     * a channel whose id already exists updates it instead of adding another, so running this on
     * every launch adds no duplicates.
     */
    public void createNotificationChannel2() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        String id = ResourceUtils.getString(R.string.app_name);
        String name = ResourceUtils.getString(R.string.app_name);
        String description = ResourceUtils.getString(R.string.notification_channel_description);
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        channel.setDescription(description);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }


    /**
     * If tryLock succeeds, nothing else holds the file, so the lock is released and the file is
     * kept. If tryLock returns null, another holder has it, and the file is deleted and recreated
     * empty. On any exception, the file is deleted if it exists and is recreated.
     */
    @TargetApi(Build.VERSION_CODES.P)
    private static void deleteStaleLockFile(Context context, String arg3) {
        String path = context.getDataDir().getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + arg3 + StringDecoder.decode(new byte[]{}, new byte[]{});
        File file = new File(path);
        // The lock is a file: with its hidden path parts empty the path is the data directory itself, which must stay.
        if (file.isFile()) {
            boolean deleted = false;
            try {
                RandomAccessFile raf = new RandomAccessFile(file, StringDecoder.decode(new byte[]{}, new byte[]{}));
                FileChannel channel = raf.getChannel();
                FileLock lock = channel.tryLock();
                if (lock != null) {
                    lock.close();
                } else {
                    deleted = file.delete();
                }
                createFileIfMissing(file, deleted);
            } catch (Exception ex) {
                ex.printStackTrace();
                boolean result = false;
                if (file.exists()) {
                    result = file.delete();
                }
                createFileIfMissing(file, result);
            }
        }
    }

    /**
     * Requires API 28. In a secondary process, where the name differs from the package name,
     * WebView data goes into a directory suffixed with the process name. If that name can't be
     * read, the package name is used instead. For example, process "app:remote" gives the suffix
     * "_app:remote". The main process keeps the default directory and an empty suffix.
     */
    private static void initWebViewDataDirectory(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            String processName = getProcessName(context);
            String packageName = context.getPackageName();
            String processSuffix = "";
            if (!TextUtils.equals(packageName, processName)) {
                if (TextUtils.isEmpty(processName)) {
                    processName = packageName;
                }
                WebView.setDataDirectorySuffix(processName);
                processSuffix = "_" + processName;
            }
            deleteStaleLockFile(context, processSuffix);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Finds this process by matching its pid against the running app processes. Returns null for a
     * null context or when no entry matches.
     */
    public static String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }


    /**
     * The launch time is overwritten on every process start, so it holds the latest start, not the
     * first.
     */
    private void initPrefsStore() {
        prefsStore = SpUtil.getInstance(this);
        prefsStore.putLong(StringConstants.keyLaunchTime, System.currentTimeMillis());
    }

    /**
     * Before each adaptation, the screen size is refreshed from the activity and the design size
     * follows orientation: 640x360 dp in landscape, 360x640 dp in portrait. This keeps the scale
     * consistent after rotation.
     */
    private void initAutoSize() {
        AutoSizeConfig.getInstance().init(this);
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0]);
                AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1]);
                Resources resources = activity.getResources();
                Configuration configuration = resources.getConfiguration();
                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    AutoSizeConfig.getInstance().setDesignWidthInDp(640).setDesignHeightInDp(360);
                } else {
                    AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640);
                }
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {

            }
        });
    }

    /**
     * Registers the tracker with the configured app id, then passes a callback that starts
     * pollDeepLink. Any exception here is swallowed, so startup continues without the tracker.
     */
    private void initTracker() {
        try {
            com.kochava.tracker.b.B().u(getApplicationContext(), ConfigKeys.trackerAppId);

            com.kochava.tracker.b.B().h(result -> {
                pollDeepLink();
            });
        } catch (Exception e) {
            long ts = System.currentTimeMillis();

        }
    }

    /**
     * The lifecycle callbacks are registered here, once per process. Registering them again would
     * double-count startedActivityCount and could trigger the foreground logic twice.
     */
    private void initAnalytics() {
        org.xutils.x.Ext.init(this);
        registerActivityLifecycleCallbacks(activityCallbacks);
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    private void initTheme() {
        io.github.leonhover.theme.d.q(this);
        io.github.leonhover.theme.d.k();
        io.github.leonhover.theme.d.y(1);
    }

    /**
     * Does nothing unless at least one of the two stored resume-ad flags is true; both default to
     * false.
     */
    private void scheduleAdCheck() {
        if (!SpUtil.getBoolean(appContext, StringConstants.keyResumeAd, false) && !(boolean) SharedPrefsHelper.getPreference(appContext, StringConstants.keyResumeAdConfig, Boolean.FALSE)) {
            return;
        }

        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                // An interstitial is tried only when all six flags allow it, and frame 2 is
                // reported only if tryShowAd reports that an ad was shown.
                if (!adDisabled && adReady && !skipAdCheck && adEnabled && !adBlocked && !adShowPending) {
                    if (InterstitialAdManager2.getInstance().tryShowAd(appContext, null)) {
                        EventReporter.reportFrame(2);
                    }
                }
                // These resets run whether or not an ad was shown. A suppression set through
                // adEnabled or skipAdCheck therefore affects only a single check.
                if (!adEnabled) {
                    adEnabled = true;
                }
                skipAdCheck = false;
                if (!SessionManager2.getInstance().enabled) {
                    adShowPending = false;
                }
            }
        }, 500);
    }

}
