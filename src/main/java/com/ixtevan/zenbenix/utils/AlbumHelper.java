/*
 * Builds an in-memory index of the device's images from the media store, grouping each image into
 * its folder (bucket) with its full path and, where one exists, its thumbnail path. A single
 * shared instance holds all state: `getThumbnail` fills `thumbnailList` first, then
 * `buildImagesBucketList` reads the image rows into `bucketList` and looks up each image's
 * thumbnail there. `getImagesBucketList` rebuilds on demand or on first use and returns the
 * buckets sorted with camera-like folders first. It can also read audio album rows into
 * `albumList` and look up one image's path by ID. Failures inside these methods are logged and
 * swallowed rather than thrown.
 */
package com.ixtevan.zenbenix.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Audio;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.Media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumHelper
{
    Context context = null;
    ContentResolver contentResolver = null;
    /**
     * Maps an image ID, as a string, to its thumbnail path; it is not cleared between builds, so
     * later builds overwrite matching keys and keep the rest.
     */
    HashMap<String, String> thumbnailList = new HashMap<String, String>();
    /**
     * One string map per album row, appended on every `getAlbum` call and never cleared.
     */
    List<HashMap<String,String>> albumList = new ArrayList<HashMap<String,String>>();
    /**
     * Buckets keyed by the media store's `BUCKET_ID`, rebuilt from scratch by each
     * `buildImagesBucketList` call.
     */
    HashMap<String, ImageBucket> bucketList = new HashMap<String, ImageBucket>();
    private Logger logger=Logger.getLogger(AlbumHelper.class);
    /**
     * `volatile` makes the double-checked locking in `getHelper` publish a fully constructed
     * instance to other threads.
     */
    private static volatile AlbumHelper instance;

    /**
     * A null context leaves `contentResolver` null, so every later query throws inside its `try`
     * and is only logged.
     */
    private AlbumHelper(Context context){
        if (this.context==null)
        {
            if (context!=null)
            {
                this.context = context;
                contentResolver = this.context.getContentResolver();
            }
        }
    }

    /**
     * The first caller's context creates the instance and later contexts are ignored; the
     * application context is kept so that no short-lived component is held by the singleton.
     */
    public static AlbumHelper getHelper(Context c) {
        if (instance == null) {
            synchronized (AlbumHelper.class) {
                if (instance == null) {
                    instance = new AlbumHelper(c.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private void getThumbnail()
    {
        String[] projection={ Images.Thumbnails._ID, Images.Thumbnails.IMAGE_ID, Images.Thumbnails.DATA };
        Cursor cursor = null;
        try
        {
            // No selection, so every thumbnail row on external storage is read.
            cursor=contentResolver.query(Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, null, null, null);
            getThumbnailColumnData(cursor);
        }catch (Exception e)
        {
            logger.e(e.getMessage());
        } finally
        {
            if (null!=cursor)
            {
                cursor.close();
            }
        }
    }

    private void getThumbnailColumnData(Cursor cur)
    {
        // A failed or null query just leaves `thumbnailList` unchanged.
        if (cur==null)
        {
            return;
        }
        try
        {

            if (cur.moveToFirst())
            {
                int _id;
                int image_id;
                String image_path;
                int _idColumn =cur.getColumnIndex(Images.Thumbnails._ID);
                int image_idColumn = cur.getColumnIndex(Images.Thumbnails.IMAGE_ID);
                int dataColumn = cur.getColumnIndex(Images.Thumbnails.DATA);
                do
                {
                    //获取缩略图的ID
                    _id = cur.getInt(_idColumn);
                    //获取缩略图对应的图片ID
                    image_id = cur.getInt(image_idColumn);
                    //获取图片缩略图的路径
                    image_path = cur.getString(dataColumn);
                    // Keyed as a string so it matches the string `_id` read in
                    // `buildImagesBucketList`; for example, image 42 is stored under "42", and if
                    // two thumbnail rows share an image ID the last one read wins.
                    thumbnailList.put("" + image_id, image_path);
                } while (cur.moveToNext());
            }
        }catch (Exception e)
        {
            logger.e(e.getMessage());
        }
    }

    private void getAlbum()
    {
        String[] projection = { Audio.Albums._ID, Audio.Albums.ALBUM, Audio.Albums.ALBUM_ART,Audio.Albums.ALBUM_KEY,Audio.Albums.ARTIST,Audio.Albums.NUMBER_OF_SONGS};
        Cursor cursor = null;
        try
        {
            cursor = contentResolver.query(Audio.Albums.EXTERNAL_CONTENT_URI, projection, null, null,null);
            getAlbumColumnData(cursor);
        }catch (Exception e)
        {
            logger.e(e.getMessage());
        }finally
        {
            if (null!=cursor)
            {
                cursor.close();
            }
        }
    }

    private void getAlbumColumnData(Cursor cur)
    {
        try
        {
            // There is no null check here, so a null cursor throws at this line and is caught and
            // logged below.
            if (cur.moveToFirst())
            {
                int _id;
                String album;
                String albumArt;
                String albumKey;
                String artist;
                int numOfSongs;

                int _idColumn = cur.getColumnIndex(Audio.Albums._ID);
                int albumColumn = cur.getColumnIndex(Audio.Albums.ALBUM);
                int albumArtColumn = cur.getColumnIndex(Audio.Albums.ALBUM_ART);
                int albumKeyColumn = cur.getColumnIndex(Audio.Albums.ALBUM_KEY);
                int artistColumn = cur.getColumnIndex(Audio.Albums.ARTIST);
                int numOfSongsColumn = cur.getColumnIndex(Audio.Albums.NUMBER_OF_SONGS);

                do
                {
                    //专辑ID
                    _id = cur.getInt(_idColumn);
                    //专辑名
                    album = cur.getString(albumColumn);
                    //专辑的图片在SD卡上的路径
                    albumArt = cur.getString(albumArtColumn);
                    //专辑的KEY
                    albumKey = cur.getString(albumKeyColumn);
                    //专辑歌手
                    artist = cur.getString(artistColumn);
                    //专辑歌曲数量
                    numOfSongs = cur.getInt(numOfSongsColumn);

                    // Numeric columns are stored as strings, so readers must parse `_id` and
                    // `numOfSongs` back.
                    HashMap<String, String> hash = new HashMap<String, String>();
                    hash.put("_id", _id + "");
                    hash.put("album", album);
                    hash.put("albumArt", albumArt);
                    hash.put("albumKey", albumKey);
                    hash.put("artist", artist);
                    hash.put("numOfSongs", numOfSongs + "");
                    albumList.add(hash);
                } while (cur.moveToNext());
            }
        }catch (Exception e)
        {
            logger.e(e.getMessage());
        }
    }
    /**
     * Set at the end of each build even when the query step failed and was logged, so a failed
     * build is only repeated when `refresh` is requested.
     */
    boolean hasBuildImagesBucketList = false;
    private void buildImagesBucketList()
    {
        // Cleared first so folders or images that were removed since the last build do not remain.
        bucketList.clear();
        Cursor cursor = null;
        try
        {
            // 先获取所有缩略图信息，建立缩略图的哈希表
            getThumbnail();

            // 这些数据将从数据库中查询
            String columns[] = new String[] { Media._ID, Media.BUCKET_ID,Media.PICASA_ID, Media.DATA, Media.DISPLAY_NAME, Media.TITLE, Media.SIZE, Media.BUCKET_DISPLAY_NAME };

            // 表示数据的数据源
            cursor = contentResolver.query(Media.EXTERNAL_CONTENT_URI, columns, null, null, null);
            if (null!=cursor)
            {
                // 开始拼装数据
                if (cursor.moveToFirst())
                {

                    // `getColumnIndexOrThrow` throws if a column is absent; the exception ends the
                    // build early and is logged by the catch below.
                    int photoIDIndex = cursor.getColumnIndexOrThrow(Media._ID);
                    int photoPathIndex = cursor.getColumnIndexOrThrow(Media.DATA);
                    int bucketDisplayNameIndex = cursor.getColumnIndexOrThrow(Media.BUCKET_DISPLAY_NAME);
                    int bucketIdIndex = cursor.getColumnIndexOrThrow(Media.BUCKET_ID);

                    int _size = cursor.getCount();
                    do
                    {
                        String _id = cursor.getString(photoIDIndex);
                        String path = cursor.getString(photoPathIndex);
                        String bucketName = cursor.getString(bucketDisplayNameIndex);
                        String bucketId =  cursor.getString(bucketIdIndex);
                        // The first image seen for a bucket ID creates the bucket and gives it
                        // that row's display name; later rows only add to it.
                        ImageBucket bucket = bucketList.get(bucketId);
                        if (bucket == null) {
                            bucket = new ImageBucket();
                            bucketList.put(bucketId, bucket);
                            bucket.imageList = new ArrayList<ImageItem>();
                            bucket.bucketName = bucketName;
                        }
                        bucket.count++;
                        ImageItem item = new ImageItem();
                        item.setImageId(_id);
                        item.setImagePath(path);
                        // Null when the image has no thumbnail row, which is why `getThumbnail`
                        // must run before this loop.
                        item.setThumbnailPath(thumbnailList.get(_id));
                        // Inserting at index 0 reverses cursor order; rows A, B, C leave the list
                        // as C, B, A.
                        bucket.imageList.add(0,item);
                    }while (cursor.moveToNext());
                }
            }
        }catch (Exception e)
        {
            logger.e(e.getMessage());
        }finally
        {
            if (null!=cursor)
            {
                cursor.close();
            }
        }

        try {
            Map<String, ImageBucket> listMap = bucketList;
            for (Map.Entry<String,ImageBucket> entry : listMap.entrySet()) {
                ImageBucket tempBucket = entry.getValue();
                for (int i = 0; i < tempBucket.imageList.size(); i++) {
                    ImageItem item =  tempBucket.imageList.get(i);
                }

            }
            hasBuildImagesBucketList = true;
        } catch (Exception e) {
            logger.e(e.getMessage());
        }
    }

    /**
     * Returns a new list over the cached buckets, so sorting does not reorder `bucketList`;
     * `refresh` forces a rebuild, and any exception yields null.
     */
    public List<ImageBucket> getImagesBucketList(boolean refresh)
    {
        try {
            if (refresh || !hasBuildImagesBucketList) {
                buildImagesBucketList();
            }
            ArrayList<ImageBucket> list = new ArrayList<>(bucketList.values());
            // Camera-like folders come first, and the rest follow in descending image count; for
            // example, "Camera" (5), "Downloads" (20) and "Screenshots" (8) sort as Camera,
            // Downloads, Screenshots.
            Collections.sort(list, new Comparator<ImageBucket>() {
                @Override
                public int compare(ImageBucket lhs, ImageBucket rhs) {
                    boolean lhsDefaultCameraSet = probablyDefaultCameraPhotoSet(lhs.bucketName);
                    boolean rhsDefaultCameraSet = probablyDefaultCameraPhotoSet(rhs.bucketName);
                    logger.d("pic#name:%s, lhsDefaultCameraSet:%s", lhs.bucketName, lhsDefaultCameraSet);
                    logger.d("pic#name:%s, rhsDefaultCameraSet:%s", rhs.bucketName, rhsDefaultCameraSet);
                    if (lhsDefaultCameraSet && !rhsDefaultCameraSet) {
                        return -1;
                    }
                    if (rhsDefaultCameraSet && !lhsDefaultCameraSet) {
                        return 1;
                    }
                    // Comparing `rhs` to `lhs` reverses the natural order, which makes larger
                    // counts come first.
                    return Integer.valueOf(rhs.count).compareTo(lhs.count);
                }
            });
            return list;
        }catch (Exception e)
        {
            logger.e(e.getMessage());
            return null;
        }
    }

    //相册排序
    boolean probablyDefaultCameraPhotoSet(String bucketName) {
        // A case-insensitive substring test, so names like "Camera" or "MyCameraRoll" match, while
        // null or empty names never do.
        if (bucketName == null || bucketName.isEmpty()) {
            return false;
        }
        bucketName = bucketName.toLowerCase();
        return bucketName.contains("camera") || bucketName.contains("相机");
    }

    /**
     * Looks up the full file path for one image ID, or returns null when the query fails or finds
     * no row.
     */
    private String getOriginalImagePath(String origId) {
        try
        {
            String[] projection = new String[] { Media._ID, Media.DATA };
            Cursor cursor = contentResolver.query(Media.EXTERNAL_CONTENT_URI,projection,
                    Media._ID+"=?",new String[] { origId },null);
            if (cursor!=null)
            {
                try
                {
                    // The result of `moveToFirst` is ignored; with no row, `getString` throws, the
                    // inner catch swallows it, and the method falls through to return null after
                    // `finally` closes the cursor.
                    cursor.moveToFirst();
                    return cursor.getString(cursor.getColumnIndex(Media.DATA));
                }catch (Exception ignored){}
                finally {
                    cursor.close();
                }
            }
        }catch (Exception e)
        {
            logger.e(e.getMessage());
        }
        return null;
    }

}
