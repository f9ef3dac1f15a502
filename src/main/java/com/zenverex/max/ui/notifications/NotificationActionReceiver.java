/*
 * Handles notification action broadcasts by reading an action code from the intent and dispatching
 * on it, but only for the single notification action. Codes one to three post the integers 1 to 3
 * to the shared EventBus. Code four cancels the helper's fixed-id notification. The two route
 * codes either open MainActivity with that route or, when AccessChecker refuses, take a fallback
 * path. Both route branches then call a reflective helper that invokes a method on a system
 * service whose names StringDecoder produces at runtime.
 */
package com.zenverex.max.ui.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.util.AccessChecker;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringConstants;

import java.lang.reflect.Method;

public class NotificationActionReceiver extends BroadcastReceiver {

    // Looks up a system service and invokes a no-argument method on it by reflection
    private void invokeServiceMethod(Context context) {
        // Any Exception, such as a missing service class or method or a failed invocation, is
        // caught and printed, so a device lacking the method does not abort onReceive.
        try {
            Object service = context.getSystemService(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (service == null) return;

            Class<?> serviceClass = Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Method method;
            // The method name depends on the API level: Jelly Bean and older look up one name and
            // newer devices another. Both lookups pass no parameter types, so only a no-argument
            // method matches.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                method = serviceClass.getMethod(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                method = serviceClass.getMethod(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            method.setAccessible(true);
            method.invoke(service);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(NotificationConstants.ACTION_NOTIFICATION)) {

            // A missing code defaults to 0, which matches no case below, so such an intent does
            // nothing.
            int notificationType = intent.getIntExtra(NotificationConstants.EXTRA_ACTION_CODE, 0);

            intent.getBooleanExtra(NotificationConstants.EXTRA_TOGGLE, false);

            intent.getStringExtra(NotificationConstants.EXTRA_TEXT_FIRST);
            intent.getStringExtra(NotificationConstants.EXTRA_TEXT_SECOND);
            intent.getStringExtra(NotificationConstants.EXTRA_TEXT_THIRD);

            switch (notificationType) {
                case NotificationConstants.TYPE_ONE:
                    EventBus.getInstance().post(1);
                    break;
                case NotificationConstants.TYPE_TWO:
                    EventBus.getInstance().post(2);
                    break;
                case NotificationConstants.TYPE_THREE:
                    EventBus.getInstance().post(3);
                    break;
                case NotificationConstants.TYPE_FOUR:
                    // Cancels only the helper's own id (123), not push notifications posted under
                    // ids taken from messages.
                    NotificationHelper.getInstance(context).cancelNotification();
                    break;
                case NotificationConstants.ROUTE_MAIN:
                    if (AccessChecker.getInstance().isAccessAllowed(context)) {
                        Intent showFloating = new Intent(context, MainActivity.class);
                        showFloating.putExtra(StringConstants.EXTRA_ACTION_ROUTE, NotificationConstants.ROUTE_MAIN);
                        // A receiver's Context is not an Activity, so starting an activity from it
                        // needs FLAG_ACTIVITY_NEW_TASK.
                        showFloating.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(showFloating);
                    } else {
                        // Loads the saved VIP flag (false if never saved) into SessionManager2
                        // first, so the check below reads the persisted value.
                        boolean isVip = (Boolean) SharedPrefsHelper.getPreference(context, StringConstants.PREF_VIP, Boolean.FALSE);
                        SessionManager2.getInstance().setVipActive(isVip);

                        if (SessionManager2.getInstance().isVipActive()) {
                            // Only VIP users reach tab 6; users who are neither allowed nor VIP
                            // get no screen from this branch.
                            IntentRouter.openTab(context, 6);
                        }
                    }

                    invokeServiceMethod(context);

                    break;
                case NotificationConstants.ROUTE_PLAYER:
                    if (AccessChecker.getInstance().isAccessAllowed(context)) {
                        Intent showFloating = new Intent(context, MainActivity.class);
                        showFloating.putExtra(StringConstants.EXTRA_ACTION_ROUTE, NotificationConstants.ROUTE_PLAYER);
                        showFloating.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(showFloating);
                    } else {
                        // Unlike the main route, users without access go to settings in a new
                        // task, with no VIP check.
                        IntentRouter.openSettingsNewTask(context);
                    }

                    invokeServiceMethod(context);
                    break;
            }
        }
    }
}
