/*
 * Keeps the ids in one shared set whose methods all lock on the instance, so threads can add,
 * remove and count concurrently.
 */
package com.zenverex.max.api;

import java.util.LinkedHashSet;
import java.util.Set;

/** Process-wide state: the ids of the downloads that are running. */
public class AppState {
    private static final AppState INSTANCE = new AppState();

    /**
     * A set, so an id added twice counts once and removing an absent id changes nothing.
     */
    private final Set<String> downloaders = new LinkedHashSet<>();

    public static AppState getInstance() {
        return INSTANCE;
    }

    public synchronized void addDownloader(String id) {
        downloaders.add(id);
    }

    public synchronized void removeDownloader(String id) {
        downloaders.remove(id);
    }

    public synchronized int getDownloaderCount() {
        return downloaders.size();
    }
}
