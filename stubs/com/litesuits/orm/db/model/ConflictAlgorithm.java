// Stand-in for LiteOrm (litesuits, not served by Maven Central): SQLite conflict clauses.
package com.litesuits.orm.db.model;

import android.database.sqlite.SQLiteDatabase;

public enum ConflictAlgorithm {
    Replace(SQLiteDatabase.CONFLICT_REPLACE),
    Abort(SQLiteDatabase.CONFLICT_ABORT),
    Ignore(SQLiteDatabase.CONFLICT_IGNORE);

    public final int sqlite;

    ConflictAlgorithm(int sqlite) {
        this.sqlite = sqlite;
    }
}
