/*
 * Singleton that passes each message to Logger.log, for callers that need an instance.
 */
package com.zenverex.max.util;

import com.zenverex.max.module.common.Logger;

public class LogHelper {

    private static final LogHelper instance = new LogHelper();

    public static LogHelper getInstance() {
        return instance;
    }

    public void log(String msg) {
        Logger.log(msg);
    }
}
