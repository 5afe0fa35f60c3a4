/*
 * Reads a video's width, height, duration and optionally its first frame with
 * MediaMetadataRetriever. getLocalVideoInfo does it synchronously without the frame.
 * getImageForVideo does it on ThreadPoolUtil's pool and posts the result to the main thread.
 * Failures leave the fields at zero or null rather than throwing.
 */
package com.ixtevan.imui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Video size, length (seconds) and first frame, from a local path or a URL.
 */
public class MediaUtils {

    /**
     * Width and height are already swapped for rotated videos; duration is in whole seconds.
     */
    public static class VideoInfoBean {
        public int width;
        public int height;
        public int duration;
        public Bitmap bitmap;
    }

    public interface OnLoadVideoImageListener {
        void onLoadImage(VideoInfoBean videoInfo);
    }

    public static VideoInfoBean getLocalVideoInfo(String path) {
        // Never null; a video that cannot be read yields a bean with zero fields.
        return read(path, false);
    }

    /**
     * Reads on the thread pool and answers on the main thread; the bean is null when the video
     * cannot be read.
     */
    public static void getImageForVideo(Context context, final String path, final OnLoadVideoImageListener listener) {
        // Created here, on the caller's thread, so it is bound to the main looper before the work
        // is queued.
        final Handler handler = new Handler(Looper.getMainLooper());
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                final VideoInfoBean bean = read(path, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            // The bean counts as read when it has a width or a frame; otherwise
                            // the listener gets null.
                            listener.onLoadImage(bean.width > 0 || bean.bitmap != null ? bean : null);
                        }
                    }
                });
            }
        });
    }

    private static VideoInfoBean read(String path, boolean withFrame) {
        VideoInfoBean bean = new VideoInfoBean();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Any "http" prefix, https included, goes through the overload that takes request
            // headers, here an empty map.
            if (path != null && path.startsWith("http")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            bean.width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            bean.height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // Rotations of 90 or 270 swap the sides, so a 1920x1080 portrait clip reports
            // 1080x1920.
            if ("90".equals(rotation) || "270".equals(rotation)) {
                int w = bean.width;
                bean.width = bean.height;
                bean.height = w;
            }
            // Milliseconds to seconds by integer division, e.g. 61500 gives 61.
            bean.duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
            if (withFrame) {
                bean.bitmap = retriever.getFrameAtTime();
            }
        } catch (Exception ignored) {
        } finally {
            try {
                // Released in finally so the retriever is freed even when reading throws.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return bean;
    }

    private static int parse(String value) {
        try {
            // A missing or non-numeric value counts as 0.
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
