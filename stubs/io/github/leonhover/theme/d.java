// Stand-in for Android-Multi-Theme (LeonHover, not served by Maven Central): `d` is its shrunk MultiTheme.
// q = init, k = enableDebug, y = setDefaultAppTheme, l = getAppTheme, v = setAppTheme, f = applyTheme(View).
// The app theme (an index) is kept in SharedPreferences; setting it re-themes every live activity in place.
package io.github.leonhover.theme;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class d {
    static final String TAG = "MultiTheme";
    private static final String PREFS = "multi_theme";
    private static final String KEY_APP_THEME = "app_theme";
    private static SharedPreferences prefs;
    private static boolean debug;
    private static int defaultTheme;
    static final List<a> activityThemes = new ArrayList<>();
    /** view -> pairs (view property attr, theme attr) recorded when it was inflated */
    private static final Map<View, int[]> records = new WeakHashMap<>();

    /** init */
    public static void q(Application application) {
        prefs = null;
        activityThemes.clear();
        prefs(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

            @Override
            public void onActivityDestroyed(Activity activity) {
                for (int i = activityThemes.size() - 1; i >= 0; i--) {
                    if (activityThemes.get(i).activity == activity) activityThemes.remove(i);
                }
            }
        });
    }

    /** enableDebug */
    public static void k() {
        debug = true;
    }

    /** setDefaultAppTheme */
    public static void y(int theme) {
        defaultTheme = theme;
    }

    /** getAppTheme */
    public static int l() {
        return prefs == null ? defaultTheme : prefs.getInt(KEY_APP_THEME, defaultTheme);
    }

    /** setAppTheme: stores the theme and applies it to every registered activity */
    public static void v(int theme) {
        if (prefs == null || theme == l()) return;
        prefs.edit().putInt(KEY_APP_THEME, theme).apply();
        if (debug) Log.d(TAG, "app theme -> " + theme + ", activities: " + activityThemes.size());
        for (a t : new ArrayList<>(activityThemes)) t.onAppThemeChanged(theme);
    }

    /** applyTheme: re-resolves the theme attributes recorded on the view and its children */
    public static void f(View view) {
        if (view == null) return;
        int[] refs = records.get(view);
        if (refs != null) {
            for (int i = 0; i + 1 < refs.length; i += 2) apply(view, refs[i], refs[i + 1]);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) f(group.getChildAt(i));
        }
    }

    static SharedPreferences prefs(Context context) {
        if (prefs == null) prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs;
    }

    static void record(View view, int[] refs) {
        records.put(view, refs);
    }

    private static void apply(View view, int property, int themeAttr) {
        Context context = view.getContext();
        TypedValue tv = new TypedValue();
        if (!context.getTheme().resolveAttribute(themeAttr, tv, true)) return;
        boolean isColor = tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT;
        if (!isColor && tv.resourceId == 0) return;
        if (property == android.R.attr.background) {
            if (isColor) view.setBackgroundColor(tv.data);
            else view.setBackgroundResource(tv.resourceId);
        } else if (property == android.R.attr.src && view instanceof ImageView) {
            if (isColor) ((ImageView) view).setImageDrawable(new ColorDrawable(tv.data));
            else ((ImageView) view).setImageResource(tv.resourceId);
        } else if (view instanceof TextView) {
            ColorStateList colors = isColor ? ColorStateList.valueOf(tv.data)
                    : ContextCompat.getColorStateList(context, tv.resourceId);
            if (property == android.R.attr.textColor) ((TextView) view).setTextColor(colors);
            else if (property == android.R.attr.textColorHint) ((TextView) view).setHintTextColor(colors);
        }
    }
}
