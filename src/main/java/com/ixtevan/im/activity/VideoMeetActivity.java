/*
 * Runs a Jitsi video call screen that keeps the call tied to the app's SIP backend and monitor
 * service. Start-up in onCreate reads the call identity from the launch extras, plays a ringing
 * sound, starts the monitor and foreground services, and starts a heartbeat that repeats every
 * three seconds. Broadcast events, screen state, proximity readings and picture-in-picture changes
 * then drive the call. Each path that ends the call, whether a SIP leave, a terminated conference,
 * a phone call going off-hook or closing the floating window, calls
 * SipHttpClient.leaveVideoconference where needed and then onFinish. onDestroy unregisters
 * everything that onCreate registered.
 */
package com.ixtevan.im.activity;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Rational;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenListener;
import com.ixtevan.im.activity.controller.AudioPlayController;
import com.ixtevan.im.broadcast.HeadsetPlugReceiver;
import com.ixtevan.im.network.SipHttpClient;
import com.ixtevan.im.service.ForegroundService;
import com.ixtevan.im.service.VideoMeetMonitor;
import com.ixtevan.imsdk.bean.VideoPushCmd;
import com.ixtevan.imsdk.enumdef.VideoAction;
import com.ixtevan.imsdk.utils.AppUtils;
import com.ixtevan.tt.retrofit.ToastUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetActivityDelegate;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;

public class VideoMeetActivity extends JitsiMeetActivity implements SensorEventListener {
    private static final String TAG = ">>>>>>>MeetActivity";

    /**
     * Set once the call has ended, so the "call ended" toast shows at most once even when several
     * end events arrive.
     */
    private boolean isFinish;
    /**
     * Current video participants, replaced whole by each member-change event and read by the
     * timeout check in onFinish; it may become null if an event carries no list.
     */
    private List<String> members = new ArrayList<>();
    private String conversationId;
    private String room;
    private String userId;
    /**
     * Created with the thread that builds the activity, so the heartbeat and the delayed
     * picture-in-picture checks run there; onDestroy clears all of its callbacks.
     */
    private Handler handler = new Handler();
    private Intent monitorService;
    private ScreenListener screenListener;
    /**
     * Kept up to date by the screen listener; onStop reads it so that a stop caused by the screen
     * turning off does not end the call.
     */
    private boolean screenLocked;
    private String device;
    /**
     * Cleared in onResume and set half a second after each picture-in-picture change; onStop takes
     * a copy of it.
     */
    private boolean isInPictureInPictureMode;
    private AudioPlayController audioplayer;
    private boolean isInviter;
    private String notificationTitle;
    private String notificationContent;
    private EventReceiver eventReceiver;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private HeadsetPlugReceiver headsetReceiver;


    /**
     * The extra keys written here must match those read in onCreate; the action and the options
     * extra are never read in this class and are left to the base activity.
     */
    public static void launch(Context context, JitsiMeetConferenceOptions options, String conversationId, String room,
                              String device, String userId, boolean isInviter, String notificationTitle, String notificationContent) {
        Intent intent = new Intent(context, VideoMeetActivity.class);
        intent.setAction("org.jitsi.meet.CONFERENCE");
        intent.putExtra("JitsiMeetConferenceOptions", options);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("room", room);
        intent.putExtra("userId", userId);
        intent.putExtra("device", device);
        intent.putExtra("isInviter", isInviter);
        intent.putExtra("notificationTitle", notificationTitle);
        intent.putExtra("notificationContent", notificationContent);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On Android 8.0 a translucent or floating activity that asks for a fixed orientation
        // fails, so the orientation stored in the activity info is cleared before super.onCreate
        // runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation();
        }
        ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .autoDarkModeEnable(false)
                .keyboardEnable(true)
                .init();
        super.onCreate(savedInstanceState);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        conversationId = getIntent().getStringExtra("conversationId");
        room = getIntent().getStringExtra("room");
        userId = getIntent().getStringExtra("userId");
        device = getIntent().getStringExtra("device");
        // A missing extra counts as the inviter, which plays the outgoing ring.
        isInviter = getIntent().getBooleanExtra("isInviter", true);
        notificationTitle = getIntent().getStringExtra("notificationTitle");
        notificationContent = getIntent().getStringExtra("notificationContent");
        // The order matters: openService must create monitorService before sendHeartbeat reads it,
        // and the listeners are in place before any broadcast arrives.
        registerScreen();
        registerProximitySensorListener();
        registerBroadcast();
        playCallAudio();
        openService();
        sendHeartbeat();
        getJitsiView().setKeepScreenOn(true);
        initHeadsetReceiver();
    }

    /**
     * One receiver instance is registered under two filters, so the single unregisterReceiver in
     * onDestroy removes both registrations.
     */
    private void initHeadsetReceiver(){
        HeadsetPlugReceiver.initHeadsetStatsu(this);
        headsetReceiver = new HeadsetPlugReceiver();
        IntentFilter intentFilter = new IntentFilter();
        //有线耳机的监听
        intentFilter.addAction("android.intent.action.HEADSET_PLUG");
        registerReceiver(headsetReceiver, intentFilter);
        //蓝牙耳机的监听
        IntentFilter bluetoothFilter = new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(headsetReceiver, bluetoothFilter);
    }

    /**
     * The monitor intent is kept in a field because sendHeartbeat restarts it and onDestroy stops
     * it.
     */
    private void openService() {
        monitorService = new Intent(this, VideoMeetMonitor.class);
        monitorService.putExtra("activityName", getLocalClassName());
        monitorService.putExtra("conversationId", conversationId);
        monitorService.putExtra("room", room);
        monitorService.putExtra("userId", userId);
        monitorService.putExtra("device", device);
        startService(monitorService);
        ForegroundService.open(this, notificationTitle, notificationContent);
    }

    /**
     * The controller picked here is stopped by the first group or SIP event that EventReceiver
     * handles, and onDestroy uses it to play the hang-up sound.
     */
    private void playCallAudio() {
        if (isInviter) {
            audioplayer = new AudioPlayController(this, "call_OUT");
        } else {
            audioplayer = new AudioPlayController(this, "init");
        }

    }

    /**
     * A device without a proximity sensor gives a null sensor, and any failure is caught, so the
     * call goes on without automatic earpiece switching.
     */
    public void registerProximitySensorListener() {
        try {
            mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            //获取距离传感器
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("GROUP_JOIN");
        filter.addAction("GROUP_LEAVE");
        filter.addAction("GROUP_VIDEO_MEMBER_CHANGE");
        filter.addAction("SIP_LEAVE");
        filter.addAction("SIP_JOIN");
        filter.addAction("SOCKET_CONNECT_STATUS");
        filter.addAction("PIP_ERROR");
        filter.addAction("CALL_STATE_OFFHOOK");
        eventReceiver = new EventReceiver();
        // From Android 13 the export flag is required for runtime receivers, so the receiver is
        // marked not exported there, which keeps it limited to broadcasts sent from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(eventReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(eventReceiver, filter);
        }
    }

    /**
     * 发送保活心跳
     */
    private void sendHeartbeat() {
        // If the monitor service has stopped, it is restarted with the intent built in
        // openService.
        boolean serviceRunning = AppUtils.isServiceRunning(this, "com.ixtevan.im.service.VideoMeetMonitor");
        if (!serviceRunning)
            startService(monitorService);

        String timeString = System.currentTimeMillis() + "";
        RxBus.get().post("VIDEO_HEARTBEAT", timeString);

        // Re-posts itself every 3000 ms, giving an endless chain that only
        // handler.removeCallbacksAndMessages in onDestroy ends.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendHeartbeat();
            }
        }, 3000);
    }

    /**
     * Leaves the SIP conference first, then passes null to onFinish so that it skips the meeting
     * checks and always closes the screen.
     */
    @Override
    public void onConferenceTerminated(Map<String, Object> extraData) {
        Logger.e("onConferenceTerminated");
        SipHttpClient.leaveVideoconference(conversationId, room, userId, device);
        onFinish(null);
    }

    /**
     * A null command always finishes the call. A non-null one is first matched to this
     * conversation and room; for a timeout action it is ignored while its user is still in
     * members, and otherwise the SIP conference is left before finishing.
     */
    public void onFinish(VideoPushCmd videoCmd) {
        Logger.e("onFinish:" + videoCmd);
        if (videoCmd != null) {
            if (!isCurrentMeeting(videoCmd)) {
                return;
            }
            isInMeeting(videoCmd.getUser());
            String action = videoCmd.getAction();
            // For example, a timeout for user "u2" while members holds "u2" returns with no
            // action; if members lacks "u2", the conference is left and the screen closes.
            if (VideoAction.timeout.value().equals(action)) {
                if (isInMeeting(videoCmd.getUser())) {
                    Log.e(TAG, "不处理异常超时CMD");
                    return;
                } else {
                    SipHttpClient.leaveVideoconference(conversationId, room, userId, device);
                }
            }
        }
        Log.e(TAG, "通话已结束");
        if (!isFinish)
            ToastUtils.showToast("通话已结束");
        isFinish = true;
        // Errors from finish are logged and swallowed, and isFinish stays set either way.
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "onFinish-Error:" + e.toString());
        }
    }

    /**
     * Only the id "0" ends the call; any other value is ignored.
     */
    public void onSocketDisconnect(String videoId) {
        if ("0".equals(videoId)) {
            try {
                ToastUtils.showToast("网络不稳定，通话已结束");
                SipHttpClient.leaveVideoconference(conversationId, room, userId, device);
                isFinish = true;
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "onFinish-Error:" + e.toString());
            }
        }
    }

    /**
     * 加入群聊
     */
    public void groupJoin(VideoPushCmd videoCmd) {
        ToastUtils.showToast(videoCmd.getUser_name() + "加入群聊");
    }

    /**
     * 离开群聊
     */
    public void groupLeave(VideoPushCmd videoCmd) {
        ToastUtils.showToast(videoCmd.getUser_name() + "离开群聊");
    }

    /**
     * A null command leaves the list as it is, but a command whose list is null sets members to
     * null, which isInMeeting treats as empty.
     */
    public void groupVideoMemberChange(VideoPushCmd videoCmd) {
        if (videoCmd != null)
            members = videoCmd.getMembers();
    }

    private boolean isInMeeting(String userId) {
        return members != null && members.contains(userId);
    }

    /**
     * Both fields must be non-empty and equal; for example, a command for conversation "c1" in
     * room "r2" does not match a screen on "c1" in room "r1".
     */
    private boolean isCurrentMeeting(VideoPushCmd videoCmd) {
        String conversation = videoCmd.getConversation();
        String room = videoCmd.getRoom();
        return !TextUtils.isEmpty(conversation) && conversation.equals(conversationId)
                && !TextUtils.isEmpty(room) && room.equals(this.room);
    }

    /**
     * Back never leaves the call: on Android 8.0 and later it shrinks the call into
     * picture-in-picture, and on older versions it only shows a toast.
     */
    @Override
    public void onBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getJitsiView().enterPictureInPicture();
        } else {
            ToastUtils.showToast("系统不支持画中画模式，请升级系统版本");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isInPictureInPictureMode = false;
    }

    /**
     * The PiP flag is copied now, so the check half a second later sees the state at the moment of
     * the stop. A stop while the call was floating and the screen was on is treated as closing the
     * window, so the call is left and finished.
     */
    @Override
    protected void onStop() {
        super.onStop();
        boolean isInPip = isInPictureInPictureMode;
        getJitsiView().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "onStop>>>>>>>>>>>>>>>>" + screenLocked + "--isInPip：" + isInPip);
                if (!screenLocked && isInPip) {
                    SipHttpClient.leaveVideoconference(conversationId, room, userId, device);
                    onFinish(null);
                }
            }
        }, 500);
    }


    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy>>>>>>>>>>>>>>>>");
        // All cleanup shares one try block, so a Throwable from any step skips the steps after it
        // and is only printed.
        try {
            super.onDestroy();
            ForegroundService.stop(this);
            if (audioplayer != null)
                audioplayer.playHangupAudio();
            handler.removeCallbacksAndMessages(null);
            if (members != null)
                members.clear();
            screenListener.release();
            mSensorManager.unregisterListener(this);
            unregisterReceiver(eventReceiver);
            unregisterReceiver(headsetReceiver);
            stopService(monitorService);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    /**
     * On Android 8.0, translucent or floating activities ignore orientation requests, which
     * matches the fix applied in onCreate.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Uses reflection to reach the activity's private ActivityInfo and set its orientation to
     * unspecified; it returns false if the field cannot be reached.
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Uses reflection to get the framework's internal Window styleable and call the hidden
     * ActivityInfo check; any reflection failure gives false, so no fix is applied.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
            ta.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }


    /**
     * One second after a picture-in-picture request, a toast asks the user to allow it if the
     * device supports picture-in-picture but the activity did not enter it.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void checkWhereEnterPip() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) && !isInPictureInPictureMode()) {
                    ToastUtils.showToast("请打开允许此应用进入画中画模式");
                }

            }
        }, 1000);
    }


    @Override
    public boolean enterPictureInPictureMode(@NonNull PictureInPictureParams params) {
        Log.e(TAG, "enterPictureInPictureMode>>>>>>>>>>>>>>>>");
        boolean ret;
        // From Android 8.0 the given params are replaced by a 2:3 aspect ratio, and the one-second
        // check is scheduled before the request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PictureInPictureParams.Builder mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
            mPictureInPictureParamsBuilder.setAspectRatio(
                    new Rational(2, 3));
            checkWhereEnterPip();
            ret = super.enterPictureInPictureMode(mPictureInPictureParamsBuilder.build());

        } else {
            ret = super.enterPictureInPictureMode(params);
        }
        return ret;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // Inside the runnable, isInPictureInPictureMode() calls the activity method, not the
        // parameter, so the field takes the state as it stands half a second later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "isInPictureInPictureMode()----- " + isInPictureInPictureMode());
                VideoMeetActivity.this.isInPictureInPictureMode = isInPictureInPictureMode();
            }
        }, 500);
    }

    /**
     * Screen-off pauses the Jitsi host and user-present resumes it; a plain screen-on only clears
     * the lock flag and does not resume.
     */
    public void registerScreen() {
        screenListener = new ScreenListener(VideoMeetActivity.this);
        screenListener.begin(new ScreenListener.ScreenStateListener() {// return screen state
            @Override
            public void onScreenOn() {
                screenLocked = false;
            }

            @Override
            public void onScreenOff() {
                screenLocked = true;
                org.jitsi.meet.sdk.JitsiMeetActivityDelegate.onHostPause(VideoMeetActivity.this);
            }

            @Override
            public void onUserPresent() {
                screenLocked = false;
                JitsiMeetActivityDelegate.onHostResume(VideoMeetActivity.this);
            }
        });
    }

    /**
     * State 0 sends sound to the loudspeaker in normal mode, state 1 only turns the loudspeaker
     * off, and any other value routes to the earpiece in communication mode and sets the
     * voice-call volume again at its current level.
     */
    public void setAudioPlayByEarPhone(int state) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (state == 0) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
        } else if (state == 1) {
            audioManager.setSpeakerphoneOn(false);
        } else {
            audioManager.setSpeakerphoneOn(false);//关闭扬声器
            //把声音设定成Earpiece（听筒）出来，设定为正在通话中
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                    audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL), AudioManager.STREAM_VOICE_CALL);
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        AudioManager audioManager;
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        try {
            // With Bluetooth A2DP or a wired headset active, the proximity sensor does not change
            // the audio route.
            if (audioManager.isBluetoothA2dpOn()
                    || audioManager.isWiredHeadsetOn()) {
                return;
            }
            float distance = event.values[0];//获取距离范围
            // The maximum range is cast to int before the comparison. With a range of 5.5, a
            // reading of 5.0 counts as far and turns on the loudspeaker, while 0.0 counts as near
            // and uses the earpiece.
            if (distance >= (int) mSensor.getMaximumRange()) {
                setAudioPlayByEarPhone(0);
            } else {
                setAudioPlayByEarPhone(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps each registered action to a handler. The command extra may be absent, and then null is
     * passed on. Every group and SIP event also stops the ringing sound.
     */
    class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e(TAG, "onReceive>>>>>" + action);
            Serializable extra = intent.getSerializableExtra("inviterVideoCmd");
            VideoPushCmd videoCmd = null;
            if (extra != null) {
                videoCmd = (VideoPushCmd) extra;
            }
            if ("GROUP_JOIN".equals(action)) {
                groupJoin(videoCmd);
                audioplayer.stop();
            } else if ("GROUP_LEAVE".equals(action)) {
                groupLeave(videoCmd);
                audioplayer.stop();
            } else if ("GROUP_VIDEO_MEMBER_CHANGE".equals(action)) {
                groupVideoMemberChange(videoCmd);
                audioplayer.stop();
            } else if ("SIP_LEAVE".equals(action)) {
                onFinish(videoCmd);
                audioplayer.stop();
            } else if ("SOCKET_CONNECT_STATUS".equals(action)) {
                // socket status changes are ignored here
            } else if ("PIP_ERROR".equals(action)) {
                PackageManager packageManager = getPackageManager();
                boolean hasSameFeature = packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
            } else if ("SIP_JOIN".equals(action)) {
                audioplayer.stop();
            } else if ("CALL_STATE_OFFHOOK".equals(action)) {
                Log.e("call_state_offhook>>>", "call_state_offhook--VideoMeetActivity");
                SipHttpClient.leaveVideoconference(conversationId, room, userId, device);
                onFinish(null);
            }
        }
    }


}
