/*
 * Keeps one ExoPlayer SimpleCache for media, capped at MAX_CACHE_SIZE with least-recently-used
 * eviction. The cache lives in a named subdirectory of the app's external cache dir when external
 * storage is mounted, or of the internal cache dir otherwise. getCache builds the cache on its
 * first call. clear() deletes the contents of that subdirectory under both possible roots and
 * blanks a stored preference value.
 */
package com.zenverex.max.util;

import android.os.Environment;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.zenverex.max.base.App;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ExoCacheManager {
    public static String TAG = "ExoCacheTool";
    /**
     * 500 * 1024 * 1024 = 524,288,000 bytes, which still fits in int arithmetic before widening to
     * long.
     */
    public static long MAX_CACHE_SIZE = 500 * 1024 * 1024;
    private static SimpleCache cache;
    public static String PREFS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String CACHE_DIR_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static Map<String, String> pathMap = new HashMap<>();
    private static Map<String, Integer> countMap = new HashMap<>();

    public static void clear() {
        File external = App.getAppContext().getExternalCacheDir(); // null while external storage is not mounted
        // When the external dir is unavailable this falls back to the internal dir, so m and n are
        // the same path and the second delete finds it already emptied.
        String m = (external != null ? external : App.getAppContext().getCacheDir()).getAbsolutePath()
                + File.separator
                + CACHE_DIR_NAME;
        String n = App.getAppContext().getCacheDir().getAbsolutePath()
                + File.separator
                + CACHE_DIR_NAME;
        deleteRecursively(m);
        deleteRecursively(n);

        SpUtil.putString(App.getAppContext(), PREFS_KEY, "");
    }

    /**
     * Deletes children depth-first and leaves the root folder itself in place; returns false only
     * when the path does not exist.
     */
    private static boolean deleteRecursively(String path) {
        File root = new File(path);
        if (!root.exists()) {
            return false;
        }
        final String[] list = root.list();
        for (String element : list) {
            final File child = new File(path, element);
            if (child.isDirectory()) {
                deleteRecursively(child.getAbsolutePath());
                // The directory is deleted after its contents because File.delete does not remove
                // a non-empty directory.
                child.delete();
            } else {
                child.delete();
            }
        }
        return true;
    }

    private static File getCacheDirectory() {
        String sdcard = Environment.getExternalStorageState();
        // The root is chosen from the storage state: external cache when mounted, internal cache
        // otherwise.
        String dirPath = sdcard.equals(Environment.MEDIA_MOUNTED)
                ? App.getAppContext().getExternalCacheDir().getAbsolutePath()
                : App.getAppContext().getCacheDir().getAbsolutePath();
        dirPath = dirPath + File.separator + CACHE_DIR_NAME;
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static SimpleCache getCache() {
        if (cache == null) {
            File ff = getCacheDirectory();
            LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE);
            // One instance is kept and reused because SimpleCache refuses a second instance on the
            // same directory.
            cache = new SimpleCache(ff, evictor);
        }
        return cache;
    }
}
