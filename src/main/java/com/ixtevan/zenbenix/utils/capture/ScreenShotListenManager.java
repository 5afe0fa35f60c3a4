/*
 * Detects screenshots by observing the media store's external image table. startListen registers a
 * ContentObserver on the main looper. On each change, checkLatest reads the newest image and
 * reports its path when the path contains "screenshot" and the image was added within the last ten
 * seconds. stopListen unregisters the observer. A second startListen without stopListen does
 * nothing.
 */
package com.ixtevan.zenbenix.utils.capture;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the media store for new screenshots and passes their file path to the listener.
 */
public class ScreenShotListenManager {
    /**
     * How recent, in seconds, the newest image must be; e.g. an image added 12 seconds before the
     * check is not reported.
     */
    private static final long MAX_AGE_SECONDS = 10;
    private final Context context;
    private OnScreenShotListener listener;
    private ContentObserver observer;

    private ScreenShotListenManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        if (observer != null) {
            return;
        }
        // The handler on the main looper makes checkLatest, and so onShot, run on the main thread.
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                checkLatest();
            }
        };
        // With notifyForDescendants true, changes reported on per-image URIs below the table also
        // trigger the check.
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopListen() {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

    /**
     * Reads only the newest row, keeping no memory of earlier paths, so a further change within
     * ten seconds reports the same screenshot again.
     */
    private void checkLatest() {
        String[] columns = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED};
        // try-with-resources closes the cursor on every path, the early return included.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")) {
            // An empty table or a query that returns no cursor ends the check silently.
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            long added = cursor.getLong(1);
            // DATE_ADDED is in seconds, matching the division of the current time, and the path
            // test is case-insensitive, e.g. ".../Screenshots/a.png" passes.
            if (path != null && path.toLowerCase().contains("screenshot")
                    && System.currentTimeMillis() / 1000 - added <= MAX_AGE_SECONDS && listener != null) {
                listener.onShot(path);
            }
        } catch (SecurityException e) {
            // no permission to read the media store: screenshots are not watermarked
        }
    }

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }
}
