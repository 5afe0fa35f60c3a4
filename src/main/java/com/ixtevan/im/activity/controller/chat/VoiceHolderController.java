/*
 * Keeps a queue of voice messages for continuous playback and steps through it as RxBus events
 * arrive. When continuous mode is switched on through AUDIO_CONTINUE_PLAY, the queue is reset and
 * the event's map is re-posted under AUDIO_CONTINUE_PLAY_DATA. The queue is filled through
 * setNoPlayVoiceData or addVoiceData. Each AUDIO_FINISH of type "1" plays the next entry, types
 * "2" and "3" end the run, and a withdrawn message is dropped from the queue. The constructor
 * registers with RxBus, so onDestroy must be called to unregister.
 */
package com.ixtevan.im.activity.controller.chat;

import android.content.Context;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.im.activity.controller.AudioSensorController;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imui.view.AudioPlayer;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class VoiceHolderController extends BaseChatController {

    private List<Message> voiceDataList = new ArrayList<>();

    private Context mContext;

    /**
     * Index of the entry last started from the queue. The value -1 means none yet, so the first
     * finish event plays index 0.
     */
    private int currentPosition = -1;

    public boolean isContinuePalyMode = false;


    public VoiceHolderController(Context context) {
        this.mContext = context;
        this.currentPosition = -1;
        voiceDataList.clear();
        RxBus.get().register(this);
    }


    public boolean isContinuePalyMode() {
        return isContinuePalyMode;
    }


    //拉取到无Status状态的语音消息
    public void setNoPlayVoiceData(List<Message> recordList) {
        // This replaces the queue rather than appending to it, and currentPosition is left as it
        // is.
        voiceDataList.clear();
        voiceDataList.addAll(recordList);
    }

    public void addVoiceData(Message message) {
        // Messages that arrive outside continuous mode are ignored, so the queue only grows during
        // a run.
        if (isContinuePalyMode) {
            voiceDataList.add(message);
        }
    }

    @Subscribe(tags = {@Tag("AUDIO_FINISH")})
    public void audioFinish(HashMap<String, Object> map) {
        int position = -1;
        String type = (String) map.get("type");
        // "1" is a normal end of playback, while "2" and "3" both end the run. Any other string
        // leaves position at -1, so nothing happens.
        switch (type) {
            case "1":
                position = 0;
                break;
            case "2":
                position = 1;
                break;
            case "3":
                position = 2;
                break;
        }
        switch (position) {
            case 0:
                //语音消息播放完成
                Log.e("VoiceHolderController", "语音播放结束");
                // For example, with three queued entries after a reset, successive finishes play
                // indexes 0, 1 and 2. The fourth finish makes currentPosition 3, which is greater
                // than size-1, so the screen is turned back on and the run ends.
                currentPosition += 1;
                if (voiceDataList.isEmpty() || currentPosition > (voiceDataList.size() - 1)) {
                    AudioSensorController.getInstance().setScreenOn();
                    reset();
                    return;
                }
                Log.e("VoiceHolderController", "下一条语音位置:" + currentPosition);
                IMessage nextMessage = voiceDataList.get(currentPosition);
                Log.e("VoiceHolderController", "消息数据" + GsonUtils.toJson(nextMessage));
                IMManager.playVoiceMsg(nextMessage.getMsgId() + "", true);
                AudioPlayer.getInstance().playVoice(nextMessage);
                break;
            case 1:
                // 用户锁屏
                reset();
                break;
            case 2:
                //App退后台锁屏
                reset();
                break;
        }
    }

    @Subscribe(tags = {@Tag("AUDIO_CONTINUE_PLAY")})
    public void audioContinue(HashMap<String, Object> map) {
        //连续播放
        boolean isStartContinuePlay = (boolean) map.get("isStartContinuePlay");
        if (isStartContinuePlay) {
            reset();
            //开启点击某条语音消息，开启连续性播放音频，那么收消息的列表就变成了从当前位置开始
            Log.e("VoiceHolderController", "开启连续播放");
            isContinuePalyMode = true;
            IMManager.playVoiceMsg((String) map.get("msgId"), true);
            RxBus.get().post("AUDIO_CONTINUE_PLAY_DATA", map);
        } else {
            Log.e("VoiceHolderController", "无连续播放或结束连续播放");
            reset();
        }
    }


    @Subscribe(tags = {@Tag("WITHDRAW_UPDATE_MESSAGE_LIST_TAG")})
    public void messeageChehui(Message message) {
        try {
            // If the withdrawn message is the one now playing, the player is stopped with "2" and
            // the queue is left untouched.
            if (message.getMsgId().equals(AudioPlayer.getInstance().getCurrentPlayAudioMsgId())) {
                AudioPlayer.getInstance().stop("2");
            } else {
                Iterator<Message> it = voiceDataList.iterator();
                int index = 0;
                // index counts only the kept entries, so it matches each survivor's new position.
                // Removing an entry before currentPosition moves the pointer back one, so the next
                // finish still plays the same following message. For example, with position 2,
                // removing index 0 makes it 1.
                while (it.hasNext()) {
                    Message m = it.next();
                    if (message.getMsgId().equals(m.getMsgId())) {
                        it.remove();
                        if (index < currentPosition) {
                            currentPosition -= 1;
                        }
                    } else {
                        index++;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is only logged, so the event never fails on the bus.
            Log.e("VoiceHolderController", e.getMessage());
        }
    }


    /**
     * Ends continuous mode and empties the queue. It runs on the last finish, on lock or
     * background events, and whenever continuous play is switched on or off.
     */
    public void reset() {
        currentPosition = -1;
        voiceDataList.clear();
        isContinuePalyMode = false;
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
    }
}
