/*
 * Gathers non-empty regular files sitting directly inside fixed chat-app folders on external
 * storage. Each getter joins the results of two directories through getFiles, which does not
 * descend into subfolders.
 */
package com.fendetra.dfileselector.util;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TencentFileUtils {

    /**
     * Resolved once when the class loads and ends with a separator, so folder names append
     * directly.
     */
    private static final String T_BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File
            .separator + "tencent" + File.separator;

    public static List<File> getWechatListFiles() {
        List<File> dstFileArr = new ArrayList<>();
        // Download entries come before WeiXin entries in the returned list.
        dstFileArr.addAll(getFiles(new File(T_BASE_PATH + "MicroMsg" + File.separator + "Download")));
        dstFileArr.addAll(getFiles(new File(T_BASE_PATH + "MicroMsg" + File.separator + "WeiXin")));
        return dstFileArr;
    }

    public static List<File> getQQListFiles() {
        List<File> dstFileArr = new ArrayList<>();
        dstFileArr.addAll(getFiles(new File(T_BASE_PATH + "QQ_Images")));
        // This folder sits under the app's Android/data directory rather than the tencent base
        // path.
        dstFileArr.addAll(getFiles(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File
                .separator + "Android" + File.separator + "data" + File.separator + "com.tencent.mobileqq"
                + File.separator + "Tencent" + File.separator + "QQfile_recv")));
        return dstFileArr;
    }

    public static List<File> getFiles(File dirFile) {
        List<File> dstFileArr = new ArrayList<>();
        try {
            // listFiles gives null for a missing or unreadable directory, and the check below
            // turns that into an empty list.
            File[] files = dirFile.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    // Skips subdirectories and zero-length files.
                    if (f.isFile() && f.length() > 0) {
                        dstFileArr.add(f);
                    }
                }
            }
        } catch (Exception e) {
            // Inaccessible directory: return whatever was collected
        }
        return dstFileArr;
    }
}
