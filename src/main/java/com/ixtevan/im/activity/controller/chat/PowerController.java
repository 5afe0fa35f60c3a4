/*
 * Links voice-message playback in a chat screen to the proximity sensor. While a message plays and
 * no headset is on, each sensor reading picks an audio route and holds or releases a proximity
 * wake lock that turns the screen off near the ear. registerProximitySensorListener must run
 * first, because it creates the managers that setScreenOff and onSensorChanged use. onDestroy also
 * calls release on the listener from registerScreen, so both must have been called before it.
 */
package com.ixtevan.im.activity.controller.chat;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.PowerManager;

import com.ixtevan.zenbenix.utils.ScreenListener;
import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.imui.utils.IMSPUtil;

public class PowerController extends BaseChatController implements SensorEventListener {
    private PowerManager mPowerManager;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private static final String LOG_TAG = "ChatActivity:lock";
    private PowerManager.WakeLock mWakeLock;
    private ScreenListener screenListener;

    public PowerController(ChatActivity context) {
        this.context = context;
    }

    /**
     * 打开屏幕
     */
    public  void setScreenOn() {
        if (mWakeLock != null) {
            // With reference counting off, one release drops the lock however many times
            // setScreenOff acquired it. The field is then cleared, so the next setScreenOff builds
            // a new lock.
            mWakeLock.setReferenceCounted(false);
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    /**
     * 手机放耳边，息屏
     */
    public  void setScreenOff() {
        if (mWakeLock == null) {
            // Recreates the lock that setScreenOn dropped. This needs mPowerManager from
            // registerProximitySensorListener.
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, LOG_TAG);
        }
        mWakeLock.acquire();
    }

    public void registerProximitySensorListener() {
        try {
            mPowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, LOG_TAG);
            mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            // A failure here is only printed, so any field after the failing step stays null.
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        try {
            // With Bluetooth A2DP or a wired headset on, readings change nothing.
            if (audioManager.isBluetoothA2dpOn() || audioManager.isWiredHeadsetOn()) { //耳机不需要切换

            } else {
                if (context.getAdapter().getMediaPlayer().isPlaying()) {
                    // Play type 1 always passes 1 and turns the screen off, whatever the distance.
                    if (IMSPUtil.instance().getVoicePlayType()==1) {
                        context.getAdapter().setAudioPlayByEarPhone(1);
                        setScreenOff();

                    } else if (event.values[0] >= (int) mSensor.getMaximumRange()) {
                        // A reading at or above the sensor's maximum range, cut to an int, counts
                        // as nothing near. For example, a 5.0 reading against a 5.0 maximum passes
                        // 0 and releases the lock.
                        context.getAdapter().setAudioPlayByEarPhone(0);
                        setScreenOn();

                    } else {
                        // Any nearer reading passes 2 and turns the screen off.
                        context.getAdapter().setAudioPlayByEarPhone(2);
                        setScreenOff();

                    }
                }  else {
                    // Once playback stops, a lock still held is released so the screen does not
                    // stay dark.
                    if (mWakeLock != null && mWakeLock.isHeld()) {
                        setScreenOn();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void registerScreen() {
        // 注册屏幕监听
        screenListener = new ScreenListener(context);
        // All three callbacks are empty, so the listener is kept only so onDestroy can release it.
        screenListener.begin(new ScreenListener.ScreenStateListener() {
            @Override
            public void onScreenOn() {

            }

            @Override
            public void onScreenOff() {

            }

            @Override
            public void onUserPresent() {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the wake lock first so the screen is not left off after the screen closes.
        setScreenOn();
        mSensorManager.unregisterListener(this);
        screenListener.release();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
