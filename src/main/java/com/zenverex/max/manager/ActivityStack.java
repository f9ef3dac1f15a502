/*
 * A static list records activities so groups of them can be finished together. push ignores
 * duplicates, and remove is the only way an entry leaves the list. finishing an activity does not
 * drop it, so callers must call remove as well to keep finished activities out.
 * finishTypedActivities closes only the login, registration and verification screens, while
 * finishAll closes every tracked one.
 */
package com.zenverex.max.manager;

import android.app.Activity;

import com.zenverex.max.mvc.activity.AccountLoginActivity;
import com.zenverex.max.mvc.activity.AccountRegisterActivity;
import com.zenverex.max.mvc.activity.EmailVerifyCodeActivity;
import com.zenverex.max.mvc.activity.PhoneVerifyActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    /**
     * The static list holds strong references until remove is called.
     */
    private static List<Activity> activities = new ArrayList<>();

    public static void push(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void add(Activity activity) {
        push(activity);
    }

    public static void finish(Activity activity) {
        // The isFinishing guard makes repeated calls harmless, and the list is left untouched.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void finishTypedActivities() {
        // Iterates without changing the list; an activity matching more than one type is only
        // finished once, because of the guard in finish.
        for (Activity activity : activities) {
            if (activity instanceof AccountLoginActivity) {
                finish(activity);
            }
            if (activity instanceof EmailVerifyCodeActivity) {
                finish(activity);
            }
            if (activity instanceof AccountRegisterActivity) {
                finish(activity);
            }
            if (activity instanceof PhoneVerifyActivity) {
                finish(activity);
            }
        }
    }

    public static void remove(Activity activity) {
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }

}
