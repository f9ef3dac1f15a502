/*
 * Computes the size in bytes of single files and, recursively, of directory trees. getDirSize adds
 * getFileSize for each regular entry and recurses into each subdirectory. Files whose path
 * contains a particular dotted fragment are measured with File.length; all others are opened and
 * measured through their channel.
 */
package com.zenverex.max.storage;

import com.zenverex.max.util.StringDecoder;

import java.io.File;
import java.io.FileInputStream;

public class FileSizeCalculator {
    public static long getFileSize(File file) {
        long fileSize = 0L;
        FileInputStream fis = null;
        // A missing file, or any exception while measuring it, gives 0 after the stack trace is
        // printed.
        if (file.exists()) {
            try {
                if (file.getAbsolutePath().contains("." + StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    fileSize = file.length();
                } else {
                    fis = new FileInputStream(file);
                    long bitsCount = fis.getChannel().size();
                    fileSize = bitsCount;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is opened only on the channel path, and closing it here runs even
                // when measuring fails.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return fileSize;
    }

    // 取指定文件夹下所有文件大小（递归实现）
    public static long getDirSize(File file) {
        File[] fileList = file.listFiles();
        //无法列出文件时返回0
        if (fileList == null) {
            return 0;
        }
        //循环遍历文件夹中的文件
        long size = 0;
        if (fileList != null) {

            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    // An unreadable subdirectory adds 0 instead of failing the whole total, and
                    // the recursion goes as deep as the folders are nested.
                    size = size + getDirSize(fileList[i]);
                } else {
                    size = size + getFileSize(fileList[i]);
                }
            }
        }
        return size;
    }
}
