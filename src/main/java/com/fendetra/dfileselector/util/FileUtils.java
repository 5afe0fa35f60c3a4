/*
 * Helpers for reading a lower-case file suffix and for reaching the external storage root only
 * while it is mounted.
 */
package com.fendetra.dfileselector.util;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    public static String getFileSuffixWithOutPoint(File file) {
        if (file.isDirectory()) return "";
        String name = file.getName().trim();
        if ("".equals(name) || !name.contains(".")) return "";

        // Takes the text after the last dot, so "Report.TAR.GZ" gives "gz", while "name." leaves
        // an empty suffix that returns "".
        String suffix = name.substring(name.lastIndexOf(".") + 1).trim();
        if ("".equals(suffix)) return "";
        return suffix.toLowerCase();
    }

    public static boolean isExternalStorageOK() {
        return android.os.Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static File getRootFile() {
        // Returns null when storage is not mounted, so callers must check before use.
        if (!isExternalStorageOK()) return null;
        return Environment.getExternalStorageDirectory();
    }
}
