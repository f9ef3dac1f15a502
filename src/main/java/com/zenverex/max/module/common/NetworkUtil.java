/*
 * Reports connectivity by passing the application context to util.NetworkUtil.isConnected.
 */
package com.zenverex.max.module.common;

import com.zenverex.max.base.App;

public class NetworkUtil {
    public static boolean isNetworkAvailable() {
        return com.zenverex.max.util.NetworkUtil.isConnected(App.getAppContext());
    }
}
