/*
 * Wraps a SoundPool so sounds can be loaded under string tags and later played or stopped by tag.
 * Each load maps a tag to the sample id SoundPool returns and spends one unit of maxStream, which
 * serves as a budget on loads. Once the budget is spent, further loads are ignored. Each play
 * records the resulting stream id per tag so stop can halt it, and load-complete events are
 * forwarded to an optional listener. A static helper turns file or content URIs into paths, and a
 * private lookup reads the system default ringtone URI for the chosen ring type.
 */
package com.ixtevan.im.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

import com.ixtevan.zenbenix.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class SoundPoolHelper implements SoundPool.OnLoadCompleteListener {

    //这个常量表示的音频流的类型，有很多值 具体看文档
    @IntDef({TYPE_ALARM, TYPE_MUSIC, TYPE_RING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
    }

    /**
     * These stream constants only take effect on the pre-Lollipop path of the constructor.
     */
    public static final int TYPE_RING = AudioManager.STREAM_RING;

    public static final int TYPE_MUSIC = AudioManager.STREAM_MUSIC;

    public static final int TYPE_ALARM = AudioManager.STREAM_ALARM;


    @IntDef({RING_TYPE_RING, RING_TYPE_ALARM, RING_TYPE_MUSIC})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RING_TYPE {
    }

    /**
     * 下面是设置铃声的ring type
     */
    public static final int RING_TYPE_RING = 1;
    /**
     * These values are passed directly to RingtoneManager.getActualDefaultRingtoneUri in
     * getSystemDefaultRingtoneUri.
     */
    public static final int RING_TYPE_ALARM = 2;
    public static final int RING_TYPE_MUSIC = 4;

    /**
     * Only read by getSystemDefaultRingtoneUri; set through setRingtoneType.
     */
    private int NOW_RINGTONE_TYPE = RING_TYPE_ALARM;

    private SoundPool soundPool;
    /**
     * Maps a tag to the sample id from SoundPool.load; reloading a tag overwrites its entry.
     */
    private Map<String, Integer> ringtoneIds;
    /**
     * Maps a tag to the stream of its latest play; replaying a tag overwrites the entry, so stop
     * halts only the most recent stream.
     */
    private Map<String, Integer> streamIds = new HashMap<>();
    /**
     * Starts at the pool's stream limit but drops by one on each load, so it caps how many sounds
     * can be loaded. With the no-arg constructor one load succeeds and a second is skipped.
     */
    private int maxStream;

    /**
     * On API 21+ the pool uses media attributes and streamType is ignored; older devices use the
     * legacy constructor with that stream type.
     */
    public SoundPoolHelper(int maxStream, @TYPE int streamType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes attr = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
            soundPool = new SoundPool.Builder().setMaxStreams(maxStream)
                    .setAudioAttributes(attr).build();
        } else {
            soundPool = new SoundPool(maxStream, streamType, 1);
        }
        this.maxStream = maxStream;
        ringtoneIds = new HashMap<>();
        // Registering the listener is what routes load events into onLoadComplete below.
        soundPool.setOnLoadCompleteListener(this);
    }

    public SoundPoolHelper() {
        this(1, TYPE_MUSIC);
    }

    public SoundPoolHelper(int maxStream) {
        this(maxStream, TYPE_ALARM);
    }

    public interface OnSoundLoadCompleted {

        void onSoundLoadCompleted(SoundPool soundPool, int sampleId, int status);
    }


    /**
     * Optional; while null, load completions are simply dropped.
     */
    private OnSoundLoadCompleted mOnSoundLoadCompleted;

    public void setOnSoundLoadCompleted(OnSoundLoadCompleted mOnSoundLoadCompleted) {
        this.mOnSoundLoadCompleted = mOnSoundLoadCompleted;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (mOnSoundLoadCompleted != null) {
            mOnSoundLoadCompleted.onSoundLoadCompleted(soundPool, sampleId, status);
        }
    }


    /**
     * 这个仅仅只是设置了默认提示音的类型
     */
    public SoundPoolHelper setRingtoneType(@RING_TYPE int type) {
        // Returns this so calls can be chained with load.
        this.NOW_RINGTONE_TYPE = type;
        return this;
    }


    /**
     * 加载资源id
     */
    public SoundPoolHelper load(Context context, @NonNull String tag, @RawRes int resId) {
        // When the budget is spent the tag is never mapped, so a later play for it does nothing.
        if (maxStream == 0) {
            return this;
        }
        --maxStream;
        // Loading is asynchronous: the sample id is stored at once, but a play before
        // onLoadComplete fires may produce no sound.
        ringtoneIds.put(tag, soundPool.load(context, resId, 1));
        return this;
    }

    /**
     * 加载默认资源
     * tag = default
     */
    public SoundPoolHelper loadDefault(Context context) {
        // Stored under "default", the tag that playDefault plays.
        return load(context, "default", R.raw.audio);
    }

    public SoundPoolHelper load(Context context, @NonNull String tag, @NonNull String path) {
        if (maxStream == 0) {
            return this;
        }
        --maxStream;
        // Shares the same load budget as the resource-based load.
        ringtoneIds.put(tag, soundPool.load(path, 1));
        return this;
    }

    /**
     * 播放
     *
     * @param loop 是否需要循环播放
     */
    public void play(@NonNull String tag, boolean loop) {
        if (ringtoneIds.containsKey(tag)) {
            // Full left and right volume, priority 1, rate 1.0; loop count -1 repeats until
            // stopped and 0 plays once. Unknown tags are ignored.
            streamIds.put(tag, soundPool.play(ringtoneIds.get(tag),
                    1, 1, 1, loop ? -1 : 0, 1));
        }

    }

    public void playDefault(boolean loop){
        play("default", loop);
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
        }
    }

    /**
     * Stops only the last stream recorded for the tag; any exception is printed, not thrown.
     */
    public void stop(String tag) {
        try {
            if (soundPool != null && streamIds.get(tag) != null) {
                soundPool.stop(streamIds.get(tag));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any failure in the lookup is reported as null.
     */
    private Uri getSystemDefaultRingtoneUri(Context context) {
        try {
            return RingtoneManager.getActualDefaultRingtoneUri(context, NOW_RINGTONE_TYPE);
        } catch (Exception e) {
            return null;
        }
    }

    public static String uri2Path(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row or column was found.
                cursor.close();
            }
        }
        return data;
    }

}
