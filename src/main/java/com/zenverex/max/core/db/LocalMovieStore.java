package com.zenverex.max.core.db;

import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.zenverex.max.api.db.DatabaseManager;
import com.zenverex.max.data.bean.DownloadMovie;

import java.util.List;

/** The downloaded titles (one DownloadMovie row each) in the local database. */
public class LocalMovieStore {

    public static List<DownloadMovie> loadAll() {
        return DatabaseManager.getDatabase().query(DownloadMovie.class);
    }

    /** Adds the titles the store lacks; a stored row keeps its newer state (a download may finish meanwhile). */
    public static void saveAll(List<DownloadMovie> list) {
        DatabaseManager.getDatabase().insert(list, ConflictAlgorithm.Ignore);
    }
}
