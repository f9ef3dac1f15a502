/*
 * Builds storage paths under the shared external root and under the app's own external files and
 * cache folders, and holds static fields shared by the app. Most path methods join a root with a
 * subdirectory constant, call mkdirs on that folder and createNewFile on a file inside it, then
 * return a path. Any exception is caught and a fallback string is returned instead. Some methods
 * return a path relative to the storage root rather than an absolute one, so callers must know
 * which form they get. The class also keeps mutable static state, such as a connected device, URL
 * lists and current title, tag and key values, which any code can read or replace.
 */
package com.zenverex.max.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.connectsdk.device.ConnectableDevice;
import com.zenverex.max.data.bean.CountResponse;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageUtil {

    public static final String appCode = "3721";

    /**
     * This is true only when the state is exactly MEDIA_MOUNTED, so a read-only mount counts as
     * not mounted.
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * These constants are decoded once, when the class loads. They are appended to paths with no
     * separator added, so any separator must be part of the constant itself.
     */
    public static final String defaultCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String downloadSubdir = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dataSubdir = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String systemDownloadSubdir = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * These fields are static and mutable, so a value set in one place is seen by every other
     * caller.
     */
    public static ConnectableDevice connectedDevice;
    public static String pendingUrl;
    public static final String ACTION_PREFIX = "com.zenverex.max.";
    public static String lock = "";

    // Returns the download path relative to the external storage root
    public static String getStorageDownloadPath(Context context) {
        // Returns the relative form, "/Download" plus downloadSubdir, in both the success and the
        // exception case; creating the folder and the file inside it are side effects. With a root
        // of /storage/emulated/0, the folder made is /storage/emulated/0/Download plus
        // downloadSubdir, but only /Download plus downloadSubdir is returned.
        String thisPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        String download = "/" + Environment.DIRECTORY_DOWNLOADS + downloadSubdir;
        File filePath = new File(thisPath + download);
        final String downloadFolder = StringDecoder.decode(new byte[]{}, new byte[]{});
        File filePath2 = new File(thisPath + download + downloadFolder);

        try {
            // Make sure the path directory exists.
            if (!filePath.exists()) {
                // Make it, if it doesn't exit
                boolean success1 = filePath.mkdirs();
            }

            // createNewFile makes an empty regular file here, not a folder. If it throws, the
            // catch below returns the same value as success.
            if (!filePath2.exists()) {
                boolean success2 = filePath2.createNewFile();
            }

            return download;
        } catch (Exception ex) {
            return download;
        }
    }

    /**
     * Unlike the method above, this one returns an absolute path under the app-specific Download
     * folder. Its catch branch rebuilds the same path from the string parts.
     */
    public static String getExternalFilesDownloadPath(Context context) {
        String thisPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        File filePath = new File(thisPath + downloadSubdir);
        final String downloadFolder = StringDecoder.decode(new byte[]{}, new byte[]{});
        File filePath2 = new File(thisPath + downloadSubdir + downloadFolder);

        try {
            // Make sure the path directory exists.
            if (!filePath.exists()) {
                // Make it, if it doesn't exit
                boolean success1 = filePath.mkdirs();
            }

            if (!filePath2.exists()) {
                boolean success2 = filePath2.createNewFile();
            }

            return filePath.getAbsolutePath();
        } catch (Exception ex) {
            return thisPath + downloadSubdir;
        }
    }

    public static String getStorageBackupPath(Context context) {
        String thisPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // This is the relative-path counterpart of getStorageDownloadPath, built on fallbackSubdir
        // instead of downloadSubdir.
        String download = "/" + Environment.DIRECTORY_DOWNLOADS + fallbackSubdir;
        File filePath = new File(thisPath + download);
        final String downloadFolder = StringDecoder.decode(new byte[]{}, new byte[]{});
        File filePath2 = new File(thisPath + download + downloadFolder);

        try {
            // Make sure the path directory exists.
            if (!filePath.exists()) {
                // Make it, if it doesn't exit
                boolean success1 = filePath.mkdirs();
            }

            if (!filePath2.exists()) {
                boolean success2 = filePath2.createNewFile();
            }

            return download;
        } catch (Exception ex) {
            return download;
        }
    }

    /**
     * This field is declared after the methods that use it. Those reads happen in method bodies,
     * not in other field initializers, so the value is already set by the time they run.
     */
    public static final String fallbackSubdir = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * This is the absolute-path counterpart of getExternalFilesDownloadPath, with fallbackSubdir
     * in place of downloadSubdir.
     */
    public static String getExternalBackupPath(Context context) {
        String thisPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File filePath = new File(thisPath + fallbackSubdir);
        final String cacheSubdir = StringDecoder.decode(new byte[]{}, new byte[]{});
        File filePath2 = new File(thisPath + fallbackSubdir + cacheSubdir);

        try {
            // Make sure the path directory exists.
            if (!filePath.exists()) {
                // Make it, if it doesn't exit
                boolean success1 = filePath.mkdirs();
            }

            if (!filePath2.exists()) {
                boolean success2 = filePath2.createNewFile();
            }

            return filePath.getAbsolutePath();
        } catch (Exception ex) {
            return thisPath + fallbackSubdir;
        }
    }

    public static String getCacheDirPath(Context context) {
        File cacheDir = null;

        // Uses the app's files Download folder when storage is mounted or not removable, and the
        // app's external cache folder otherwise.
        if (Environment.MEDIA_MOUNTED.equals(
                Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            cacheDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        } else {
            cacheDir = context.getExternalCacheDir();
        }

        try {
            if (!cacheDir.exists()) {
                boolean success = cacheDir.mkdirs();
            }

            // If a folder was found, its absolute path is returned; otherwise, and on any
            // exception, the fallbackSubdir constant itself is returned.
            if (cacheDir != null) {
                return cacheDir.getAbsolutePath();
            } else {
                return fallbackSubdir;
            }
        } catch (Exception ex) {
            return fallbackSubdir;
        }
    }

    /**
     * Makes the same choice as getCacheDirPath, but the first branch uses the app's Movies folder.
     */
    public static String getMoviesDirPath(Context context) {
        File cacheDir = null;

        if (Environment.MEDIA_MOUNTED.equals(
                Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            cacheDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        } else {
            cacheDir = context.getExternalCacheDir();
        }

        try {
            if (!cacheDir.exists()) {
                boolean success = cacheDir.mkdirs();
            }

            if (cacheDir != null) {
                return cacheDir.getAbsolutePath();
            } else {
                return fallbackSubdir;
            }
        } catch (Exception ex) {
            return fallbackSubdir;
        }
    }

    /**
     * Creates the folder at root plus fallbackSubdir but returns only fallbackSubdir, even on
     * success.
     */
    public static String getStorageRootDirPath(Context context) {
        String thisPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File filePath = new File(thisPath + fallbackSubdir);

        try {
            // Make sure the path directory exists.
            if (!filePath.exists()) {
                // Make it, if it doesn't exit
                boolean success1 = filePath.mkdirs();
            }

            return fallbackSubdir;
        } catch (Exception ex) {
            return fallbackSubdir;
        }
    }

    /**
     * Always starts from the app's external cache folder and makes no mounted-state check.
     */
    public static String getExternalCachePath(Context context) {
        File cacheDir = null;

        cacheDir = context.getExternalCacheDir();

        try {
            if (!cacheDir.exists()) {
                boolean success = cacheDir.mkdirs();
            }

            if (cacheDir != null) {
                return cacheDir.getAbsolutePath();
            } else {
                return fallbackSubdir;
            }
        } catch (Exception ex) {
            return fallbackSubdir;
        }
    }

    /**
     * Follows the same pattern as getExternalFilesDownloadPath but with dataSubdir. It returns the
     * absolute folder path, or on error the same path rebuilt from strings.
     */
    public static String getExternalDataPath(Context context) {
        String thisPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        File filePath1 = new File(thisPath + dataSubdir);
        final String downloadFolder = StringDecoder.decode(new byte[]{}, new byte[]{});
        File filePath2 = new File(thisPath + dataSubdir + downloadFolder);

        try {
            // Make sure the path directory exists.
            if (!filePath1.exists()) {
                // Make it, if it doesn't exit
                boolean success1 = filePath1.mkdirs();
            }

            if (!filePath2.exists()) {
                boolean success2 = filePath2.createNewFile();
            }

            return filePath1.getAbsolutePath();
        } catch (Exception ex) {
            return thisPath + dataSubdir;
        }
    }

    public static boolean isInitialized = false;
    public static final String updateFileName = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Path of the update file inside the app's download directory
    public static String getUpdateFilePath() {
        String thisPath = null;
        // Gets the app's external Download folder through ResourceUtils.getContext instead of a
        // parameter, so callers pass no context.
        File filePath = ResourceUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        thisPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        try {
            // Make sure the path directory exists.
            if (!filePath.exists()) {
                // Make it, if it doesn't exit
                boolean success1 = filePath.mkdirs();
            }

            if (filePath != null) {
                // Joins folder and name with File.separator, while the two fallback strings below
                // join them with nothing in between.
                return filePath.getAbsolutePath() + File.separator + updateFileName;
            } else {
                return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + updateFileName;
            }
        } catch (Exception ex) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + updateFileName;
        }
    }

    // Path of the app's download directory
    public static String getDownloadsPath() {
        String thisPath = null;
        File filePath = ResourceUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        thisPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        try {
            // Make sure the path directory exists.
            if (!filePath.exists()) {
                // Make it, if it doesn't exit
                boolean success1 = filePath.mkdirs();
            }

            // Works like getUpdateFilePath without the file name; its fallback appends
            // systemDownloadSubdir instead.
            if (filePath != null) {
                return filePath.getAbsolutePath();
            } else {
                return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + systemDownloadSubdir;
            }
        } catch (Exception ex) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + systemDownloadSubdir;
        }
    }

    /**
     * State for the current item, shared through static fields; the lists start empty and
     * non-null.
     */
    public static String currentTitle = "";
    public static String currentTag = "";
    public static String currentKey = "";
    public static List<CountResponse.DataBean3> dataBeans = new ArrayList<>();
    public static List<String> pendingUrls = new ArrayList<>();
    public static List<String> selectedUrls = new ArrayList<>();
    public static String currentAid = "";
    public static String currentMid = "";

    /**
     * Any exception from parsing or starting the view intent, such as no app being able to handle
     * the URL, is caught and dropped.
     */
    public static void openUrlInBrowser(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
