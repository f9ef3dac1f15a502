package com.zenverex.max.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/** The open activity under each key, so a new one can close the one before it. */
public class ActivityRegistry {

    private static final ActivityRegistry instance = new ActivityRegistry();
    private final Map<String, WeakReference<Activity>> activities = new HashMap<>();

    public static ActivityRegistry getInstance() {
        return instance;
    }

    public void register(String key, Activity activity) {
        activities.put(key, new WeakReference<>(activity));
    }

    /** Finishes the activity registered under the key and forgets it. */
    public void reset(String key) {
        WeakReference<Activity> ref = activities.remove(key);
        Activity activity = ref == null ? null : ref.get();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
