/*
 * Sets up the Jitsi Meet SDK and starts audio or video calls in VideoMeetActivity. initJitsiMeet
 * registers default conference options with the server URL and the welcome page disabled. The
 * options built in startCall set no server URL, so initJitsiMeet should run first. The two shorter
 * startCall overloads fill in defaults and call the full one. That overload builds user info for
 * the local user, attaches the other party's details for one-to-one calls, sets the room and
 * audio-only mode, picks a title and launches the activity.
 */
package com.ixtevan.im.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixtevan.im.activity.VideoMeetActivity;
import com.ixtevan.imsdk.bean.VideoUserInfoBean;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.Workspace;

import java.net.MalformedURLException;
import java.net.URL;

import org.jitsi.meet.sdk.JitsiMeet;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.jitsi.meet.sdk.JitsiMeetUserInfo;

public class JitsiMeetHelper {
    public static final String VIDEO_URL = "https://conference.meet-host.example:8443";

    public static void initJitsiMeet() {
        URL serVerUrl;
        try {
            serVerUrl = new URL(VIDEO_URL);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A bad server URL becomes an unchecked exception, so setup fails at once instead of
            // going on with no server configured.
            throw new RuntimeException("Invalid server URL!");
        }

        JitsiMeetConferenceOptions defaultOptions = new JitsiMeetConferenceOptions.Builder()
                .setServerURL(serVerUrl).setWelcomePageEnabled(false)
                .build();
        JitsiMeet.setDefaultConferenceOptions(defaultOptions);

        JitsiMeet.showDevOptions();
    }

    /**
     * 开始呼叫
     * @param context     上下文
     * @param chatId      会话id
     * @param jitsiMeetId 视频id
     * @param chatType    会话类型
     * @param userId      呼叫方的UserId
     * @param avatarUrl   呼叫方的头像
     * @param userName    呼叫方的名称
     * @param audioOnly   是否只是语音
     */
    public static void startCall(Context context, String chatId, String jitsiMeetId, String chatType,
                                 String userId, String avatarUrl, String userName, boolean audioOnly, VideoUserInfoBean userInfoBean) {
        // Treats the call as one-to-one and outgoing, so userInfoBean is attached as the invitee.
        startCall(context, chatId, jitsiMeetId, chatType, userId, avatarUrl, userName,
                audioOnly,true,true, userInfoBean);
    }

    public static void startCall(Context context, String chatId, String jitsiMeetId, String chatType,
                                 String userId, String avatarUrl, String userName,
                                 boolean audioOnly, boolean isSingle) {
        // Passes isSend true and no userInfoBean, so a one-to-one call gets an empty invitee
        // bundle and the fallback title 单聊.
        startCall(context, chatId, jitsiMeetId, chatType, userId, avatarUrl, userName,
                audioOnly, isSingle, true,null);
    }

    public static void startCall(Context context, String chatId, String jitsiMeetId, String chatType,
                                 String userId, String avatarUrl, String userName,
                                 boolean audioOnly, boolean isSingle, boolean isSend, VideoUserInfoBean userInfoBean){
        // A null or empty avatar becomes "", which new URL rejects. The exception is only printed
        // and the avatar stays unset, as it does for any other malformed avatar URL.
        String aUrl = TextUtils.isEmpty(avatarUrl) ? "" : avatarUrl;
        JitsiMeetUserInfo jitsiMeetUserInfo = new JitsiMeetUserInfo();
        try {
            jitsiMeetUserInfo.setAvatar((new URL(aUrl)));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        jitsiMeetUserInfo.setUserId(userId);
        jitsiMeetUserInfo.setUsergroupId(Workspace.getWorkspaceId());
        jitsiMeetUserInfo.setDisplayName(userName);
        jitsiMeetUserInfo.setDeviceId(IMToken.init().getDEVICE());
        jitsiMeetUserInfo.setPlatform(3);
        jitsiMeetUserInfo.setCwssoToken(IMToken.init().getCwssoTokenVal());
        // The bundle exists only for one-to-one calls. With no userInfoBean it is still created
        // and attached but holds no keys. An empty target name is sent as a single space.
        Bundle clientBundle = null;
        if (isSingle) {
            clientBundle = new Bundle();
            if (userInfoBean != null) {
                String targetUserId = userInfoBean.userId;
                String targetUserName = userInfoBean.username;
                String targetUserAvatar = userInfoBean.avatarUrl;
                if (TextUtils.isEmpty(targetUserName)) targetUserName = " ";
                clientBundle.putString("userId", targetUserId);
                clientBundle.putString("userName", targetUserName);
                clientBundle.putString("avatarUrl", targetUserAvatar);
            }
        }

        if(null != clientBundle) {
            //isSend为true时对方是被邀请人，否则是邀请人
            if(isSend) jitsiMeetUserInfo.setInvitee(clientBundle);
            else jitsiMeetUserInfo.setInviter(clientBundle);
        }
        JitsiMeetConferenceOptions options
                = new JitsiMeetConferenceOptions.Builder()
                .setRoom(jitsiMeetId)
                .setUserInfo(jitsiMeetUserInfo)
                .setAudioOnly(audioOnly)
                .build();

        // For one-to-one calls the title uses the raw username, so it can be empty or null even
        // though the bundle substitutes a space. Group calls use the locally stored conversation
        // name.
        String title = "";
        if (isSingle) {
            //单聊的情况下
            title = userInfoBean != null ? userInfoBean.username : "单聊";
        } else {
            //群聊的情况下，使用会话名称作为标题
            Conversation conversation = IMManager.getConversationByChatId(chatId);
            title = conversation != null ? conversation.getName() : "群聊";
        }
        VideoMeetActivity.launch(context, options, chatId, jitsiMeetId, chatType, userId,
                isSend, title, audioOnly?"语音通话中":"视频通话中");
    }
}
