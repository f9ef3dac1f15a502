/*
 * File helpers over plain paths: existence checks, deleting a single file or a whole directory
 * tree, readable sizes through Android's Formatter, and zip extraction. unzip first reads the
 * whole archive into memory, which lets it delete the zip before extracting. It then writes each
 * entry under the target directory after checking that the entry's canonical path stays inside it.
 */
package com.zenverex.max.util;

import android.content.Context;
import android.text.format.Formatter;

import com.zenverex.max.base.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }

    /** Deletes the directory with everything in it. */
    public static void deleteDirectory(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        // Children are deleted before their parent, since File.delete removes only empty
        // directories. listFiles gives null for a plain file, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** A size in bytes for display, e.g. "1.5 MB". */
    public static String formatFileSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }

    /** The file's name and size, e.g. "movie.mp4 (1.5 MB)". */
    public static String getFileInfo(String path) {
        File file = new File(path);
        return file.getName() + " (" + formatFileSize(App.getAppContext(), file.length()) + ")";
    }

    /** Extracts the zip archive into the directory; with deleteZip the archive is removed once read (an entry may
     *  then take its place). */
    public static void unzip(String zipPath, String destDir, boolean deleteZip) throws IOException {
        File dest = new File(destDir);
        // The trailing separator makes the prefix check strict. With destPath /data/out/, an entry
        // resolving to /data/out2/x is rejected.
        String destPath = dest.getCanonicalPath() + File.separator;
        ByteArrayOutputStream archive = new ByteArrayOutputStream();
        // The archive is read fully before anything is written, so deleting the zip, or an entry
        // replacing it at the same path, does not disturb the extraction.
        try (InputStream in = new FileInputStream(zipPath)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) archive.write(buffer, 0, n);
        }
        if (deleteZip) {
            new File(zipPath).delete();
        }
        try (ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(archive.toByteArray()))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zis.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                // An entry such as ../x resolves outside dest and stops the whole extraction with
                // an IOException. Entries written before it stay on disk.
                if (!out.getCanonicalPath().startsWith(destPath)) {
                    throw new IOException("zip entry outside the target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent folders are created for each file, so extraction does not depend on the
                // archive listing its directories first.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = zis.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
