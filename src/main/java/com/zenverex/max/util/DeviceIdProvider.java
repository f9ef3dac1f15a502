package com.zenverex.max.util;

import android.content.Context;
import android.text.TextUtils;

import com.zenverex.max.base.App;

public class DeviceIdProvider {

    /** The device's ANDROID_ID. */
    public static String getDeviceId() {
        return ScreenUtil.getAndroidId(App.getAppContext());
    }

    /** Whether the device has an id. */
    public static boolean isAvailable() {
        return !TextUtils.isEmpty(getDeviceId());
    }

    /** 0: no network, 1: wifi, 2: mobile, 3: other. */
    public static int getState(Context context) {
        return ScreenUtil.getNetworkType(context);
    }
}
