/*
 * Plays short sounds through a SoundPoolHelper, chosen by a ring name. The constructor uses the
 * name to decide which sound to load, and the load-complete callback uses the same name to decide
 * how it plays. An empty name plays the helper's default sound on loop, call_OUT loops the
 * outgoing call sound, and HANGUP plays the hang-up sound once. stop and release act on the helper
 * that initAudioPlay created, and the static helpers read the system ringer mode.
 */
package com.ixtevan.im.activity.controller;

import android.content.Context;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.text.TextUtils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.im.utils.SoundPoolHelper;

public class AudioPlayController implements SoundPoolHelper.OnSoundLoadCompleted {

    /**
     * 铃声
     */
    private SoundPoolHelper soundPoolHelper;
    /**
     * 铃声
     */
    private String ringName;
    private Context context;
    public static final String INIT = "init";
    public static final String call_OUT = "call_OUT";
    public static final String HANGUP = "hangup";

    public AudioPlayController(Context context) {
        this.context = context;
        initAudioPlay(context);
    }

    public AudioPlayController(Context context, String ringName) {
        this.context = context;
        // ringName must be set before initAudioPlay runs, because that method reads it to decide
        // which sound to load.
        this.ringName = ringName;
        initAudioPlay(context);
    }

    /**
     * 添加铃声
     *
     * @param ringtoneName 铃声名称
     * @param loadId       id
     */
    public void addRing(String ringtoneName, int loadId) {
        soundPoolHelper.load(context, ringtoneName, loadId);
    }

    /**
     * 播放挂断音频
     */
    public void playHangupAudio() {
        // stop runs while ringName still holds the old name, so it stops the sound that is
        // currently playing. The name is then switched, so the completion callback for the new
        // load plays the hang-up sound once.
        stop();
        ringName = HANGUP;
        addRing(HANGUP, R.raw.hangup);
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Only the INIT name is skipped; any other value, including null, is passed to the
        // helper's stop.
        if (!INIT.equals(ringName)) {
            soundPoolHelper.stop(ringName);
        }
    }

    /**
     * 初始化默认的
     */
    private void initAudioPlay(Context context) {
        soundPoolHelper = new SoundPoolHelper(2, AudioManager.STREAM_MUSIC)
                .setRingtoneType(RingtoneManager.TYPE_ALARM);
        if (TextUtils.isEmpty(ringName)) {
            soundPoolHelper.loadDefault(context);
        } else if (ringName.equals(call_OUT)) {
            addRing(call_OUT, R.raw.call);
        } else if (ringName.equals(HANGUP)) {
            addRing(HANGUP, R.raw.hangup);
        }
        // Load completions come back to onSoundLoadCompleted, which decides how to play from the
        // current ringName.
        soundPoolHelper.setOnSoundLoadCompleted(this);

    }

    @Override
    public void onSoundLoadCompleted(SoundPool soundPool, int sampleId, int status) {

        // The choice uses ringName as it is when the callback fires, so a name switched by
        // playHangupAudio applies to the next load that completes.
        if (TextUtils.isEmpty(ringName)) {
            soundPoolHelper.playDefault(true);
        } else if (call_OUT.equals(ringName)) {
            soundPoolHelper.play(ringName, true);
        } else if (HANGUP.equals(ringName)) {
            soundPoolHelper.play(ringName, false);
        }
    }


    /**
     * 停止播放音乐
     */
    public void release() {
        soundPoolHelper.release();
    }


    /**
     * 静音
     */
    public static boolean isSilentMode(Context context) {
        return getRingerMode(context) == AudioManager.RINGER_MODE_SILENT;
    }

    /**
     * 振动模式
     */
    public static boolean isVibrateMode(Context context) {
        return AudioManager.RINGER_MODE_VIBRATE == getRingerMode(context);
    }

    /**
     * Returns the AudioManager ringer mode, which isSilentMode and isVibrateMode compare against
     * the RINGER_MODE constants.
     */
    public static int getRingerMode(Context context) {
        AudioManager audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManager.getRingerMode();
        return ringerMode;
    }
}
