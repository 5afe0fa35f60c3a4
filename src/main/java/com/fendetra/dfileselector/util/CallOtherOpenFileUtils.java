/*
 * Starts an ACTION_VIEW chooser for a file shared through a FileProvider, typed by the MIME type
 * of its suffix.
 */
package com.fendetra.dfileselector.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens a local file in another app that handles its type.
 */
public class CallOtherOpenFileUtils {

    /**
     * @param authority the FileProvider authority the file is shared through
     */
    public static void openFile(Context context, String filePath, String authority) {
        File file = new File(filePath);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileSuffixWithOutPoint(file));
        Uri uri = FileProvider.getUriForFile(context, authority, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // The read grant lets the chosen app open the content URI. NEW_TASK allows starting from a
        // context that is not an activity, and it is set again on the chooser because the chooser
        // is the intent that is actually started.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(Intent.createChooser(intent, "打开方式").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            // Any failure to start the chooser ends in a short toast instead of a crash.
            Toast.makeText(context, "没有可以打开该文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
