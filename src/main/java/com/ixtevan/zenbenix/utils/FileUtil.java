package com.ixtevan.zenbenix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Image files: saving bitmaps into the image folder, reading picked images, cleaning up.
 */
public class FileUtil {
    private static final int MAX_SIDE = 1080;

    public static String savaBitMapToFile(String fileName, Bitmap bitmap) {
        return savaBitMapToFile(fileName, bitmap, 100);
    }

    public static String savaBitMapToFile(String fileName, Bitmap bitmap, int quality) {
        return savaBitMapToFile(fileName, bitmap, quality, false);
    }

    /** Saves bitmap as JPEG (PNG for a .png name) in the image folder; returns its path or null. */
    public static String savaBitMapToFile(String fileName, Bitmap bitmap, int quality, boolean recycle) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(CommonUtil.getImageSavePath(), fileName);
        Bitmap.CompressFormat format = fileName.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return null;
        } finally {
            if (recycle) {
                bitmap.recycle();
            }
        }
        return file.getAbsolutePath();
    }

    public static String savaBitmapToFile(String fileName, Bitmap bitmap) {
        return savaBitMapToFile(fileName, bitmap);
    }

    /** Reads a picked image, scaled down so its longer side is at most 1080 px. */
    public static Bitmap getBitmapFormUri(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** The extension of a file name, e.g. "png" for "a.png", or "" when there is none. */
    public static String getFormatName(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }

    /** The last change of file as text in pattern (yyyy-MM-dd when null). */
    public static String getFileLastModifiedTime(File file, String pattern) {
        return new SimpleDateFormat(pattern == null ? "yyyy-MM-dd" : pattern).format(new Date(file.lastModified()));
    }

    public static void delete(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /** Deletes the files under dir last changed before time (millis). */
    public static void deleteHistoryFiles(File dir, long time) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteHistoryFiles(f, time);
            } else if (f.lastModified() < time) {
                f.delete();
            }
        }
    }
}
