/*
 * Acts on any broadcast it receives by reading a state value from DeviceIdProvider and sending
 * DownloadService a matching action. State 1 sends ACTION_START_ALL, state 2 sends
 * ACTION_PAUSE_ALL, and other values do nothing. Each send uses startForegroundService from
 * Android O onward, otherwise startService, and any exception thrown while starting the service is
 * silently dropped.
 */
package com.zenverex.max.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.zenverex.max.dservice.mservice.DownloadService;
import com.zenverex.max.util.DeviceIdProvider;

public class ServiceWakeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        int state = DeviceIdProvider.getState(context);

        switch (state) {
            case 1:
                try {
                    Intent serviceIntent = new Intent(context, DownloadService.class);
                    serviceIntent.setAction(DownloadService.ACTION_START_ALL);
                    serviceIntent.putExtra(DownloadService.EXTRA_KEY, DownloadService.ACTION_STOP_ALL);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // From API 26, a service started this way must call startForeground soon
                        // after it starts.
                        context.startForegroundService(serviceIntent);
                    } else {
                        context.startService(serviceIntent);
                    }
                } catch (Exception e) {}
                break;
            case 2:
                try {
                    Intent serviceIntent = new Intent(context, DownloadService.class);
                    serviceIntent.putExtra(DownloadService.EXTRA_KEY, 800);
                    serviceIntent.setAction(DownloadService.ACTION_PAUSE_ALL);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(serviceIntent);
                    } else {
                        context.startService(serviceIntent);
                    }
                } catch (Exception e) {}
                break;
            default:
                break;
        }
    }
}
