package com.zenverex.max.data.db;

import com.litesuits.orm.LiteOrm;
import com.zenverex.max.api.db.DatabaseManager;

/** The notice store's LiteOrm: the same database DatabaseManager hands out. */
public class LiteOrmHelper {
    public static LiteOrm getInstance() {
        return DatabaseManager.getDatabase();
    }
}
