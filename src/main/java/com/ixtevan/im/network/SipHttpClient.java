/*
 * Sends video-conference requests (start, join, leave, reject) through IMApiBase. Each request is
 * a map of form fields, and each result is turned into a listener call, a toast, or an RxBus event
 * posted under a string tag. Every method is static and no state is kept between calls, so each
 * request must carry its own conversation, room, user and device values. Join, leave and reject
 * check that the ids are not empty before sending anything; start sends its request without any
 * check. A successful join is reported only on the bus, with "SIP_JOIN_VIDEO_CONFERENCE". Failed
 * or ended calls are reported with "SIP_LEAVE".
 */
package com.ixtevan.im.network;

import android.text.TextUtils;
import android.widget.Toast;

import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.ixtevan.imsdk.app.IMContext;
import com.ixtevan.imsdk.bean.VideoPushCmd;
import com.ixtevan.tt.retrofit.model.im.bean.VideoConferenceBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频会议相关
 */

public class SipHttpClient {
    /**
     * Starts a conference and hands the new room id either to the listener or to the bus. If the
     * request fails, the caller and the bus are told nothing.
     */
    public static void startVideoconference(String conversationId, String[] invitees, int audioOnly,
                                            final OnSipListener listener) {
        Logger.d("startVideoconference conversationId:" + conversationId);
        Map<String, Object> map = new HashMap<>();
        map.put("conversation", conversationId);
        map.put("audio_only", audioOnly);
        // The timestamp is in whole seconds, because integer division drops the milliseconds:
        // 1700000000123 ms becomes 1700000000.
        map.put("timestamp", System.currentTimeMillis() / 1000);
        map.put("user", IMToken.init().getUUID());
        map.put("name", "聊天室");
        // The invitees array goes into the map as it is. How it is encoded on the wire is decided
        // by IMApiBase.
        map.put("invitees", invitees);
        IMApiBase.startVideoconference(IMContext.instance().get(), map,
                new DefaultObserver<VideoConferenceBean>() {
                    @Override
                    public void onFail(int errorCode, String msg) {
                    }

                    @Override
                    public void onSuccess(VideoConferenceBean videoConferenceBean) {
                        // A room is passed on only when the bean, its data and the room are all
                        // present and non-empty. In every other case the start ends silently.
                        if (videoConferenceBean != null && videoConferenceBean.getData() != null) {
                            String room = videoConferenceBean.getData().getRoom();
                            if (!TextUtils.isEmpty(room)) {
                                // The listener and the bus are exclusive. Passing a listener means
                                // subscribers to "SIP_START_VIDEO_CONFERENCE" never see this call.
                                if (listener != null) {
                                    listener.startCall(room);
                                } else {
                                    RxBus.get().post("SIP_START_VIDEO_CONFERENCE", room);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Receives the room id of a conference that startVideoconference created.
     */
    public interface OnSipListener {
        void startCall(String room);
    }

    /**
     * Same as the full overload, but no one is told when the join fails.
     */
    public static void joinVideoconference(String conversationId, String room, String userId, String device) {
        joinVideoconference(conversationId, room, userId, device, null);
    }

    /**
     * 加入视频会议
     */
    public static void joinVideoconference(final String conversationId, final String room, final String userId,
                                           String device, final JoinVideoconferenceCallback callback) {
        Logger.d("joinVideoconference conversationId:" + conversationId + "-----room:" + room);
        // Missing ids are treated as an ended call: the user sees a "call ended" toast, an empty
        // VideoPushCmd is posted as "SIP_LEAVE", onFail is called, and no request is sent. Device
        // is not checked.
        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(room) || TextUtils.isEmpty(userId)) {
            Toast.makeText(IMContext.instance().get(), "通话结束", Toast.LENGTH_SHORT).show();
            RxBus.get().post("SIP_LEAVE", new VideoPushCmd());
            if (callback != null) {
                callback.onFail();
            }
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("conversation", conversationId);
        map.put("room", room);
        map.put("device", device);
        map.put("user", userId);
        IMApiBase.joinVideoconference(IMContext.instance().get(), map,
                new DefaultObserver<VideoConferenceBean>() {
                    @Override
                    public void onFail(int errorCode, String msg) {
                        // For every failure, the callback is told before the error code is
                        // inspected.
                        if (callback != null) {
                            callback.onFail();
                        }
                        // Error code 96004 only shows its own toast and posts no "SIP_LEAVE". Code
                        // 96002 posts a "SIP_LEAVE" that carries the conversation, room and user.
                        // Any other code posts an empty VideoPushCmd.
                        if (errorCode == 96004) {
                            Toast.makeText(IMContext.instance().get(), "通话已在其它设备接听", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(IMContext.instance().get(), "通话结束", Toast.LENGTH_SHORT).show();
                            if (errorCode == 96002) {
                                VideoPushCmd videoPushCmd = new VideoPushCmd();
                                videoPushCmd.setConversation(conversationId);
                                videoPushCmd.setRoom(room);
                                videoPushCmd.setUser(userId);
                                RxBus.get().post("SIP_LEAVE", videoPushCmd);
                            } else {
                                RxBus.get().post("SIP_LEAVE", new VideoPushCmd());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(VideoConferenceBean videoConferenceBean) {
                        // A response can reach onSuccess and still carry a non-zero error_code. In
                        // that case the server's msg is shown, or "call ended" if msg is empty,
                        // the callback fails, and no "SIP_LEAVE" is posted.
                        if (videoConferenceBean.getError_code() != 0) {
                            //直接提醒服务端返回的错误信息
                            String toastText;
                            if (TextUtils.isEmpty(videoConferenceBean.getMsg())) {
                                toastText = "通话结束";
                            } else {
                                toastText = videoConferenceBean.getMsg();
                            }
                            Toast.makeText(IMContext.instance().get(), toastText, Toast.LENGTH_SHORT).show();
                            if (callback != null) {
                                callback.onFail();
                            }
                            return;
                        }
                        // The room posted here is the one the caller asked to join, not a value
                        // read from the response.
                        if (!TextUtils.isEmpty(room)) {
                            RxBus.get().post("SIP_JOIN_VIDEO_CONFERENCE", room);
                        }
                    }
                });
    }

    /**
     * Same as the full overload, but no one is told when the leave completes.
     */
    public static void leaveVideoconference(String conversationId, String room, String userId, String device) {
        leaveVideoconference(conversationId, room, userId, device, null);
    }

    /**
     * 离开视频会议
     */
    public static void leaveVideoconference(String conversationId, String room, String userId,
                                            String device, final OnLeaveVideoMeetCallback onLeaveVideoMeetCallback) {
        Logger.d("leaveVideoconference conversationId:" + conversationId + "-----room:" + room);
        // When an id is empty the method returns without sending anything. In that case onFinish
        // is never called.
        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(room) || TextUtils.isEmpty(userId)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("conversation", conversationId);
        map.put("room", room);
        map.put("device", device);
        map.put("user", userId);
        IMApiBase.leaveVideoconference(IMContext.instance().get(), map, new DefaultObserver<VideoConferenceBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
                // onFinish runs on both failure and success, so a caller waiting on it always
                // continues once a request has been sent.
                if (onLeaveVideoMeetCallback != null) {
                    onLeaveVideoMeetCallback.onFinish();
                }
            }

            @Override
            public void onSuccess(VideoConferenceBean videoConferenceBean) {
                if (onLeaveVideoMeetCallback != null) {
                    onLeaveVideoMeetCallback.onFinish();
                }
            }
        });
    }

    /**
     * 拒绝视频会议
     */
    public static void rejectVideoconference(String conversationId, String room, String userId, String device) {
        // Rejecting is fire-and-forget: both result callbacks are empty, so the caller learns
        // nothing about the outcome.
        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(room) || TextUtils.isEmpty(userId)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("conversation", conversationId);
        map.put("room", room);
        map.put("device", device);
        map.put("user", userId);
        IMApiBase.rejectVideoconference(IMContext.instance().get(), map, new DefaultObserver<VideoConferenceBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
            }

            @Override
            public void onSuccess(VideoConferenceBean videoConferenceBean) {
            }
        });
    }


    /**
     * Called once a leave request has finished, whether it failed or succeeded.
     */
    public interface OnLeaveVideoMeetCallback {
        void onFinish();
    }

    /**
     * Only failure is reported here. A successful join is announced through the
     * "SIP_JOIN_VIDEO_CONFERENCE" bus event.
     */
    public interface JoinVideoconferenceCallback {
        void onFail();
    }
}
