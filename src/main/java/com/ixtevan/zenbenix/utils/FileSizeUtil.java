/*
 * Turns a byte count into readable text, picking the unit by thresholds of 1024.
 * getAutoFileOrFilesSize first totals a file or a whole folder tree, then formats the sum the same
 * way.
 */
package com.ixtevan.zenbenix.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * File sizes as text (B, KB, MB, GB).
 */
public class FileSizeUtil {

    public static String FormetFileSize(long size) {
        // "#.00" always shows two decimals, e.g. 1536 bytes gives "1.50KB"; each branch divides
        // into a value of at least 1, so the missing leading zero never shows.
        DecimalFormat df = new DecimalFormat("#.00");
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            return df.format((double) size / 1048576) + "MB";
        }
        // Sizes from 1073741824 bytes up stay in GB, with no larger unit.
        return df.format((double) size / 1073741824) + "GB";
    }

    public static String FormetFileSizeLong(long size) {
        return FormetFileSize(size);
    }

    /** The size of a file or of everything under a folder, as text. */
    public static String getAutoFileOrFilesSize(String filePath) {
        return FormetFileSize(sizeOf(new File(filePath)));
    }

    /**
     * Recursion adds the sizes of all nested files; a path that does not exist has length 0 and so
     * gives "0B".
     */
    private static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null for an unreadable folder, which then counts as 0 bytes.
        if (files != null) {
            for (File f : files) {
                size += sizeOf(f);
            }
        }
        return size;
    }
}
