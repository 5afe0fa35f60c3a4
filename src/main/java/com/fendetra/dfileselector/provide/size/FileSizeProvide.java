package com.fendetra.dfileselector.provide.size;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileFilter;

public abstract class FileSizeProvide {

    public String getFileSize(Context context, File file, FileFilter fileFilter) {
        if (context == null || file == null) return null;
        // A path that does not exist is not a file, so it takes the folder branch, where listFiles
        // returns null; that counts as an empty folder.
        return file.isFile() ? getFileLengthIfFile(context, file) : getFileCountIfFolder(context,
                nonNullFiles(file.listFiles(fileFilter)));
    }

    private static File[] nonNullFiles(File[] fileArr) {
        return fileArr == null ? new File[0] : fileArr;
    }

    public abstract String getFileLengthIfFile(@NonNull Context context, @NonNull File file);

    public abstract String getFileCountIfFolder(@NonNull Context context, @NonNull File[] fileArr);
}
