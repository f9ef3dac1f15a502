/*
 * Gives every caller the same LiteOrm database, max.db, created on first request with the app
 * context.
 */
package com.zenverex.max.api.db;

import com.litesuits.orm.LiteOrm;
import com.zenverex.max.base.App;

/** Hands out the app's one LiteOrm database. */
public class DatabaseManager {
    private static final String DB_NAME = "max.db";
    private static volatile LiteOrm liteOrm;

    public static LiteOrm getDatabase() {
        // Double-checked locking on the volatile field: concurrent first callers build it only
        // once.
        if (liteOrm == null) {
            synchronized (DatabaseManager.class) {
                if (liteOrm == null) {
                    liteOrm = LiteOrm.newSingleInstance(App.getAppContext(), DB_NAME);
                }
            }
        }
        return liteOrm;
    }
}
