/*
 * Keeps strings in files under a "cacheUtils" folder of the app cache dir, one file per key,
 * through a lazily created singleton. put writes an expiry time in epoch milliseconds (or -1), a
 * newline, then the value. getString parses that header, deletes the file once it is past due, and
 * otherwise returns the text after the newline. Both are synchronized on the instance, so a read
 * never overlaps a write made through this class.
 */
package com.ixtevan.imui.utils;

import com.ixtevan.imsdk.app.IMContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Small string cache on disk (cache dir), each entry with an optional lifetime in seconds.
 */
public class CacheDiskUtils {

    private static CacheDiskUtils sInstance;
    private final File mDir;

    private CacheDiskUtils(File dir) {
        mDir = dir;
        mDir.mkdirs();
    }

    /**
     * Built on the first call from IMContext's context; synchronized so concurrent first calls
     * still create one instance.
     */
    public static synchronized CacheDiskUtils getInstance() {
        if (sInstance == null) {
            sInstance = new CacheDiskUtils(new File(IMContext.instance().get().getCacheDir(), "cacheUtils"));
        }
        return sInstance;
    }

    public void put(String key, String value) {
        put(key, value, -1);
    }

    /**
     * saveTime in seconds; -1 keeps the value until it is overwritten.
     */
    public synchronized void put(String key, String value, int saveTime) {
        // Multiplying by 1000L keeps long lifetimes from overflowing int; e.g. saveTime 60 at time
        // 1,000,000 ms gives due 1,060,000.
        long due = saveTime < 0 ? -1 : System.currentTimeMillis() + saveTime * 1000L;
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            // A null value is stored as empty text, so it reads back as "" rather than null.
            out.write((due + "\n" + (value == null ? "" : value)).getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public synchronized String getString(String key, String defaultValue) {
        File file = file(key);
        if (!file.exists()) {
            return defaultValue;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int n = in.read(bytes);
            // read returns -1 on an empty file; clamping to 0 turns that into an empty string.
            String text = new String(bytes, 0, Math.max(n, 0), StandardCharsets.UTF_8);
            // With no newline, cut is -1, substring throws, and the catch returns the default.
            int cut = text.indexOf('\n');
            long due = Long.parseLong(text.substring(0, cut));
            // -1 never expires; any earlier due removes the file, so later reads stop at the
            // exists check.
            if (due != -1 && due < System.currentTimeMillis()) {
                file.delete();
                return defaultValue;
            }
            return text.substring(cut + 1);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    private File file(String key) {
        return new File(mDir, "cdu_" + Integer.toHexString(key.hashCode()));
    }
}
