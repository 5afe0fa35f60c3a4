// Stand-in for PictureSelector (not served): reads the device's images from MediaStore, newest first; folder 0 holds all of them, then one folder per album.
package com.lucksiege.picture_selector;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LocalMediaLoader {
    private final Context context;

    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);
    }

    /**
     * Here type, isGif, videoMaxS and videoMinS are ignored, so only images are read, gifs
     * included. PictureSelector's own loader filters the media by these values.
     */
    public LocalMediaLoader(Context context, int type, boolean isGif, long videoMaxS, long videoMinS) {
        this.context = context.getApplicationContext();
    }

    public void loadAllMedia(LocalMediaLoadListener listener) {
        new Thread(() -> {
            List<LocalMediaFolder> folders = new ArrayList<>();
            LocalMediaFolder all = new LocalMediaFolder("所有图片");
            Map<String, LocalMediaFolder> albums = new LinkedHashMap<>();
            String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    LocalMedia media = new LocalMedia(cursor.getString(0));
                    all.getImages().add(media);
                    String album = cursor.getString(1);
                    albums.computeIfAbsent(album == null ? "" : album, LocalMediaFolder::new).getImages().add(media);
                }
            } catch (RuntimeException ignored) {
                // No readable media store: the lists stay empty.
            }
            if (!all.getImages().isEmpty()) {
                folders.add(all);
                folders.addAll(albums.values());
            }
            new Handler(Looper.getMainLooper()).post(() -> listener.loadComplete(folders));
        }).start();
    }
}
