/*
 * Wraps LocalBroadcastManager on the application context, so these broadcasts stay inside the
 * app's process. A receiver registered through registerActions must be released through
 * unregister.
 */
package com.zenverex.max.manager;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenverex.max.base.App;

public class LocalBroadcastHelper {
    /**
     * All actions go into one filter; an empty array yields a filter that matches nothing.
     */
    public static void registerActions(String[] actions, BroadcastReceiver bc) {
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(App.getAppContext());
        IntentFilter filter = new IntentFilter();
        for (int i = 0; i < actions.length; i++) {
            String action = actions[i];
            filter.addAction(action);
        }
        instance.registerReceiver(bc, filter);
    }

    /**
     * The intent carries only the action, with no extras.
     */
    public static void sendAction(String action) {
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(App.getAppContext());
        Intent intent = new Intent();
        intent.setAction(action);
        instance.sendBroadcast(intent);
    }

    public static void unregister(BroadcastReceiver bc) {
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(App.getAppContext());
        instance.unregisterReceiver(bc);
    }

}
