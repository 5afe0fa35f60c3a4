/*
 * Tracks whether a group video conference is running in the current conversation, shows it in the
 * activity's conference view, and starts the call when the user joins. initConversation stores the
 * conversation and fetches the conference data, and every GROUP_* push whose conversation and room
 * match fetches it again. Joining takes two steps. joinVideoconference sets
 * startJoinVideoconference and asks SipHttpClient to join. Then the SIP_JOIN_VIDEO_CONFERENCE
 * event for the matching room launches the call through JitsiMeetHelper and clears the flag.
 * Private and unsupported chat types never query conference state.
 */
package com.ixtevan.im.activity.controller.chat;

import android.content.Intent;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.network.SipHttpClient;
import com.ixtevan.im.utils.JitsiMeetHelper;
import com.ixtevan.im.view.VideoConfrenceView;
import com.ixtevan.imsdk.bean.VideoPushCmd;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.tt.retrofit.model.im.bean.VideoConferenceBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

/**
 * 视频会议
 */
public class VideoConferenceController extends BaseChatController {
    /**
     * Set only by initConversation; while it is null or empty, every join, push and fetch path
     * here does nothing.
     */
    private String mConversationId;
    private int mChatType;
    private Conversation mConversation;
    private Intent mIntent;
    /**
     * Taken from the activity in initClickEvent on each successful fetch, before it is used.
     */
    private VideoConfrenceView videoConfrenceView;
    /**
     * Last conference data from the server; its room is what pushes and join events are matched
     * against. A later fetch with no data hides the view but keeps this value.
     */
    private VideoConferenceBean.DataBean videoConferenceBeanData;
    /**
     * Set when a join request goes out, and cleared on failure or when the call starts, so each
     * request launches at most one call.
     */
    private boolean startJoinVideoconference = false;//加入视频会议

    public VideoConferenceController(ChatActivity context) {
        RxBus.get().register(this);
        this.context=context;
    }

    /**
     * 点击身份加入通知
     */
    public void joinVideoconference() {
        // Needs both a conversation and conference data from an earlier successful fetch.
        if (!TextUtils.isEmpty(mConversationId)) {
            if (videoConferenceBeanData == null)
                return;
            startJoinVideoconference = true;
            SipHttpClient.joinVideoconference(mConversationId, videoConferenceBeanData.getRoom(),
                    IMToken.init().getUUID(),IMToken.init().getDEVICE(), new SipHttpClient.JoinVideoconferenceCallback() {
                        @Override
                        public void onFail() {
                            startJoinVideoconference = false;
                        }
                    });
        }
    }

    /**
     * 加入成功收到回调
     */
    @Subscribe(tags = {@Tag("SIP_JOIN_VIDEO_CONFERENCE")})
    public void joinCall(String videoConferenceBeanData) {
        if (!TextUtils.isEmpty(mConversationId)) {
            if (this.videoConferenceBeanData == null) return;
            String room = this.videoConferenceBeanData.getRoom();
            // The String parameter shadows the field of the same name, so the stored data is
            // reached through this; the event's room must equal the stored room.
            if (!room.equals(videoConferenceBeanData)) {
                return;
            }
            String deviceId = IMToken.init().getDEVICE();
            String uuid = IMToken.init().getUUID();
            // An audio_only value of 1 starts an audio-only call; any other value starts with
            // video.
            boolean audioOnly = this.videoConferenceBeanData.getAudio_only() == 1 ? true : false;
            // The room is checked before the flag, so an event for another room leaves a pending
            // join untouched.
            if (!startJoinVideoconference) return;
            startJoinVideoconference = false;
            JitsiMeetHelper.startCall(context, mConversationId, room, deviceId, uuid, IMToken.init().getUserAvatar(), IMToken.init().getUserName(), audioOnly, false, false, null);
        }
    }

    /**
     * 加入
     * @param videoPushCmd
     */
    @Subscribe(tags = {@Tag("GROUP_JOIN")})
    public void groupJoin(VideoPushCmd videoPushCmd) {
        updateUI(videoPushCmd);
    }

    /**
     * socket关闭视频组会通知
     */
    @Subscribe(tags = {@Tag("GROUP_CLOSE")})
    public void groupClose(VideoPushCmd videoPushCmd) {
        updateUI(videoPushCmd);

    }

    /**
     * socket离开视频组会通知
     */
    @Subscribe(tags = {@Tag("GROUP_LEAVE")})
    public void groupLeave(VideoPushCmd videoPushCmd) {
        updateUI(videoPushCmd);

    }

    @Subscribe(tags = {@Tag("GROUP_VIDEO_MEMBER_CHANGE")})
    public void groupVideoMemberChange(VideoPushCmd videoPushCmd) {
        updateUI(videoPushCmd);
    }

    /**
     * Ignored until a conversation and conference data exist. A push triggers a refetch only when
     * both its conversation id and its room match; a GROUP_LEAVE for this conversation but another
     * room is dropped.
     */
    private void updateUI(VideoPushCmd videoPushCmd) {
        if (!TextUtils.isEmpty(mConversationId) && videoConferenceBeanData != null) {
            if (videoPushCmd == null) return;
            String conversationId = videoPushCmd.getConversation();
            String room = videoPushCmd.getRoom();
            if (!TextUtils.isEmpty(conversationId) && conversationId.equals(mConversationId) && !TextUtils.isEmpty(room) && room.equals(videoConferenceBeanData.getRoom())) {
                getVideoConferenceMembers();
            }
        }
    }

    public void initConversation(Conversation conversation){
        if (conversation==null)return;
        mConversation = conversation;
        mChatType = conversation.getType();
        mConversationId = conversation.getChatId();
        getVideoConferenceMembers();
    }

    /**
     * 获取会议状态
     */
    public void getVideoConferenceMembers() {
        if (mConversation==null||TextUtils.isEmpty(mConversationId)) return;
        // Private and unsupported chats have no group conference, so no request is made.
        if (ChatType.unsport.value() == mChatType || ChatType.privat.value() == mChatType) return;
        IMApiBase.videoConferenceMembers(context, mConversationId, new DefaultObserver<VideoConferenceBean>() {
            @Override
            public void onSuccess(VideoConferenceBean videoConferenceBean) {
                // The view and its click listener are fetched from the activity again on every
                // success, before the view is touched; failures are ignored and leave the view as
                // it was.
                initClickEvent();
                if (videoConferenceBean == null || videoConferenceBean.getData() == null) {
                    // A missing body or missing data hides the status view and leaves the stored
                    // conference data unchanged.
                    videoConfrenceView.hideVideoconferenceStatusView();
                    return;
                } else {
                    videoConferenceBeanData = videoConferenceBean.getData();
                    videoConfrenceView.setData(videoConferenceBeanData);

                }
            }

            @Override
            public void onFail(int error_code, String error_msg) {

            }
        });
    }
    private void initClickEvent() {
        videoConfrenceView = context.getVideoConfrenceView();
        videoConfrenceView.setOnMenuClickListener(new VideoConfrenceView.OnMenuClickListener() {
            @Override
            public void onCloseClick() {

            }

            @Override
            public void onJoinVideoconference() {
                joinVideoconference();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Only the bus registration is undone; any in-flight fetch or join request is left to
        // complete.
        RxBus.get().unregister(this);
    }
}
