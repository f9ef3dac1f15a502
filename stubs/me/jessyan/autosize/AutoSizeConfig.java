// Stand-in for AndroidAutoSize (JessYan, not served by Maven Central): scales each activity's density so that
// the design width (in dp) fills the screen width. init(Application) hooks the activity lifecycle.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.utils.ScreenUtils;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private Application application;
    private onAdaptListener listener;
    private int screenWidth;
    private int designWidthInDp = 360;
    private float initDensity;
    private float initScaledDensity;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig init(Application app) {
        if (application != null) return this;
        application = app;
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        initDensity = dm.density;
        initScaledDensity = dm.scaledDensity;
        screenWidth = ScreenUtils.getScreenSize(app)[0];
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { adapt(activity); }
            @Override public void onActivityStarted(Activity activity) { adapt(activity); }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        return this;
    }

    void adapt(Activity activity) {
        if (listener != null) listener.onAdaptBefore(activity, activity);
        float density = (float) screenWidth / designWidthInDp;
        float scaledDensity = density * (initScaledDensity / initDensity);
        setDensity(activity.getResources().getDisplayMetrics(), density, scaledDensity);
        setDensity(application.getResources().getDisplayMetrics(), density, scaledDensity);
        if (listener != null) listener.onAdaptAfter(activity, activity);
    }

    private static void setDensity(DisplayMetrics dm, float density, float scaledDensity) {
        dm.density = density;
        dm.scaledDensity = scaledDensity;
        dm.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.listener = listener;
        return this;
    }

    public AutoSizeConfig setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    // Activities are adapted by width only, so the heights are not needed.
    public AutoSizeConfig setScreenHeight(int screenHeight) {
        // The height argument is ignored in this stub, unlike AndroidAutoSize, which stores it and
        // can adapt by height.
        return this;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
        return this;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        // The design height is ignored in this stub, unlike AndroidAutoSize, where it drives
        // adaptation when not based on width.
        return this;
    }
}
