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

    public static void saveAll(List<DownloadMovie> list) {
        DatabaseManager.getDatabase().update(list, ConflictAlgorithm.Replace);
    }
}
