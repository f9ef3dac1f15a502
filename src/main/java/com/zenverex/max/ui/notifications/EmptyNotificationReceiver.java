/*
 * Broadcast receiver whose onReceive does nothing, so every intent delivered to it is dropped
 * without effect.
 */
package com.zenverex.max.ui.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EmptyNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
