/*
 * getPath returns null for a null uri and for any scheme other than file or content. It refuses
 * paths inside the app's own data directory. A copy into cache/share is named after the provider's
 * display name.
 */
package com.ixtevan.tt.share;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a shared Uri into a local file path: file uris directly, content uris through their
 * _data column or, when the provider gives none, by copying the content into the cache.
 */
public class ShareUriUtils {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            String filePath = uri.getPath();
            // A file uri that points into the app's data directory yields null.
            return filePath == null || isPrivate(context, filePath) ? null : filePath;
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        String path = query(context, uri, MediaStore.MediaColumns.DATA);
        // The provider's path is used only if the file exists outside the data directory;
        // otherwise the content is copied.
        if (!TextUtils.isEmpty(path) && new File(path).exists() && !isPrivate(context, path)) {
            return path;
        }
        return copyToCache(context, uri);
    }

    /**
     * Canonical paths resolve ".." and links before comparing. The separator suffix keeps a
     * sibling directory whose name merely starts with the same text from matching. Errors in
     * resolving the path count as private.
     */
    private static boolean isPrivate(Context context, String path) {
        try {
            String file = new File(path).getCanonicalPath();
            String data = new File(context.getApplicationInfo().dataDir).getCanonicalPath();
            return file.equals(data) || file.startsWith(data + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    private static String query(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // A provider that lacks the column gives null.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = query(context, uri, OpenableColumns.DISPLAY_NAME);
        if (TextUtils.isEmpty(name)) {
            // If the last path segment is null as well, String.valueOf turns the name into "null".
            name = uri.getLastPathSegment();
        }
        File dir = new File(context.getCacheDir(), "share");
        dir.mkdirs();
        // getName keeps only the last part, so the copy stays inside the share directory; a file
        // of the same name is overwritten.
        File file = new File(dir, new File(String.valueOf(name)).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // When no stream opens, the empty file already created by the FileOutputStream stays
            // on disk.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
