/*
 * Plays voice messages through one shared MediaPlayer held by a lazily created singleton, and
 * reports playback over RxBus. playVoice stops any other playback, resets the player and uses the
 * local file when it exists. Otherwise it starts a download and streams the remote URL. It then
 * prepares synchronously and starts. stop and pause clear currentPlayAudioMsgId, call the
 * listener's onCompletion and post AUDIO_FINISH or AUDIO_PAUSE, while start posts AUDIO_START.
 * currentPlayAudioMsgId is the shared playing state: empty means idle, and it is compared with
 * msgId plus userid to detect a second tap on the same message.
 */
package com.ixtevan.imui.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.imui.enumdef.AudioSensorEnum;
import com.ixtevan.imui.enumdef.SrceenLockType;
import com.ixtevan.imui.utils.FileDownloader;
import com.ixtevan.imui.utils.IMSPUtil;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 音频播放器
 */
public class AudioPlayer {

    private static AudioPlayer mAudioPlayer = null;
    private Context mContext;


    private MediaPlayer mMediaPlayer;
    /**
     * Holds msgId concatenated with userid for the current playback, for example "42" for msgId 42
     * and userid "". It is cleared by stop, pause, release and a failed prepare.
     */
    private        String        currentPlayAudioMsgId = "";
    /**
     * The message being played; it is sent as "msg" in AUDIO_START and AUDIO_FINISH and nulled
     * after AUDIO_FINISH.
     */
    private IMessage message;
    private OnAudioPlayListener  listener;

    public interface OnAudioPlayListener {
        public void onPrepared(MediaPlayer mp);

        public void onCompletion(MediaPlayer mp);

        public boolean onError(MediaPlayer mp, int what, int extra);
    }

    public String getCurrentPlayAudioMsgId() {
        return currentPlayAudioMsgId;
    }

    public void setCurrentPlayAudioMsgId(String currentPlayAudioMsgId) {
        this.currentPlayAudioMsgId = currentPlayAudioMsgId;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    private AudioPlayer() {
        RxBus.get().register(this);
        initPlayer();
    }

    public static AudioPlayer getInstance() {
        if (mAudioPlayer == null) {
            synchronized (AudioPlayer.class) {
                if (mAudioPlayer == null) {
                    mAudioPlayer = new AudioPlayer();
                }
            }
        }
        return mAudioPlayer;
    }

    /**
     * Recreates the player after release() has nulled it; playVoice calls this before every
     * playback.
     */
    private void initPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {

                    // Returning false leaves the error unhandled, so MediaPlayer then invokes the
                    // completion listener, which playVoice sets to stop("1").
                    return false;
                }
            });
        }
    }

    public boolean isPlaying() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isPlaying();
        }
        return false;
    }

    /**
     * AUDIO_START is posted even when there is no player, carrying the current message.
     */
    public void start() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("msg",message);
        RxBus.get().post("AUDIO_START",map);
    }

    /**
     * Uses MediaPlayer.stop, so the player must be reset and prepared again before it can play;
     * unlike stop, it keeps message and posts an empty payload.
     */
    public void pause() {
        Log.e("AudioPlayer", "暂停播放");
        currentPlayAudioMsgId = "";
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        if (listener != null) {
            listener.onCompletion(mMediaPlayer);
        }
        RxBus.get().post("AUDIO_PAUSE","");
    }


    /**
     * 音频播放停止
     * @param autoTag 播放停止的方式  1 自动停止 2 手动停止 3播放下一条
     */
    public void stop( String autoTag) {
        Log.e("AudioPlayer", "停止播放");
        currentPlayAudioMsgId = "";
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        // A local copy so the null check and the call use the same reference.
        OnAudioPlayListener listener = this.listener;
        if (listener != null) {
            listener.onCompletion(mMediaPlayer);
        }
        // The payload carries "msg" and "type", the autoTag code ("1" completed, "2" manual, "3"
        // switching to another message).
        Map<String, Object> map = new HashMap<>();
        map.put("msg",message);
        map.put("type",autoTag);
        RxBus.get().post("AUDIO_FINISH",map);
        // Cleared after posting so a later event does not carry the finished message.
        message = null;
    }

    /**
     * Also drops the listener; the next playVoice recreates the player through initPlayer.
     */
    public void release() {
        currentPlayAudioMsgId = "";
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            listener = null;
        }
    }

    /**
     * Synchronous prepare. Failures are logged and reported to the listener, and the caller then
     * skips start().
     */
    private void prepare()  {
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.prepare();
            }
        } catch (Exception e) {
            Log.d("AudioPlayer", String.valueOf(e.getMessage()), e);
            // Clearing the id is the signal playVoice checks after prepare() to skip start().
            currentPlayAudioMsgId = "";
            if (listener != null) {
                listener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }


    }

    /**
     * Stopping here, before the listener is replaced, sends onCompletion to the old listener. For
     * the same message it falls through to the toggle below and stops it.
     */
    public void playVoice(IMessage message, OnAudioPlayListener l) {
        if (isPlaying() && !currentPlayAudioMsgId.equals(message.getMsgId() + "")) {
            stop("3");
        }
        listener = l;
        playVoice(message);
    }

    public void playVoice(IMessage message) {
        playVoice(message, "");
    }

    /**
     * If the same id is playing, a second call acts as a toggle: stop("2") and return. A different
     * id is stopped with "3" before the new one starts.
     */
    public void playVoice(IMessage message, String userid) {
        FileInputStream fis = null;
        try {
            if (isPlaying()) {
                if (currentPlayAudioMsgId.equals(message.getMsgId() + userid)) {
                    stop("2");
                    return;
                } else {
                    stop("3");
                }
            }
            // Voice play type 1 only shows a toast here; routing is not changed in this method.
            if (IMSPUtil.instance().getVoicePlayType() == 1) {
                Toast.makeText(mContext, "当前为听筒播放模式", Toast.LENGTH_SHORT).show();
            }
            initPlayer();
            // reset returns the player to the idle state, where setDataSource is allowed after a
            // previous playback or stop.
            mMediaPlayer.reset();
            String voiceLocalPath = message.getVoiceLocalPath();

            // An empty path is treated the same as a missing file.
            File voiceFile = TextUtils.isEmpty(voiceLocalPath) ? null : new File(voiceLocalPath);
            if (voiceFile != null && voiceFile.exists()) {
                fis = new FileInputStream(voiceLocalPath);
                mMediaPlayer.setDataSource(fis.getFD());
            } else {
                String voiceRemotePath = message.getVoiceRemotePath();
                // The download is saved under a random 32-character hex name ending in .mp3, while
                // playback streams the URL directly at the same time.
                FileDownloader.downloadFile(voiceRemotePath, UUID.randomUUID().toString().replaceAll("-", "") + ".mp3", message);

                Uri uri = Uri.parse(voiceRemotePath);
                mMediaPlayer.setDataSource(mContext, uri);

            }

            currentPlayAudioMsgId = message.getMsgId() + userid;
            this.message =message;
            // Must be set before prepare; it plays on the voice-call stream.
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);


            prepare();
            if (!TextUtils.isEmpty(currentPlayAudioMsgId)) {
                start();
            }

            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    Log.e("AudioPlayer", "准备就绪");
                    if (listener != null) {
                        listener.onPrepared(mp);
                    }
                }
            });

            // Natural completion goes through stop("1"), so AUDIO_FINISH is posted with type "1".
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.e("AudioPlayer", "播放完成");
                    stop("1");  //结束播放
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed only after the synchronous prepare and start have already run.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }



    @Subscribe(
            tags = {
                    @Tag("AUDIO_SENSOR_CHANGE")
            }
    )
    public void audioModeChange(AudioSensorEnum audioSensor) {
        switch (audioSensor) {
            case TDisconnect:

                break;
            case TConnect:
                break;
            case WiredAccessoriesChanged:
                break;
        }
    }




    @Subscribe(
            tags = {
                    @Tag("SCREEN_LOCK_STATUS")
            }
    )
    public void screenModeChange(SrceenLockType scsrt) {
        // Only ScreenOff has an effect: it stops playback as a manual stop ("2").
        switch (scsrt) {
            case ScreenOn:
                break;
            case ScreenOff:
                if (isPlaying())
                    stop("2");
                break;
        }
    }


    /**
     * Releases without posting AUDIO_FINISH or calling the listener, unlike contextPause, which
     * stops with "2".
     */
    public void contextStop() {
        if (isPlaying()) {
            release();
        }
    }

    public void contextPause() {
        if (isPlaying()) {
            stop("2");
        }
    }
}
