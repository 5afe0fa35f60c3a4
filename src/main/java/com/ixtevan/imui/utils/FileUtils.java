/*
 * Classifies files by the lower-cased text after their last dot, matched against fixed suffix
 * lists. Icon URLs, preview checks and MIME types are built on that classification. Other helpers
 * size media bubbles and write bitmaps and text to disk. Every lookup goes through getFileSuffix,
 * so a name without a dot falls into the generic file kind. The write helpers catch all
 * exceptions, so callers get no error back.
 */
package com.ixtevan.imui.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.ixtevan.imsdk.app.IMContext;
import com.ixtevan.tt.retrofit.common.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * File kinds by suffix, type icons, preview support, image scaling and local file helpers.
 */
public class FileUtils {

    /**
     * Each constant's value() text equals its own name.
     */
    public enum FileEnumType {
        image("image"), video("video"), audio("audio"), txt("txt"), file("file");

        private final String value;

        FileEnumType(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }

    /**
     * The lists hold lower-case suffixes; callers lower-case their input before calling contains.
     */
    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "mov", "avi", "mkv", "wmv", "flv", "m4v", "rmvb");
    private static final List<String> AUDIOS = Arrays.asList("mp3", "amr", "aac", "wav", "m4a", "ogg", "flac");
    /**
     * fileCanPreview also accepts every image and video suffix, besides these document suffixes.
     */
    private static final List<String> PREVIEWS = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "epub");

    /**
     * Lower-case text after the last dot, or "" when there is none.
     */
    public static String getFileSuffix(String fileName) {
        // A trailing dot also gives "", since nothing follows it; "a.tar.gz" gives "gz".
        if (TextUtils.isEmpty(fileName) || fileName.lastIndexOf('.') < 0) {
            return "";
        }
        return fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    public static FileEnumType getFileTypeBySuffix(String suffix) {
        // txt appears in none of the media lists, so it is checked last; an unknown or empty
        // suffix maps to file.
        String s = suffix == null ? "" : suffix.toLowerCase(Locale.ROOT);
        if (IMAGES.contains(s)) {
            return FileEnumType.image;
        } else if (VIDEOS.contains(s)) {
            return FileEnumType.video;
        } else if (AUDIOS.contains(s)) {
            return FileEnumType.audio;
        } else if ("txt".equals(s)) {
            return FileEnumType.txt;
        }
        return FileEnumType.file;
    }

    public static FileEnumType getFileEnumType(String fileName) {
        return getFileTypeBySuffix(getFileSuffix(fileName));
    }

    /**
     * Type icon from the icon path the server hands out: <path><suffix>.png.
     */
    public static String getFileIconUrl(String fileName) {
        String suffix = getFileSuffix(fileName);
        // A name with no suffix gets the "unknown" icon, e.g. "README" gives <prefix>unknown.png.
        return Constants.file_icon_uri + (TextUtils.isEmpty(suffix) ? "unknown" : suffix) + ".png";
    }

    public static boolean fileCanPreview(String suffix) {
        String s = suffix == null ? "" : suffix.toLowerCase(Locale.ROOT);
        return PREVIEWS.contains(s) || IMAGES.contains(s) || VIDEOS.contains(s);
    }

    public static boolean getOpenFileMIMEType(String fileName) {
        return fileCanPreview(getFileSuffix(fileName));
    }

    public static String getMIMEType(String path) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileSuffix(path));
        return type == null ? "*/*" : type;
    }

    public static boolean checkPdf(String path) {
        return "pdf".equals(getFileSuffix(path));
    }

    public static boolean checkImg(String path) {
        return getFileEnumType(path) == FileEnumType.image;
    }

    public static long getFileSize(String path) {
        // Null gives 0; File.length also returns 0 for a file that does not exist.
        return path == null ? 0 : new File(path).length();
    }

    /**
     * The type argument does not affect the result.
     */
    public static long getFileSize(String path, FileEnumType type) {
        return getFileSize(path);
    }

    /**
     * Display size of an image or video in a bubble: the long side at most 150dp, the short side at
     * least 60dp, keeping the ratio. Keys "w" and "h", in px.
     */
    public static Map<String, Integer> getScaleWAndH(int height, int width) {
        // Uses the system display density, not that of any context. At density 2, max is 300 and
        // min is 120: width 1000 and height 500 give w 300, h 150. Width 1000 and height 200 give
        // h max(120, 60) = 120.
        float density = Resources.getSystem().getDisplayMetrics().density;
        int max = (int) (150 * density);
        int min = (int) (60 * density);
        int w = max;
        int h = max;
        // An unknown or non-positive size keeps a square of max by max.
        if (width > 0 && height > 0) {
            if (width >= height) {
                h = Math.max(min, Math.round(max * (float) height / width));
            } else {
                w = Math.max(min, Math.round(max * (float) width / height));
            }
        }
        Map<String, Integer> map = new HashMap<>();
        map.put("w", w);
        map.put("h", h);
        return map;
    }

    /**
     * Writes the bitmap as JPEG (quality 80) into the file.
     */
    public static void compressImage(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return;
        }
        // Overwrites an existing file; try-with-resources closes the stream even when compress
        // fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception ignored) {
        }
    }

    public static void syncPicToSystemAlbum(Context context, String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return;
        }
        try {
            ContentValues values = new ContentValues();
            // The broadcast below runs even when this insert throws.
            values.put(MediaStore.Images.Media.DATA, path);
            values.put(MediaStore.Images.Media.MIME_TYPE, getMIMEType(path));
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception ignored) {
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    /**
     * Saves a long text as a .txt file in the cache dir and returns its path.
     */
    public static String writeToFile(String text) {
        // The name comes from the current milliseconds, so two calls in the same millisecond share
        // one file. The path is returned even if the write failed. A null text leaves an empty
        // file, because the exception is caught.
        File file = new File(IMContext.instance().get().getCacheDir(), "消息_" + System.currentTimeMillis() + ".txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
        return file.getAbsolutePath();
    }
}
