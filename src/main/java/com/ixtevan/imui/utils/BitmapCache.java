/*
 * Keeps one process-wide LRU memory cache of bitmaps keyed by string. Its capacity is a quarter of
 * the VM's maximum heap, and both the capacity and each entry's size are counted in kilobytes.
 */
package com.ixtevan.imui.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCache {
    private static BitmapCache mInstance = new BitmapCache();

    private LruCache<String, Bitmap> mMemoryCache;

    private BitmapCache() {
        // For example, a 256 MB heap limit gives 262144 KB, so the cache budget is 65536 KB.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int cacheSize = maxMemory / 4;
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Row bytes times height is the bitmap's pixel storage, divided by 1024 to match
                // the KB budget.
                return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
            }
        };
    }

    public static BitmapCache getInstance() {
        return mInstance;
    }

    /**
     * 添加一个图片到缓存.
     */
    public void setBitmapCache(String key, Bitmap bitmap) {
        // The first bitmap stored under a key wins and is never replaced here. A null bitmap is
        // ignored.
        if (getBitmapFromMemCache(key) == null) {
            if (bitmap != null) {
                mMemoryCache.put(key, bitmap);
            }
        }
    }

    /**
     * 从缓存取出图片
     */
    public Bitmap getBitmapFromMemCache(String key) {
        // A null key returns null up front, because LruCache rejects null keys.
        if (key == null) {
            return null;
        }
        return mMemoryCache.get(key);
    }
}
