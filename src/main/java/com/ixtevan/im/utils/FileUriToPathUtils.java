/*
 * Converts between Files, Uris and filesystem paths. getUriFromFile gives a FileProvider content
 * Uri from API 24 and a file Uri below that. getPath resolves file Uris directly and maps document
 * Uris from the external storage, downloads and media providers to a _data column lookup. Other
 * content Uris are queried the same way, and anything it cannot resolve yields null.
 */
package com.ixtevan.im.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/** Converts between content/file Uris and file paths. */
public class FileUriToPathUtils {
    private static final String AUTHORITY = "com.ixtevan.im.utils.MyFileProvider";

    public static Uri getUriFromFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context.getApplicationContext(), AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }

    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // The document id "primary:DCIM/a.jpg" splits into "primary" and "DCIM/a.jpg", giving
            // the external storage directory plus "/DCIM/a.jpg".
            String[] split = docId.split(":");
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Volumes other than primary return null.
                return split.length > 1 && "primary".equalsIgnoreCase(split[0])
                        ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // substring(4) drops the "raw:" prefix, leaving the path that the id carries.
                if (docId.startsWith("raw:")) return docId.substring(4);
                try {
                    // A numeric id is looked up in public downloads; a non-numeric one throws
                    // NumberFormatException and yields null.
                    return query(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId)), null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority) && split.length > 1) {
                // "image:42" selects the images table and queries _id = 42; a type other than
                // image, video or audio falls back to the generic files table.
                Uri contentUri = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Files.getContentUri("external");
                return query(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) return query(context, uri, null, null);
        return null;
    }

    private static String query(Context context, Uri uri, String selection, String[] args) {
        // try-with-resources closes the cursor; any failure is printed and returns null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
