/*
 * Declares what the push module needs from the host app: account and edition state (login, device
 * UUID, company), read and unread counts and status, video-call state, and navigation to specific
 * pages. The push code reaches the one registered implementation through
 * PushModuleManager.getPushService(), so any method here may be called while an arriving push is
 * filtered or while a notification tap is routed. Two queries answer asynchronously through the
 * nested single-method callbacks. The read-status query also has a direct boolean form.
 */
package com.ixtevan.tt;

import android.content.Context;

public interface IPushModuleService {
    /**
     * 获取channel
     */
    String getChannel(Context context);


    /**
     * 同步/绑定设备信息
     */
    void deveiceRegistration(Context mContext, String uuid);

    /**
     * 选择企业，然后跳转相关页面
     */
    void selectedCompany(Context context, String pushContent);

    /**
     * 当前企业是否展示拦截页面
     */
    boolean isShowInterceptView();

    /**
     * 是否为企业版
     */
    boolean isCompany();

    /**
     * 获取当前设备的唯一标识id
     */
    String getUUID();

    /**
     * 当前是否登录
     */
    boolean isLogin();

    /**
     * 启动app
     */
    void launchApp(Context context, String pushContent);

    /**
     * 获取未读消息数量
     */
    int getUnReadMessageNum();

    /**
     * 获取未读戳一戳数量
     */
    int getUnReadPokeNum();

    /**
     * 跳转到回复页面
     */
    void gotoReplyPage(Context context, String conversationId, String threadId, String messageId);

    /**
     * 跳转到首页消息tab
     */
    void gotoMainPageWithMessageTab(Context context);

    /**
     * 跳转到戳一戳详情页面
     */
    void gotoPokeDetailPage(Context context, String remindId);

    /**
     * 跳转到私信聊天页面
     */
    void gotoChatPage(Context context, String conversationId);

    /**
     * 收到推送消息时回调，上报用户
     */
    void onPushMessageArrived(Context context, String pushContent);

    /**
     * 用户点击推送消息时回调，上报用户
     *
     * @param context
     * @param pushContent
     */
    void onPushMessageOpened(Context context, String pushContent);

    /**
     * 当前消息是否已读
     *
     * @param context
     * @param selfMessageId
     * @param callback
     */
    void isMessageRead(Context context, String selfMessageId, IGetMessageReadStatusCallback callback);

    /**
     * Synchronous overload of the read-status query; it returns the answer directly instead of
     * through IGetMessageReadStatusCallback.
     */
    boolean isMessageRead(Context context, String selfMessageId);

    /**
     * 当前应用是否在前台
     *
     * @return
     */
    boolean isApplicationFront();

    /**
     * 当前mainActivity是否存在
     *
     * @param context
     * @return
     */
    boolean isMainActivityExist(Context context);

    /**
     * 是否为同一企业
     *
     * @param usergroupId
     * @return
     */
    boolean isSameCompany(String usergroupId);

    /**
     * 获取该用户对应的公司ID
     */
    String getCompanyId();

    /**
     * 是否为消息类型
     *
     * @param messageType
     * @return
     */
    boolean isMessageMsgType(String messageType);

    /**
     * 是否为音视频类型
     *
     * @param messageType
     * @return
     */
    boolean isVideoConferenceMsgType(String messageType);

    /**
     * socket是否连接
     */
    boolean isSocketConnect(Context context);

    /**
     * 是否在音视频中
     *
     * @param context
     * @return
     */
    boolean isVideoRoomOnCalling(Context context);

    /**
     * 当前通话是否已结束
     */
    void isVideoRoomOver(Context context, String conferenceContent, boolean isPhoneCallBack, IGetVideoRoomStatusCallback callback);

    /**
     * 保存进入音视频页面命令
     */
    void saveVideoPushCmd(String conferenceContent);

    /**
     * 跳转到音视频通话页面
     *
     * @param conferenceContent
     */
    void gotoVideoInCallPage(String conferenceContent);

    /**
     * Passes msg and the errorLogcat flag to the host's logging.
     */
    void logcat(Context context, String msg, boolean errorLogcat);

    /**
     * 启动im service
     */
    void startIMService(Context context);


    /**
     * Receives the answer of the callback form of isMessageRead.
     */
    interface IGetMessageReadStatusCallback {
        /**
         * True means the message is already read, which makes BasePushUtils skip the notification.
         */
        void onResult(boolean result);
    }

    /**
     * Receives the answer of isVideoRoomOver.
     */
    interface IGetVideoRoomStatusCallback {
        /**
         * over is true when the call has ended; PushRouteUtils opens the in-call page only when it
         * is false.
         */
        void onResult(boolean over);
    }

}
