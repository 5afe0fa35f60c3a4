/*
 * Full-screen incoming call screen for a video or voice conference invite, built from the
 * VideoPushCmd in the "inviterVideoCmd" extra. It alerts by vibration for up to 30 seconds or
 * through AudioPlayController, depending on the ringer mode. The user answers or rejects through
 * SipHttpClient. RxBus events under several tags close the screen or hand off to JitsiMeetHelper.
 * Events carrying a VideoPushCmd are ignored unless checkCmd matches their conversation and room
 * to the invite. finishPage and flagFinish make sure a leave event is acted on once. Most closing
 * paths post "CLEAR_VIDEO_IN_CALL".
 */
package com.ixtevan.im.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.activity.BaseAppCompatActivityFixOBug;
import com.ixtevan.im.activity.controller.AudioPlayController;
import com.ixtevan.im.network.SipHttpClient;
import com.ixtevan.im.utils.JitsiMeetHelper;
import com.ixtevan.imsdk.bean.VideoPushCmd;
import com.ixtevan.imsdk.bean.VideoUserInfoBean;
import com.ixtevan.imsdk.enumdef.VideoAction;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.tt.push.PushManager;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.utils.NotificationUtils;
import com.ixtevan.tt.utils.VibartorUtils;

public class VideoInCallActivity extends BaseAppCompatActivityFixOBug {

    @BindView(R.id.iv_hangup)
    ImageView ivHangup;
    @BindView(R.id.iv_up)
    ImageView ivNormalVideo;

    @BindView(R.id.iv_head)
    CircleImageView headView;
    @BindView(com.ixtevan.imsdk.R.id.tv_title)
    TextView titleView;
    @BindView(com.ixtevan.imsdk.R.id.tv_name)
    TextView nameView;
    @BindView(R.id.tv_type)
    TextView typeView;

    private Unbinder unbinder;
    private VideoPushCmd inviterVideoCmd;
    private Handler UIHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by finishPage so a later SIP_LEAVE for the same call does not toast or finish again.
     */
    private boolean flagFinish = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //保持屏幕开启
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        RxBus.get().register(this);
        setContentView(R.layout.activity_voice_call);
        unbinder = ButterKnife.bind(this);

        // May be null. initInCallInfo guards against that, but the subscribers and click handlers
        // dereference it directly.
        inviterVideoCmd = (VideoPushCmd) getIntent().getSerializableExtra("inviterVideoCmd");

        // In vibrate mode the device vibrates continuously and the pending runnable stops it after
        // 30000 ms. In silent mode neither branch runs, so there is no alert and mAudioplayer
        // stays null.
        if (AudioPlayController.isVibrateMode(this)) {
            VibartorUtils.continueVibrate(this);
            // 30秒后关闭震动
            UIHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    VibartorUtils.stopVibrate(VideoInCallActivity.this);
                }
            }, 30000);
        } else if (!AudioPlayController.isSilentMode(this)) {
            mAudioplayer = new AudioPlayController(this);
        }

        initInCallInfo();
    }

    @Override
    public void statusBar() {
        statusBar(R.color.black);
    }

    @Override
    protected boolean isInitStatusBar() {
        return false;
    }

    private void initInCallInfo() {
        if (inviterVideoCmd != null) {
            GlideUtils.loadImage(inviterVideoCmd.getInviter_avatar(), headView);
            titleView.setText(inviterVideoCmd.getInviter_name());
            nameView.setText(inviterVideoCmd.getInviter_name());
            // audio_only 0 means a video invite; any other value gets the voice-call text.
            if (inviterVideoCmd.getAudio_only() == 0) {
                typeView.setText("邀请你视频通话");
            } else {
                typeView.setText("邀请你语音通话");
            }
        }
    }

    @Subscribe(
            tags = {
                    @Tag("CALL_STATE_OFFHOOK")
            }
    )
    public void call_state_offhook(String name) {
        Log.e("call_state_offhook>>>", "call_state_offhook--VideoInCallActivity");
        // Rejects the invite with this user's UUID and device before closing, so the caller is
        // told rather than left waiting.
        SipHttpClient.rejectVideoconference(inviterVideoCmd.getConversation(),
                inviterVideoCmd.getRoom(),
                IMToken.init().getUUID(),
                IMToken.init().getDEVICE());
        VideoInCallActivity.this.finish();
    }


    @Subscribe(
            tags = {
                    @Tag("SIP_JOIN_VIDEO_CONFERENCE")
            }
    )
    public void joinCallConfernce(String name) {
        String conversation = inviterVideoCmd.getConversation();
        String room = inviterVideoCmd.getRoom();
        String device = IMToken.init().getDEVICE();
        String UUID = IMToken.init().getUUID();
        // Audio-only only when the flag is exactly 1; conversation_type 1 is treated as a group
        // call.
        boolean audio_only = inviterVideoCmd.getAudio_only() == 1;
        boolean isGroupCall = inviterVideoCmd.getConversation_type() == 1;

        // Inviter details are passed only for group calls; one-to-one calls pass null.
        JitsiMeetHelper.startCall(this, conversation, room, device, UUID, IMToken.init().getUserAvatar(), IMToken.init().getUserName(), audio_only, isGroupCall, false, !isGroupCall ? null : new VideoUserInfoBean(inviterVideoCmd.getInviter(), inviterVideoCmd.getInviter_name(), inviterVideoCmd.getInviter_avatar()));

        finish();
    }

    @Subscribe(
            tags = {
                    @Tag("SIP_JOIN")
            }
    )
    public void joinCall(VideoPushCmd data) {
        if (!checkCmd(data))
            return;
        String action = data.getAction();
        // A join from another device of the same account closes this screen with a toast. A join
        // from this device is ignored here.
        if (VideoAction.join.value().equals(action)) {
            if (!IMToken.init().getDEVICE().equals(data.getDevice())) {
                ToastUtils.showToast("通话已在其它设备接听");
                finishPage();
            }
        }
    }

    @Subscribe(
            tags = {
                    @Tag("GROUP_JOIN")
            }
    )
    public void groupJoinCall(VideoPushCmd data) {
        joinCall(data);
    }

    /**
     * Returns true only when both conversation and room are non-empty and equal to the invite's.
     * For example, the same conversation with an empty room returns false, and so does a null
     * command.
     */
    private boolean checkCmd(VideoPushCmd data) {
        if (data == null) {
            return false;
        }
        String conversation = data.getConversation();
        String room = data.getRoom();

        if (!TextUtils.isEmpty(conversation)) {
            if (!conversation.equals(inviterVideoCmd.getConversation())) {
                return false;
            }
        } else {
            return false;
        }
        if (!TextUtils.isEmpty(room)) {
            if (!room.equals(inviterVideoCmd.getRoom())) {
                return false;
            }
        } else {
            return false;
        }

        return true;
    }

    @Subscribe(
            tags = {
                    @Tag("SIP_LEAVE")
            }
    )
    public void leaveCall(VideoPushCmd data) {
        if (!checkCmd(data))
            return;
        if (flagFinish) {
            return;
        }
        String action = data.getAction();
        // Every matching leave event closes the screen. Only close, timeout and a reject from
        // another device show a toast; a reject from this device and any other action finish
        // silently.
        if (VideoAction.close.value().equals(action)) {
            ToastUtils.showToast("通话已取消");
        } else if (VideoAction.timeout.value().equals(action)) {
            ToastUtils.showToast("通话连接超时");
        } else if (VideoAction.reject.value().equals(action)) {
            if (!IMToken.init().getDEVICE().equals(data.getDevice())) {
                ToastUtils.showToast("通话已在其它设备拒绝");
            }
        }
        finishPage();
    }

    /**
     * The flag is set before posting and finishing, so a leave event that arrives during teardown
     * returns early.
     */
    private void finishPage() {
        flagFinish = true;
        RxBus.get().post("CLEAR_VIDEO_IN_CALL", "");
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the screen on resume once the static PushManager.inviterVideoCmd is null, so a
        // call that ended while the screen was in the background is not shown again.
        if (PushManager.inviterVideoCmd == null) {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending 30-second stop runnable; vibration is stopped directly on the next
        // line in case it is still running.
        UIHandler.removeCallbacksAndMessages(null);
        VibartorUtils.stopVibrate(this);
        super.onDestroy();
        RxBus.get().unregister(this);
        if (mAudioplayer != null) {
            mAudioplayer.release();
        }

        // Unbind nulls the bound views, which is why the join failure callback checks
        // ivNormalVideo for null.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_hangup, R.id.iv_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_hangup:
                SipHttpClient.rejectVideoconference(inviterVideoCmd.getConversation(),
                        inviterVideoCmd.getRoom(),
                        IMToken.init().getUUID(),
                        IMToken.init().getDEVICE());
                finish();
                break;
            case R.id.iv_up:
                // Disabled while the join request is in flight to block duplicate requests. Only
                // onFail re-enables it.
                ivNormalVideo.setClickable(false);
                SipHttpClient.joinVideoconference(inviterVideoCmd.getConversation(),
                        inviterVideoCmd.getRoom(),
                        IMToken.init().getUUID(),
                        IMToken.init().getDEVICE(),
                        new SipHttpClient.JoinVideoconferenceCallback() {
                            @Override
                            public void onFail() {
                                if (ivNormalVideo != null) {
                                    ivNormalVideo.setClickable(true);
                                }
                            }
                        });
                break;
        }
        //通知关闭通知弹窗
        clearNotification();
        RxBus.get().post("CLEAR_VIDEO_IN_CALL", "");
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, then the invite is rejected as with the hang-up
        // button.
        super.onBackPressed();
        SipHttpClient.rejectVideoconference(inviterVideoCmd.getConversation(),
                inviterVideoCmd.getRoom(),
                IMToken.init().getUUID(),
                IMToken.init().getDEVICE());
        RxBus.get().post("CLEAR_VIDEO_IN_CALL", "");
    }

    private void clearNotification() {
        NotificationUtils.clearVideoConferenceNotification(getApplicationContext());
    }

    /**
     * Created only in normal ringer mode; null otherwise, which is why onDestroy checks it before
     * release.
     */
    private AudioPlayController mAudioplayer;
}
