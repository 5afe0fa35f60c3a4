/*
 * Routes voice-message playback between the loudspeaker and the earpiece using the proximity
 * sensor, and blanks the screen while the phone is held to the ear. RxBus events drive it:
 * "AUDIO_START" registers this object as the proximity listener, and "AUDIO_FINISH" unregisters it
 * and releases the screen wake lock. Each sensor reading either restores the screen and applies
 * the stored play preference, or blanks the screen and moves sound to the earpiece. Route changes
 * are announced on the "AUDIO_SENSOR_CHANGE" tag. One shared instance is built by getInstance and
 * subscribes to the bus in its constructor; onDestroy clears it, so the next getInstance builds a
 * new one.
 */
package com.ixtevan.im.activity.controller;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.imui.enumdef.AudioSensorEnum;
import com.ixtevan.imui.utils.IMSPUtil;
import com.ixtevan.imui.view.AudioPlayer;

import java.util.HashMap;

/**
 * 处理语音的 听筒的切换
 * <p>
 * 听筒、扬声器 切换
 * <p>
 * 处理距离上，控制屏幕的熄灭
 */
public class AudioSensorController implements SensorEventListener {

    private final static String TAG = ":AudioSensorBinder";
    private final AudioManager audioManager = (AudioManager) AndroidApplication.getContext().getSystemService(Context.AUDIO_SERVICE);

    private final PowerManager mPowerManager = (PowerManager) AndroidApplication.getContext().getSystemService(Context.POWER_SERVICE);
    private PowerManager.WakeLock wakeLock;
    @Nullable
    private SensorManager sensorManager;
    private Sensor sensor;
    private static AudioSensorController audioSensorController;

    /**
     * Creates the shared instance lazily with a double check, so the bus registration in the
     * constructor runs once per instance.
     */
    public static AudioSensorController getInstance() {
        if (audioSensorController == null) {
            synchronized (AudioPlayer.class) {
                if (audioSensorController == null) {
                    audioSensorController = new AudioSensorController();

                }
            }
        }

        return audioSensorController;
    }

    private AudioSensorController() {
        RxBus.get().register(this);
    }

    /**
     * Clears the shared reference, stops sensor updates, releases any wake lock and leaves the
     * bus; after this, getInstance returns a fresh instance.
     */
    public void onDestroy() {
        if (audioSensorController != null) {
            audioSensorController = null;
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
        if (wakeLock != null) {
            // Turning off reference counting lets a single release free the lock however many
            // times acquire ran.
            wakeLock.setReferenceCounted(false);
            wakeLock.release();
            wakeLock = null;
        }
        RxBus.get().unregister(this);
    }


    /**
     * 音频结束
     *
     * @param stringObjectHashMap
     */
    @Subscribe(tags = {@Tag("AUDIO_FINISH")})
    public void audioStop(HashMap<String, Object> stringObjectHashMap) {
        // sensorManager stays null until the first AUDIO_START, so a finish that comes before any
        // start only restores the screen.
        if (sensorManager != null) {
            /**
             * 音频播放结束
             */
            sensorManager.unregisterListener(this);
        }
        setScreenOn();
    }

    /**
     * 音频开始
     *
     * @param stringObjectHashMap
     */
    @Subscribe(tags = {@Tag("AUDIO_START")})
    public void audioStart(HashMap<String, Object> stringObjectHashMap) {
        /**
         * 音频开始播放
         */
        registerProximitySensorListener();

    }

    /**
     * 注册距离感应器
     */
    private void registerProximitySensorListener() {
        sensorManager = (SensorManager) AndroidApplication.getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        // Kept in a field because onSensorChanged compares each reading against this sensor's
        // maximum range.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        //注册距离感应器
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    //当传感器精度发生变化时调用
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    //当有传感器事件产生时调用
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (audioManager == null) {
            return;
        }
        // While wired headphones or a headset are attached, neither the route nor the screen is
        // touched.
        if (isHeadphonesPlugged()) {

            return;
        }
        // 距离达到传感器最大范围时视为远离
        if (event.values[0] >= this.sensor.getMaximumRange()) {
            // A reading at or above the maximum range counts as away from the ear; e.g. with a
            // range of 5.0, a reading of 5.0 is away and 0.0 is near. When away, the stored play
            // type picks the route: 0 returns to the speaker, 2 to the earpiece, and any other
            // value leaves the route as it is.
            setScreenOn();
            //手机处于远离耳朵的状态

			if(IMSPUtil.instance().getVoicePlayType() == 0){
                changeToSpeaker();
            }else if(IMSPUtil.instance().getVoicePlayType() == 2){
                changeToReceiver();
            }

        } else {
            //手机处于靠近用户耳朵的状态
            setScreenOff();


            //手机变为听筒播放
            if (audioManager.isSpeakerphoneOn()){
                // Switching only while the speaker is on keeps repeated near readings from posting
                // the same change event again.
                Log.i(TAG, "onSensorChanged: 听筒");
                changeToReceiver();
            }

        }
    }


    /**
     * 判断是不是 插着耳机的。
     *
     * @return
     */
    private boolean isHeadphonesPlugged() {
        if (audioManager == null) return false;
        // On API 23 and above every output device is scanned for a wired headphone or headset
        // type; older versions use isWiredHeadsetOn instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
            for (AudioDeviceInfo device : devices) {
                final int type = device.getType();
                if (type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || type == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                    return true;
                }
            }
            return false;
        } else {
            return audioManager.isWiredHeadsetOn();
        }
    }

    /**
     * 扬声器播放
     */
    public void changeToSpeaker() {
        if (audioManager.isSpeakerphoneOn()) {
            return;
        }
        if (audioManager == null) {
            return;
        }
        Toast.makeText(AndroidApplication.getContext(), "已从听筒切换回扬声器播放", Toast.LENGTH_SHORT).show();
        // Normal mode is restored before the speaker is enabled, undoing the communication mode
        // set by changeToReceiver; subscribers then receive speakerMode.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
        RxBus.get().post("AUDIO_SENSOR_CHANGE", AudioSensorEnum.speakerMode);
    }

    /**
     * 耳机播放
     */
    public void changeToHeadset() {
        // Only turns the speakerphone off; unlike changeToReceiver it neither changes the mode nor
        // posts an event.
        if (audioManager == null) {
            return;
        }
        audioManager.setSpeakerphoneOn(false);
    }

    /**
     * 听筒播放
     */
    public void changeToReceiver() {
        if (audioManager == null) {
            return;
        }
        audioManager.setSpeakerphoneOn(false); //关闭扬声器
        //把声音设定成Earpiece（听筒）出来，设定为通话模式
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        // Subscribers on AUDIO_SENSOR_CHANGE receive receiverMode once the mode switch is done.
        RxBus.get().post("AUDIO_SENSOR_CHANGE", AudioSensorEnum.receiverMode);
    }

    /**
     * 熄灭屏幕
     */
    private void setScreenOff() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.i(TAG, "setScreenOff: 熄灭屏幕");
            //PROXIMITY_SCREEN_OFF_WAKE_LOCK is only supported on Lollipop and above
            if (wakeLock == null) {
                // The lock is created once and reused across near readings; this lock type blanks
                // the screen while the sensor reports near.
                wakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, this.getClass().getName());
            }
            // Each acquire carries a 600000 ms (ten minute) timeout, so the lock lapses even if
            // setScreenOn never runs.
            wakeLock.acquire(600000L);
        }
    }

    // 点亮屏幕
    public void setScreenOn() {
        // Called on away readings and on AUDIO_FINISH; dropping the reference makes the next
        // setScreenOff create a new lock.
        if (wakeLock != null) {
            wakeLock.setReferenceCounted(false);
            wakeLock.release();
            wakeLock = null;
        }
    }
}
